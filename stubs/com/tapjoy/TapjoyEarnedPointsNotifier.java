// Stand-in for the Tapjoy SDK (com.tapjoy): told when a completed offer credits points.
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier
{
	void earnedTapPoints(int amount);
}
