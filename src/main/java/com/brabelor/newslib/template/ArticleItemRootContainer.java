package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level Gson target of a single article. The article sits in the ArticleItemContainer object.
 */
public class ArticleItemRootContainer {
	@SerializedName("ArticleItemContainer")
	ArticleItemContainer articleItemContainer;

	public ArticleItemContainer getArticleItemContainer() {
		return articleItemContainer;
	}

}
