package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The articles of one page, under the Articles key. The list stays empty if that key is missing.
 */
public class ArticleContainer {
	@SerializedName("Articles")
	ArrayList<ArticleCls> alArticleCls = new ArrayList<ArticleCls>();

	public ArrayList<ArticleCls> getAlArticleCls() {
		return alArticleCls;
	}

}
