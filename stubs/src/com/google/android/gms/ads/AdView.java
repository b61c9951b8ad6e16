// Stand-in for Google Mobile Ads (AdView): plain, no ad network. The banner is a placeholder
// TextView reading "Ad"; loadAd reports onAdLoaded on the main thread, or onAdFailedToLoad when no
// ad unit id was set.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setGravity(Gravity.CENTER);
        setPadding(0, 16, 0, 16);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (adUnitId == null || adUnitId.length() == 0) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                } else {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
