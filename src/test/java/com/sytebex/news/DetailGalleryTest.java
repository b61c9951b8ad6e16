/*
 * Drives the app's screens from the home screen: it taps rows of the Top News list, category lists
 * and the gallery grid, then builds the activity each tap asked for and checks what it shows. tap
 * is the hinge: it clicks a row, takes the intent the source activity started, round-trips it
 * through a Parcel and starts the target screen from the copy, so extras that cannot be parcelled
 * fail here. openDrawer picks a category and waits until the target list has a new, non-empty
 * adapter. The share tests use the buttons of a detail screen opened from the first Top News row,
 * online and then with no active network.
 */
package com.sytebex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelor.newslib.template.ArticleCls;
import com.sytebex.news.sytebex.data.Constant;
import com.sytebex.news.sytebex.news.DetailscreenAct;
import com.sytebex.news.sytebex.news.HomeAct;
import com.sytebex.news.sytebex.news.PhotoGalleryAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailGalleryTest extends ServerTestBase {
	/**
	 * The five share buttons in the order the share tests index them: email, two app-specific
	 * targets, a link with a text query, and a chooser.
	 */
	static final int[] SHARE = {R.id.txtvwShareEmail, R.id.txtvwShareWhatsapp, R.id.txtvwShareTwitter,
			R.id.txtvwShareFacebook, R.id.txtvwShareMore};

	/** Taps a row of a list and starts the screen that the tap asks for. */
	static <T extends Activity> T tap(Activity from, AbsListView list, int row, Class<T> screen) {
		// No view is passed; row is given as both position and id, so a listener reading either
		// gets the same value.
		list.performItemClick(null, row, row);
		// Through a parcel, as the extras travel on a device.
		Parcel parcel = Parcel.obtain();
		// getNextStartedActivity removes the intent it returns, so each tap must start exactly one
		// activity.
		shadowOf(from).getNextStartedActivity().writeToParcel(parcel, 0);
		// Rewinds the parcel; without it createFromParcel would start reading at the end.
		parcel.setDataPosition(0);
		return Robolectric.buildActivity(screen, Intent.CREATOR.createFromParcel(parcel)).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps a drawer entry (a group, or the first child of it) and waits for the list it fills. */
	static void openDrawer(HomeAct home, String group, boolean child, AbsListView list) {
		ExpandableListView drawer = home.findViewById(R.id.lstvwCategory);
		int g = AppStart.categories(home).indexOf(group);
		// The old adapter is kept so that the wait needs a new adapter instance, not just a
		// non-empty old one.
		Object before = list.getAdapter();
		drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), 0);
		if (child) {
			// Computed after the group click, because a child has a flat position only once its
			// group is expanded.
			drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, 0)), 0);
		}
		waitFor(() -> list.getAdapter() != before && !list.getAdapter().isEmpty());
	}

	/**
	 * Row 1 is the first article, right after the pull header.
	 */
	static DetailscreenAct firstTopNews() {
		HomeAct home = AppStart.startHome();
		return tap(home, home.findViewById(R.id.lstvwHome), 1, DetailscreenAct.class);
	}

	@Test
	public void rowsOfTopNewsAndOfCategoryListsOpenTheirArticle() {
		HomeAct home = AppStart.startHome();
		ListView top = home.findViewById(R.id.lstvwHome);
		// Row 0 is the pull header; then a feature row, four items and a "more" row per home category.
		for (int row : new int[] {1, 3, 8}) {
			// Row 1 is the feature and row 3 an item of the first block (rows 1 to 6, ending with
			// its more row), and row 8 is the first item after the feature of the second block,
			// which starts at row 7.
			DetailscreenAct detail = tap(home, top, row, DetailscreenAct.class);
			assertEquals(((ArticleCls) top.getItemAtPosition(row)).getStrTitle(), text(detail, R.id.txtvwDetailTitle));
		}
		DetailscreenAct first = tap(home, top, 1, DetailscreenAct.class);
		assertEquals("Monsoon reaches the coast early", text(first, R.id.txtvwDetailTitle));
		assertTrue(text(first, R.id.txtvwDetailDate).length() > 0);
		// The custom image [IMG1001] sits between the two paragraphs of the description.
		ViewGroup description = (ViewGroup) ((ViewGroup) first.findViewById(R.id.linlayDetailDescription)).getChildAt(0);
		assertEquals(3, description.getChildCount());
		assertEquals("The monsoon reached the coast a week early.", ((TextView) description.getChildAt(0)).getText().toString().trim());
		assertTrue(description.getChildAt(1) instanceof ImageView);
		assertEquals("Farmers welcome the rain.", ((TextView) description.getChildAt(2)).getText().toString().trim());

		ListView news = home.findViewById(R.id.lstvwNews);
		openDrawer(home, "State", false, news);
		DetailscreenAct state = tap(home, news, 2, DetailscreenAct.class);
		assertEquals(((ArticleCls) news.getItemAtPosition(2)).getStrTitle(), text(state, R.id.txtvwDetailTitle));
		// A group opened from the drawer must show its own name as the detail's category.
		assertEquals("State", text(state, R.id.txtvwCatName));
		// National is opened through its first child, so the detail's category is the child's
		// name, Politics, not the group's.
		openDrawer(home, "National", true, news);
		DetailscreenAct sub = tap(home, news, 1, DetailscreenAct.class);
		assertEquals(((ArticleCls) news.getItemAtPosition(1)).getStrTitle(), text(sub, R.id.txtvwDetailTitle));
		assertEquals("Politics", text(sub, R.id.txtvwCatName));
	}

	@Test
	public void eachShareTargetGetsTheArticleAndTheStoreLink() {
		DetailscreenAct detail = firstTopNews();
		Intent[] sent = new Intent[SHARE.length];
		for (int i = 0; i < SHARE.length; i++) {
			detail.findViewById(SHARE[i]).performClick();
			// Each click starts one activity and this call takes it, so sent[i] belongs to
			// SHARE[i].
			sent[i] = shadowOf(detail).getNextStartedActivity();
		}
		assertEquals("mailto:", sent[0].getDataString());
		assertEquals("com.whatsapp", sent[1].getPackage());
		// The link target carries the text in its text query parameter, which must include the
		// store link.
		assertTrue(sent[2].getData().getQueryParameter("text").contains(Constant.App_Playstore_Link));
		assertEquals("com.facebook.katana", sent[3].getPackage());
		assertEquals(Intent.ACTION_CHOOSER, sent[4].getAction());
		// The chooser wraps the real share intent; unwrapping it lets the loop check it like the
		// others.
		sent[4] = sent[4].getParcelableExtra(Intent.EXTRA_INTENT);
		for (Intent intent : sent) {
			// Every intent, unwrapped chooser included, must carry the title and the store link in
			// EXTRA_TEXT.
			String shared = intent.getStringExtra(Intent.EXTRA_TEXT);
			assertTrue(shared, shared.contains("Monsoon reaches the coast early") && shared.contains(Constant.App_Playstore_Link));
		}
	}

	@Test
	public void offlineSharingShowsTheNetworkMessageAndSharesNothing() {
		DetailscreenAct detail = firstTopNews();
		// A null active network is what makes the app see no connection.
		shadowOf((ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		for (int id : SHARE) {
			detail.findViewById(id).performClick();
		}
		assertEquals("Internet connection is not available", ShadowToast.getTextOfLatestToast());
		// All five clicks end in the toast and none starts an activity.
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void galleryEntryShowsTheGridAndATapPagesThroughTheAlbum() {
		HomeAct home = AppStart.startHome();
		AbsListView grid = home.findViewById(R.id.grdvwGallery);
		openDrawer(home, home.getString(0x7f08005a), false, grid);
		assertEquals(View.VISIBLE, grid.getVisibility());
		// The grid cell shows the album title in its view with id imageButton.
		assertEquals("Festival of lights", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageButton)).getText().toString());

		PhotoGalleryAct gallery = tap(home, grid, 0, PhotoGalleryAct.class);
		ViewPager pager = gallery.findViewById(R.id.vpGallery);
		// The first album has three photos; every page repeats the album title, and both caption
		// and description show the album caption.
		assertEquals(3, pager.getAdapter().getCount());
		for (int page = 0; page < 3; page++) {
			// instantiateItem builds each page directly, without swiping the pager.
			View view = (View) pager.getAdapter().instantiateItem(pager, page);
			assertEquals("Festival of lights", ((TextView) view.findViewById(R.id.jview_title)).getText().toString());
			assertEquals("Scenes from the city festival", ((TextView) view.findViewById(R.id.jview_caption)).getText().toString());
			assertEquals("Scenes from the city festival", ((TextView) view.findViewById(R.id.jview_image_description)).getText().toString());
		}
		// A category chosen after the gallery shows in its list, not in the grid.
		ListView news = home.findViewById(R.id.lstvwNews);
		openDrawer(home, "State", false, news);
		assertEquals(View.VISIBLE, news.getVisibility());
		// Choosing a category hides the grid and shows the news list.
		assertEquals(View.GONE, grid.getVisibility());
	}
}
