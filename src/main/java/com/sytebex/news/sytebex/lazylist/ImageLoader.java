package com.sytebex.news.sytebex.lazylist;

import android.content.Context;

/**
 * Keeps the context and the placeholder image of a list or pager. Its callers only construct it:
 * they load their images through Picasso.
 */
public class ImageLoader {

	Context context;
	final int stub_id;

	public ImageLoader(Context context, int stub_id) {
		this.context = context;
		this.stub_id = stub_id;
	}
}
