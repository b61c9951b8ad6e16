/*
 * Handles pull-to-refresh on a non-home news list. When online, it flags HomeAct as refreshing
 * with ishome false, resets paging to page 1 and sends message 3 to HomeAct's listnerHandler. When
 * offline, it shows a toast instead.
 */
package com.sytebex.news.sytebex.news;

import com.costum.android.widget.PullToRefreshListView;
import com.sytebex.news.sytebex.helper.Utility;

class HomeActNewsRefreshListener implements PullToRefreshListView.OnRefreshListener {
    final HomeAct activity;

    HomeActNewsRefreshListener(HomeAct homeAct) {
        this.activity = homeAct;
    }

    @Override
    public void onRefresh() {
        try {
            if (Utility.isOnline()) {
                this.activity.bRefresh = true;
                this.activity.ishome = false;
                this.activity.pageNum = 1;
                this.activity.listnerHandler.sendEmptyMessage(3);
                // Connectivity is checked again after the message is sent; if it dropped in
                // between, HomeAct's network error toast is shown.
                if (!Utility.isOnline()) {
                    this.activity.showNetworkErrorToast();
                    return;
                }
                return;
            }
            Utility.showToast("Internet connection is not available", this.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
