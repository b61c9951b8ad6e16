package com.brabelor.newslib.utilities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.Toast;

/**
 * Connectivity check, toasts, the progress dialog of a screen and preference reads.
 */
public class Utilities {

	Context context;
	ProgressDialog progressDialog;

	public Utilities(Context context) {
		this.context = context;
	}

	/**
	 * True when there is an active network that is connected.
	 */
	public boolean isOnline() {
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			return networkInfo != null && networkInfo.isConnected();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public void showToast(String msg, Context context) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows one "Please wait..." dialog at a time; only an Activity can show it.
	 */
	public void showProgressDialog() {
		if (!(context instanceof Activity)) {
			return;
		}
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public void hideProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Reads a string from the default preferences, where the app stores its settings.
	 */
	public String getFromPreferences(String key, String defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
	}
}
