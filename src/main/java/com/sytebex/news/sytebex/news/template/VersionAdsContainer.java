/*
 * Gson model for one configuration response: six ad placements, each an AdCls under its own key,
 * plus the Android version settings under "android".
 */
package com.sytebex.news.sytebex.news.template;

import com.google.gson.annotations.SerializedName;
import com.sytebex.news.sytebex.news.AdCls;

public class VersionAdsContainer {

    /**
     * Each ad field stays null when its key is missing, so the matching getter then returns null.
     */
    @SerializedName("AdMobNative")
    AdCls AdMobNative;

    @SerializedName("AdMobNativeSwipe")
    AdCls AdMobNativeSwipe;

    @SerializedName("AdMobBanner")
    AdCls AdMobBanner;

    @SerializedName("AdMobInterstitials")
    AdCls AdMobInterstitials;

    /**
     * Field names differ from the JSON keys here: FaceBookBanner and FaceBookInterstitials map to
     * FBBanner and FBInterstitials, so search by key, not field name.
     */
    @SerializedName("FaceBookBanner")
    AdCls FBBanner;

    @SerializedName("FaceBookInterstitials")
    AdCls FBInterstitials;

    /**
     * Nested object parsed into AndroidVersionCls with its own threshold and current keys; null
     * when the response has no android object.
     */
    @SerializedName("android")
    AndroidVersionCls androidVersionCls;

    public AdCls getAdMobNative() {
        return AdMobNative;
    }

    public void setAdMobNative(AdCls adMobNative) {
        AdMobNative = adMobNative;
    }

    public AdCls getAdMobNativeSwipe() {
        return AdMobNativeSwipe;
    }

    public void setAdMobNativeSwipe(AdCls adMobNativeSwipe) {
        AdMobNativeSwipe = adMobNativeSwipe;
    }

    public AdCls getAdMobBanner() {
        return AdMobBanner;
    }

    public AndroidVersionCls getAndroidVersionCls() {
        return androidVersionCls;
    }

    public void setAndroidVersionCls(AndroidVersionCls androidVersionCls) {
        this.androidVersionCls = androidVersionCls;
    }

    public void setAdMobBanner(AdCls adMobBanner) {
        AdMobBanner = adMobBanner;
    }

    public AdCls getAdMobInterstitials() {
        return AdMobInterstitials;
    }

    public void setAdMobInterstitials(AdCls adMobInterstitials) {
        AdMobInterstitials = adMobInterstitials;
    }

    public AdCls getFBBanner() {
        return FBBanner;
    }

    public void setFBBanner(AdCls FBBanner) {
        this.FBBanner = FBBanner;
    }

    public AdCls getFBInterstitials() {
        return FBInterstitials;
    }

    public void setFBInterstitials(AdCls FBInterstitials) {
        this.FBInterstitials = FBInterstitials;
    }
}
