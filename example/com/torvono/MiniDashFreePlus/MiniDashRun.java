/*
 * The start: launches the game as Android would, then plays the parts of the player and the
 * native game. Run with: mvn -q test -Dtest=MiniDashRun [-Dpoints=N]
 */
package com.torvono.MiniDashFreePlus;

import static com.torvono.MiniDashFreePlus.Game.launch;
import static com.torvono.MiniDashFreePlus.Game.logged;
import static com.torvono.MiniDashFreePlus.Game.waitFor;

import com.tapjoy.TapjoyConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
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
		ActivityController<MiniDashActivity> game = launch();

		// The player completes an offer; the native game, once ready, collects the points and
		// opens the offer wall.
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(Integer.getInteger("points", 50));
		MiniDashActivity.SetGameIsReadyForTapjoy();
		MiniDashActivity.TapjoyShowOffers();

		// Past START_FIRST the interstitial timer runs; the main thread then loads and shows its ad.
		waitFor(() -> logged("AdmobOne", "onPresentScreen") > 0);

		game.pause().resume();
		game.pause().stop().destroy();
	}
}
