// Stand-in for Google Analytics: plain, nothing leaves the device; trackers write their hits to
// the log.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** configResId names the tracker's xml configuration. */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
