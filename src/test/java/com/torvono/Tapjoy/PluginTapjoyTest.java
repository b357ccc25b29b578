/*
 * Checks how Tapjoy points become coins in the native game: a ready game spends the stub's
 * balance, and the native side logs each award with its running total under MiniDashNdk. It also
 * checks that the offer wall opens on the main thread and what static calls do before a game is
 * set up; some steps set plugin fields directly to reach cases the stub server never produces.
 */
package com.torvono.Tapjoy;

import static com.torvono.MiniDashFreePlus.Game.launch;
import static com.torvono.MiniDashFreePlus.Game.logged;
import static com.torvono.MiniDashFreePlus.Game.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tapjoy.TapjoyConnect;
import com.torvono.MiniDashFreePlus.MiniDashActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PluginTapjoyTest
{
	/** Waits for the native game to log an award of the amount; returns the coin total it logged. */
	private static int awarded(int amount) throws InterruptedException
	{
		String award = "awarded " + amount + " coins, total ";
		waitFor(() -> logged("MiniDashNdk", award) > 0);
		// Reads the number after the prefix from the first matching message, so "awarded 50 coins,
		// total 50" gives 50; waitFor has ensured one exists, so getAsInt does not throw.
		return ShadowLog.getLogsForTag("MiniDashNdk").stream().filter(item -> item.msg.startsWith(award))
				.mapToInt(item -> Integer.parseInt(item.msg.substring(award.length()))).findFirst().getAsInt();
	}

	@Test
	public void offersShowOnTheUiThread() throws InterruptedException
	{
		launch();

		Thread nativeGame = new Thread(MiniDashActivity::TapjoyShowOffers);
		nativeGame.start();
		nativeGame.join();
		// Still zero after the thread ends, because the wall is shown from the main thread, which
		// runs its messages here only when waitFor idles it.
		assertEquals(0, logged("TapjoyConnect", "offer wall shown"));
		waitFor(() -> logged("TapjoyConnect", "offer wall shown") == 1);
	}

	@Test
	public void currencyIsSpentAndAwardedToTheGameOnceReadyAndOnEachResume() throws InterruptedException
	{
		ActivityController<MiniDashActivity> game = launch();
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(50);

		MiniDashActivity.SetGameIsReadyForTapjoy();
		int total = awarded(50);

		// A second call spends nothing: once the render thread has run what was queued, no award.
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(30);
		MiniDashActivity.SetGameIsReadyForTapjoy();
		CountDownLatch rendered = new CountDownLatch(1);
		// Runs after whatever the second call queued on the render thread, so a missing award is
		// not merely a late one.
		game.get().queueEventRender(rendered::countDown);
		assertTrue(rendered.await(10, TimeUnit.SECONDS));
		assertEquals(0, logged("MiniDashNdk", "awarded 30"));

		game.pause().resume();
		// The resume reports the 30 left, which is spent and added to the native total.
		assertEquals(total + 30, awarded(30));
	}

	@Test
	public void staticCallsWaitForALiveGameAndSpendsInFlightOrFailedAreHandled() throws InterruptedException
	{
		ActivityController<MiniDashActivity> destroyed = launch();
		destroyed.pause().stop().destroy();
		ActivityController<MiniDashActivity> game = Robolectric.buildActivity(MiniDashActivity.class);
		PluginTapjoy plugin = PluginTapjoy.m_StaticPluginTapjoy;
		MiniDashActivity.SetGameIsReadyForTapjoy();
		MiniDashActivity.TapjoyShowOffers();
		// Before setup, these calls change nothing.
		assertFalse(plugin.m_bGameReadyForTapjoy);
		assertEquals(0, logged("TapjoyConnect", "offer wall shown"));

		game.setup();
		MiniDashActivity.SetGameIsReadyForTapjoy();
		assertTrue(plugin.m_bGameReadyForTapjoy);
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(5);

		// A report while a spend is in flight starts no other spend.
		plugin.m_nTapjoyCoinsToAward = 20;
		plugin.getUpdatePoints("Points", 5);
		assertEquals(20, plugin.m_nTapjoyCoinsToAward);

		// A failed spend clears the amount, so the next report, on resume, spends the balance.
		plugin.m_nTapjoyCoinsToAward = 0;
		// With nothing in flight, 1000 is spent; the stub fails it against a balance of 5, and the
		// amount returns to 0.
		plugin.getUpdatePoints("Points", 1000);
		assertEquals(0, plugin.m_nTapjoyCoinsToAward);
		game.pause().resume();
		awarded(5);
	}
}
