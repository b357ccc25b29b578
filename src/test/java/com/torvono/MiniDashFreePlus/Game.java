package com.torvono.MiniDashFreePlus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** What the tests share: the game as Android launches it, waiting on other threads, and what was logged. */
public final class Game
{
	public static ActivityController<MiniDashActivity> launch()
	{
		return Robolectric.buildActivity(MiniDashActivity.class).setup();
	}

	/** Runs the main thread's messages until the condition holds, for at most ten seconds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		long deadline = System.nanoTime() + 10_000_000_000L;
		while (true)
		{
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			assertTrue("timed out", System.nanoTime() < deadline);
			Thread.sleep(20);
		}
	}

	/** When the Umeng agent's current session started, as it recorded it; 0 before any. */
	public static long umengSession(MiniDashActivity activity)
	{
		return activity.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE).getLong("session_start_time", 0);
	}

	/** How many messages logged under the tag contain the text. */
	public static long logged(String tag, String text)
	{
		return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
	}
}
