// Stand-in for the Flurry analytics service: it logs each call and sends nothing.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {

	private static final String TAG = "FlurryAgent";

	public static void setCatalogIntentName(String name) {
		Log.d(TAG, "setCatalogIntentName " + name);
	}

	public static void enableAppCircle() {
		Log.d(TAG, "enableAppCircle");
	}

	/**
	 * Only logs here; Flurry itself starts an analytics session.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.d(TAG, "onStartSession " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.d(TAG, "onEndSession");
	}
}
