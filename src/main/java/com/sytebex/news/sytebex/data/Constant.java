package com.sytebex.news.sytebex.data;

import com.sytebex.news.sytebex.news.template.PushNotificationPostCls;

/**
 * URLs and values shared by the screens. Fields that screens change at run time are not final.
 */
public class Constant {

	public static final String BaseUrl = "http://news-feed.example/windapi/windapiservice.svc";

	public static final String CategoryUrl = BaseUrl + "/getcategorylist";
	/**
	 * The category id is appended.
	 */
	public static final String PageCountUrl = BaseUrl + "/getpagecount?categoryid=";
	/**
	 * The category id and "&pageno=" + page are appended.
	 */
	public static final String ArticleUrl = BaseUrl + "/getarticlespagewise?categoryid=";
	/**
	 * The category id and "&pageno=1&responsecount=5" are appended.
	 */
	public static final String Article5Url = BaseUrl + "/getarticlespagewise?categoryid=";

	public static final String App_Playstore_Link = "https://play.google.com/store/apps/details?id=com.sytebex.news";

	public static final String DialogTitle = "Sytebex";

	/**
	 * Milliseconds between ticker updates; set from the number of live matches.
	 */
	public static int MatchScorerefresh_timer = 200 * 1000;

	/**
	 * Title of the settings screen, in the chosen language.
	 */
	public static String setting_cat = "Settings";

	public static boolean bisFB = false;

	/**
	 * Language names as stored in preferences: 0 Kannada, 1 English (R.string.default_language_kan
	 * and default_language_eng).
	 */
	public static final String[] Lang_Items = { "Kannada", "English" };

	/**
	 * The same languages, in the same order, written in Kannada.
	 */
	public static final CharSequence[] Lang_Items_Kannada = { "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1",
			"\u0c87\u0c82\u0c97\u0ccd\u0cb2\u0cbf\u0cb7\u0ccd" };

	/**
	 * Notification tags stored as chosen when the user chooses none.
	 */
	public static final String[] DefTagList = { "Top News" };

	/**
	 * Answers {"itemid": "<id>"}, "0" when the article is unknown.
	 */
	public static String getItemIdForNotificationUrl(int catId, String appLinkId) {
		return BaseUrl + "/getitemid?categoryid=" + catId + "&applinkid=" + appLinkId;
	}

	/**
	 * The body of a send-notification request. deeplink and imageUrl are the text "null" when not
	 * chosen; tags are comma-separated.
	 */
	public static PushNotificationPostCls getPushNotificationData(String appName, String msg, String tags,
			String deeplink, String imageUrl, int userId) {
		PushNotificationPostCls pushNotificationPostCls = new PushNotificationPostCls();
		pushNotificationPostCls.setStrAppName(appName);
		pushNotificationPostCls.setStrMessage(msg);
		pushNotificationPostCls.setStrTags(tags);
		pushNotificationPostCls.setStrDeeplinking(deeplink);
		pushNotificationPostCls.setStrImageUrl(imageUrl);
		pushNotificationPostCls.setiUserId(userId);
		pushNotificationPostCls.setiClientId(110);
		return pushNotificationPostCls;
	}
}
