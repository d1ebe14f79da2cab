// Stand-in for the Tapjoy offer-wall service's balance callback.
package com.tapjoy;

public interface TapjoyNotifier {

	public void getUpdatePoints(String currencyName, int pointTotal);

	public void getUpdatePointsFailed(String error);
}
