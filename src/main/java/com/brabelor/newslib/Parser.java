/*
 * Each request goes to the online or the offline method of VolleyParserHelper, as ParserData
 * picks. The NewsParsingProcess given here is shared with that helper, so results arrive through
 * it, and any exception thrown while starting a request is caught and sent to the same
 * OnErrorOccured with the method's name in front. The isPageCountOffline and isArticleOffline
 * checks look for cache files in DownloadHelper's directory, so a caller can ask for OFFLINE only
 * when the matching file exists.
 */
package com.brabelor.newslib;

import android.content.Context;

import com.brabelor.newslib.helper.DownloadHelper;
import com.brabelor.newslib.helper.NewsParsingProcess;
import com.brabelor.newslib.volley.helper.VolleyParserHelper;

import java.io.File;

/**
 * Front of VolleyParserHelper: ONLINE asks the server and caches the answer, OFFLINE reads the
 * cache. Results and errors go to the NewsParsingProcess.
 */
public class Parser {

	public enum NewsData {
		ARTICLES, GALLERY, VIDEOS
	}

	public enum ParserData {
		ONLINE, OFFLINE
	}

	NewsParsingProcess parsingProcess;
	VolleyParserHelper volleyParserHelper;
	DownloadHelper downloadHelper;

	public Parser(Context context, NewsParsingProcess parsingProcess) {
		this.parsingProcess = parsingProcess;
		volleyParserHelper = new VolleyParserHelper(context, parsingProcess);
		downloadHelper = new DownloadHelper(context);
	}

	/**
	 * Only ONLINE reaches the server; any other value, null included, reads the cache.
	 */
	public void parseCategory(String strUrl, int appId, ParserData parserData) {
		try {
			if (parserData == ParserData.ONLINE) {
				volleyParserHelper.parseCategories(strUrl, appId);
			} else {
				volleyParserHelper.parseCategoriesOffline(strUrl, appId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// getMessage may be null, which gives "parseCategory : null".
			parsingProcess.OnErrorOccured("parseCategory : " + e.getMessage());
		}
	}

	public void parseCategoryPageCount(String strUrl, int catId, ParserData parserData) {
		try {
			if (parserData == ParserData.ONLINE) {
				volleyParserHelper.parseCategoryPageCount(strUrl, catId);
			} else {
				volleyParserHelper.parseCategoryPageCountOffline(strUrl, catId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			parsingProcess.OnErrorOccured("parseCategoryPageCount : " + e.getMessage());
		}
	}

	public void parseArticle(String strUrl, int catId, int pageNo, NewsData newsData, ParserData parserData) {
		try {
			boolean bOnline = parserData == ParserData.ONLINE;
			// Only GALLERY and VIDEOS are tested, so ARTICLES, and also null, take the articles
			// branch.
			if (newsData == NewsData.GALLERY) {
				if (bOnline)
					volleyParserHelper.parseGallery(strUrl, catId, pageNo);
				else
					volleyParserHelper.parseGalleryOffline(strUrl, catId, pageNo);
			} else if (newsData == NewsData.VIDEOS) {
				if (bOnline)
					volleyParserHelper.parseVideos(strUrl, catId, pageNo);
				else
					volleyParserHelper.parseVideosOffline(strUrl, catId, pageNo);
			} else {
				if (bOnline)
					volleyParserHelper.parseArticles(strUrl, catId, pageNo);
				else
					volleyParserHelper.parseArticlesOffline(strUrl, catId, pageNo);
			}
		} catch (Exception e) {
			e.printStackTrace();
			parsingProcess.OnErrorOccured("parseArticle : " + e.getMessage());
		}
	}

	/**
	 * True when the page count of the category is cached (PageCount_<catId>.json).
	 */
	public boolean isPageCountOffline(int catId) {
		// getStrDirectory creates the cache directory if it is missing and ends with a separator,
		// so for catId 7 the path ends in "NewsCache/PageCount_7.json".
		return new File(downloadHelper.getStrDirectory() + "PageCount_" + catId + ".json").exists();
	}

	/**
	 * True when the article page is cached (Articles_cat_id_<catId>_pg_<pageNo>.json).
	 */
	public boolean isArticleOffline(int catId, int pageNo) {
		// For catId 3 and pageNo 2 the file is "Articles_cat_id_3_pg_2.json", so each page is
		// cached on its own.
		return new File(downloadHelper.getStrDirectory() + "Articles_cat_id_" + catId + "_pg_" + pageNo + ".json").exists();
	}
}
