// Stand-in for the AdMob SDK (com.google.ads): tells the app what became of an ad.
package com.google.ads;

public interface AdListener
{
	void onDismissScreen(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);

	void onLeaveApplication(Ad ad);

	void onPresentScreen(Ad ad);

	void onReceiveAd(Ad ad);
}
