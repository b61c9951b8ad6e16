package com.brabelor.newslib.helper;

import com.brabelor.newslib.template.ArticleCls;

import java.util.Comparator;

/**
 * Orders articles newest first. pubDate is "yyyy-MM-ddTHH:mm:ss", so the text sorts like the date;
 * an article without one goes last.
 */
public class ArticleClsComparator implements Comparator<ArticleCls> {

	@Override
	public int compare(ArticleCls lhs, ArticleCls rhs) {
		String strLhs = lhs.getStrPubDate() == null ? "" : lhs.getStrPubDate();
		String strRhs = rhs.getStrPubDate() == null ? "" : rhs.getStrPubDate();
		return strRhs.compareTo(strLhs);
	}
}
