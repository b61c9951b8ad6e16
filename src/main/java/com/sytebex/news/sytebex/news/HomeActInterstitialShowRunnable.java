/*
 * Runnable that shows whatever ad HomeAct's interstitialAd field holds when it runs, not when it
 * is created.
 */
package com.sytebex.news.sytebex.news;

class HomeActInterstitialShowRunnable implements Runnable {
    final HomeAct activity;

    HomeActInterstitialShowRunnable(HomeAct homeAct) {
        this.activity = homeAct;
    }

    @Override
    public void run() {
        this.activity.interstitialAd.show();
    }
}
