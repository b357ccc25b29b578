// Stand-in for the AdMob SDK (com.google.ads): a banner, shown as a solid block of its size.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View implements Ad
{
	private final AdSize adSize;
	private AdListener listener;

	public AdView(Activity activity, AdSize adSize, String adUnitId)
	{
		super(activity);
		this.adSize = adSize;
		setBackgroundColor(Color.rgb(255, 193, 7));
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Always reports a received ad and never onFailedToReceiveAd, unlike the SDK, whose requests
	 * can fail.
	 */
	public void loadAd(AdRequest request)
	{
		AdRequest.send(new Runnable()
		{
			public void run()
			{
				if (listener != null) listener.onReceiveAd(AdView.this);
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
	}
}
