/*
 * Loads news categories, articles, galleries, videos and per-category page counts as JSON, either
 * from a server or from cache files in the directory DownloadHelper reports. Each online method
 * checks connectivity through Utilities, buffers the response as text, maps it with Gson, writes
 * the raw text to a cache file, and then reads that file back in a finally block, so a readable
 * cache file decides the returned list. The offline methods and the no-network branches read only
 * the cache. Missing files and failures during the read-back go to the NewsParsingProcess callback
 * instead of being thrown. Category and article lists go through comparators; gallery, video and
 * page-count lists keep their JSON order.
 */
package com.brabelor.newslib.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.ArticleRootContainer;
import com.brabelor.newslib.template.CategoryCls;
import com.brabelor.newslib.template.CategoryContainer;
import com.brabelor.newslib.template.GalleryCls;
import com.brabelor.newslib.template.GalleryRootContainer;
import com.brabelor.newslib.template.PageCountCls;
import com.brabelor.newslib.template.PageCountContainer;
import com.brabelor.newslib.template.VideoCls;
import com.brabelor.newslib.template.VideoRootContainer;
import com.brabelor.newslib.utilities.AppConstants;
import com.brabelor.newslib.utilities.Utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;

public class ParserHelper {
	Context context;
	Utilities mUtilities;
	/**
	 * Supplies the cache directory, the conversions between streams and strings, and the write of
	 * a response into the cache; every path in this class comes from it.
	 */
	private DownloadHelper downloadHelper;
	/**
	 * Receives error text through OnErrorOccured when a cache file is absent or the read-back
	 * fails; the methods still return a list in those cases.
	 */
	NewsParsingProcess parsingProcess;

	/**
	 * Builds a DownloadHelper and a Utilities from the same context; parsingProcess is stored as
	 * given and is called on the error paths with no null check.
	 */
	public ParserHelper(Context context, NewsParsingProcess parsingProcess) {
		this.context = context;
		downloadHelper = new DownloadHelper(context);
		mUtilities = new Utilities(context);
		this.parsingProcess = parsingProcess;
	}

	/**
	 * Parse the Categories from local file.
	 * 
	 * @return ArrayList<CategoryCls>
	 * @throws FileNotFoundException
	 */
	public ArrayList<CategoryCls> parseCategoriesOffline(String srUrl) throws FileNotFoundException {
		ArrayList<CategoryCls> alCategories = new ArrayList<CategoryCls>();
		GsonBuilder gsonb = new GsonBuilder();
		// Gson reads Date fields as month/day/two-digit year followed by a 12-hour time and an
		// AM/PM marker; every method builds this same configuration, so fresh and cached JSON are
		// read alike.
		gsonb.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonb.create();

		// The directory string is concatenated directly with the name, so it must end in a path
		// separator for the file to sit inside that directory.
		File file = new File(downloadHelper.getStrDirectory() + "Categories.json");
		if (file.exists()) {
			InputStream istream = new FileInputStream(file);
			// The file holds a CategoryContainer whose list is returned; an empty file makes Gson
			// return null and the chained getter throw, which this method does not catch.
			alCategories = gson.fromJson(downloadHelper.convertStreamToString(istream),
					CategoryContainer.class).getCategories();
			Collections.sort(alCategories, new CategoryClsComparator());
		} else
			parsingProcess.OnErrorOccured("parseCategoriesOffline : " + AppConstants.FileNotFound);

		// Still the empty list from the top when the cache is missing; only the callback tells
		// that case apart from a server list with no entries.
		return alCategories;
	}

	/**
	 * Fetch the Categories data from server and save the data in local file,
	 * then read them from the local file. If exception occurs then no data will
	 * come.
	 * 
	 * @param srUrl
	 *            url
	 * @return ArrayList<CategoryCls>
	 * @throws FileNotFoundException
	 */
	public ArrayList<CategoryCls> parseCategories(String srUrl) throws FileNotFoundException {
		// currentRoot1 holds the fresh server result; currentRoot holds the cache read and starts
		// empty, so the final return always has a list.
		ArrayList<CategoryCls> currentRoot1, currentRoot = new ArrayList<CategoryCls>();
		InputStream inputStream;
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonb.create();
		 try{
			 throw new Exception("parseCategories Exception");
		 }catch (Exception e) {
		}
		// With no network the cache alone is used and the method returns early; with a network it
		// fetches, caches, then re-reads.
		if (!mUtilities.isOnline()) {
			File file = new File(downloadHelper.getStrDirectory() + "Categories.json");
			if (file.exists()) {
				InputStream istream = new FileInputStream(file);
				currentRoot = gson.fromJson(downloadHelper.convertStreamToString(istream),
						CategoryContainer.class).getCategories();
				Collections.sort(currentRoot, new CategoryClsComparator());
				return currentRoot;
			} else
				parsingProcess.OnErrorOccured("parseCategories : " + AppConstants.FileNotFound);
		} else {

			try {
				URL url = new URL(srUrl);
				URLConnection ucon = url.openConnection();
				// This is a process-wide system property, not a setting on ucon.
				System.setProperty("http.keepAlive", "false");
				ucon.connect();
				inputStream = ucon.getInputStream();

				// The body is buffered once as text because it is used twice: by Gson, and rebuilt
				// into a stream for the cache write.
				String responseText = downloadHelper.convertStreamToString(inputStream);

				currentRoot1 = gson.fromJson(responseText, CategoryContainer.class).getCategories();
				
				Collections.sort(currentRoot1, new CategoryClsComparator());

				// The response is passed to the cache only after Gson has parsed it. A body that
				// does not parse leaves the earlier cache, which the finally block reads back.
				downloadHelper.CopyXmlFileFromServer("Categories.json",
						downloadHelper.getStreamFromString(responseText));

				// The finally block runs before this value leaves the method; when the cache file
				// exists and reads cleanly, that block's own return replaces currentRoot1 with the
				// list read back from disk.
				return currentRoot1;

			} catch (Exception e) {
				// A bad URL, a network or I/O error, JSON that does not match CategoryContainer,
				// or a null parse result all end here; they are only printed, and the finally
				// block still tries the cache.
				e.printStackTrace();
			} finally {
				// Runs after success and failure alike. A successful download rewrites the file,
				// so the file's list is returned. A failed download with an older cache returns
				// that older list. With no file, a successful fetch still returns currentRoot1,
				// and a failed one reaches the sort at the end.
				File file = new File(downloadHelper.getStrDirectory() + "Categories.json");
				try {
					if (file.exists()) {
						InputStream istream = new FileInputStream(file);
						currentRoot = gson.fromJson(downloadHelper.convertStreamToString(istream),
								CategoryContainer.class).getCategories();
						Collections.sort(currentRoot, new CategoryClsComparator());

						return currentRoot;
					} else
						parsingProcess.OnErrorOccured("parseCategories : " + AppConstants.FileNotFound);
				} catch (Exception e) {
					e.printStackTrace();
					// Read-back errors, such as an empty file that leaves Gson with null, go to
					// the callback; a pending return from the try then completes, and otherwise
					// control falls to the end.
					parsingProcess.OnErrorOccured("parseCategories : " + e.getMessage());
				}
			}

		}
		// Reached only when no return fired: offline with no cache, or online after a failed fetch
		// with no readable cache.
		Collections.sort(currentRoot, new CategoryClsComparator());
		return currentRoot;
	}

	/**
	 * Parse the Gallery items from local file.
	 * 
	 * @return ArrayList<GalleryCls>
	 * @throws FileNotFoundException
	 */
	public ArrayList<GalleryCls> parseGalleryOffline(String srUrl, int category_id, int pagenumber)
			throws FileNotFoundException {
		ArrayList<GalleryCls> alGallery = new ArrayList<GalleryCls>();
		// The cache name encodes both keys, so category_id 4 and pagenumber 2 give
		// Gallery_cat_id_4_pg_2.json; each page of each category has its own file, and
		// parseGallery must build the name the same way.
		String fileName = "Gallery_cat_id_" + category_id + "_pg_" + pagenumber + ".json";
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonb.create();

		File file = new File(downloadHelper.getStrDirectory() + fileName);
		if (file.exists()) {
			InputStream istream = new FileInputStream(file);
			// Gallery JSON nests a root object, then a gallery container, then the item list;
			// nothing is sorted.
			alGallery = gson.fromJson(downloadHelper.convertStreamToString(istream),
					GalleryRootContainer.class).getGalleryContainer().getAlGalleryCls();
		} else
			parsingProcess.OnErrorOccured("parseArticlesOffline : " + AppConstants.FileNotFound);

		// Empty when the file is absent; the callback has already been told.
		return alGallery;
	}

	/**
	 * Fetch the Gallery from server and save the data in local file, then read
	 * it from the local file. If exception occurs then no data will come.
	 * 
	 * @param srUrl
	 *            url
	 * @return ArrayList<GalleryCls>
	 * @throws FileNotFoundException
	 */
	public ArrayList<GalleryCls> parseGallery(String srUrl, int category_id, int pagenumber)
			throws FileNotFoundException {
		// Overwritten by the server parse and then by the cache read, so the last step that
		// succeeds decides the result.
		ArrayList<GalleryCls> currentRoot = new ArrayList<GalleryCls>();
		InputStream inputStream;
		String fileName = "Gallery_cat_id_" + category_id + "_pg_" + pagenumber + ".json";
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonb.create();
		
		 try{
			 throw new Exception("parseArticles Exception");
		 }catch (Exception e) {
		}
		if (mUtilities.isOnline()) {
			try {
				URL url = new URL(srUrl);
				URLConnection ucon = url.openConnection();
				System.setProperty("http.keepAlive", "false");
				ucon.connect();
				inputStream = ucon.getInputStream();

				String responseText = downloadHelper.convertStreamToString(inputStream);

				// If this parse throws, the cache write below is skipped and any earlier file
				// stays in place for the finally block.
				currentRoot = gson.fromJson(responseText, GalleryRootContainer.class)
						.getGalleryContainer().getAlGalleryCls();
				downloadHelper.CopyXmlFileFromServer(fileName,
						downloadHelper.getStreamFromString(responseText));

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The try block has no return, so this return is the usual exit after a fetch; if
				// the file is missing, the server list, or the empty one, reaches the final
				// return.
				File file = new File(downloadHelper.getStrDirectory() + fileName);
				try {
					if (file.exists()) {
						InputStream istream = new FileInputStream(file);
						currentRoot = gson.fromJson(downloadHelper.convertStreamToString(istream),
								GalleryRootContainer.class).getGalleryContainer().getAlGalleryCls();
						return currentRoot;
					} else
						parsingProcess.OnErrorOccured("parseArticles : " + AppConstants.FileNotFound);
				} catch (Exception e) {
					e.printStackTrace();
					parsingProcess.OnErrorOccured("parseArticles : " + e.getMessage());
				}
			}
		} else {
			// The no-network branch behaves like parseGalleryOffline: cache only, and an empty
			// list when the file is missing.
			File file = new File(downloadHelper.getStrDirectory() + fileName);
			if (file.exists()) {
				InputStream istream = new FileInputStream(file);
				currentRoot = gson.fromJson(downloadHelper.convertStreamToString(istream),
						GalleryRootContainer.class).getGalleryContainer().getAlGalleryCls();
			} else
				parsingProcess.OnErrorOccured("parseArticles : " + AppConstants.FileNotFound);

		}
		return currentRoot;
	}

	/**
	 * Parse the Videos from local file.
	 * 
	 * @return ArrayList<VideoCls>
	 * @throws FileNotFoundException
	 */
	public ArrayList<VideoCls> parseVideosOffline(String srUrl, int category_id, int pagenumber)
			throws FileNotFoundException {
		ArrayList<VideoCls> alVideos = new ArrayList<VideoCls>();
		// Video pages have their own prefix, so category 4, page 2 gives
		// Videos_cat_id_4_pg_2.json, which does not clash with the gallery or article files for
		// the same keys.
		String fileName = "Videos_cat_id_" + category_id + "_pg_" + pagenumber + ".json";
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonb.create();

		File file = new File(downloadHelper.getStrDirectory() + fileName);
		if (file.exists()) {
			InputStream istream = new FileInputStream(file);
			// Same nesting as the gallery: root, video container, list, with no sort.
			alVideos = gson.fromJson(downloadHelper.convertStreamToString(istream),
					VideoRootContainer.class).getVideoContainer().getAlVideoCls();
		} else
			parsingProcess.OnErrorOccured("parseArticlesOffline : " + AppConstants.FileNotFound);

		return alVideos;
	}

	/**
	 * Fetch the Videos from server and save the data in local file, then read
	 * them from the local file. If exception occurs then no data will come.
	 * 
	 * @param srUrl
	 *            url
	 * @return ArrayList<VideoCls>
	 * @throws FileNotFoundException
	 */
	public ArrayList<VideoCls> parseVideos(String srUrl, int category_id, int pagenumber)
			throws FileNotFoundException {
		ArrayList<VideoCls> currentRoot = new ArrayList<VideoCls>();
		InputStream inputStream;
		String fileName = "Videos_cat_id_" + category_id + "_pg_" + pagenumber + ".json";
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonb.create();
		 try{
			 throw new Exception("parseArticles Exception");
		 }catch (Exception e) {
		}
		if (mUtilities.isOnline()) {
			try {
				URL url = new URL(srUrl);
				URLConnection ucon = url.openConnection();
				System.setProperty("http.keepAlive", "false");
				ucon.connect();
				inputStream = ucon.getInputStream();

				String responseText = downloadHelper.convertStreamToString(inputStream);

				currentRoot = gson.fromJson(responseText, VideoRootContainer.class)
						.getVideoContainer().getAlVideoCls();
				downloadHelper.CopyXmlFileFromServer(fileName,
						downloadHelper.getStreamFromString(responseText));

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// As in parseGallery, a readable file present after the fetch takes precedence
				// over the parsed server list.
				File file = new File(downloadHelper.getStrDirectory() + fileName);
				try {
					if (file.exists()) {
						InputStream istream = new FileInputStream(file);
						currentRoot = gson.fromJson(downloadHelper.convertStreamToString(istream),
								VideoRootContainer.class).getVideoContainer().getAlVideoCls();
						return currentRoot;
					} else
						parsingProcess.OnErrorOccured("parseArticles : " + AppConstants.FileNotFound);
				} catch (Exception e) {
					e.printStackTrace();
					parsingProcess.OnErrorOccured("parseArticles : " + e.getMessage());
				}
			}
		} else {
			// Reads only the cache; the list stays empty when the file is missing.
			File file = new File(downloadHelper.getStrDirectory() + fileName);
			if (file.exists()) {
				InputStream istream = new FileInputStream(file);
				currentRoot = gson.fromJson(downloadHelper.convertStreamToString(istream),
						VideoRootContainer.class).getVideoContainer().getAlVideoCls();
			} else
				parsingProcess.OnErrorOccured("parseArticles : " + AppConstants.FileNotFound);

		}
		return currentRoot;
	}

	/**
	 * Parse the Articles from local file.
	 * 
	 * @return ArrayList<ArticleCls>
	 * @throws FileNotFoundException
	 */
	public ArrayList<ArticleCls> parseArticlesOffline(String srUrl, int category_id, int pagenumber)
			throws FileNotFoundException {
		ArrayList<ArticleCls> alArticles = new ArrayList<ArticleCls>();
		// Category 4, page 2 maps to Articles_cat_id_4_pg_2.json, the same name parseArticles
		// writes.
		String fileName = "Articles_cat_id_" + category_id + "_pg_" + pagenumber + ".json";
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonb.create();

		File file = new File(downloadHelper.getStrDirectory() + fileName);
		if (file.exists()) {
			InputStream istream = new FileInputStream(file);
			alArticles = gson.fromJson(downloadHelper.convertStreamToString(istream),
					ArticleRootContainer.class).getArticleContainer().getAlArticleCls();
			// Sorted with ArticleClsComparator, the order parseArticles returns.
			Collections.sort(alArticles, new ArticleClsComparator());
		} else
			parsingProcess.OnErrorOccured("parseArticlesOffline : " + AppConstants.FileNotFound);

		return alArticles;
	}

	/**
	 * Fetch the Articles from server and save the data in local file, then
	 * read them from the local file. If exception occurs then no data will
	 * come.
	 * 
	 * @param srUrl
	 *            url
	 * @return ArrayList<ArticleCls>
	 * @throws FileNotFoundException
	 */
	public ArrayList<ArticleCls> parseArticles(String srUrl, int category_id, int pagenumber)
			throws FileNotFoundException {
		ArrayList<ArticleCls> currentRoot1, currentRoot = new ArrayList<ArticleCls>();
		InputStream inputStream;
		String fileName = "Articles_cat_id_" + category_id + "_pg_" + pagenumber + ".json";
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonb.create();
		 try{
			 throw new Exception("parseArticles Exception");
		 }catch (Exception e) {
		}
		// Offline: the cache is read, sorted and returned at once; a missing file leaves the empty
		// list for the final return.
		if (!mUtilities.isOnline()) {
			File file = new File(downloadHelper.getStrDirectory() + fileName);
			if (file.exists()) {
				InputStream istream = new FileInputStream(file);
				currentRoot = gson.fromJson(downloadHelper.convertStreamToString(istream),
						ArticleRootContainer.class).getArticleContainer().getAlArticleCls();
				Collections.sort(currentRoot, new ArticleClsComparator());
				return currentRoot;
			} else
				parsingProcess.OnErrorOccured("parseArticles : " + AppConstants.FileNotFound);

		} else {
			try {
				URL url = new URL(srUrl);
				URLConnection ucon = url.openConnection();
				System.setProperty("http.keepAlive", "false");
				ucon.connect();
				inputStream = ucon.getInputStream();

				String responseText = downloadHelper.convertStreamToString(inputStream);

				currentRoot1 = gson.fromJson(responseText, ArticleRootContainer.class)
						.getArticleContainer().getAlArticleCls();
				// The list is sorted before the cache write, but the raw response text is what
				// gets saved, so the file keeps server order and each read of it sorts again.
				Collections.sort(currentRoot1, new ArticleClsComparator());
				downloadHelper.CopyXmlFileFromServer(fileName,
						downloadHelper.getStreamFromString(responseText));

				// As in parseCategories, the return in finally replaces this list whenever the
				// cache file exists and reads cleanly.
				return currentRoot1;

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				File file = new File(downloadHelper.getStrDirectory() + fileName);
				try {
					if (file.exists()) {
						InputStream istream = new FileInputStream(file);
						currentRoot = gson.fromJson(downloadHelper.convertStreamToString(istream),
								ArticleRootContainer.class).getArticleContainer().getAlArticleCls();
						// Sorting here keeps the read-back in the same order as the fresh result
						// it replaces.
						Collections.sort(currentRoot, new ArticleClsComparator());
						return currentRoot;
					} else
						parsingProcess.OnErrorOccured("parseArticles : " + AppConstants.FileNotFound);
				} catch (Exception e) {
					e.printStackTrace();
					parsingProcess.OnErrorOccured("parseArticles : " + e.getMessage());
				}

			}
		}
		// Reached when no return fired; sorting an empty list changes nothing.
		Collections.sort(currentRoot, new ArticleClsComparator());
		return currentRoot;
	}

	public ArrayList<PageCountCls> parseCategoryPageCountOffline(String srUrl, int category_id)
			throws FileNotFoundException {
		ArrayList<PageCountCls> alCountClss = new ArrayList<PageCountCls>();
		// One file per category with no page in the key, so category_id 4 gives PageCount_4.json.
		String fileName = "PageCount_" + category_id + ".json";
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonb.create();

		File file = new File(downloadHelper.getStrDirectory() + fileName);
		if (file.exists()) {
			InputStream istream = new FileInputStream(file);
			// PageCountContainer holds the list directly, one level shallower than the article,
			// gallery and video roots.
			alCountClss = gson
					.fromJson(downloadHelper.convertStreamToString(istream), PageCountContainer.class)
					.getAlCountCls();
		} else
			parsingProcess.OnErrorOccured("parseCategoryPageCountOffline : "
					+ AppConstants.FileNotFound);

		return alCountClss;
	}

	public ArrayList<PageCountCls> parseCategoryPageCount(String srUrl, int category_id)
			throws FileNotFoundException {
		ArrayList<PageCountCls> currentRoot = new ArrayList<PageCountCls>();
		InputStream inputStream;
		String fileName = "PageCount_" + category_id + ".json";
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonb.create();
		 try{
			 throw new Exception("parseCategoryPageCount Exception");
		 }catch (Exception e) {
		}
		// Follows the same fetch, cache write and read-back steps as parseGallery, keyed only by
		// category.
		if (mUtilities.isOnline()) {
			try {
				URL url = new URL(srUrl);
				URLConnection ucon = url.openConnection();
				System.setProperty("http.keepAlive", "false");
				ucon.connect();
				inputStream = ucon.getInputStream();

				String responseText = downloadHelper.convertStreamToString(inputStream);

				currentRoot = gson
						.fromJson(responseText, PageCountContainer.class).getAlCountCls();
				downloadHelper.CopyXmlFileFromServer(fileName,
						downloadHelper.getStreamFromString(responseText));

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				File file = new File(downloadHelper.getStrDirectory() + fileName);
				try {
					if (file.exists()) {
						InputStream istream = new FileInputStream(file);
						currentRoot = gson.fromJson(
								downloadHelper.convertStreamToString(istream), PageCountContainer.class)
								.getAlCountCls();
						// When the file exists and parses, this list replaces anything the server
						// parse produced.
						return currentRoot;
					} else
						parsingProcess.OnErrorOccured("parseCategoryPageCount : "
								+ AppConstants.FileNotFound);
				} catch (Exception e) {
					e.printStackTrace();
					parsingProcess.OnErrorOccured("parseCategoryPageCount : " + e.getMessage());
				}
			}
		} else {
			// The no-network branch reads the same PageCount file that
			// parseCategoryPageCountOffline reads.
			File file = new File(downloadHelper.getStrDirectory() + fileName);
			if (file.exists()) {
				InputStream istream = new FileInputStream(file);
				currentRoot = gson
						.fromJson(downloadHelper.convertStreamToString(istream),
								PageCountContainer.class).getAlCountCls();
			} else
				parsingProcess.OnErrorOccured("parseCategoryPageCount : "
						+ AppConstants.FileNotFound);
		}
		// The empty list when neither the fetch nor the cache produced one.
		return currentRoot;
	}

}
