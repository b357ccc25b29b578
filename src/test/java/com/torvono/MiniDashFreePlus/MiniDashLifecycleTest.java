/*
 * Walks one MiniDashActivity through pause, resume and destroy, checking the AdmobOne messages
 * logged at each step, that the resume starts a newer Umeng session and that destroy clears the
 * static reference.
 */
package com.torvono.MiniDashFreePlus;

import static com.torvono.MiniDashFreePlus.Game.launch;
import static com.torvono.MiniDashFreePlus.Game.logged;
import static com.torvono.MiniDashFreePlus.Game.umengSession;
import static com.torvono.MiniDashFreePlus.Game.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MiniDashLifecycleTest
{
	@Test
	public void lifecycleReachesUmengAndTheAdsAndDestroyClearsTheReference() throws InterruptedException
	{
		ActivityController<MiniDashActivity> game = launch();
		MiniDashActivity activity = game.get();
		waitFor(() -> umengSession(activity) > 0);
		long firstSession = umengSession(activity);

		game.pause();
		assertEquals(1, logged("AdmobOne", "setOnPause"));
		game.resume();
		// Two, because Robolectric's setup() already resumed the activity once at launch.
		assertEquals(2, logged("AdmobOne", "setOnResume"));
		// A later session start time than the first shows that the resume began a new session.
		waitFor(() -> umengSession(activity) > firstSession);

		game.pause().stop().destroy();
		assertNull(MiniDashActivity.my_static_activity_ref);
		assertEquals(1, logged("AdmobOne", "setOnDestroy"));
	}
}
