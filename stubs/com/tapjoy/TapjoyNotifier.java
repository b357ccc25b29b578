// Stand-in for the Tapjoy SDK (com.tapjoy): answers a request for the point balance.
package com.tapjoy;

public interface TapjoyNotifier
{
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
