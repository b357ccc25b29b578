// Stand-in for the Tapjoy SDK (com.tapjoy): answers a spend of points with the balance left.
package com.tapjoy;

public interface TapjoySpendPointsNotifier
{
	void getSpendPointsResponse(String currencyName, int pointTotal);

	void getSpendPointsResponseFailed(String error);
}
