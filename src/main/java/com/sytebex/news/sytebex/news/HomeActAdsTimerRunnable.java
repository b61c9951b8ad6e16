/*
 * Runnable that, when run, either shows an AdMob interstitial on the home activity or restarts its
 * ad timer, depending on the static AppConstants flags.
 */
package com.sytebex.news.sytebex.news;

import com.brabelor.newslib.utilities.AppConstants;

class HomeActAdsTimerRunnable
    implements Runnable
{

    final HomeAct activity;

    HomeActAdsTimerRunnable(HomeAct act)
    {
        activity = act;
    }

    public final void run()
    {
        // If ads are on but interstitials are disabled or inactive, run does nothing.
        if (AppConstants.bShowAds)
        {
            if (AppConstants.bShowAdMobInterstitials && AppConstants.bAdMobInterstitialsActive)
            {
                activity.showAdmobinterstitials();
                return;
            }
        } else
        {
            activity.startAdsTimer();
            return;
        }
    }
}
