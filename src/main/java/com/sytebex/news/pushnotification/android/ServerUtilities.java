package com.sytebex.news.pushnotification.android;

import android.content.Context;

/**
 * Helper for talking to the push server on behalf of the given context.
 */
public final class ServerUtilities {

	Context context;

	public ServerUtilities(Context context) {
		this.context = context;
	}
}
