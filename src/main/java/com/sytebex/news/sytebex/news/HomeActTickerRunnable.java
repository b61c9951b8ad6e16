/*
 * Ticker step: it refreshes HomeAct's ticker score view, then posts HomeAct's newsChangeRunnable
 * on newsChangeHandler after Constant.MatchScorerefresh_timer milliseconds.
 */
package com.sytebex.news.sytebex.news;

import com.sytebex.news.sytebex.data.Constant;

class HomeActTickerRunnable implements Runnable {
    final HomeAct activity;

    HomeActTickerRunnable(HomeAct homeAct) {
        this.activity = homeAct;
    }

    @Override
    public void run() {
        this.activity.setupview_TickerScore();
        this.activity.newsChangeHandler.postDelayed(this.activity.newsChangeRunnable, Constant.MatchScorerefresh_timer);
    }
}
