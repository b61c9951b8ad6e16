package com.sytebex.news.sytebex.news;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.brabelor.newslib.utilities.AppConstants;

class HomeActInterstitialAdListener extends AdListener {
    final InterstitialAd val$interstitial;
    final HomeActInterstitialLoader this$0;

    HomeActInterstitialAdListener(HomeActInterstitialLoader homeActInterstitialLoader, InterstitialAd interstitialAd) {
        this.this$0 = homeActInterstitialLoader;
        this.val$interstitial = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        // bShowAds is a one-shot gate. Only a load that finishes while it is true shows the ad,
        // and the gate is then cleared.
        if (AppConstants.bShowAds) {
            Toast.makeText(this.this$0.this$0.getApplicationContext(), "Loading Ad.", 0).show();
            // The ad is shown 1000 ms after the "Loading Ad." toast (0 is Toast.LENGTH_SHORT).
            new Handler().postDelayed(new HomeActLoadedAdShowRunnable(this), 1000);
        }
        AppConstants.bShowAds = false;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failure reopens the gate and restarts HomeAct's ads timer, so another load is tried.
        AppConstants.bShowAds = true;
        super.onAdFailedToLoad(errorCode);
        if (this.this$0.this$0.mUtilities.isOnline()) {
            this.this$0.this$0.startAdsTimer();
        } else {
            this.this$0.this$0.startAdsTimer();
        }
        Log.e("SplashAct", "started onAdFailedToLoad errorCode=" + errorCode);
    }

    @Override
    public void onAdClosed() {
        // Reopening the gate on close lets the next timer-driven load show its ad.
        AppConstants.bShowAds = true;
        super.onAdClosed();
        this.this$0.this$0.startAdsTimer();
    }
}
