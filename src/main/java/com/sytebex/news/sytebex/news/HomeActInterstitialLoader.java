/*
 * Runnable that creates a new interstitial for HomeAct and starts loading it. The ad unit id comes
 * from the ADMOB_INTERSTITIALS_ID preference, or an empty string if unset.
 * HomeActInterstitialAdListener is attached to handle the result.
 */
package com.sytebex.news.sytebex.news;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class HomeActInterstitialLoader implements Runnable {
    final HomeAct activity;

    HomeActInterstitialLoader(HomeAct homeAct) {
        this.activity = homeAct;
    }

    @Override
    public void run() {
        InterstitialAd interstitial = new InterstitialAd(this.activity);
        interstitial.setAdUnitId(this.activity.mUtilities.getFromPreferences("ADMOB_INTERSTITIALS_ID", ""));
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new HomeActInterstitialAdListener(this, interstitial));
    }
}
