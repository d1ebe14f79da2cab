// Stand-in for the Tapjoy offer-wall service's spend callback.
package com.tapjoy;

public interface TapjoySpendPointsNotifier {

	public void getSpendPointsResponse(String currencyName, int pointTotal);

	public void getSpendPointsResponseFailed(String error);
}
