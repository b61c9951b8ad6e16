// Stand-in for Google Mobile Ads (AdSize): plain, no ad network. Only the size the app asks for.
package com.google.android.gms.ads;

public final class AdSize {

    /** A full-width banner. */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
