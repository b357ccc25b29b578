// Stand-in for the AdMob SDK (com.google.ads): an ad, banner or interstitial.
package com.google.ads;

public interface Ad
{
}
