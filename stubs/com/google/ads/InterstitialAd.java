// Stand-in for the AdMob SDK (com.google.ads): a full-screen ad, ready once loaded and shown once.
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd implements Ad
{
	private AdListener listener;
	private boolean ready;

	public InterstitialAd(Activity activity, String adUnitId, boolean shortTimeout)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Always loads and never calls onFailedToReceiveAd, unlike the SDK, whose loads can fail.
	 */
	public void loadAd(AdRequest request)
	{
		AdRequest.send(new Runnable()
		{
			public void run()
			{
				ready = true;
				if (listener != null) listener.onReceiveAd(InterstitialAd.this);
			}
		});
	}

	public boolean isReady()
	{
		return ready;
	}

	public void show()
	{
		if (!ready) return;
		ready = false;
		Log.i("InterstitialAd", "interstitial shown");
		if (listener != null) listener.onPresentScreen(this);
	}
}
