/*
 * Receives the article parsed for a deep link and opens it in HomeAct's detail view. The article
 * is wrapped in a one-item list and labelled with the category name, client name and category id
 * from the payload kept since construction.
 */
package com.sytebex.news.sytebex.news;

import com.brabelor.newslib.helper.ParserListener;
import com.brabelor.newslib.template.ArticleCls;

import java.util.ArrayList;

class HomeActDeepLinkListener implements ParserListener {
    final HomeAct activity;
    final PayloadTemplate deepLink;

    HomeActDeepLinkListener(HomeAct homeAct, PayloadTemplate payloadTemplate) {
        this.activity = homeAct;
        this.deepLink = payloadTemplate;
    }

    @Override
    public void onParsingArticleCompleted(ArticleCls articleCls, int catId, long articleId) {
        // A null article is ignored, so no detail screen opens.
        if (articleCls != null) {
            try {
                ArrayList<ArticleCls> arArticles = new ArrayList<>();
                arArticles.add(articleCls);
                this.activity.showDetails(arArticles, this.deepLink.getCategoryName(), this.deepLink.getClientName(), this.deepLink.getCategoryId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
