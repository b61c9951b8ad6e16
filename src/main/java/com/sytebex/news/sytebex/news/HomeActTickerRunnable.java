package com.sytebex.news.sytebex.news;

import com.sytebex.news.sytebex.data.Constant;

class HomeActTickerRunnable implements Runnable {
    final HomeAct this$0;

    HomeActTickerRunnable(HomeAct homeAct) {
        this.this$0 = homeAct;
    }

    /**
     * Refreshes the ticker, then reposts HomeAct.newsChangeRunnable after
     * Constant.MatchScorerefresh_timer milliseconds.
     */
    @Override
    public void run() {
        this.this$0.setupview_TickerScore();
        this.this$0.newsChangeHandler.postDelayed(this.this$0.newsChangeRunnable, Constant.MatchScorerefresh_timer);
    }
}
