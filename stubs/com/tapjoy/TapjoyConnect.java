// Stand-in for the Tapjoy offer-wall service: it logs each call and, with no Tapjoy service here,
// answers every spend with the notifier's failure call.
package com.tapjoy;

import android.util.Log;

public class TapjoyConnect {

	private static final String TAG = "TapjoyConnect";
	private static final TapjoyConnect instance = new TapjoyConnect();

	public static TapjoyConnect getTapjoyConnectInstance() {
		Log.d(TAG, "getTapjoyConnectInstance");
		return instance;
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		Log.d(TAG, "spendTapPoints " + amount + " " + notifier);
		// Answers synchronously here; Tapjoy answers after a server round trip.
		notifier.getSpendPointsResponseFailed("no Tapjoy service");
	}
}
