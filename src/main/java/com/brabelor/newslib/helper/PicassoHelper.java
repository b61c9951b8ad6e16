package com.brabelor.newslib.helper;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Loads one image URL into an ImageView with Picasso and reports the outcome to a StatusListener.
 */
public class PicassoHelper {
	Context context;
	ImageView imageView;
	String strImageURL;
	StatusListener statusListener;

	public interface StatusListener {
		public void onSuccess();

		public void onError();
	}

	public PicassoHelper(Context context, ImageView imageView, String strImageURL) {
		this.context = context;
		this.imageView = imageView;
		this.strImageURL = strImageURL;
	}

	public void setStatusListener(StatusListener statusListener) {
		this.statusListener = statusListener;
	}

	/**
	 * Starts the load. The listener, if set, hears onSuccess or onError on the main thread.
	 */
	public void apply() {
		Picasso.with(context).load(strImageURL).into(imageView, new Callback() {

			@Override
			public void onSuccess() {
				if (statusListener != null) {
					statusListener.onSuccess();
				}
			}

			@Override
			public void onError() {
				if (statusListener != null) {
					statusListener.onError();
				}
			}
		});
	}
}
