/*
 * Fetches JSON for categories, article lists, galleries, videos, page counts and single articles
 * with Volley when the device is online, and otherwise reads the same data from files on disk.
 * Each online response body is handed to DownloadHelper under a file name built from the call's
 * arguments before Gson turns it into container types, so an offline call with the same arguments
 * reads what the last online call stored. Results go to the NewsParsingProcess given at
 * construction, except single articles and notification lookups, which use the listener or
 * callback passed in. Online methods return once the request is queued and report later from the
 * Volley listeners, while offline branches report before returning.
 */
package com.brabelor.newslib.volley.helper;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.brabelor.newslib.NewsApplication;
import com.brabelor.newslib.Parser.NewsData;
import com.brabelor.newslib.helper.ArticleClsComparator;
import com.brabelor.newslib.helper.CategoryClsComparator;
import com.brabelor.newslib.helper.DownloadHelper;
import com.brabelor.newslib.helper.NewsParsingProcess;
import com.brabelor.newslib.helper.ParserListener;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.ArticleContainer;
import com.brabelor.newslib.template.ArticleItemContainer;
import com.brabelor.newslib.template.ArticleItemRootContainer;
import com.brabelor.newslib.template.ArticleRootContainer;
import com.brabelor.newslib.template.CategoryCls;
import com.brabelor.newslib.template.CategoryContainer;
import com.brabelor.newslib.template.GalleryCls;
import com.brabelor.newslib.template.GalleryContainerCls;
import com.brabelor.newslib.template.GalleryRootContainer;
import com.brabelor.newslib.template.PageCountCls;
import com.brabelor.newslib.template.PageCountContainer;
import com.brabelor.newslib.template.VideoCls;
import com.brabelor.newslib.template.VideoContainer;
import com.brabelor.newslib.template.VideoRootContainer;
import com.brabelor.newslib.utilities.AppConstants;
import com.brabelor.newslib.utilities.Utilities;
import com.brabelor.newslib.volley.VolleyCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * The three list fields hold the latest results of parseCategories, parseCategoriesOffline,
 * parseArticles and parseCategoryPageCount, and each parse replaces the list rather than adding to
 * it. Gallery and video parses, parseArticlesOffline and parseCategoryPageCountOffline keep their
 * lists in locals and leave the fields as they were.
 */
public class VolleyParserHelper {

	Context								context;

	/**
	 * Supplies the cache directory, the stream and string conversions and the write of each
	 * response body. Every cache path is getStrDirectory() with a file name appended directly,
	 * with no separator added, so the directory string has to end with one.
	 */
	DownloadHelper						downloadHelper;
	/**
	 * isOnline() is checked once at the start of each call to choose between queuing a Volley
	 * request and reading the cache file.
	 */
	Utilities							mUtilities;

	/**
	 * Shared by every method of this instance. It is set true after a successful category or
	 * article-list parse, online or offline. Each response in parseCategories, parseArticles and
	 * parseArticle clears it first, so their cache fallback is skipped only when that response
	 * was parsed.
	 */
	boolean								bParsed	= false;

	/**
	 * Receives the results and errors of every parse method except parseArticle and
	 * parseItemIdForNotification. Online calls reach it from the Volley listeners, after the call
	 * that queued the request has returned.
	 */
	NewsParsingProcess					parsingProcess;

	/**
	 * Replaced wholesale by each category parse, online or offline. After a failed offline parse
	 * it holds the empty list created at the start of that parse.
	 */
	ArrayList<CategoryCls>				arrayListCategoryCls;
	/**
	 * Set by parseArticles in both its online and offline branches. parseArticlesOffline uses a
	 * local list of the same name instead.
	 */
	ArrayList<ArticleCls>				alArticleCls;
	/**
	 * Set by parseCategoryPageCount. The offline variant keeps its result in a local list.
	 */
	ArrayList<PageCountCls>				alPageCountCls;

	/**
	 * Builds the DownloadHelper and Utilities from the context and starts all list fields empty,
	 * so they are non-null before any parse runs.
	 */
	public VolleyParserHelper(Context context, NewsParsingProcess parsingProcess) {
		this.context = context;
		downloadHelper = new DownloadHelper(context);

		mUtilities = new Utilities(context);

		this.parsingProcess = parsingProcess;

		arrayListCategoryCls = new ArrayList<CategoryCls>();
		alArticleCls = new ArrayList<ArticleCls>();
		alPageCountCls = new ArrayList<PageCountCls>();
	}

	/**
	 * Does no caching or parsing: the raw JSONObject goes straight to the callback and nothing is
	 * written to disk. Offline, it fails at once without queuing a request, so this lookup has no
	 * cached fallback. The request goes directly onto the shared queue, without the tag the other
	 * methods pass to addToRequestQueue.
	 */
	public void parseItemIdForNotification(String strUrl, final VolleyCallback volleyCallback) {

		if (mUtilities.isOnline()) {

			JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, strUrl, null, new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					volleyCallback.onSuccess(response);
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					// The VolleyError itself is not passed on. The fixed text still lets callers
					// tell a failed request apart from the offline case below.
					volleyCallback.onFailure("parse item id failure");
				}
			});

			// Adding request to request queue
			NewsApplication.getInstance().getRequestQueue().add(jsonObjectRequest);

		} else {
			volleyCallback.onFailure("Internet connection not available");
		}
	}

	/**
	 * Reads only the cache file and reports the sorted list or an error before returning. Any
	 * failure, including malformed JSON or a file without a categories list, is reported with the
	 * same file-not-found text, so the message does not tell a missing file from a bad one.
	 * Success sets bParsed.
	 */
	public void parseCategoriesOffline(String strUrl, int appId) {
		// Reset first, so after a failure the field holds an empty list rather than the previous
		// categories.
		arrayListCategoryCls = new ArrayList<CategoryCls>();
		try {
			// For appId 7 the file is "Categories_7.json", the same name the online
			// parseCategories writes.
			String strXmlFileName = "Categories_" + appId + ".json";
			GsonBuilder gsonb = new GsonBuilder();
			// Dates in the JSON are read as month and day without padding, a two-digit year and a
			// 12-hour clock with an AM/PM marker. Every Gson in this class uses this same pattern.
			gsonb.setDateFormat("M/d/yy hh:mm a");
			Gson gson = gsonb.create();
			File file = new File(downloadHelper.getStrDirectory() + strXmlFileName);
			if (file.exists()) {
				FileInputStream fin = new FileInputStream(file);
				// If getCategories returns null, Collections.sort throws and the catch below
				// reports the error.
				arrayListCategoryCls = gson.fromJson(downloadHelper.convertStreamToString(fin), CategoryContainer.class).getCategories();
				Collections.sort(arrayListCategoryCls, new CategoryClsComparator());
				parsingProcess.OnParsingCategoryCompleted(arrayListCategoryCls);
				// Each later online response clears it again; see bParsed.
				bParsed = true;
			} else {
				parsingProcess.OnErrorOccured("parseCategoriesOffline : " + AppConstants.FileNotFound);
			}
		} catch (Exception e) {
			parsingProcess.OnErrorOccured("parseCategoriesOffline : " + AppConstants.FileNotFound);
			e.printStackTrace();
		}
	}

	/**
	 * Online, the method returns as soon as the request is queued, and all reporting happens in
	 * the two listeners. Offline, it reads the cache before returning.
	 */
	public void parseCategories(final String strUrl, final int appId) throws FileNotFoundException {

		// These locals are final because the anonymous listeners capture them. The file name
		// matches the one parseCategoriesOffline reads.
		final String strXmlFileName = "Categories_" + appId + ".json";
		final GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		final Gson gson = gsonb.create();

		if (mUtilities.isOnline()) {
			try {

				JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, strUrl, null, new Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						bParsed = false;
						try {
							String strJSONCategory = response.toString();
							InputStream instream = downloadHelper.getStreamFromString(strJSONCategory);
							// The body is handed to the cache write before Gson parses it, so the
							// fallback in the finally block reads the file after this write.
							downloadHelper.CopyXmlFileFromServer(strXmlFileName, instream);

							CategoryContainer categoryContainer = gson.fromJson(strJSONCategory, CategoryContainer.class);
							arrayListCategoryCls = categoryContainer.getCategories();
							Collections.sort(arrayListCategoryCls, new CategoryClsComparator());
							parsingProcess.OnParsingCategoryCompleted(arrayListCategoryCls);
							// Set only after the listener returns. If OnParsingCategoryCompleted
							// throws, bParsed stays false and the finally block reports the cached
							// list as well.
							bParsed = true;
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							try {
								// Also reached after success. bParsed keeps the cached copy from
								// being delivered a second time.
								if (!bParsed) {
									File file = new File(downloadHelper.getStrDirectory() + strXmlFileName);
									if (file.exists()) {
										FileInputStream fin = new FileInputStream(file);
										String strJSONCategory = downloadHelper.convertStreamToString(fin);
										CategoryContainer categoryContainer = gson.fromJson(strJSONCategory, CategoryContainer.class);
										arrayListCategoryCls = categoryContainer.getCategories();
										Collections.sort(arrayListCategoryCls, new CategoryClsComparator());
										parsingProcess.OnParsingCategoryCompleted(arrayListCategoryCls);
									} else {
										// Reached when the response could not be parsed and no
										// cache file exists.
										parsingProcess.OnErrorOccured("parseCategories : " + AppConstants.FileNotFound);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								// A failure while reading or parsing the cache is reported with
								// the exception's own message, not the file-not-found text.
								parsingProcess.OnErrorOccured("parseCategories : " + e.getMessage());
							}
						}
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {

						try {

							// A network or HTTP error reports the Volley message at once. Unlike a
							// bad response body, it does not fall back to the cache file.
							parsingProcess.OnErrorOccured(error.getMessage());
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				// Adding request to request queue
				NewsApplication.getInstance().addToRequestQueue(jsonObjectRequest, "jobj_req");

			} catch (Exception e) {
				// A failure while building or queuing the request is only printed, and the caller
				// gets no callback in that case.
				e.printStackTrace();
			}

		} else {
			// No try block surrounds this branch. A FileInputStream failure escapes as the
			// declared FileNotFoundException, and Gson or sort failures escape as runtime
			// exceptions.
			File file = new File(downloadHelper.getStrDirectory() + strXmlFileName);
			if (file.exists()) {
				FileInputStream fin = new FileInputStream(file);
				CategoryContainer categoryContainer = gson.fromJson(downloadHelper.convertStreamToString(fin), CategoryContainer.class);
				arrayListCategoryCls = categoryContainer.getCategories();
				Collections.sort(arrayListCategoryCls, new CategoryClsComparator());
				parsingProcess.OnParsingCategoryCompleted(arrayListCategoryCls);
			} else {
				parsingProcess.OnErrorOccured("parseCategories : " + AppConstants.FileNotFound);
			}
		}
	}

	/**
	 * Reads only the cache and reports the gallery list unsorted. A missing file reports an empty
	 * list rather than an error, while read or Gson failures escape to the caller. For catId 3 and
	 * pgNum 2 the file is "Gallery_cat_id_3_pg_2.json".
	 */
	public void parseGalleryOffline(String strUrl, int catId, int pgNum) throws FileNotFoundException {
		ArrayList<GalleryCls> alGalleryCls = new ArrayList<GalleryCls>();
		String xmlGalleryName = "Gallery_cat_id_" + catId + "_pg_" + pgNum + ".json";
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonb.create();
		File file = new File(downloadHelper.getStrDirectory() + xmlGalleryName);
		if (file.exists()) {

			FileInputStream fin = new FileInputStream(file);
			String strJSONCategory = downloadHelper.convertStreamToString(fin);
			GalleryRootContainer gallryRootContainer = gson.fromJson(strJSONCategory, GalleryRootContainer.class);
			GalleryContainerCls galleryCon = gallryRootContainer.getGalleryContainer();
			alGalleryCls = galleryCon.getAlGalleryCls();
			parsingProcess.OnParsingArticlesCompleted(alGalleryCls, catId, pgNum, NewsData.GALLERY);
		} else {
			parsingProcess.OnParsingArticlesCompleted(alGalleryCls, catId, pgNum, NewsData.GALLERY);
		}
	}

	/**
	 * Online, one call can report more than once for the same catId and pgNum. The outer finally
	 * block runs on the calling thread right after the request is queued and reports the cached
	 * page, or an empty list, before the method returns. When a response arrives, the fresh list
	 * is reported, and the listener's finally block then reports the list read back from the cache
	 * file. Network errors add an empty-list report.
	 */
	public void parseGallery(String strUrl, final int catId, final int pgNum) throws FileNotFoundException {

		final String xmlGalleryName = "Gallery_cat_id_" + catId + "_pg_" + pgNum + ".json";
		final GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		final Gson gson = gsonb.create();
		if (mUtilities.isOnline()) {

			try {

				JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, strUrl, null, new Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						try {

							String strJSONCategory = response.toString();
							InputStream instream = downloadHelper.getStreamFromString(strJSONCategory);
							// The body is handed to the cache write before parsing, so the finally
							// block below reads the file after this write.
							downloadHelper.CopyXmlFileFromServer(xmlGalleryName, instream);

							GalleryRootContainer galleryRootContainer = gson.fromJson(strJSONCategory, GalleryRootContainer.class);
							GalleryContainerCls galleryCon = galleryRootContainer.getGalleryContainer();
							ArrayList<GalleryCls> galleryClsCom = galleryCon.getAlGalleryCls();
							parsingProcess.OnParsingArticlesCompleted(galleryClsCom, catId, pgNum, NewsData.GALLERY);

						} catch (Exception e1) {
							e1.printStackTrace();
						} finally {
							// Runs after success as well as failure, with no bParsed check. It
							// re-reads the cache file and reports its list, or an empty list. Its
							// locals repeat the outer file name and Gson setup.
							try {
								ArrayList<GalleryCls> alGalleryCls = new ArrayList<GalleryCls>();
								String xmlGalleryName = "Gallery_cat_id_" + catId + "_pg_" + pgNum + ".json";
								final GsonBuilder gsonb = new GsonBuilder();
								gsonb.setDateFormat("M/d/yy hh:mm a");
								final Gson gson = gsonb.create();
								File file = new File(downloadHelper.getStrDirectory() + xmlGalleryName);
								if (file.exists()) {

									FileInputStream fin = new FileInputStream(file);
									String strJSONCategory = downloadHelper.convertStreamToString(fin);
									GalleryRootContainer galleryRootContainer = gson.fromJson(strJSONCategory, GalleryRootContainer.class);
									GalleryContainerCls galleryCon = galleryRootContainer.getGalleryContainer();
									ArrayList<GalleryCls> galleryClsCom = galleryCon.getAlGalleryCls();
									parsingProcess.OnParsingArticlesCompleted(galleryClsCom, catId, pgNum, NewsData.GALLERY);
								} else {
									parsingProcess.OnParsingArticlesCompleted(alGalleryCls, catId, pgNum, NewsData.GALLERY);
								}
							} catch (Exception e) {
								e.printStackTrace();
								// Any failure while reading the cache reports an empty list, so
								// the listener is still called when nothing usable exists.
								parsingProcess.OnParsingArticlesCompleted(new ArrayList<GalleryCls>(), catId, pgNum, NewsData.GALLERY);
							}
						}
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						try {

							// Network or HTTP errors report an empty page. The cached page has
							// already been reported by the outer finally block.
							parsingProcess.OnParsingArticlesCompleted(new ArrayList<GalleryCls>(), catId, pgNum, NewsData.GALLERY);

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				// Adding request to request queue
				NewsApplication.getInstance().addToRequestQueue(jsonObjectRequest, "jobj_req");
			} catch (Exception e) {
				e.printStackTrace();
				// Reports an empty list, and the finally block below still runs and reports the
				// cache as well.
				parsingProcess.OnParsingArticlesCompleted(new ArrayList<GalleryCls>(), catId, pgNum, NewsData.GALLERY);
			} finally {
				// Runs immediately after queuing and does not wait for the response, so this cache
				// report comes first from the calling thread.
				try {
					File file = new File(downloadHelper.getStrDirectory() + xmlGalleryName);
					if (file.exists()) {
						FileInputStream fin = new FileInputStream(file);
						String strJSONCategory = downloadHelper.convertStreamToString(fin);
						GalleryRootContainer galleryRootContainer = gson.fromJson(strJSONCategory, GalleryRootContainer.class);
						GalleryContainerCls galleryCon = galleryRootContainer.getGalleryContainer();
						ArrayList<GalleryCls> galleryClsCom = galleryCon.getAlGalleryCls();
						parsingProcess.OnParsingArticlesCompleted(galleryClsCom, catId, pgNum, NewsData.GALLERY);
					} else {
						parsingProcess.OnParsingArticlesCompleted(new ArrayList<GalleryCls>(), catId, pgNum, NewsData.GALLERY);
					}

				} catch (Exception e) {
					e.printStackTrace();
					parsingProcess.OnParsingArticlesCompleted(new ArrayList<GalleryCls>(), catId, pgNum, NewsData.GALLERY);
				}
			}

		} else {
			// In the offline branch a missing file gives an empty list, but file or Gson failures
			// escape to the caller.
			File file = new File(downloadHelper.getStrDirectory() + xmlGalleryName);
			if (file.exists()) {
				FileInputStream fin = new FileInputStream(file);
				String strJSONCategory = downloadHelper.convertStreamToString(fin);
				GalleryRootContainer galleryRootContainer = gson.fromJson(strJSONCategory, GalleryRootContainer.class);
				GalleryContainerCls galleryCon = galleryRootContainer.getGalleryContainer();
				ArrayList<GalleryCls> alGalleryCls = galleryCon.getAlGalleryCls();
				parsingProcess.OnParsingArticlesCompleted(alGalleryCls, catId, pgNum, NewsData.GALLERY);
			} else {
				parsingProcess.OnParsingArticlesCompleted(new ArrayList<GalleryCls>(), catId, pgNum, NewsData.GALLERY);
			}
		}
	}

	/**
	 * Follows the same cache-only flow as parseGalleryOffline for video pages, for example
	 * "Videos_cat_id_3_pg_2.json" for catId 3 and pgNum 2. A missing file gives an empty list, and
	 * failures escape to the caller.
	 */
	public void parseVideosOffline(String strUrl, int catId, int pgNum) throws FileNotFoundException {
		ArrayList<VideoCls> alVideoCls = new ArrayList<VideoCls>();
		String xmlVideoName = "Videos_cat_id_" + catId + "_pg_" + pgNum + ".json";
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonb.create();
		File file = new File(downloadHelper.getStrDirectory() + xmlVideoName);
		if (file.exists()) {
			FileInputStream fin = new FileInputStream(file);
			String strJSONCategory = downloadHelper.convertStreamToString(fin);
			VideoRootContainer videoRootContainer = gson.fromJson(strJSONCategory, VideoRootContainer.class);
			VideoContainer videoCon = videoRootContainer.getVideoContainer();
			alVideoCls = videoCon.getAlVideoCls();
			parsingProcess.OnParsingArticlesCompleted(alVideoCls, catId, pgNum, NewsData.VIDEOS);
		} else {
			parsingProcess.OnParsingArticlesCompleted(alVideoCls, catId, pgNum, NewsData.VIDEOS);
		}
	}

	/**
	 * Uses the same reporting sequence as parseGallery. The outer finally reports the cached page
	 * as soon as the request is queued, and a response then reports the fresh list followed by the
	 * cached file's list. The offline branch differs: it reports an error instead of an empty list
	 * when no cache file exists.
	 */
	public void parseVideos(String strUrl, final int catId, final int pgNum) throws FileNotFoundException {

		final String xmlVideoName = "Videos_cat_id_" + catId + "_pg_" + pgNum + ".json";
		final GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		final Gson gson = gsonb.create();
		if (mUtilities.isOnline()) {

			try {

				JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, strUrl, null, new Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						try {

							String strJSONCategory = response.toString();
							InputStream instream = downloadHelper.getStreamFromString(strJSONCategory);
							downloadHelper.CopyXmlFileFromServer(xmlVideoName, instream);
							VideoRootContainer videoRootContainer = gson.fromJson(strJSONCategory, VideoRootContainer.class);
							VideoContainer videoCon = videoRootContainer.getVideoContainer();
							ArrayList<VideoCls> videoClsCom = videoCon.getAlVideoCls();

							parsingProcess.OnParsingArticlesCompleted(videoClsCom, catId, pgNum, NewsData.VIDEOS);

						} catch (Exception e1) {
							e1.printStackTrace();
						} finally {
							// As in parseGallery, this runs after success too and reports the
							// cached file's list without a bParsed check.
							try {
								ArrayList<VideoCls> alVideoCls = new ArrayList<VideoCls>();
								String xmlVideoName = "Videos_cat_id_" + catId + "_pg_" + pgNum + ".json";
								final GsonBuilder gsonb = new GsonBuilder();
								gsonb.setDateFormat("M/d/yy hh:mm a");
								final Gson gson = gsonb.create();
								File file = new File(downloadHelper.getStrDirectory() + xmlVideoName);
								if (file.exists()) {
									FileInputStream fin = new FileInputStream(file);
									String strJSONCategory = downloadHelper.convertStreamToString(fin);
									VideoRootContainer videoRootContainer = gson.fromJson(strJSONCategory, VideoRootContainer.class);
									VideoContainer videoCon = videoRootContainer.getVideoContainer();
									ArrayList<VideoCls> videoClsCom = videoCon.getAlVideoCls();
									parsingProcess.OnParsingArticlesCompleted(videoClsCom, catId, pgNum, NewsData.VIDEOS);
								} else {
									parsingProcess.OnParsingArticlesCompleted(alVideoCls, catId, pgNum, NewsData.VIDEOS);
								}
							} catch (Exception e) {
								e.printStackTrace();
								parsingProcess.OnParsingArticlesCompleted(new ArrayList<VideoCls>(), catId, pgNum, NewsData.VIDEOS);
							}
						}
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {

						try {

							parsingProcess.OnParsingArticlesCompleted(new ArrayList<VideoCls>(), catId, pgNum, NewsData.VIDEOS);
						} catch (Exception e) {
							e.printStackTrace();
							parsingProcess.OnParsingArticlesCompleted(new ArrayList<VideoCls>(), catId, pgNum, NewsData.VIDEOS);
						}
					}
				});

				// Adding request to request queue
				NewsApplication.getInstance().addToRequestQueue(jsonObjectRequest, "jobj_req");
			} catch (Exception e) {
				e.printStackTrace();
				parsingProcess.OnParsingArticlesCompleted(new ArrayList<VideoCls>(), catId, pgNum, NewsData.VIDEOS);
			} finally {

				// Runs on the calling thread right after queuing, so the cached page or an empty
				// list is reported before the method returns.
				try {
					File file = new File(downloadHelper.getStrDirectory() + xmlVideoName);
					if (file.exists()) {
						FileInputStream fin = new FileInputStream(file);
						String strJSONCategory = downloadHelper.convertStreamToString(fin);
						VideoRootContainer videoRootContainer = gson.fromJson(strJSONCategory, VideoRootContainer.class);
						VideoContainer videoCon = videoRootContainer.getVideoContainer();
						ArrayList<VideoCls> videoClsCom = videoCon.getAlVideoCls();
						parsingProcess.OnParsingArticlesCompleted(videoClsCom, catId, pgNum, NewsData.VIDEOS);
					} else {
						parsingProcess.OnParsingArticlesCompleted(new ArrayList<VideoCls>(), catId, pgNum, NewsData.VIDEOS);
					}

				} catch (Exception e) {
					e.printStackTrace();
					parsingProcess.OnParsingArticlesCompleted(new ArrayList<VideoCls>(), catId, pgNum, NewsData.VIDEOS);
				}
			}

		} else {
			File file = new File(downloadHelper.getStrDirectory() + xmlVideoName);
			if (file.exists()) {
				FileInputStream fin = new FileInputStream(file);
				String strJSONCategory = downloadHelper.convertStreamToString(fin);
				VideoRootContainer videoRootContainer = gson.fromJson(strJSONCategory, VideoRootContainer.class);
				VideoContainer videoCon = videoRootContainer.getVideoContainer();
				ArrayList<VideoCls> alVideoCls = videoCon.getAlVideoCls();
				parsingProcess.OnParsingArticlesCompleted(alVideoCls, catId, pgNum, NewsData.VIDEOS);
			} else {
				// Unlike parseVideosOffline and the online fallbacks, a missing cache file here is
				// an error, not an empty list.
				parsingProcess.OnErrorOccured("parseVideos : " + AppConstants.FileNotFound);
			}
		}
	}

	/**
	 * Always reports a list, never an error. A missing file or a failure before the list is read
	 * gives an empty one. Success also sets bParsed.
	 */
	public void parseArticlesOffline(String strUrl, int catId, int pgNum) {
		// This local list shadows the alArticleCls field, so this method leaves the field
		// unchanged.
		ArrayList<ArticleCls> alArticleCls = new ArrayList<ArticleCls>();
		try {
			String xmlArticleName = "Articles_cat_id_" + catId + "_pg_" + pgNum + ".json";
			GsonBuilder gsonb = new GsonBuilder();
			gsonb.setDateFormat("M/d/yy hh:mm a");
			Gson gson = gsonb.create();
			File file = new File(downloadHelper.getStrDirectory() + xmlArticleName);
			if (file.exists()) {
				FileInputStream fin = new FileInputStream(file);
				String strJSONArticles = downloadHelper.convertStreamToString(fin);
				ArticleRootContainer articleRootContainer = gson.fromJson(strJSONArticles, ArticleRootContainer.class);
				ArticleContainer articleCon = articleRootContainer.getArticleContainer();
				alArticleCls = articleCon.getAlArticleCls();
				Collections.sort(alArticleCls, new ArticleClsComparator());
				parsingProcess.OnParsingArticlesCompleted(alArticleCls, catId, pgNum, NewsData.ARTICLES);
				bParsed = true;
			} else {
				parsingProcess.OnParsingArticlesCompleted(alArticleCls, catId, pgNum, NewsData.ARTICLES);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Reports whatever the local list holds at the point of failure. That is the read
			// list, unsorted, if sorting failed, or null if getAlArticleCls returned null, because
			// sorting null throws. If the listener call itself threw, the same list is passed to
			// it again here.
			parsingProcess.OnParsingArticlesCompleted(alArticleCls, catId, pgNum, NewsData.ARTICLES);
		}
	}

	/**
	 * Response handling follows parseCategories. The error listener reports an empty list.
	 */
	public void parseArticles(String strUrl, final int catId, final int pgNum) throws FileNotFoundException {

		// For catId 3 and pgNum 2 the file is "Articles_cat_id_3_pg_2.json", which
		// parseArticlesOffline also reads.
		final String xmlArticleName = "Articles_cat_id_" + catId + "_pg_" + pgNum + ".json";
		final GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		final Gson gson = gsonb.create();
		if (mUtilities.isOnline()) {

			try {

				JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, strUrl, null, new Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						bParsed = false;
						try {

							String strJSONArticles = response.toString();
							InputStream instream = downloadHelper.getStreamFromString(strJSONArticles);
							downloadHelper.CopyXmlFileFromServer(xmlArticleName, instream);

							ArticleRootContainer articleRootContainer = gson.fromJson(strJSONArticles, ArticleRootContainer.class);
							ArticleContainer articleCon = articleRootContainer.getArticleContainer();
							// The parsed list is stored in the shared field as well as reported.
							alArticleCls = articleCon.getAlArticleCls();
							Collections.sort(alArticleCls, new ArticleClsComparator());
							parsingProcess.OnParsingArticlesCompleted(alArticleCls, catId, pgNum, NewsData.ARTICLES);
							bParsed = true;
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							try {
								if (!bParsed) {
									File file = new File(downloadHelper.getStrDirectory() + xmlArticleName);
									if (file.exists()) {
										FileInputStream fin = new FileInputStream(file);
										String strJSONArticles = downloadHelper.convertStreamToString(fin);
										ArticleRootContainer articleRootContainer = gson.fromJson(strJSONArticles, ArticleRootContainer.class);
										ArticleContainer articleCon = articleRootContainer.getArticleContainer();
										alArticleCls = articleCon.getAlArticleCls();
										Collections.sort(alArticleCls, new ArticleClsComparator());
										parsingProcess.OnParsingArticlesCompleted(alArticleCls, catId, pgNum, NewsData.ARTICLES);
									} else {
										// With no cache file and an unparsed response, an empty
										// list is reported rather than an error, unlike
										// parseCategories.
										parsingProcess.OnParsingArticlesCompleted(new ArrayList<ArticleCls>(), catId, pgNum, NewsData.ARTICLES);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								parsingProcess.OnParsingArticlesCompleted(new ArrayList<ArticleCls>(), catId, pgNum, NewsData.ARTICLES);
							}
						}
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {

						try {

							parsingProcess.OnParsingArticlesCompleted(new ArrayList<ArticleCls>(), catId, pgNum, NewsData.ARTICLES);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				// Adding request to request queue
				NewsApplication.getInstance().addToRequestQueue(jsonObjectRequest, "jobj_req");

			} catch (Exception e) {
				// As in parseCategories, a failure to build or queue the request gives no
				// callback.
				e.printStackTrace();
			}

		} else {
			// The offline branch reports an error when the file is missing, while
			// parseArticlesOffline reports an empty list in that case. File and Gson failures
			// escape to the caller here.
			File file = new File(downloadHelper.getStrDirectory() + xmlArticleName);
			if (file.exists()) {
				FileInputStream fin = new FileInputStream(file);
				String strJSONArticles = downloadHelper.convertStreamToString(fin);
				ArticleRootContainer articleRootContainer = gson.fromJson(strJSONArticles, ArticleRootContainer.class);
				ArticleContainer articleCon = articleRootContainer.getArticleContainer();
				alArticleCls = articleCon.getAlArticleCls();
				Collections.sort(alArticleCls, new ArticleClsComparator());
				parsingProcess.OnParsingArticlesCompleted(alArticleCls, catId, pgNum, NewsData.ARTICLES);
			} else {
				parsingProcess.OnErrorOccured("parseArticles : " + AppConstants.FileNotFound);
			}
		}
	}

	/**
	 * Reads only the cache, for example "PageCount_3.json" for catId 3, and reports the list
	 * unsorted. A missing file is reported as an error, and read or Gson failures escape to the
	 * caller.
	 */
	public void parseCategoryPageCountOffline(String strUrl, int catId) throws FileNotFoundException {
		ArrayList<PageCountCls> alCountCls = new ArrayList<PageCountCls>();
		String strXmlFileName = "PageCount_" + catId + ".json";
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonb.create();
		File file = new File(downloadHelper.getStrDirectory() + strXmlFileName);
		if (file.exists()) {

			FileInputStream fin = new FileInputStream(file);
			String strJSONCategory = downloadHelper.convertStreamToString(fin);
			PageCountContainer mPageCountContainer = gson.fromJson(strJSONCategory, PageCountContainer.class);
			alCountCls = mPageCountContainer.getAlCountCls();
			parsingProcess.OnParsingPageCountCompleted(alCountCls);
		} else {
			parsingProcess.OnErrorOccured("parseCategoryPageCountOffline : " + AppConstants.FileNotFound);
		}
	}

	/**
	 * The online path reports only from the finally block. A response is written to the cache and
	 * parsed, but the list handed to the listener is the one read back from the file. The response
	 * try catches only JsonSyntaxException, so other runtime failures there still run the finally
	 * block and then propagate out of onResponse.
	 */
	public void parseCategoryPageCount(String strUrl, final int catId) throws FileNotFoundException {

		final String strXmlFileName = "PageCount_" + catId + ".json";
		final GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		final Gson gson = gsonb.create();
		if (mUtilities.isOnline()) {

			try {

				JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, strUrl, null, new Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						try {

							String strJSONCategory = response.toString();

							InputStream instream = downloadHelper.getStreamFromString(strJSONCategory);

							downloadHelper.CopyXmlFileFromServer(strXmlFileName, instream);

							PageCountContainer mPageCountContainer = gson.fromJson(strJSONCategory, PageCountContainer.class);
							// Not reported directly: the finally block replaces this value with
							// the list read back from the file.
							alPageCountCls = mPageCountContainer.getAlCountCls();

						} catch (JsonSyntaxException e) {
							e.printStackTrace();
						} finally {
							try {
								File file = new File(downloadHelper.getStrDirectory() + strXmlFileName);
								if (file.exists()) {
									FileInputStream fin = new FileInputStream(file);
									String strJSONCategory = downloadHelper.convertStreamToString(fin);

									PageCountContainer mPageCountContainer = gson.fromJson(strJSONCategory, PageCountContainer.class);
									alPageCountCls = mPageCountContainer.getAlCountCls();
									parsingProcess.OnParsingPageCountCompleted(alPageCountCls);
								} else {
									// Reported when no cache file exists after the response has
									// been handled.
									parsingProcess.OnErrorOccured("parseCategoryPageCount : " + AppConstants.FileNotFound);
								}
							} catch (Exception e) {
								e.printStackTrace();
								parsingProcess.OnErrorOccured("parseCategoryPageCount : " + e.getMessage());
							}
						}
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {

						try {

							// Network errors report the Volley message without reading the cache.
							parsingProcess.OnErrorOccured(error.getMessage());
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				// Adding request to request queue

				NewsApplication.getInstance().addToRequestQueue(jsonObjectRequest, "jobj_req");

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			// In the offline branch a missing file is an error, and file or Gson failures escape
			// to the caller.
			File file = new File(downloadHelper.getStrDirectory() + strXmlFileName);
			if (file.exists()) {
				FileInputStream fin = new FileInputStream(file);
				String strJSONCategory = downloadHelper.convertStreamToString(fin);

				PageCountContainer mPageCountContainer = gson.fromJson(strJSONCategory, PageCountContainer.class);
				alPageCountCls = mPageCountContainer.getAlCountCls();
				parsingProcess.OnParsingPageCountCompleted(alPageCountCls);
			} else {
				parsingProcess.OnErrorOccured("parseCategoryPageCount : " + AppConstants.FileNotFound);
			}
		}
	}

	/**
	 * Results go to the parserListener passed in, not parsingProcess, and a null article means
	 * nothing could be loaded. No exception escapes this method. Each failure case shown reports a
	 * null article rather than an error message.
	 */
	public void parseArticle(String strUrl, final int catId, final long article_id, final ParserListener parserListener) {

		// For example, catId 3 and article_id 42 give "Article_cat_id_3_article_id_42.json", so
		// each article has its own cache file.
		final String xmlArticleName = "Article_cat_id_" + catId + "_article_id_" + article_id + ".json";
		final GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		final Gson gson = gsonb.create();
		if (mUtilities.isOnline()) {

			try {
				JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, strUrl, null, new Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						// bParsed is shared with the list methods. Clearing it here stops a
						// success from an earlier call from suppressing this response's fallback.
						bParsed = false;
						try {

							String strJSONArticles = response.toString();
							InputStream instream = downloadHelper.getStreamFromString(strJSONArticles);
							downloadHelper.CopyXmlFileFromServer(xmlArticleName, instream);
							ArticleItemRootContainer mArticleContainer = gson.fromJson(strJSONArticles, ArticleItemRootContainer.class);

							ArticleItemContainer articleItemCon = mArticleContainer.getArticleItemContainer();
							ArticleCls article = articleItemCon.getArticle();
							Collections.sort(alArticleCls, new ArticleClsComparator());
							parserListener.onParsingArticleCompleted(article, catId, article_id);
							bParsed = true;
						} catch (Exception e) {
							e.printStackTrace();
						} finally {

							try {
								if (!bParsed) {
									File file = new File(downloadHelper.getStrDirectory() + xmlArticleName);
									if (file.exists()) {
										FileInputStream fin = new FileInputStream(file);
										String strJSONArticles = downloadHelper.convertStreamToString(fin);
										ArticleItemRootContainer mArticleContainer = gson.fromJson(strJSONArticles, ArticleItemRootContainer.class);
										ArticleItemContainer articleItemCon = mArticleContainer.getArticleItemContainer();
										ArticleCls article = articleItemCon.getArticle();
										Collections.sort(alArticleCls, new ArticleClsComparator());
										parserListener.onParsingArticleCompleted(article, catId, article_id);
									} else {
										// With no cache file and no parsed response, the listener
										// gets a null article.
										parserListener.onParsingArticleCompleted(null, catId, article_id);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								parserListener.onParsingArticleCompleted(null, catId, article_id);
							}

						}
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {

						// A network or HTTP error reports null at once without trying the cache
						// file, even if one exists.
						parserListener.onParsingArticleCompleted(null, catId, article_id);

					}
				});

				// Adding request to request queue
				NewsApplication.getInstance().addToRequestQueue(jsonObjectRequest, "jobj_req");

			} catch (Exception e) {
				e.printStackTrace();
				parserListener.onParsingArticleCompleted(null, catId, article_id);
			}

		} else {
			// The offline read is wrapped in a try, so a missing, unreadable or malformed file all
			// end as a null article.
			try {
				File file = new File(downloadHelper.getStrDirectory() + xmlArticleName);
				if (file.exists()) {
					FileInputStream fin = new FileInputStream(file);
					String strJSONArticles = downloadHelper.convertStreamToString(fin);
					ArticleItemRootContainer mArticleContainer = gson.fromJson(strJSONArticles, ArticleItemRootContainer.class);
					ArticleItemContainer articleItemCon = mArticleContainer.getArticleItemContainer();
					ArticleCls article = articleItemCon.getArticle();
					Collections.sort(alArticleCls, new ArticleClsComparator());
					parserListener.onParsingArticleCompleted(article, catId, article_id);
				} else {
					parserListener.onParsingArticleCompleted(null, catId, article_id);
				}
			} catch (Exception e) {
				e.printStackTrace();
				parserListener.onParsingArticleCompleted(null, catId, article_id);
			}

		}
	}
}
