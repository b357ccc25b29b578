/*
 * Checks what one launch of MiniDashActivity leaves behind: the static activity reference, the
 * messages logged by Tapjoy, the native side and AdmobOne, the options menu answers and a recorded
 * Umeng session.
 */
package com.torvono.MiniDashFreePlus;

import static com.torvono.MiniDashFreePlus.Game.launch;
import static com.torvono.MiniDashFreePlus.Game.logged;
import static com.torvono.MiniDashFreePlus.Game.umengSession;
import static com.torvono.MiniDashFreePlus.Game.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiniDashActivityTest
{
	@Test
	public void launchConnectsTapjoyNamesTheActivityAndStartsTheAds() throws InterruptedException
	{
		MiniDashActivity activity = launch().get();

		assertSame(activity, MiniDashActivity.my_static_activity_ref);
		// The Tapjoy stub logs the app ID it is given, so this checks the ID the game connects
		// with.
		assertEquals(1, logged("TapjoyConnect", "connected as YOUR_TAPJOY_APP_ID"));
		assertEquals(1, logged("MiniDashNdk", "activity name: com.torvono.MiniDashFreePlus.MiniDashActivity"));
		assertEquals(1, logged("AdmobOne", "initInterstitialAdRepeat"));
		assertFalse(activity.onCreateOptionsMenu(null));
		assertFalse(activity.onPrepareOptionsMenu(null));
		waitFor(() -> umengSession(activity) > 0);
	}
}
