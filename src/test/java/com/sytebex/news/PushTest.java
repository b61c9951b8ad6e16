/*
 * Drives the app's push path under Robolectric. A RECEIVE broadcast carrying body and deeplinking
 * extras is delivered, the service it starts is built and run by hand, and the test waits for a
 * new notification. A notification is opened by replaying the saved intent of its content or
 * action PendingIntent into a HomeAct, and the dialog, share chooser or DetailscreenAct that
 * follows is checked. DatabaseHelper_Notification holds one row per delivered message and is
 * expected empty after the dialog is closed or a deep link is followed.
 */
package com.sytebex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.brabelor.newslib.helper.DatabaseHelper_Notification;
import com.google.android.gcm.GCMRegistrar;
import com.sytebex.news.sytebex.news.DetailscreenAct;
import com.sytebex.news.sytebex.news.HomeAct;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Push: the test does the device's part (delivers the broadcast, runs the service it starts, fires
 * the notification's pending intents).
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends ServerTestBase {
	Application app = RuntimeEnvironment.getApplication();
	NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/** Runs the service that the last broadcast started, by the class name it was started with. */
	void runStartedService() throws Exception {
		// Idling first lets the queued broadcast reach its receiver, so the startService call it
		// makes is recorded before it is read below.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(app).getNextStartedService();
		// Robolectric records started services but does not run them, so the service is built from
		// the class named in the intent's component and given onCreate and one onStartCommand with
		// startId 1.
		Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent)
				.create().startCommand(0, 1);
	}

	/** Delivers a push message (body, deeplinking) and returns its notification. */
	Notification push(String body, String deeplinking) throws Exception {
		// Counting first lets a later push be recognised while earlier notifications are still
		// posted; waitFor then pumps the main looper in 10 ms steps until the count grows, failing
		// after 10 seconds.
		int before = shadowOf(notifications).getAllNotifications().size();
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("body", body);
		app.sendBroadcast(message.putExtra("deeplinking", deeplinking));
		runStartedService();
		waitFor(() -> shadowOf(notifications).getAllNotifications().size() > before);
		List<Notification> all = shadowOf(notifications).getAllNotifications();
		return all.get(all.size() - 1);
	}

	/**
	 * Replays what a tap on the notification would send, always into a HomeAct; the intent's own
	 * target is not checked.
	 */
	HomeAct open(Notification notification) {
		Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
		return Robolectric.buildActivity(HomeAct.class, intent).setup().get();
	}

	List<?> store() {
		return new DatabaseHelper_Notification(app).getAllNotifications();
	}

	@Test
	public void registeringReachesOnRegistered() throws Exception {
		// The GCMRegistrar stub ignores the sender id, stores a random reg- id and broadcasts
		// REGISTRATION, so the service run next reaches onRegistered.
		GCMRegistrar.register(app, "YOUR_GCM_SENDER_ID");
		runStartedService();
		waitFor(() -> ShadowLog.getLogsForTag("GCMIntentService").stream().anyMatch(l -> l.msg.equals("Device registered")));
	}

	@Test
	public void aMessageIsNotifiedWithShareAndStored() throws Exception {
		Notification n = push("Dam gates opened", "null");
		assertEquals("Sytebex", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Dam gates opened", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("Share", n.actions[0].title.toString());
		assertEquals(1, store().size());
	}

	@Test
	public void openingTheNotificationShowsTheStoredMessages() throws Exception {
		push("Dam gates opened", "null");
		Thread.sleep(5);
		HomeAct home = open(push("Rain holiday declared", "null"));
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView counter = dialog.findViewById(R.id.txtvwNotificationCounter);
		// The counter reads [ page/total ]: page index 0 of two stored messages shows 1/2.
		assertEquals("[ 1/2 ]", counter.getText().toString());
		((ViewPager) dialog.findViewById(R.id.vpNotification)).setCurrentItem(1);
		// Moving the pager to index 1 shows 2/2, so the counter follows page changes and pages
		// keep delivery order.
		assertEquals("[ 2/2 ]", counter.getText().toString());
		dialog.findViewById(R.id.btnShareMore).performClick();
		Intent chooser = shadowOf(home).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Rain holiday declared"));
		dialog.findViewById(R.id.btnNotificationClose).performClick();
		// Closing deletes every stored message and finishes HomeAct.
		assertEquals(0, store().size());
		assertTrue(home.isFinishing());
	}

	@Test
	public void backClosesTheNotificationDialogAndClearsTheStore() throws Exception {
		open(push("Dam gates opened", "null"));
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(!dialog.isShowing());
		assertEquals(0, store().size());
	}

	@Test
	public void theShareActionOpensHomeForSharing() throws Exception {
		Notification n = push("Dam gates opened", "null");
		// The Share action's saved intent is sent as a broadcast; after idle() the code that
		// received it has started an activity with SharingType Share.
		app.sendBroadcast(shadowOf(n.actions[0].actionIntent).getSavedIntent());
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals("Share", intent.getStringExtra("SharingType"));
		HomeAct home = Robolectric.buildActivity(HomeAct.class, intent).setup().get();
		// HomeAct opened this way starts the share chooser without a tap; waitFor covers the delay
		// before it does.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Dam gates opened"));
	}

	@Test
	public void aDeepLinkOpensItsArticle() throws Exception {
		HomeAct home = open(push("Metro opens", "{\"ClientName\":\"Sytebex\",\"CategoryName\":\"State\","
				+ "\"CategoryId\":1170,\"ApplinkId\":1002}"));
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(DetailscreenAct.class.getName(), detail.getComponent().getClassName());
		assertEquals("State", detail.getStringExtra("category"));
		// DetailscreenAct is never built here, so its static article list must already be filled
		// when HomeAct starts it.
		assertEquals("New metro line opens", DetailscreenAct.alArticleCls.get(0).getStrTitle());
		assertEquals(0, store().size());
	}
}
