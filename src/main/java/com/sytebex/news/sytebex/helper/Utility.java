package com.sytebex.news.sytebex.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.sytebex.news.patrika.parser.Utilities;

/**
 * Connectivity check, toasts, notification preferences and a progress dialog. The context given
 * last to the constructor is kept statically, so the static isOnline can be called from anywhere.
 */
public class Utility {

	static Context context;
	Context mContext;
	ProgressDialog pgdialog;

	public Utility(Context context) {
		Utility.context = context;
		this.mContext = context;
	}

	/**
	 * Online means an active network that is connected. Any exception counts as offline.
	 */
	public static boolean isOnline() {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			return netInfo != null && netInfo.isConnected();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void showToast(String msg, Context context) {
		new Utilities(context).showToast(context, msg);
	}

	/**
	 * Reads a notification flag from the default preferences. A flag never stored reads as true,
	 * so the notification sound is on until the user turns it off.
	 */
	public static boolean getBooleanPrefrencesForNotification(String key,
			Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		return prefs.getBoolean(key, true);
	}

	public static void putBooleanPrefrences(String key, Context context,
			boolean value) {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * Shows one "Please wait..." dialog on this instance's context. Only an Activity can hold a
	 * dialog, so other contexts show nothing.
	 */
	public void showProgressDialog() {
		try {
			if (!(mContext instanceof Activity)
					|| ((Activity) mContext).isFinishing())
				return;
			if (pgdialog == null) {
				pgdialog = new ProgressDialog(mContext);
				pgdialog.setMessage("Please wait...");
				pgdialog.setIndeterminate(true);
				pgdialog.setCancelable(false);
				pgdialog.setCanceledOnTouchOutside(false);
			}
			if (!pgdialog.isShowing())
				pgdialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void hideProgressDialog() {
		try {
			if (pgdialog != null && pgdialog.isShowing())
				pgdialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
