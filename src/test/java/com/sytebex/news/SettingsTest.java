/*
 * Exercises the settings screen and the screens it leads to, each built directly with Robolectric
 * or taken from the last started intent through next(). Dialogs are driven through
 * ShadowAlertDialog, and results are read from the default SharedPreferences, from the
 * registrations the test server records and from the intents the activities start. Steps whose
 * effect may arrive later are followed by waitFor, which pumps the main looper until the condition
 * holds.
 */
package com.sytebex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brabelor.rateus.Feedback;
import com.brabelor.rateus.MainActivity;
import com.brabelor.rateus.RateDialog;
import com.sytebex.news.sytebex.data.Constant;
import com.sytebex.news.sytebex.news.AboutUsAct;
import com.sytebex.news.sytebex.news.HomeAct;
import com.sytebex.news.sytebex.news.MyTagActivity;
import com.sytebex.news.sytebex.news.SettingsAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ServerTestBase {

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Language (LANGUAGE_NAME), notification sound and the tag flags keyed by category name are
	 * all read from these default preferences.
	 */
	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void settingsOpensFromTheHeaderAndReturnsSeven() {
		HomeAct home = AppStart.startHome();
		home.findViewById(R.id.imgvw_setting).performClick();
		// Settings is started for a result with request code 1; peek leaves the intent queued for
		// next() below.
		assertEquals(1, shadowOf(home).peekNextStartedActivityForResult().requestCode);
		// Kept so it can be handed back to receiveResult, because next() removes it from the
		// queue.
		Intent intent = shadowOf(home).peekNextStartedActivity();
		SettingsAct settings = next(home, SettingsAct.class);
		chooseLanguage(settings, 1, "English");
		settings.onBackPressed();
		assertEquals(7, shadowOf(settings).getResultCode());
		// Robolectric does not deliver the result by itself: before receiveResult the header is
		// not Top News, after a result of 7 it is.
		assertFalse(text(home, R.id.txtvwCatName).equals("Top News"));
		shadowOf(home).receiveResult(intent, 7, null);
		assertEquals("Top News", text(home, R.id.txtvwCatName));
	}

	static void chooseLanguage(SettingsAct settings, int item, String name) {
		settings.findViewById(R.id.linlaychange).performClick();
		// Item 0 is Kannada and item 1 English, as the callers use them; a list tap only marks the
		// choice until OK is pressed.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, item, item);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Polls instead of asserting at once, so a write that lands after the click still counts.
		waitFor(() -> name.equals(prefs().getString("LANGUAGE_NAME", null)));
	}

	@Test
	public void languageDialogSwitchesTheLabelsAndSoundSwitchFlipsTheFlag() {
		SettingsAct settings = Robolectric.buildActivity(SettingsAct.class).setup().get();
		// The label is English before any language has been chosen.
		assertEquals("Feedback & Rating", text(settings, R.id.txtvwRateus));
		chooseLanguage(settings, 0, "Kannada");
		assertEquals(settings.getString(R.string.change_language_kan), text(settings, R.id.txtvwchangelang));
		assertEquals(Constant.setting_cat, text(settings, R.id.txtvwactivityName));
		// Only the English prefix is checked, so the Kannada text itself is not fixed by this
		// test.
		assertFalse(text(settings, R.id.txtvwRateus).startsWith("Feedback"));
		// OK without a tap keeps the stored language, also after a tap that was cancelled.
		settings.findViewById(R.id.linlaychange).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		settings.findViewById(R.id.linlaychange).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> !dialog.isShowing());
		assertEquals("Kannada", prefs().getString("LANGUAGE_NAME", null));

		ImageView icon = settings.findViewById(R.id.imgvwnotification);
		// getCreatedFromResId tells which drawable resource the icon was set from: on_btn while
		// sound is on.
		assertEquals(R.drawable.on_btn, shadowOf(icon.getDrawable()).getCreatedFromResId());
		icon.performClick();
		// The default true means this passes only if false was written; the check below uses the
		// opposite default for the same reason.
		assertFalse(prefs().getBoolean("NotificationSound", true));
		assertEquals(R.drawable.off_btn, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals("Notification sound is OFF", ShadowToast.getTextOfLatestToast());
		icon.performClick();
		assertTrue(prefs().getBoolean("NotificationSound", false));
	}

	static MyTagActivity openTags() {
		SettingsAct settings = Robolectric.buildActivity(SettingsAct.class).setup().get();
		settings.findViewById(R.id.linlayuserreg).performClick();
		MyTagActivity tags = next(settings, MyTagActivity.class);
		RecyclerView grid = tags.findViewById(R.id.rclvwCategoryList);
		// The tags are loaded from the server, so the grid has no adapter or no rows until the
		// answer arrives.
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
		return tags;
	}

	static CheckBox row(RecyclerView grid, int position) {
		// Binds a fresh holder for the position, so a row can be read or clicked without a layout
		// pass; each call makes a new holder.
		RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
		grid.getAdapter().bindViewHolder(holder, position);
		return holder.itemView.findViewById(R.id.chkbxTag);
	}

	@Test
	public void manageNotificationShowsTagsAndDoneRegistersTheChoice() {
		// With State stored as chosen, the grid opens with row 1 checked and row 0 (Top News) not.
		prefs().edit().putBoolean("State", true).commit();
		MyTagActivity tags = openTags();
		RecyclerView grid = tags.findViewById(R.id.rclvwCategoryList);
		assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
		assertEquals("Top News", row(grid, 0).getText().toString());
		assertFalse(row(grid, 0).isChecked());
		assertTrue(row(grid, 1).isChecked());
		row(grid, 0).performClick();
		// Counted before Done so the registration it sends can be told apart from earlier ones.
		int before = server.registrations().size();
		tags.findViewById(R.id.rplvwDone).performClick();
		assertTrue(prefs().getBoolean("Top News", false));
		// The default true means this passes only if National was stored as false, so Done writes
		// the unchosen tags too.
		assertFalse(prefs().getBoolean("National", true));
		waitFor(() -> server.registrations().size() > before);
		String registration = server.registrations().get(server.registrations().size() - 1);
		// The request lists the chosen tags in grid order, comma separated, with the token the
		// GCMRegistrar stub issues (reg- prefix).
		assertTrue(registration, registration.contains("tags=Top News,State") && registration.contains("token=reg-"));
		// Fifty pumps of at least 20 ms each give a second request time to arrive before the count
		// is checked.
		for (int i = 0; i < 50; i++) {
			pump();
		}
		assertEquals("one registration per Done", before + 1, server.registrations().size());
	}

	@Test
	public void selectAllThenCancelStoresNothingAndDoneWithNoneStoresTheDefaults() {
		MyTagActivity tags = openTags();
		RecyclerView grid = tags.findViewById(R.id.rclvwCategoryList);
		tags.findViewById(R.id.txtvwSelectAll).performClick();
		for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
			assertTrue(row(grid, i).isChecked());
		}
		tags.findViewById(R.id.rplvwCancel).performClick();
		assertTrue(tags.isFinishing());
		// Cancel writes nothing at all: neither the selected tags nor anything from opening
		// settings or the tag screen.
		assertTrue(prefs().getAll().isEmpty());

		tags = openTags();
		// Done with no tag chosen still stores a choice: Top News on, State off.
		tags.findViewById(R.id.rplvwDone).performClick();
		assertTrue(prefs().getBoolean("Top News", false));
		assertFalse(prefs().getBoolean("State", true));
	}

	@Test
	public void rateDialogLeadsToTheStoreAndToFeedbackWhoseSubmitSendsTheEmail() {
		SettingsAct settings = Robolectric.buildActivity(SettingsAct.class).setup().get();
		settings.findViewById(R.id.linlayRateus).performClick();
		Intent intent = shadowOf(settings).getNextStartedActivity();
		// RateDialog is built from the intent settings started, since Robolectric does not launch
		// it.
		RateDialog rate = Robolectric.buildActivity(RateDialog.class, intent).setup().get();
		rate.findViewById(R.id.btnRateApp).performClick();
		Intent store = shadowOf(rate).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " market://details?id=com.sytebex.news",
				store.getAction() + " " + store.getDataString());

		// A fresh RateDialog from the same intent starts the feedback path.
		rate = Robolectric.buildActivity(RateDialog.class, intent).setup().get();
		rate.findViewById(R.id.btnFeedback).performClick();
		Feedback feedback = next(rate, Feedback.class);
		((RatingBar) feedback.findViewById(R.id.rtbrDesign)).setRating(3.5f);
		((RatingBar) feedback.findViewById(R.id.rtbrContent)).setRating(4f);
		((RatingBar) feedback.findViewById(R.id.rtbrTechnical)).setRating(2f);
		feedback.findViewById(R.id.rdbtnHigh).performClick();
		feedback.commentsField.setText("Nice app");
		feedback.findViewById(R.id.btnSubmit).performClick();
		Intent email = shadowOf(feedback).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, email.getAction());
		String body = email.getStringExtra(Intent.EXTRA_TEXT);
		// Each rating appears as a float with one decimal, so 4f reads 4.0.
		assertTrue(body, body.contains("Design : 3.5") && body.contains("Content : 4.0")
				&& body.contains("Technical : 2.0") && body.contains("Priority : High")
				&& body.contains("Comments : Nice app"));
		feedback.findViewById(R.id.btnClose).performClick();
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void rateUsMainButtonOpensRateDialog() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btnRateApp).performClick();
		RateDialog rate = next(main, RateDialog.class);
		assertEquals("Feedback & Rating", text(rate, R.id.txtvwRateTitle));
		// RateDialog keeps sharedData in a static field, which must match MainActivity's value
		// after the button.
		assertEquals(main.sharedData, RateDialog.sharedData);
	}

	@Test
	public void aboutUsShowsBothDescriptionsAndAsksBeforeOpeningASite() {
		HomeAct home = AppStart.startHome();
		ExpandableListView drawer = home.findViewById(R.id.lstvwCategory);
		// The drawer group whose label equals that resource string is the one that opens About Us.
		int group = AppStart.categories(home).indexOf(home.getString(0x7f080042));
		// The group's view is built and clicked through the list, as a tap on its header would be,
		// without a layout pass.
		View view = drawer.getExpandableListAdapter().getGroupView(group, false, null, drawer);
		drawer.performItemClick(view, group, drawer.getExpandableListAdapter().getGroupId(group));
		AboutUsAct about = next(home, AboutUsAct.class);
		assertFalse(text(about, R.id.txtvwAboutus_sytebex).isEmpty());
		assertFalse(text(about, R.id.txtvwAboutusBrabelor).isEmpty());
		// The header bar laid out by hand (frames are paused): the title keeps a width of its own.
		View bar = about.findViewById(R.id.RellayMenuBar);
		bar.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(96, View.MeasureSpec.EXACTLY));
		bar.layout(0, 0, 720, 96);
		assertTrue(about.findViewById(R.id.txtvwCatName).getWidth() > 0);

		about.findViewById(R.id.imgvwSytebex_logo).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Negative closes the prompt and opens nothing; positive on the other logo starts
		// ACTION_VIEW for the site.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> !dialog.isShowing());
		assertNull(shadowOf(about).getNextStartedActivity());
		about.findViewById(R.id.imgvwBrabelor_logo).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
		Intent site = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " http://www.vendor.example", site.getAction() + " " + site.getDataString());
	}
}
