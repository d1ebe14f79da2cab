// Stand-in for the Chartboost ad service: it logs each call and shows no ads.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {

	private static final String TAG = "Chartboost";
	private static final Chartboost shared = new Chartboost();

	public static Chartboost sharedChartboost() {
		Log.d(TAG, "sharedChartboost");
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
		Log.d(TAG, "onCreate " + appId + " " + appSignature + " " + delegate);
	}

	public void onStart(Activity activity) {
		Log.d(TAG, "onStart " + activity);
	}

	public void startSession() {
		Log.d(TAG, "startSession");
	}

	/**
	 * Caches nothing in this stub, unlike Chartboost, which fetches an interstitial ad.
	 */
	public void cacheInterstitial() {
		Log.d(TAG, "cacheInterstitial");
	}

	public void onStop(Activity activity) {
		Log.d(TAG, "onStop " + activity);
	}

	public void onDestroy(Activity activity) {
		Log.d(TAG, "onDestroy " + activity);
	}

	/** True only where it closed an interstitial on screen; this stand-in shows none. */
	public boolean onBackPressed() {
		Log.d(TAG, "onBackPressed");
		return false;
	}
}
