/*
 * Exercises the AdmobOne calls on a launched MiniDashActivity using Game's launch, waitFor and
 * logged helpers. Banners are checked by the layer each init call adds to the window's decor view
 * and by messages logged under the AdmobOne tag; the interstitial is checked only by those
 * messages. The last test builds MyInterstitialAdTask itself and runs it once after setOnPause and
 * once after setOnDestroy.
 */
package com.abc.testadmob;

import static com.torvono.MiniDashFreePlus.Game.launch;
import static com.torvono.MiniDashFreePlus.Game.logged;
import static com.torvono.MiniDashFreePlus.Game.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdView;
import com.torvono.MiniDashFreePlus.MiniDashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobOneTest
{
	/**
	 * Takes the decor's last child as the layer the preceding init call added, so it must run
	 * right after that call; a last child that is not a FrameLayout throws ClassCastException.
	 */
	private static void assertNewestLayerHoldsABannerAt(ViewGroup decor, int gravity)
	{
		FrameLayout layer = (FrameLayout) decor.getChildAt(decor.getChildCount() - 1);
		assertEquals(gravity, ((FrameLayout.LayoutParams) layer.getLayoutParams()).gravity);
		assertTrue(layer.getChildAt(0) instanceof AdView);
	}

	@Test
	public void eachBannerIsLaidOverTheWindowAtItsGravityAndLoaded() throws InterruptedException
	{
		MiniDashActivity activity = launch().get();
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		AdmobOne.initBannerTopLeft(activity);
		assertNewestLayerHoldsABannerAt(decor, Gravity.LEFT | Gravity.TOP);
		AdmobOne.initBannerBottomRight(activity);
		assertNewestLayerHoldsABannerAt(decor, Gravity.RIGHT | Gravity.BOTTOM);
		// The ad stub answers each loadAd with a message posted to the main thread, so answers
		// arrive only as waitFor idles that looper; two means one per banner.
		waitFor(() -> logged("AdmobOne", "Banner Listener ---> onReceiveAd") == 2);
	}

	@Test
	public void theInterstitialIsRequestedAndShownOnceTheFirstRunComes() throws InterruptedException
	{
		launch();
		waitFor(() -> logged("AdmobOne", "InterstitialAd Listener ---> onPresentScreen") > 0);
		assertTrue(logged("AdmobOne", "MyInterstitialAdTask ---> run") > 0);
	}

	@Test
	public void aRunWhilePausedShowsNothingAndARunAfterDestroyEndsTheRepeats() throws InterruptedException
	{
		MiniDashActivity activity = launch().get();
		Handler handler = new Handler(Looper.getMainLooper());

		AdmobOne.setOnPause();
		long interstitialEvents = logged("AdmobOne", "InterstitialAd Listener");
		new AdmobOne.MyInterstitialAdTask(activity, handler, 90000).run();
		// Delivers anything the paused run posted before counting again; an unchanged count means
		// no interstitial listener event came of it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(interstitialEvents, logged("AdmobOne", "InterstitialAd Listener"));

		AdmobOne.setOnDestroy();
		new AdmobOne.MyInterstitialAdTask(activity, handler, 90000).run();
		assertEquals(1, logged("AdmobOne", "onDestroy return over"));
	}
}
