// Stand-in for Google Analytics (Tracker): plain, nothing leaves the device; each hit is written
// to android.util.Log with tag "Analytics".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public final class Tracker {

    private final int configResId;

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public void send(Map<String, String> params) {
        Log.i("Analytics", "tracker " + configResId + " hit " + params);
    }
}
