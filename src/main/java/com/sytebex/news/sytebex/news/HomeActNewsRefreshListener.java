package com.sytebex.news.sytebex.news;

import com.costum.android.widget.PullToRefreshListView;
import com.sytebex.news.sytebex.helper.Utility;

class HomeActNewsRefreshListener implements PullToRefreshListView.OnRefreshListener {
    final HomeAct this$0;

    HomeActNewsRefreshListener(HomeAct homeAct) {
        this.this$0 = homeAct;
    }

    /**
     * Pull-to-refresh on a category list resets to page 1 and sends message 3 to listnerHandler.
     * When offline it only shows a toast.
     */
    @Override
    public void onRefresh() {
        try {
            if (Utility.isOnline()) {
                this.this$0.bRefresh = true;
                this.this$0.ishome = false;
                this.this$0.pageNum = 1;
                this.this$0.listnerHandler.sendEmptyMessage(3);
                // If the connection dropped after the message was sent, a network error is shown.
                // The message has already been sent either way.
                if (!Utility.isOnline()) {
                    this.this$0.showNetworkErrorToast();
                    return;
                }
                return;
            }
            Utility.showToast("Internet connection is not available", this.this$0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
