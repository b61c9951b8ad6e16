package com.brabelor.newslib.helper;

import com.brabelor.newslib.template.ArticleCls;

/**
 * This is the callback for one parsed article.
 */
public interface ParserListener {

	/**
	 * The article arrives together with the category id and the article id given by the caller.
	 */
	public void onParsingArticleCompleted(ArticleCls articleCls, int catId, long articleId);
}
