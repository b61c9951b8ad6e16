/*
 * Robolectric tests of the ads and version handling that the server's data drives: the banner on
 * the home and settings screens, the interstitial timer and its retry after a failed load, the
 * update dialog for an older app, and analytics logging. homeWithAds waits until the interstitial
 * id is stored, which marks that the ads data has been applied. idle advances the main looper in
 * 100 ms steps, so timed messages run as they come due.
 */
package com.sytebex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.brabelor.newslib.utilities.AppConstants;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.sytebex.news.sytebex.data.Constant;
import com.sytebex.news.sytebex.news.HomeAct;
import com.sytebex.news.sytebex.news.SettingsAct;
import com.sytebex.news.sytebex.news.template.VersionAdsContainer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends ServerTestBase {
	/**
	 * Banner unit id that the test expects the server's ads data to carry.
	 */
	static final String BANNER_ID = "ca-app-pub-0000000000000000/1000000001";

	/** HomeAct once the server's ads and version data have been applied. */
	static HomeAct homeWithAds() {
		HomeAct home = AppStart.startHome();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
		waitFor(() -> prefs.contains("ADMOB_INTERSTITIALS_ID"));
		return home;
	}

	/** Lets the clock run in small steps, so each step draws a frame and its messages run. */
	static void idle(Duration duration) {
		// Two minutes, for example, run as 1200 steps of 100 ms, and a duration under 100 ms still
		// runs one step.
		for (long ms = 0; ms < duration.toMillis(); ms += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	static boolean bannerShown(android.app.Activity activity) {
		LinearLayout holder = activity.findViewById(R.id.adbannerHolder);
		// Shown means an AdView is the holder's first child, and both that view and the holder are
		// visible.
		return holder.getChildAt(0) instanceof AdView && holder.getChildAt(0).getVisibility() == View.VISIBLE
				&& holder.getVisibility() == View.VISIBLE;
	}

	@Test
	public void theServersAdsDataTurnsOnTheBannerOnHomeAndSettings() {
		HomeAct home = homeWithAds();
		assertEquals(BANNER_ID, PreferenceManager.getDefaultSharedPreferences(home).getString("ADMOB_BANNER_ID", ""));
		assertTrue(AppConstants.bShowAdmobBanner && AppConstants.bShowAdMobInterstitials);
		idle(Duration.ofMillis(100));
		assertTrue(bannerShown(home));
		// With no dialog at all, getLatestAlertDialog gives null, which is what a matching version
		// must produce.
		assertNull("same version: no dialog", ShadowAlertDialog.getLatestAlertDialog());

		home.findViewById(R.id.imgvw_setting).performClick();
		SettingsAct settings = next(home, SettingsAct.class);
		idle(Duration.ofMillis(100));
		assertTrue(bannerShown(settings));
	}

	@Test
	public void theAdsTimerLoadsAnInterstitialAndShowsIt() {
		// The flag is set before start so that the timer may show an ad; it reads false while the
		// ad loads and true again after the ad closes.
		AppConstants.bShowAds = true;
		homeWithAds();
		idle(Duration.ofMinutes(2));
		assertEquals("Loading Ad.", ShadowToast.getTextOfLatestToast());
		assertFalse(AppConstants.bShowAds);
		idle(Duration.ofSeconds(1));
		assertTrue("shown and closed", AppConstants.bShowAds);
	}

	@Test
	public void aFailedInterstitialLoadSetsTheTimerAgain() {
		HomeAct home = homeWithAds();
		// An empty interstitial id makes each load fail, and the failures are counted in the
		// SplashAct log tag.
		PreferenceManager.getDefaultSharedPreferences(home).edit().putString("ADMOB_INTERSTITIALS_ID", "").commit();
		AppConstants.bShowAds = true;
		idle(Duration.ofMinutes(5));
		assertTrue("failed at 2 and again at 4 minutes", ShadowLog.getLogsForTag("SplashAct").stream()
				.filter(l -> l.msg.contains("onAdFailedToLoad")).count() >= 2);
	}

	@Test
	public void anOlderAppShowsTheUpdateDialog() {
		HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
		// checkAppVersion is called directly with parsed version data, so no server reply is
		// needed.
		home.checkAppVersion(new Gson().fromJson("{\"android\": {\"threshold\": 15, \"thresholdname\": \"1.0.0.18\","
				+ " \"current\": 15, \"currentname\": \"1.0.0.18\"}}", VersionAdsContainer.class));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Back on the dialog finishes HomeAct. The positive button still works afterwards and
		// starts the store intent, which is read once idle has let it run.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue("Back closes the app", home.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(Duration.ofMillis(100));
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Constant.App_Playstore_Link, store.getDataString());
	}

	@Test
	public void screensSendTheirAnalyticsEvents() {
		HomeAct home = AppStart.startHome();
		assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
				.anyMatch(l -> l.msg.contains("action=Splash Activity Screen Started")));
		ExpandableListView drawer = home.findViewById(R.id.lstvwCategory);
		// The drawer's flat position is the category's index plus its header count.
		drawer.performItemClick(null, AppStart.categories(home).indexOf("State") + drawer.getHeaderViewsCount(), 0);
		assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
				.anyMatch(l -> l.msg.contains("label=Slider Menu Clicked - State")));
	}
}
