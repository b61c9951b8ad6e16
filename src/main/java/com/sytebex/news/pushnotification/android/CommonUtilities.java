package com.sytebex.news.pushnotification.android;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Helpers shared by the push notification classes.
 */
public final class CommonUtilities {

	private static final String TAG = "CommonUtilities";

	/**
	 * Action of the broadcast that carries a push status message to any screen that shows it.
	 */
	static final String DISPLAY_MESSAGE_ACTION = "com.sytebex.news.DISPLAY_MESSAGE";

	static final String EXTRA_MESSAGE = "message";

	/**
	 * Logs the message and broadcasts it with DISPLAY_MESSAGE_ACTION, so a screen can show it.
	 */
	public static void displayMessage(Context context, String message) {
		Log.i(TAG, message);
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}
}
