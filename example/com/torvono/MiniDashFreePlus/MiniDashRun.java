/*
 * The start: launches the game as Android would, then plays the parts of the player and the
 * native game. Run with: mvn -q test -Dtest=MiniDashRun [-Dpoints=N]
 */
package com.torvono.MiniDashFreePlus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tapjoy.TapjoyConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MiniDashRun
{
	@Test
	public void run() throws InterruptedException
	{
		ShadowLog.stream = System.out;
		ActivityController<MiniDashActivity> game = Robolectric.buildActivity(MiniDashActivity.class).setup();

		// The player completes an offer; the native game, once ready, collects the points and
		// opens the offer wall.
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(Integer.getInteger("points", 50));
		MiniDashActivity.SetGameIsReadyForTapjoy();
		MiniDashActivity.TapjoyShowOffers();

		// Past START_FIRST the interstitial timer runs; the main thread then handles its ad.
		Thread.sleep(4000);
		shadowOf(Looper.getMainLooper()).idle();

		game.pause().resume();
		game.pause().stop().destroy();
	}
}
