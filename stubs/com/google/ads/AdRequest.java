// Stand-in for the AdMob SDK (com.google.ads): a request for one ad; the stand-in's server always fills it.
package com.google.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest
{
	public enum ErrorCode
	{
	}

	// Answers on the main thread, as the ad server's reply would arrive.
	static void send(final Runnable onReceive)
	{
		new Handler(Looper.getMainLooper()).post(onReceive);
	}
}
