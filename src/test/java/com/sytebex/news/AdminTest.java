/*
 * Robolectric tests of the admin path against the test server of ServerTestBase: logging in from
 * the drawer, refused or offline logins, and sending an article as a push notification. The
 * helpers drive screens as a user would, by filling the login fields and pressing the button, or
 * by pressing send and then the newest dialog's positive button. Results that arrive later are
 * awaited with waitFor, and next is used to reach the activity a screen started.
 */
package com.sytebex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytebex.news.sytebex.news.AdminLoginActivity;
import com.sytebex.news.sytebex.news.DetailscreenAct;
import com.sytebex.news.sytebex.news.HomeAct;
import com.sytebex.news.sytebex.news.SendNotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdminTest extends ServerTestBase {

	static void login(AdminLoginActivity login, String user, String password) {
		((EditText) login.findViewById(R.id.edtvwAdminUserName)).setText(user);
		((EditText) login.findViewById(R.id.edtvwAdminPassword)).setText(password);
		login.findViewById(R.id.btnAdminLogin).performClick();
	}

	static void confirmSend(Activity screen) {
		screen.findViewById(R.id.btn_utilities_send).performClick();
		// The positive button of the latest dialog is pressed, so this helper expects send to have
		// just opened that dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void drawersAdminEntryLogsInAndKeepsTheUserId() {
		HomeAct home = AppStart.startHome();
		ExpandableListView drawer = home.findViewById(R.id.lstvwCategory);
		int group = AppStart.categories(home).indexOf(home.getString(0x7f080048));
		// performItemClick takes a flat position, so the packed group position is converted first;
		// the drawer's click handler then opens the login screen.
		drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
		AdminLoginActivity login = next(home, AdminLoginActivity.class);
		login(login, "admin", "admin123");
		waitFor(login::isFinishing);
		// Reading with a default of 0 means a missing key fails this check rather than passing it.
		assertEquals(7, PreferenceManager.getDefaultSharedPreferences(login).getInt(AdminLoginActivity.ADMIN_USER_ID, 0));
	}

	@Test
	public void wrongPasswordOrOfflineKeepsTheLoginOpen() {
		AdminLoginActivity login = Robolectric.buildActivity(AdminLoginActivity.class).setup().get();
		login(login, "admin", "wrong");
		waitFor(() -> "Unable to fetch Login Info".equals(ShadowToast.getTextOfLatestToast()));
		ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active network makes the online check fail, so the right password gets the
		// offline toast, which is checked at once without waitFor.
		shadowOf(cm).setActiveNetworkInfo(null);
		login(login, "admin", "admin123");
		assertEquals("Internet connection is not available", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(login).contains(AdminLoginActivity.ADMIN_USER_ID));
	}

	@Test
	public void adminSendsAnArticleAsPushNotification() {
		// Seeding the admin id before HomeAct starts acts as a prior login; the same 7 is expected
		// later as the post's UserID.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt(AdminLoginActivity.ADMIN_USER_ID, 7).commit();
		HomeAct home = AppStart.startHome();
		ListView list = home.findViewById(R.id.lstvwHome);
		// performItemClick needs a view, so the adapter builds one for row 2.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
		DetailscreenAct detail = next(home, DetailscreenAct.class);
		String title = ((TextView) detail.findViewById(R.id.txtvwDetailTitle)).getText().toString();
		detail.findViewById(R.id.btnDetailSendNotification).performClick();
		SendNotificationActivity send = next(detail, SendNotificationActivity.class);
		RecyclerView tags = send.findViewById(R.id.rv_tags_list);
		View deepLink = send.findViewById(R.id.ll_deeplinking_notification);
		// The tag list and the deep-link option are filled later, so both must be ready before the
		// message text is checked.
		waitFor(() -> tags.getAdapter() != null && deepLink.getVisibility() == View.VISIBLE);
		assertTrue(((TextView) send.findViewById(R.id.tv_semd_notification_message)).getText().toString().contains(title));

		// Counting posts first proves that a tagless send adds none, and it locates the new post
		// at index sent.
		int sent = server.notifications().size();
		confirmSend(send);
		waitFor(() -> "Please select at least one tag".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(sent, server.notifications().size());

		// A holder is made and bound to row 1 by hand, giving a real checkbox to tap without
		// laying out the list.
		RecyclerView.ViewHolder row = tags.getAdapter().createViewHolder(tags, 0);
		tags.getAdapter().bindViewHolder(row, 1);
		CheckBox tag = row.itemView.findViewById(R.id.cb_notification_tag);
		tag.performClick();
		send.findViewById(R.id.ll_image_notification).performClick();
		deepLink.performClick();
		confirmSend(send);
		waitFor(send::isFinishing);
		JsonObject post = JsonParser.parseString(server.notifications().get(sent)).getAsJsonObject();
		// Spaces in the tag name are expected as %20, so State News would be State%20News.
		assertEquals(tag.getText().toString().replace(" ", "%20"), post.get("Tags").getAsString());
		assertEquals(title, post.get("Message").getAsString());
		assertEquals(7, post.get("UserID").getAsInt());
		assertTrue(post.get("Image").getAsString().startsWith("http"));
		// The deep link carries an ApplinkId field, the same key that PayloadTemplate reads.
		assertTrue(post.get("Deeplinking").getAsString().contains("ApplinkId"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Notification sent"));
	}
}
