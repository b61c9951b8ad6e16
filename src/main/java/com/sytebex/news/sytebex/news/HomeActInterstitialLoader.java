package com.sytebex.news.sytebex.news;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class HomeActInterstitialLoader implements Runnable {
    final HomeAct this$0;

    HomeActInterstitialLoader(HomeAct homeAct) {
        this.this$0 = homeAct;
    }

    /**
     * Builds a new interstitial on each run from the ad unit ID stored under
     * "ADMOB_INTERSTITIALS_ID", then attaches the listener that shows it once loaded.
     */
    @Override
    public void run() {
        InterstitialAd interstitial = new InterstitialAd(this.this$0);
        interstitial.setAdUnitId(this.this$0.mUtilities.getFromPreferences("ADMOB_INTERSTITIALS_ID", ""));
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new HomeActInterstitialAdListener(this, interstitial));
    }
}
