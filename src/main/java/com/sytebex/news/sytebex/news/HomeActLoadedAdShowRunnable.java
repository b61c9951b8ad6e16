package com.sytebex.news.sytebex.news;

class HomeActLoadedAdShowRunnable implements Runnable {
    final HomeActInterstitialAdListener this$0;

    HomeActLoadedAdShowRunnable(HomeActInterstitialAdListener homeActInterstitialAdListener) {
        this.this$0 = homeActInterstitialAdListener;
    }

    /**
     * Shows the interstitial owned by the listener that posted this, after that listener's 1000 ms
     * delay.
     */
    @Override
    public void run() {
        this.this$0.val$interstitial.show();
    }
}
