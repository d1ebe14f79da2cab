// Stand-in for the cross-promotion service: it logs each call and shows no alert.
package com.g6677.spread;

import android.app.Activity;
import android.util.Log;

public class SpreadApi {

	private static final String TAG = "SpreadApi";

	public static void startSpread(Activity activity) {
		Log.d(TAG, "startSpread " + activity);
	}

	public static void showNormalAlert() {
		Log.d(TAG, "showNormalAlert");
	}
}
