/*
 * Runnable that HomeActInterstitialAdListener posts one second after a load completes. It shows
 * the interstitial that listener holds.
 */
package com.sytebex.news.sytebex.news;

class HomeActLoadedAdShowRunnable implements Runnable {
    final HomeActInterstitialAdListener listener;

    HomeActLoadedAdShowRunnable(HomeActInterstitialAdListener homeActInterstitialAdListener) {
        this.listener = homeActInterstitialAdListener;
    }

    @Override
    public void run() {
        this.listener.interstitial.show();
    }
}
