/*
 * Stand-in for the Tapjoy SDK (com.tapjoy) and its currency server: the point balance lives here,
 * a completed offer credits it through awardTapPoints, and requests are answered at once.
 */
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public class TapjoyConnect
{
	private static final String TAG = "TapjoyConnect";
	private static final String CURRENCY_NAME = "Points";

	private static TapjoyConnect instance;

	private TapjoyEarnedPointsNotifier earnedPointsNotifier;
	private int balance;

	public static void requestTapjoyConnect(Context context, String appID, String secretKey)
	{
		if (instance == null) instance = new TapjoyConnect();
		Log.i(TAG, "connected as " + appID);
	}

	public static TapjoyConnect getTapjoyConnectInstance()
	{
		return instance;
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier)
	{
		earnedPointsNotifier = notifier;
	}

	public void getTapPoints(TapjoyNotifier notifier)
	{
		notifier.getUpdatePoints(CURRENCY_NAME, balance);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier)
	{
		if (amount > balance)
		{
			notifier.getSpendPointsResponseFailed("Balance too low: " + balance + " of " + amount);
			return;
		}
		balance -= amount;
		notifier.getSpendPointsResponse(CURRENCY_NAME, balance);
	}

	public void awardTapPoints(int amount)
	{
		balance += amount;
		if (earnedPointsNotifier != null) earnedPointsNotifier.earnedTapPoints(amount);
	}

	public void showOffers()
	{
		Log.i(TAG, "offer wall shown");
	}
}
