package com.brabelor.newslib.helper;

import com.brabelor.newslib.template.ArticleCls;

/**
 * This is the callback for one parsed article.
 */
public interface ParserListener {

	/**
	 * The article arrives together with its position and the start time given by the caller.
	 */
	public void onParsingArticleCompleted(ArticleCls articleCls, int position, long startTime);
}
