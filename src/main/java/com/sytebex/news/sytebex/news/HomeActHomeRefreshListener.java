package com.sytebex.news.sytebex.news;

import com.costum.android.widget.PullToRefreshListView;
import com.sytebex.news.sytebex.helper.Utility;

import java.util.ArrayList;

class HomeActHomeRefreshListener implements PullToRefreshListView.OnRefreshListener {
    final HomeAct this$0;

    HomeActHomeRefreshListener(HomeAct homeAct) {
        this.this$0 = homeAct;
    }

    /**
     * Pull-to-refresh on home restarts loading from the first home category into a new, empty
     * article list. When offline it only shows a toast.
     */
    @Override
    public void onRefresh() {
        if (Utility.isOnline()) {
            this.this$0.ishome = true;
            this.this$0.bRefresh = true;
            this.this$0.ihomecatPos = 0;
            this.this$0.alArticleCls = new ArrayList();
            this.this$0.LoadNewsforHomeCat(this.this$0.alHomeCat);
            return;
        }
        Utility.showToast("Internet connection is not available", this.this$0);
    }
}
