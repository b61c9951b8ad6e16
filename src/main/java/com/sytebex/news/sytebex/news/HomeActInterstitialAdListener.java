/*
 * Listener for an interstitial built by HomeActInterstitialLoader, coordinated through the shared
 * AppConstants.bShowAds flag and HomeAct's ad timer. On a successful load with the flag set, it
 * shows a toast and posts HomeActLoadedAdShowRunnable to show the ad one second later. It then
 * clears the flag, so later loads are not shown. A failed load or a closed ad sets the flag again
 * and restarts HomeAct's ads timer, which allows another attempt.
 */
package com.sytebex.news.sytebex.news;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.brabelor.newslib.utilities.AppConstants;

class HomeActInterstitialAdListener extends AdListener {
    final InterstitialAd interstitial;
    final HomeActInterstitialLoader loader;

    HomeActInterstitialAdListener(HomeActInterstitialLoader homeActInterstitialLoader, InterstitialAd interstitialAd) {
        this.loader = homeActInterstitialLoader;
        this.interstitial = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        if (AppConstants.bShowAds) {
            Toast.makeText(this.loader.activity.getApplicationContext(), "Loading Ad.", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new HomeActLoadedAdShowRunnable(this), 1000);
        }
        // The flag is cleared even when it was already false, so only the first load after a
        // failure or close is displayed.
        AppConstants.bShowAds = false;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AppConstants.bShowAds = true;
        super.onAdFailedToLoad(errorCode);
        if (this.loader.activity.mUtilities.isOnline()) {
            this.loader.activity.startAdsTimer();
        } else {
            this.loader.activity.startAdsTimer();
        }
        Log.e("SplashAct", "started onAdFailedToLoad errorCode=" + errorCode);
    }

    @Override
    public void onAdClosed() {
        AppConstants.bShowAds = true;
        super.onAdClosed();
        this.loader.activity.startAdsTimer();
    }
}
