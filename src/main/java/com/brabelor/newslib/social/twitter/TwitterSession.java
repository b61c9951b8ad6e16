/*
 * Persists a twitter4j access token, its secret and a user name in one private SharedPreferences
 * file and reads them back. storeAccessToken and resetAccessToken each take a fresh editor and
 * commit it, and the getters read the file directly.
 */
package com.brabelor.newslib.social.twitter;

import android.content.Context;
import android.content.SharedPreferences;

import twitter4j.auth.AccessToken;

public class TwitterSession {
	private SharedPreferences sharedPref;
	private SharedPreferences.Editor editor;

	private static final String TWEET_AUTH_KEY = "auth_key";
	private static final String TWEET_AUTH_SECRET_KEY = "auth_secret_key";
	private static final String TWEET_USER_NAME = "user_name";
	private static final String SHARED = "GaneshPref";

	public TwitterSession(Context context) {
		// MODE_PRIVATE keeps this preferences file readable only by this app.
		sharedPref = context.getSharedPreferences(SHARED, Context.MODE_PRIVATE);
	}

	public void storeAccessToken(AccessToken accessToken,
			String strUserName) {
		editor = sharedPref.edit();
		editor.putString(TWEET_AUTH_KEY, accessToken.getToken());
		editor.putString(TWEET_AUTH_SECRET_KEY, accessToken.getTokenSecret());
		editor.putString(TWEET_USER_NAME, strUserName);
		editor.commit();
	}
	
	public void resetAccessToken() {
		editor = sharedPref.edit();
		// Putting null removes the key, so afterwards getAccessToken returns null and the three
		// String getters fall back to an empty string.
		editor.putString(TWEET_AUTH_KEY,null);
		editor.putString(TWEET_AUTH_SECRET_KEY,null);
		editor.putString(TWEET_USER_NAME,null);
		editor.commit();
	}

	public String getUsername() {
		return sharedPref.getString(TWEET_USER_NAME, "");
	}
	
	public String getAuthKey(){
		return sharedPref.getString(TWEET_AUTH_KEY, "");
	}
	
	public String getAuthSecret(){
		return sharedPref.getString(TWEET_AUTH_SECRET_KEY, "");
	}

	public AccessToken getAccessToken() {
		// The null defaults, unlike the empty-string getters above, let this tell an absent value
		// from a stored one; if either part is missing, no token is built.
		String token = sharedPref.getString(TWEET_AUTH_KEY, null);
		String tokenSecret = sharedPref.getString(TWEET_AUTH_SECRET_KEY, null);

		if (token != null && tokenSecret != null)
			return new AccessToken(token, tokenSecret);
		else
			return null;
	}

}
