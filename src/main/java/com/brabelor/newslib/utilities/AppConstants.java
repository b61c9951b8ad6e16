package com.brabelor.newslib.utilities;

/**
 * Messages and ad switches shared by the library and the app. They are not final: the app sets
 * the messages at start and turns the ad flags on and off at run time.
 */
public class AppConstants {

	public static String FileNotFound = "File not found";
	public static String NetworkErrorMessage = "Internet connection is not available";
	public static String DataNotAvailable = "Data not available. Please try later.";
	public static String ServerErrorMessage = "Server is not responding. Please try later.";

	public static String twitter_callback_url = "";

	/**
	 * bShowAds lets the next interstitial show; it is cleared while one is on screen. The
	 * interstitial flags stay off until the ads data turns them on.
	 */
	public static boolean bShowAds = true;
	public static boolean bShowAdmobBanner = true;
	public static boolean bShowAdMobInterstitials = false;
	public static boolean bAdMobInterstitialsActive = false;
}
