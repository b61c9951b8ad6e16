package com.brabelor.newslib.helper;

import com.brabelor.newslib.Parser.NewsData;
import com.brabelor.newslib.template.CategoryCls;
import com.brabelor.newslib.template.PageCountCls;

import java.util.ArrayList;

/**
 * Callbacks of the parsers: the category list, a page of articles, galleries or videos, the page
 * count of a category, and errors.
 */
public interface NewsParsingProcess {

	public void OnParsingCategoryCompleted(ArrayList<CategoryCls> items);

	/**
	 * items holds ArticleCls, GalleryCls or VideoCls, as type says.
	 */
	public void OnParsingArticlesCompleted(ArrayList<?> items, int iCategoryId, int pageNo, NewsData type);

	public void OnParsingPageCountCompleted(ArrayList<PageCountCls> items);

	public void OnErrorOccured(String strErrormsg);
}
