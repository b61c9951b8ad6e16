package com.sytebex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.Choreographer;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import stubs.server.NewsServer;

/**
 * Starts the stand-in server once and points the app's hosts at it (http.proxyHost/Port).
 */
public abstract class ServerTestBase {
	protected static NewsServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		if (server == null) {
			server = NewsServer.start(0);
		}
		server.useAsProxy();
	}

	/** Frames only as the clock moves: the ticker's endless animation never lets the looper run empty. */
	@Before
	public void pauseFrames() {
		ShadowChoreographer.setPaused(true);
	}

	/**
	 * The app's AsyncTasks end within their test, so none answers in the next one's setup; the
	 * ticker's animation would outlive the test and loop in the next one's idle().
	 */
	@After
	public void finishTasksAndStopAnimations() {
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		long deadline = System.currentTimeMillis() + 10000;
		int quiet = 0;
		while (quiet < 5 && System.currentTimeMillis() < deadline) {
			boolean busy = tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty();
			quiet = busy ? 0 : quiet + 1;
			pump();
		}
		Choreographer.getInstance().removeCallbacks(Choreographer.CALLBACK_ANIMATION, null, null);
	}

	/** The activity that `from` started, checked to be of the given type and set up. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main looper until the condition holds (Volley answers on its own threads). */
	public static void waitFor(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			pump();
		}
	}

	static void pump() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
