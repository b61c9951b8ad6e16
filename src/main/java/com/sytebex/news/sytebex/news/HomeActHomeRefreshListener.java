/*
 * Handles pull-to-refresh on the home list. When online, it flags HomeAct as refreshing the home
 * view, resets the home category position to 0 and the article list to empty, then reloads news
 * for alHomeCat. When offline, it only shows a toast.
 */
package com.sytebex.news.sytebex.news;

import com.costum.android.widget.PullToRefreshListView;
import com.sytebex.news.sytebex.helper.Utility;

import java.util.ArrayList;

class HomeActHomeRefreshListener implements PullToRefreshListView.OnRefreshListener {
    final HomeAct activity;

    HomeActHomeRefreshListener(HomeAct homeAct) {
        this.activity = homeAct;
    }

    @Override
    public void onRefresh() {
        if (Utility.isOnline()) {
            this.activity.ishome = true;
            this.activity.bRefresh = true;
            this.activity.ihomecatPos = 0;
            this.activity.alArticleCls = new ArrayList();
            this.activity.LoadNewsforHomeCat(this.activity.alHomeCat);
            return;
        }
        Utility.showToast("Internet connection is not available", this.activity);
    }
}
