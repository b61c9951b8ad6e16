package com.sytebex.news.sytebex.news;

class HomeActInterstitialShowRunnable implements Runnable {
    final HomeAct this$0;

    HomeActInterstitialShowRunnable(HomeAct homeAct) {
        this.this$0 = homeAct;
    }

    /**
     * Shows HomeAct.interstitialAd; that field must be set before this runs.
     */
    @Override
    public void run() {
        this.this$0.interstitialAd.show();
    }
}
