/*
 * Exercises the news data layer directly, without screens, against the server that ServerTestBase
 * provides (its port is read at the UTF-8 test). It covers the asynchronous Parser and its Volley
 * helper, the blocking ParserHelper, the JSON and RSS parsers, the download helpers, the
 * notification database and the dialog utilities. Asynchronous results are collected by a Recorder
 * whose fields stay null until a callback fires, so each test waits on a field turning non-null.
 * Some tests depend on order: an online call must run first to write the cache that a later
 * offline call or isArticleOffline check reads.
 */
package com.sytebex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import com.brabelor.newslib.Parser;
import com.brabelor.newslib.Parser.NewsData;
import com.brabelor.newslib.Parser.ParserData;
import com.brabelor.newslib.helper.DatabaseHelper_Notification;
import com.brabelor.newslib.helper.NewsParsingProcess;
import com.brabelor.newslib.helper.ParserHelper;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.CategoryCls;
import com.brabelor.newslib.template.PageCountCls;
import com.brabelor.newslib.volley.helper.VolleyParserHelper;
import com.sytebex.news.parser.json.CJSONParser;
import com.sytebex.news.parser.json.Livescore_Entity;
import com.sytebex.news.patrika.parser.DownloadHelper;
import com.sytebex.news.patrika.parser.MyTag_DataContainer;
import com.sytebex.news.patrika.parser.ParserCls;
import com.sytebex.news.patrika.parser.Utilities;
import com.sytebex.news.sytebex.data.Constant;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest extends ServerTestBase {
	/**
	 * Base of the service paths that Constant has no URL for, used for a single article, the
	 * gallery and the live score category.
	 */
	static final String B = "http://news-feed.example/windapi/windapiservice.svc";

	/** Records what reaches the NewsParsingProcess callbacks. */
	static class Recorder implements NewsParsingProcess {
		/**
		 * Each field stays null until its callback first runs, and that null-to-set change is what
		 * the waitFor conditions look for; a later callback of the same kind overwrites the
		 * earlier list.
		 */
		ArrayList<CategoryCls> categories;
		ArrayList<?> articles;
		ArrayList<PageCountCls> counts;
		String error;

		public void OnParsingCategoryCompleted(ArrayList<CategoryCls> items) {
			categories = items;
		}

		/**
		 * Category id, page and type are dropped; only the last list delivered is kept.
		 */
		public void OnParsingArticlesCompleted(ArrayList<?> items, int iCategoryId, int pageNo, NewsData type) {
			articles = items;
		}

		public void OnParsingPageCountCompleted(ArrayList<PageCountCls> items) {
			counts = items;
		}

		public void OnErrorOccured(String strErrormsg) {
			// String.valueOf turns a null message into the text "null", so any error, even one
			// without a message, makes error non-null and ends a wait on it.
			error = String.valueOf(strErrormsg);
		}
	}

	/**
	 * Every Parser and helper in a test shares this application context, so a cache written by one
	 * parser is seen by another built later in the same test.
	 */
	Context context = RuntimeEnvironment.getApplication();

	/**
	 * Builds a fresh Parser and Recorder for each call and returns only after the articles
	 * callback has delivered a list; for example articles(1167, 2, ...) returns the single article
	 * of page two.
	 */
	ArrayList<?> articles(int catId, int page, String url, ParserData data) {
		Recorder recorder = new Recorder();
		new Parser(context, recorder).parseArticle(url, catId, page, NewsData.ARTICLES, data);
		waitFor(() -> recorder.articles != null);
		return recorder.articles;
	}

	@Test
	public void parserOnlineDeliversCategoriesPageCountAndArticles() {
		Recorder recorder = new Recorder();
		Parser parser = new Parser(context, recorder);
		parser.parseCategory(Constant.CategoryUrl, 22, ParserData.ONLINE);
		// Both requests go out before the wait, so their answers may land in either order; the
		// condition needs both fields set.
		parser.parseCategoryPageCount(Constant.PageCountUrl + 1167, 1167, ParserData.ONLINE);
		waitFor(() -> recorder.categories != null && recorder.counts != null);
		assertEquals("Top News", recorder.categories.get(0).getStrCategoryName());
		// Display order is checked pairwise: each category's order must be no smaller than the one
		// before it.
		for (int i = 1; i < recorder.categories.size(); i++) {
			assertTrue(recorder.categories.get(i - 1).getiDisplayOrder() <= recorder.categories.get(i).getiDisplayOrder());
		}
		// Category 1167 has two pages, which the fetches below confirm: ten articles on page one
		// and one on page two.
		assertEquals(2, recorder.counts.get(0).getiPageCount());

		ArrayList<?> page1 = articles(1167, 1, Constant.ArticleUrl + 1167 + "&pageno=1", ParserData.ONLINE);
		ArrayList<?> page2 = articles(1167, 2, Constant.ArticleUrl + 1167 + "&pageno=2", ParserData.ONLINE);
		assertEquals(10, page1.size());
		assertEquals(1, page2.size());
		assertFalse(page1.contains(page2.get(0)));
		// With responsecount=5 the same kind of request is capped at five articles.
		ArrayList<?> five = articles(1168, 1, Constant.Article5Url + 1168 + "&pageno=1&responsecount=5", ParserData.ONLINE);
		assertEquals(5, five.size());
	}

	@Test
	public void offlineReadsTheCacheThatTheOnlineCallWrote() {
		Parser parser = new Parser(context, new Recorder());
		// Checked before any fetch, nothing for category 1171 may be cached yet.
		assertFalse(parser.isArticleOffline(1171, 1));
		assertFalse(parser.isPageCountOffline(1171));
		ArrayList<?> online = articles(1171, 1, Constant.ArticleUrl + 1171 + "&pageno=1", ParserData.ONLINE);
		Recorder counts = new Recorder();
		new Parser(context, counts).parseCategoryPageCount(Constant.PageCountUrl + 1171, 1171, ParserData.ONLINE);
		waitFor(() -> counts.counts != null);
		assertTrue(parser.isArticleOffline(1171, 1));
		assertTrue(parser.isPageCountOffline(1171));

		// The URL cannot be reached, so this list can only come from the cache that the online
		// call wrote; it must match that page in size and first title.
		ArrayList<?> offline = articles(1171, 1, "http://news-feed.example/unreachable", ParserData.OFFLINE);
		assertEquals(online.size(), offline.size());
		assertEquals(((ArticleCls) online.get(0)).getStrTitle(), ((ArticleCls) offline.get(0)).getStrTitle());
		Recorder offlineCounts = new Recorder();
		new Parser(context, offlineCounts).parseCategoryPageCount("http://news-feed.example/unreachable", 1171, ParserData.OFFLINE);
		waitFor(() -> offlineCounts.counts != null);
		assertEquals(1, offlineCounts.counts.get(0).getiPageCount());
	}

	@Test
	public void parseArticleDeliversOneArticleAndARefusedUrlAnError() {
		// One-element arrays serve as holders because a lambda may only capture effectively final
		// locals.
		ArticleCls[] got = new ArticleCls[1];
		boolean[] done = new boolean[1];
		VolleyParserHelper helper = new VolleyParserHelper(context, new Recorder());
		helper.parseArticle(B + "/getarticle?categoryid=1170&applinkid=1002", 1170, 502, (article, position, start) -> {
			got[0] = article;
			done[0] = true;
		});
		waitFor(() -> done[0]);
		assertEquals("New metro line opens", got[0].getStrTitle());

		Recorder recorder = new Recorder();
		// Category 999 is refused by the server, so only OnErrorOccured fires and the page counts
		// stay null.
		new Parser(context, recorder).parseCategoryPageCount(Constant.PageCountUrl + 999, 999, ParserData.ONLINE);
		waitFor(() -> recorder.error != null);
		assertNull(recorder.counts);
	}

	@Test
	public void onlineGalleryEndsWithTheAlbumsOfTheAnswer() {
		int[] calls = new int[1];
		Recorder recorder = new Recorder() {
			public void OnParsingArticlesCompleted(ArrayList<?> items, int iCategoryId, int pageNo, NewsData type) {
				super.OnParsingArticlesCompleted(items, iCategoryId, pageNo, type);
				calls[0]++;
			}
		};
		// Cache (none yet) at once, then the answer, then the cache it wrote.
		new Parser(context, recorder).parseArticle(B + "/getgallery?categoryid=1180&pageno=1", 1180, 1, NewsData.GALLERY, ParserData.ONLINE);
		// Waiting for exactly three deliveries ends the test on the last one, the reread cache,
		// which must hold the albums.
		waitFor(() -> calls[0] == 3);
		assertFalse(recorder.articles.isEmpty());
	}

	@Test
	public void volleyFailuresReachTheListenerAndNothingStale() throws Exception {
		Recorder recorder = new Recorder();
		VolleyParserHelper helper = new VolleyParserHelper(context, recorder);
		// Answers without the articles, before and after a good page, and a failed request each
		// give an empty list: no crash, no silence, no articles of the page parsed before.
		String[] urls = {Constant.PageCountUrl + 1167, Constant.ArticleUrl + 1167 + "&pageno=1", Constant.ArticleUrl + 999 + "&pageno=1", Constant.PageCountUrl + 1168};
		int[] sizes = {0, 10, 0, 0};
		for (int i = 0; i < urls.length; i++) {
			// Reset before each request so that the wait cannot be met by the list of the previous
			// URL.
			recorder.articles = null;
			helper.parseArticles(urls[i], 1167, i);
			waitFor(() -> recorder.articles != null);
			// sizes[i] is the count expected for urls[i]: only index 1, page one of 1167, returns
			// articles (10); the page-count answers and the refused category give empty lists.
			assertEquals(sizes[i], recorder.articles.size());
		}
		// A single article that does not parse, after a good category list, comes as null.
		helper.parseCategories(Constant.CategoryUrl, 22);
		// Waiting here lets the category answer arrive before the single-article request is made.
		waitFor(() -> recorder.categories != null);
		boolean[] done = new boolean[1];
		// The page-count answer holds no article, so the listener gets null; done becomes true
		// only then, and a non-null article would leave the wait unfinished.
		helper.parseArticle(Constant.PageCountUrl + 1170, 1170, 1, (article, position, start) -> done[0] = article == null);
		waitFor(() -> done[0]);
	}

	@Test
	public void jsonTextIsDecodedAsUtf8AndStoredInTheFilesDir() {
		CJSONParser parser = new CJSONParser();
		// The expected Kannada text appears only if the body is decoded as UTF-8; the second call
		// reaches the same data through the loopback port.
		assertTrue(parser.getJsonString(Constant.CategoryUrl).contains("ಮುಖ್ಯ ಸುದ್ದಿ"));
		assertTrue(parser.getAuthenticatedJsonString("http://127.0.0.1:" + server.port() + "/getcategorylist").contains("ಮುಖ್ಯ ಸುದ್ದಿ"));
		assertTrue(new com.sytebex.news.parser.json.DownloadHelper(context).CopyXmlFileFromServer("scores.json", "{}"));
		// The written file must land in the files dir, where GetStreamFromJSONFile then opens it
		// by name.
		assertTrue(new File(context.getFilesDir(), "scores.json").exists());
		assertNotNull(parser.GetStreamFromJSONFile("scores.json"));
	}

	@Test
	public void parserHelperReturnsCategoriesAndArticles() throws Exception {
		ParserHelper helper = new ParserHelper(context, new Recorder());
		ArrayList<CategoryCls> categories = helper.parseCategories(Constant.CategoryUrl);
		assertEquals("Top News", categories.get(0).getStrCategoryName());
		// A body that is not JSON leaves the cached categories in place.
		assertEquals("Top News", helper.parseCategories("http://news-feed.example/logo.png").get(0).getStrCategoryName());
		// Page one of category 1171 holds three articles.
		assertEquals(3, helper.parseArticles(Constant.ArticleUrl + 1171 + "&pageno=1", 1171, 1).size());
	}

	@Test
	public void liveScoreKeepsOnlyLiveMatches() {
		String json = new DownloadHelper(context).getNewsResponse(B + "/getcategorydatapagewise?categoryid=2042&pageno=1", true);
		ArrayList<Livescore_Entity> live = new CJSONParser().getParesdJSONLive_Score(json);
		// The answer for category 2042 is parsed into matches of which only the two live ones are
		// kept.
		assertEquals(2, live.size());
	}

	@Test
	public void tagsRssAndVersionFeed() {
		MyTag_DataContainer tags = new DownloadHelper(context).parseTag("http://push.example:82/api/Wine/GetTags?Appname=Sytebex");
		assertTrue(tags.getTag_Entities().size() > 0);

		ParserCls rss = new ParserCls(context, null);
		ArrayList<ArticleCls> items = rss.parseSearchData("http://news-feed.example/rss/1171.xml");
		assertEquals(3, items.size());
		// Each RSS item carries its category name, here Sports for the first.
		assertEquals("Sports", items.get(0).getStrCategory());
		assertNotNull(items.get(0).getStrTitle());

		ParserCls version = new ParserCls(context, null);
		// After parsing the version feed, the VERSION preference must read 2.0 and a directory
		// named after the feed must exist under external storage at DownloadHelper.strDirectory.
		assertTrue(version.parseVersion("xml/1170.xml", "http://news-feed.example/rss/1170.xml"));
		assertEquals(2.0f, PreferenceManager.getDefaultSharedPreferences(context).getFloat("VERSION", 0), 0);
		assertTrue(new File(Environment.getExternalStorageDirectory() + DownloadHelper.strDirectory + "1170").exists());
	}

	@Test
	public void notificationStoreStoresListsAndClears() {
		DatabaseHelper_Notification store = new DatabaseHelper_Notification(context);
		store.insertNotification("first", 1);
		store.insertNotification("it's second", 2);
		// Index 1 is the second insert; its apostrophe checks that text with a quote is stored and
		// read back intact.
		assertEquals("it's second", store.getAllNotifications().get(1).getStrNotificationText());
		store.deleteAllNotifications();
		assertEquals(0, store.getAllNotifications().size());
	}

	@Test
	public void progressShowsAgainFinishingDialogFinishesAndFreeSpaceCountsFreeBlocks() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Utilities utilities = new Utilities(activity);
		utilities.showProgressDialog(activity);
		utilities.hideProgressDialog();
		// Show, hide, show again: the second show must leave a dialog on screen, so hiding must
		// not stop a later show.
		utilities.showProgressDialog(activity);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The neutral button of the finishing dialog finishes the activity that was passed in.
		utilities.showFinishingDialog("Done", activity).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		waitFor(activity::isFinishing);
		// 1 GB in all, 400 KB free.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 100, 100);
		// Only the free blocks count, so 400 KB free on a 1 GB card reports no space.
		assertFalse(utilities.isFreeSpaceAvailableOnSDCard());
	}
}
