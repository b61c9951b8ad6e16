package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the one article under the Article key; null if that key is missing.
 */
public class ArticleItemContainer {
	@SerializedName("Article")
	ArticleCls article;

	public ArticleCls getArticle() {
		return article;
	}

}
