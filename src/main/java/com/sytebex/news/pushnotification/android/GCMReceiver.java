/*
 * Points the GCM library's broadcast receiver at GCMIntentService by returning that class's name.
 */
package com.sytebex.news.pushnotification.android;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class GCMReceiver extends GCMBroadcastReceiver {
	private static final String TAG = "GCMBroadcastReceiver";

	@Override
	protected String getGCMIntentServiceClassName(Context context) {
		return GCMIntentService.class.getName();
	}
}
