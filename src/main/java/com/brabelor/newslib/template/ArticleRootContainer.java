package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level Gson target of an article page. The articles sit in the ArticleContainer object.
 */
public class ArticleRootContainer {
	@SerializedName("ArticleContainer")
	ArticleContainer articleContainer;

	public ArticleContainer getArticleContainer() {
		return articleContainer;
	}

}
