/*
 * Checks the home screen: the menu drawer and its groups, the Top News blocks with their more
 * rows, paging on scroll, pull and button refresh, the offline cache, Kannada names, the live
 * score ticker and the exit dialog. Each test starts through start, which stores the language
 * preference before AppStart.startHome so the screens read it as they are created. Tests act
 * through clicks and direct listener calls, then read HomeAct's own fields (alArticleCls,
 * pageCount, pageNum, slidingLayer) once the waitFor condition holds. Offline is made by clearing
 * the active network in the shadow ConnectivityManager; one test restores the saved NetworkInfo to
 * go online again.
 */
package com.sytebex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.CategoryCls;
import com.costum.android.widget.PullAndLoadListView;
import com.costum.android.widget.PullToRefreshListView;
import com.sytebex.news.sytebex.adapter.HomeAdapter;
import com.sytebex.news.sytebex.news.HomeAct;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends ServerTestBase {

	static HomeAct start(String language) {
		// commit writes at once, so the language is stored before the splash and home screens read
		// it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("LANGUAGE_NAME", language).commit();
		return AppStart.startHome();
	}

	static String text(HomeAct home, int id) {
		return text(home.getWindow().getDecorView(), id);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * A child below 0 clicks the group row, otherwise that child; the row view comes from the
	 * drawer's adapter so handlers that read the clicked view get a real one.
	 */
	static void clickDrawer(HomeAct home, String group, int child) {
		ExpandableListView drawer = home.findViewById(R.id.lstvwCategory);
		int g = AppStart.categories(home).indexOf(group);
		long packed = child < 0 ? ExpandableListView.getPackedPositionForGroup(g)
				: ExpandableListView.getPackedPositionForChild(g, child);
		View view = child < 0 ? drawer.getExpandableListAdapter().getGroupView(g, false, null, drawer)
				: drawer.getExpandableListAdapter().getChildView(g, child, false, null, drawer);
		drawer.performItemClick(view, drawer.getFlatListPosition(packed), 0);
	}

	static HomeAdapter homeAdapter(HomeAct home) {
		// The home list wraps its adapter for the pull header; the wrapped HomeAdapter counts
		// without that header, so its row 5 is list row 6.
		return (HomeAdapter) ((HeaderViewListAdapter) ((ListView) home.findViewById(R.id.lstvwHome)).getAdapter()).getWrappedAdapter();
	}

	static void pull(HomeAct home, int id) throws Exception {
		// Reads the private onRefreshListener by reflection and calls onRefresh as a finished pull
		// would, without any touch gesture.
		Field field = PullToRefreshListView.class.getDeclaredField("onRefreshListener");
		field.setAccessible(true);
		((PullToRefreshListView.OnRefreshListener) field.get(home.findViewById(id))).onRefresh();
	}

	static void goOffline(HomeAct home) {
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void menuTogglesDrawerAndGroupsLoadTheirArticles() {
		HomeAct home = start("English");
		home.findViewById(R.id.imgvwMenuBtn).performClick();
		// The menu button toggles the drawer layer between VISIBLE and GONE.
		assertEquals(View.VISIBLE, home.slidingLayer.getVisibility());
		home.findViewById(R.id.imgvwMenuBtn).performClick();
		assertEquals(View.GONE, home.slidingLayer.getVisibility());
		clickDrawer(home, "State", -1);
		// State holds four articles on a single page.
		waitFor(() -> home.alArticleCls.size() == 4 && home.pageCount == 1);
		assertEquals("State", text(home, R.id.txtvwCatName));
		clickDrawer(home, "National", -1);
		ExpandableListView drawer = home.findViewById(R.id.lstvwCategory);
		// State is group 1 and National group 2; opening National leaves State collapsed.
		assertTrue(drawer.isGroupExpanded(2) && !drawer.isGroupExpanded(1));
		clickDrawer(home, "National", 0);
		waitFor(() -> home.alArticleCls.size() == 2);
		// A child shows in the header as group > child.
		assertEquals("National > Politics", text(home, R.id.txtvwCatName));
	}

	@Test
	public void topNewsShowsEachHomeCategoryAndMoreOpensIt() {
		HomeAct home = start("English");
		// A whole page of Headlines is now cached where Top News reads its block.
		homeAdapter(home).getView(5, null, null).findViewById(R.id.rellayHeader).performClick();
		waitFor(() -> home.alArticleCls.size() == 10);
		clickDrawer(home, "Top News", -1);
		waitFor(() -> home.findViewById(R.id.lstvwHome).getVisibility() == View.VISIBLE);
		assertEquals("Top News", text(home, R.id.txtvwCatName));
		HomeAdapter adapter = homeAdapter(home);
		// Two home categories of six rows each make 12: a title row, four items and a more row; i
		// % 6 picks the kind, so row 6 is the Business title and row 11 its more row.
		assertEquals(12, adapter.getCount());
		for (int i = 0; i < 12; i++) {
			View row = adapter.getView(i, null, null);
			if (i % 6 == 0) {
				assertEquals(i == 0 ? "Headlines" : "Business", text(row, R.id.txtvwCatName));
			} else {
				assertNotNull(row.findViewById(i % 6 == 5 ? R.id.rellayHeader : R.id.listtxtvwAllnews));
			}
		}
		// Row 11 is the more row of Business, which opens it with five articles.
		adapter.getView(11, null, null).findViewById(R.id.rellayHeader).performClick();
		waitFor(() -> home.alArticleCls.size() == 5);
		assertEquals("Business", text(home, R.id.txtvwCatName));
	}

	/** Six home categories (the server has two): built directly to reach the sixth block. */
	@Test
	public void homeAdapterLabelsEveryBlockAndHidesOnlyTheImageThatFailed() {
		ArrayList<ArticleCls> rows = new ArrayList<ArticleCls>();
		ArrayList<CategoryCls> categories = new ArrayList<CategoryCls>();
		// 36 rows make six blocks of six; each row with i % 6 == 5, the more row, is null, row 1
		// has an image that fails, row 2 one that loads, and the rest #NA#.
		for (int i = 0; i < 36; i++) {
			categories.add(new CategoryCls());
			categories.get(i).setStrCategoryName("Category " + i);
			rows.add(i % 6 == 5 ? null : new ArticleCls());
			if (rows.get(i) != null) {
				rows.get(i).setStrImage(i == 1 ? "http://news-feed.example/missing" : i == 2 ? "http://images.news-feed.example/a.png" : "#NA#");
			}
		}
		HomeAdapter adapter = new HomeAdapter(RuntimeEnvironment.getApplication(), rows, categories, null, null);
		// Row 30 starts the sixth block, so it is titled Category 5.
		assertEquals("Category 5", text(adapter.getView(30, null, null), R.id.txtvwCatName));
		View failed = adapter.getView(1, null, null).findViewById(R.id.listimgvwAllnews);
		View loaded = adapter.getView(2, null, null).findViewById(R.id.listimgvwAllnews);
		// Only the failed image is hidden; the one that loaded stays visible.
		waitFor(() -> failed.getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, loaded.getVisibility());
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPageUntilThePageCountAndAgainAfterOffline() {
		HomeAct home = start("English");
		homeAdapter(home).getView(5, null, null).findViewById(R.id.rellayHeader).performClick();
		waitFor(() -> home.alArticleCls.size() == 10 && home.pageCount == 2);
		PullAndLoadListView list = home.findViewById(R.id.lstvwNews);
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network is kept so it can be restored after the offline scroll.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		goOffline(home);
		// first visible 6 plus 5 visible reaches the count passed as the total, which counts as
		// the end of the list; offline it only toasts.
		list.onScroll(list, 6, 5, list.getCount());
		assertEquals("Internet connection is not available", ShadowToast.getTextOfLatestToast());
		shadowOf(connectivity).setActiveNetworkInfo(network);
		list.onScroll(list, 6, 5, list.getCount());
		// Back online the same scroll loads page two, adding its one article: 10 + 1 = 11.
		waitFor(() -> home.alArticleCls.size() == 11);
		ShadowToast.reset();
		// Both pages are loaded (pageCount 2), so a further end scroll only toasts; after a second
		// idle nothing was added and pageNum stays 2.
		list.onScroll(list, 7, 5, list.getCount());
		assertEquals("Loading more news...", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(11, home.alArticleCls.size());
		assertEquals(2, home.pageNum);
	}

	@Test
	public void refreshLoadsPageOneAgainAndOfflineOnlyWarns() throws Exception {
		HomeAct home = start("English");
		pull(home, R.id.lstvwHome);
		waitFor(() -> home.alArticleCls.size() == 10);
		home.findViewById(R.id.imgvwRefrshBtn).performClick();
		waitFor(() -> home.alArticleCls.size() == 10);
		clickDrawer(home, "State", -1);
		waitFor(() -> home.alArticleCls.size() == 4);
		// Clearing first makes each wait prove that the refresh reloaded page one, not that the
		// old list remained.
		home.alArticleCls.clear();
		pull(home, R.id.lstvwNews);
		waitFor(() -> home.alArticleCls.size() == 4);
		home.alArticleCls.clear();
		home.findViewById(R.id.imgvwRefrshBtn).performClick();
		waitFor(() -> home.alArticleCls.size() == 4);
		// Offline, both refresh paths only toast; after a second idle the cleared list is still
		// empty.
		goOffline(home);
		home.alArticleCls.clear();
		home.findViewById(R.id.imgvwRefrshBtn).performClick();
		assertEquals("Internet connection is not available", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		pull(home, R.id.lstvwNews);
		assertEquals("Internet connection is not available", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, home.alArticleCls.size());
	}

	@Test
	public void aCategoryLoadedOnceShowsFromTheCacheOffline() {
		HomeAct home = start("English");
		clickDrawer(home, "State", -1);
		waitFor(() -> home.alArticleCls.size() == 4);
		goOffline(home);
		clickDrawer(home, "State", -1);
		// Offline the list is emptied at once and then refilled from the cache written by the
		// first visit.
		assertEquals(0, home.alArticleCls.size());
		waitFor(() -> home.alArticleCls.size() == 4);
		assertEquals("Monsoon reaches the coast early", home.alArticleCls.get(0).getStrTitle());
	}

	@Test
	public void kannadaNamesInDrawerAndHeaders() {
		HomeAct home = start("Kannada");
		assertEquals("ಮುಖ್ಯ ಸುದ್ದಿ", text(home, R.id.txtvwCatName));
		ExpandableListView drawer = home.findViewById(R.id.lstvwCategory);
		assertEquals("ರಾಜ್ಯ", text(drawer.getExpandableListAdapter().getGroupView(1, false, null, drawer), R.id.txtvwGroupName));
		assertEquals("ತಾಜಾ ಸುದ್ದಿ", AppStart.rowTexts(home.findViewById(R.id.lstvwHome)).get(1));
		clickDrawer(home, "National", -1);
		// The group click comes first because the child has a flat position only once National is
		// expanded.
		clickDrawer(home, "National", 0);
		assertEquals("ರಾಷ್ಟ್ರೀಯ > ರಾಜಕೀಯ", text(home, R.id.txtvwCatName));
	}

	@Test
	public void tickerShowsTheLiveMatchesInTurn() {
		HomeAct home = start("English");
		TextView match = home.findViewById(R.id.txtvwCountryname);
		waitFor(() -> match.length() > 0);
		List<String> seen = new ArrayList<String>(List.of(match.getText().toString()));
		// Polls in 10 ms steps, at most 1000 times (10 s), recording each change of text; with two
		// live matches alternating, the third text seen is the first again.
		for (int i = 0; i < 1000 && seen.size() < 3; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (!match.getText().toString().equals(seen.get(seen.size() - 1))) {
				seen.add(match.getText().toString());
			}
		}
		assertEquals(List.of("Ind Vs Aus", "Eng Vs New", "Ind Vs Aus"), seen);
	}

	@Test
	public void backShowsExitDialogAndCancelKeepsTheApp() {
		HomeAct home = start("English");
		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling lets the dismissal run before the dialog and the activity are checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());
	}
}
