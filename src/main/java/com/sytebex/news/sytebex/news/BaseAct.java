/*
 * Base activity that wraps each screen's layout inside a shared header and hosts the news-parsing
 * callbacks. The header holds a category list, menu and settings buttons, and a live-score ticker.
 * Subclasses call setContentView, which builds the header views and loads the ticker animations,
 * so setupview_TickerScore and the ad methods must run after it. Parsing starts when a message
 * code is sent to listnerHandler, which chooses online or cached data from bLoadMore, bRefresh,
 * category_id and pageNum and hands results back through the On... callbacks, whose bodies are
 * empty here. The ticker downloads scores on a background task, then cycles through the matches by
 * alternating two animations.
 */
package com.sytebex.news.sytebex.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sytebex.news.parser.json.CJSONParser;
import com.sytebex.news.parser.json.DownloadHelper;
import com.sytebex.news.parser.json.Livescore_Entity;
import com.sytebex.news.sytebex.data.Constant;
import com.sytebex.news.sytebex.helper.CategoryListAdapter;
import com.sytebex.news.sytebex.helper.HeaderListener;
import com.sytebex.news.sytebex.helper.MenuClickListener;
import com.sytebex.news.sytebex.helper.Utility;
import com.slidinglayer.SlidingLayer;
import com.brabelor.newslib.Parser;
import com.brabelor.newslib.Parser.NewsData;
import com.brabelor.newslib.Parser.ParserData;
import com.brabelor.newslib.helper.NewsParsingProcess;
import com.brabelor.newslib.template.CategoryCls;
import com.brabelor.newslib.template.PageCountCls;
import com.brabelor.newslib.utilities.AppConstants;
import com.brabelor.newslib.utilities.MyLog;
import com.brabelor.newslib.utilities.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseAct extends Activity implements View.OnClickListener,
		HeaderListener, MenuClickListener, NewsParsingProcess {
	public SlidingLayer slidingLayer;
	/**
	 * Static, so every instance shares these values; each call to setContentView overwrites them
	 * with the current display size.
	 */
	public static int iScnWidth, iScnHeight;
	LinearLayout linlayMain, linerlayticker;
	CategoryListAdapter catlistAdapter;
	ImageView imgvwMenuBtn, imgvwRefrsh,imgvwUserReg,imgvwsettings;
	ExpandableListView lstvwCategory;
	TextView txtvwCatName, xtxtvwTicker,
			xtxtvwCountrynane;
	RelativeLayout rellayMenubar;
	Context cntxtBase;
	public Typeface typfcFont, typfcFontBold;
	Animation rotate_in, rotate_out;
	Utility utils;
	Utilities mUtlities;
	/**
	 * Shared by every listnerHandler case and overwritten before each parse, so it only holds the
	 * mode of the most recent request.
	 */
	ParserData parserData = ParserData.ONLINE;
	LayoutInflater inflater;
	
	// parser start
	DownloadHelper downloader;
	/**
	 * Replaced on each ticker download; the ticker animation listeners read entries from it by
	 * index.
	 */
	ArrayList<Livescore_Entity> livescore_Entities;
	CJSONParser parserHelper;
	// parser End

	// adapter
	List<String> listDataHeader;
	HashMap<String, List<String>> listDataChild;
	// adapter end

	ArrayList<CategoryCls> alHomeCat = new ArrayList<CategoryCls>();

	/* BOOLEAN */
	boolean bisadShowing = false;
	/**
	 * bLoadMore and bRefresh both force online parsing in listnerHandler cases 2, 3 and 5,
	 * bypassing any cached data.
	 */
	public boolean bRefresh = false;
	public boolean bisFistClick = false;
	public boolean bLoadMore = false;
	public boolean bisHomeCat = true; // true means Home categories are coming, false means other is coming

	/* INT */
	public int category_id = 1166;
	public int ihomecatPos = 0;
	/**
	 * Used only by message 3 for both the URL's pageno value and the offline check; message 5
	 * always uses page 1.
	 */
	public int pageNum = 1;
	public int pageCount = 10;

	Handler newsChangeHandler = new Handler();
	int iaddcount = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The helpers are created here, but the views are not bound until setContentView, so any
		// view access must wait for that call.
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
		cntxtBase = BaseAct.this;
		utils = new Utility(cntxtBase);
		mUtlities = new Utilities(cntxtBase);

		parserHelper = new CJSONParser();
		downloader = new DownloadHelper(BaseAct.this);
		livescore_Entities = new ArrayList<Livescore_Entity>();

	}

	/**
	 * Any exception from either banner path is printed and swallowed, so an ad failure cannot
	 * abort the caller.
	 */
	public void loadBannerAd() {
		try {
			if (AppConstants.bShowAdmobBanner) {
				showAdMobBanner();
			} else {
				showFBBanner();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showAdMobBanner() {
		final AdView mAdView = new AdView(this);
		mAdView.setAdSize(AdSize.SMART_BANNER);
		// The ad unit id is read from preferences with an empty default, so an id must have been
		// saved before this banner can serve ads.
		mAdView.setAdUnitId(mUtlities.getFromPreferences(
				"ADMOB_BANNER_ID", ""));
		MyLog.d("AdMob Banner", "Loading Banner "
				+ mUtlities.getFromPreferences(
						"ADMOB_BANNER_ID", ""));

		final LinearLayout mAdContainer = (LinearLayout) BaseAct.this
				.findViewById(R.id.adbannerHolder);
		// Clearing the holder first keeps repeated calls from stacking several banners in the same
		// container.
		mAdContainer.removeAllViews();
		mAdContainer.addView(mAdView);

		AdRequest.Builder adBuilder = new AdRequest.Builder();
		// Emulator requests are marked as test requests by the ads library.
		adBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);

		final AdRequest adRequest = adBuilder.build();
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				mAdView.setVisibility(View.VISIBLE);
				mAdContainer.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				// Only the AdView is hidden on failure; the container keeps whatever visibility it
				// had.
				mAdView.setVisibility(View.GONE);
			}
		});
		mAdView.loadAd(adRequest);
	}

	public void showFBBanner() {
	}

	@Override
	public void setContentView(int layoutResID) {
		// Every screen gets the same header layout; the subclass's own layout id is inflated and
		// placed inside linlayMain instead of becoming the content view.
		super.setContentView(R.layout.disp5_0_header_layout);
		// Must run before the addView below, because linlayMain is null until setupBaseViews looks
		// it up.
		setupBaseViews();
		// Note: adding Inflated layout
		linlayMain.addView(inflater.inflate(layoutResID, null));

		getScnDimension();

		// The ticker animations are loaded here, so setupview_TickerScore must not be called
		// before setContentView or onPostExecute would use null animations.
		rotate_in = AnimationUtils.loadAnimation(this, R.anim.rotate_start);
		rotate_out = AnimationUtils.loadAnimation(this, R.anim.rotate_stop);
	}

	public void setupview_TickerScore() {
		// When offline, the ticker row is hidden and no download is started.
		if (Utility.isOnline())
			new DownloadResponseTask().execute("");
		else
			linerlayticker.setVisibility(View.GONE);

	}

	/*
	 * Common views - Category heading, hamburger view, ticker view
	 */
	public void setupBaseViews() {
		linlayMain = (LinearLayout) findViewById(R.id.linlayMain);
		txtvwCatName = (TextView) findViewById(R.id.txtvwCatName);

		xtxtvwTicker = (TextView) findViewById(R.id.txtvwTicker);
		xtxtvwCountrynane = (TextView) findViewById(R.id.txtvwCountryname);

		rellayMenubar = (RelativeLayout) findViewById(R.id.RellayMenuBar);
		imgvwMenuBtn = (ImageView) findViewById(R.id.imgvwMenuBtn);

		lstvwCategory = (ExpandableListView) findViewById(R.id.lstvwCategory);
		imgvwRefrsh = (ImageView) findViewById(R.id.imgvwRefrshBtn);
		linerlayticker = (LinearLayout) findViewById(R.id.llayTicker);
		imgvwsettings = (ImageView) findViewById(R.id.imgvw_setting);
		// Only the settings and menu buttons get this activity as click listener; the refresh and
		// user buttons are looked up but get no listener here.
		imgvwsettings.setOnClickListener(this);

		imgvwUserReg = (ImageView) findViewById(R.id.imgvw_cusreg);

		imgvwMenuBtn.setOnClickListener(this);

		// Both fonts are loaded from assets on every setContentView call and exposed publicly for
		// subclasses.
		typfcFont = Typeface.createFromAsset(getAssets(), "NotoSansKannada-Regular.ttf");
		typfcFontBold = Typeface
				.createFromAsset(getAssets(), "NotoSansKannada-Bold.ttf");
	}

	@Override
	protected void onResume() {
		super.onResume();
	};

	@Override
	protected void onPause() {
		super.onPause();
	};

	private void getScnDimension() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		iScnWidth = metrics.widthPixels;
		iScnHeight = metrics.heightPixels;
	}

	@Override
	public void onSlideMenuClicked(String strCatName, int iCatPos) {

	}

	@Override
	public void OnParsingCategoryCompleted(ArrayList<CategoryCls> items) {

	}

	@Override
	public void OnParsingArticlesCompleted(ArrayList<?> items, int iCategoryId,
			int pageNo, NewsData type) {

	}

	@Override
	public void OnParsingPageCountCompleted(ArrayList<PageCountCls> items) {

	}

	@Override
	public void OnErrorOccured(String strErrormsg) {

	}

	@Override
	public void onLeftImageClicked() {

	}

	// ********************event handler start*****************************
	@Override
	public void onClick(View v) {
		// Dispatches by view id; the menu button goes to onLeftImageClicked, which is empty here,
		// so the screen's own override decides what the menu does.
		int id = v.getId();
		switch (id) {
		case R.id.imgvwMenuBtn:
			onLeftImageClicked();
			break;

		case R.id.imgvw_setting:
			
			Intent settings = new Intent(BaseAct.this,SettingsAct.class);
			settings.putExtra("category", getString(2131230850));
			// The settings result comes back to onActivityResult with request code 1.
			startActivityForResult(settings, 1);

			break;
		default:
			break;
		}
	}
	
	// *****************************event handler end*****************************

	public void Slide() {
		// Relies on slidingLayer having been assigned, since nothing in this class sets it.
		if (!slidingLayer.b()) {
			slidingLayer.a(true);
		} else {
			slidingLayer.b(true);
		}
	}

	// $$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$ LISTENERS
	// STARTS$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$
	/** Handles parsing request messages **/
	@SuppressLint("HandlerLeak")
	public Handler listnerHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Message codes: 1 parses categories, 2 the page count, 3 a page of articles and 5 the
			// first five articles; any other code is ignored.
			switch (msg.what) {
			case 1:
				// Note : creating Parser object for parsing the Category,
				// control comes to OnParsingCategoryCompleted()
				Parser newsParser = new Parser(BaseAct.this, BaseAct.this);
				parserData = ParserData.ONLINE;
				// Categories are always fetched online, with no cache check.
				newsParser.parseCategory(Constant.CategoryUrl, 22,parserData);
				break;

			case 2:
				/*
				 * Note : creating Parser object for parsing the page
				 * count
				 */
				String url = Constant.PageCountUrl + category_id;
				Parser newsPgCountParser = new Parser(BaseAct.this,
						BaseAct.this);

				// This second Parser is used only to ask whether a cached page count exists for
				// category_id.
				Parser newsOfflineGtr = new Parser(BaseAct.this, BaseAct.this);
				// Changing Online Status
				if (bLoadMore) {
					parserData = ParserData.ONLINE;
				} else if (bRefresh) {
					parserData = ParserData.ONLINE;
				} else {

					// With neither load-more nor refresh set, cached page counts are used when
					// present and the network otherwise.
					if (newsOfflineGtr.isPageCountOffline(category_id)) {
						parserData = ParserData.OFFLINE;

					} else {
						parserData = ParserData.ONLINE;
					}

				}
				newsPgCountParser.parseCategoryPageCount(url, category_id,
						parserData);
				break;

			case 3:
				/* Note : creating Parser object for parsing the news */
				String newsUrl = Constant.ArticleUrl + category_id
						+ "&pageno=" + pageNum;
				Parser newsParsingHelper = new Parser(BaseAct.this,
						BaseAct.this);

				// Changing Online Status
				if (bLoadMore) {
					parserData = ParserData.ONLINE;
				} else if (bRefresh) {
					parserData = ParserData.ONLINE;
				} else {

					// Cache lookup is per category and page, so a cached page 1 does not make page
					// 2 come from the cache.
					if (newsParsingHelper.isArticleOffline(category_id, pageNum)) {
						parserData = ParserData.OFFLINE;

					} else {
						parserData = ParserData.ONLINE;
					}

				}
				// Note : control comes to OnParsingArticlesCompleted()
				newsParsingHelper.parseArticle(newsUrl, category_id, pageNum,
						NewsData.ARTICLES, parserData);

				break;
			case 5:
				/*
				 * Note : creating Parser object for parsing the news
				 * Get only 5 item for the category
				 */
				String s5Url = Constant.Article5Url + category_id
						+ "&pageno=1&responsecount=5";
				Parser s5ParsingHelper = new Parser(BaseAct.this, BaseAct.this);
				// Changing Online Status
				if (bLoadMore) {
					parserData = ParserData.ONLINE;
				} else if (bRefresh) {
					parserData = ParserData.ONLINE;
				} else {

					if (s5ParsingHelper.isArticleOffline(category_id, 1)) {
						parserData = ParserData.OFFLINE;

					} else {
						parserData = ParserData.ONLINE;
					}

				}

				// Note : control comes to OnParsingArticlesCompleted()
				s5ParsingHelper.parseArticle(s5Url, category_id, 1,
						NewsData.ARTICLES, parserData);
				break;
			default:
				break;
			}
		}

	};

	public void showNetworkErrorToast() {
		// Posted to the UI thread so parsing callbacks on background threads can call this safely.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Utility.showToast(AppConstants.NetworkErrorMessage, BaseAct.this);
				utils.hideProgressDialog();
			}
		});
	}

	class DownloadResponseTask extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			String url = params[0];
			// Whatever argument execute() passes is replaced by this fixed feed address, so every
			// ticker download fetches the same feed.
			url = "http://news-feed.example/windapi/windapiservice.svc/getcategorydatapagewise?categoryid=2042&pageno=1";

			return downloader.getNewsResponse(url, true);
		}

		String strScore;
		/**
		 * Index of the match shown next; it belongs to the task, so each new download starts again
		 * at the first match.
		 */
		int ilivescorpos = 0;

		@Override
		protected void onPostExecute(final String result) {
			super.onPostExecute(result);
			if (result != null) {
				try {
					livescore_Entities = parserHelper
							.getParesdJSONLive_Score(result);
					if (livescore_Entities.size() > 0) {
						linerlayticker.setVisibility(View.VISIBLE);
						if (livescore_Entities.size() > 1) {
							// With more than one match the refresh timer grows with the match
							// count, for example 3 matches give (3 + 1) * 100 * 1000 = 400000.
							Constant.MatchScorerefresh_timer = ((livescore_Entities
									.size() + 1) * 100 * 1000);
						}

						xtxtvwTicker.setSelected(true);
						rotate_out.setFillAfter(false);
						rotate_in.setFillBefore(false);

						rotate_in.setFillAfter(false);
						rotate_in.setFillBefore(false);
						// The two listeners form a loop: rotate_in's end starts rotate_out, and
						// rotate_out's end starts rotate_in again, so the ticker keeps cycling
						// while the view lives.
						rotate_in
								.setAnimationListener(new Animation.AnimationListener() {
									@Override
									public void onAnimationStart(
											Animation animation) {
										// Each start of rotate_in fills the row with the match at
										// ilivescorpos and then advances the index.
										String strCountryName = "";
										String strScore = "";
										String strFirstInninginfo = "", strSecondInninginfo = "", strThirdInninginfo = "", strForthInninginfo = "";
										try {

											String strFirstInningTeam = getshortcountryName(livescore_Entities
													.get(ilivescorpos)
													.getFirstinning_team_name());
											String strSecondInningTeam = getshortcountryName(livescore_Entities
													.get(ilivescorpos)
													.getSecondinning_team_name());

											String strThirdInningTeam = getshortcountryName(livescore_Entities
													.get(ilivescorpos)
													.getThirdinning_team_name());
											String strForthInningTeam = getshortcountryName(livescore_Entities
													.get(ilivescorpos)
													.getForthinning_team_name());

											// Built from the shortened names, for example "Aus Vs
											// Ind", while the inning lines below use the full team
											// names.
											strCountryName = strFirstInningTeam
													+ " Vs "
													+ strSecondInningTeam;
											// display format per inning:
											// "<Inning>:\t<team>\t<runs>/<wickets> (<overs> ov)"
											if (!strFirstInningTeam
													.equalsIgnoreCase("---")) {

												strFirstInninginfo = "First Inning:\t"
														+ livescore_Entities
																.get(ilivescorpos)
																.getFirstinning_team_name()
														+ "\t"
														+ livescore_Entities
																.get(ilivescorpos)
																.getFirstinning_total_runs()
														+ "/"
														+ livescore_Entities
																.get(ilivescorpos)
																.getFirstinning_total_wickets_fall()
														+ " ("
														+ livescore_Entities
																.get(ilivescorpos)
																.getFirstinning_total_overs()
														+ " ov)";
												strScore = strFirstInninginfo;
											}
											if (!strSecondInningTeam
													.equalsIgnoreCase("---")) {
												strSecondInninginfo = "Second Inning:\t"
														+ livescore_Entities
																.get(ilivescorpos)
																.getSecondinning_team_name()
														+ "\t"
														+ livescore_Entities
																.get(ilivescorpos)
																.getSecondinning_total_runs()
														+ "/"
														+ livescore_Entities
																.get(ilivescorpos)
																.getSecondinning_total_wickets_fall()
														+ " ("
														+ livescore_Entities
																.get(ilivescorpos)
																.getSecondinning_total_overs()
														+ " ov)";
												// Later innings are joined with two tabs; if the
												// first inning was skipped the text starts with the
												// tab separator.
												strScore += "\t\t"
														+ strSecondInninginfo;
											}
											if (!strThirdInningTeam
													.equalsIgnoreCase("---")) {

												strThirdInninginfo = "Third Inning:\t"
														+ livescore_Entities
																.get(ilivescorpos)
																.getThirdinning_team_name()
														+ "\t"
														+ livescore_Entities
																.get(ilivescorpos)
																.getThirdinning_total_runs()
														+ "/"
														+ livescore_Entities
																.get(ilivescorpos)
																.getThirdinning_total_wickets_fall()
														+ " ("
														+ livescore_Entities
																.get(ilivescorpos)
																.getThirdinning_total_overs()
														+ " ov)";
												strScore += "\t\t"
														+ strThirdInninginfo;
											}
											if (!strForthInningTeam
													.equalsIgnoreCase("---")) {
												strForthInninginfo = "Fourth Inning:\t"
														+ livescore_Entities
																.get(ilivescorpos)
																.getForthinning_team_name()
														+ "\t"
														+ livescore_Entities
																.get(ilivescorpos)
																.getForthinning_total_runs()
														+ "/"
														+ livescore_Entities
																.get(ilivescorpos)
																.getForthinning_total_wickets_fall()
														+ " ("
														+ livescore_Entities
																.get(ilivescorpos)
																.getForthinning_total_overs()
														+ " ov)";
												strScore += "\t\t"
														+ strForthInninginfo;
											}

											xtxtvwCountrynane
													.setText(strCountryName);
											xtxtvwTicker.setText(strScore);

										} catch (Exception e) {
											e.printStackTrace();
										}

										try {
											// Wraps to zero after the last match, for example with
											// three matches the order is 0, 1, 2, 0.
											if (ilivescorpos < livescore_Entities
													.size() - 1) {
												ilivescorpos++;
											} else {
												ilivescorpos = 0;
											}

										} catch (Exception e) {
											e.printStackTrace();
										}
									}

									private String getshortcountryName(
											String strtxt) {

										// Null, empty or the text "null" all become "---", which
										// the inning checks treat as absent.
										if (strtxt == null
												|| strtxt.equalsIgnoreCase("")
												|| strtxt
														.equalsIgnoreCase("null")) {
											strtxt = "---";
										} else {
											// Names longer than three characters are cut to their
											// first three, for example "Australia" becomes "Aus".
											if (strtxt.length() > 3)
												strtxt = strtxt.substring(0, 3);
										}
										return strtxt;
									}

									@Override
									public void onAnimationRepeat(
											Animation animation) {
									}

									@Override
									public void onAnimationEnd(
											Animation animation) {
										// The score text is cleared before the outgoing animation
										// so the old score is not shown while rotating out.
										xtxtvwTicker.setText("");
										linerlayticker
												.startAnimation(rotate_out);
									}
								});

						rotate_out
								.setAnimationListener(new Animation.AnimationListener() {

									@Override
									public void onAnimationStart(
											Animation animation) {

									}

									@Override
									public void onAnimationRepeat(
											Animation animation) {

									}

									@Override
									public void onAnimationEnd(
											Animation animation) {
										xtxtvwTicker.setText("");
										linerlayticker.startAnimation(rotate_in);
									}
								});
						linerlayticker.startAnimation(rotate_in);

					} else {
						linerlayticker.setVisibility(View.GONE);
					}

				} catch (Exception e) {
					linerlayticker.setVisibility(View.GONE);
				}

			} else {
				linerlayticker.setVisibility(View.GONE);
				// On a failed download the entries are reset to an empty list, so the animation
				// listeners never read a null list.
				livescore_Entities = new ArrayList<Livescore_Entity>();
			}
		}
	}

	// *****************************Helpers Method start*****************************
	protected void createShareIntent(String strData) {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.putExtra(android.content.Intent.EXTRA_SUBJECT, cntxtBase
				.getResources().getString(R.string.app_name));
		// The shared text is the given string followed by a line naming the app and giving the
		// store link, for example "Title.\nRead this news article on ..." and then the link.
		share.putExtra(Intent.EXTRA_TEXT, strData
				+ ".\nRead this news article on '"
				+ cntxtBase.getResources().getString(R.string.app_name)
				+ "' app on Google Play Store-\n "
				+ Constant.App_Playstore_Link + " ");
		share.putExtra(
				Intent.EXTRA_TITLE,
				cntxtBase
						.getResources()
						.getString(
								R.string.app_name));
		share.setType("text/plain");
		// Wrapped in a chooser so the user picks the target app each time.
		startActivity(Intent.createChooser(share, "Share via..."));
	}

}
