package com.brabelor.newslib.utilities;

import android.util.Log;

/**
 * Log wrapper, so all log output of the app can be switched off in one place.
 */
public class MyLog {

	public static boolean bLogEnabled = true;

	public static void d(String tag, String msg) {
		if (bLogEnabled)
			Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (bLogEnabled)
			Log.e(tag, msg);
	}

	public static void w(String tag, String msg) {
		if (bLogEnabled)
			Log.w(tag, msg);
	}
}
