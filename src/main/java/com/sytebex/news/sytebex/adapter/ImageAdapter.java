/*
 * Shows one cell per article with its image and title, using a ViewHolder so reused cells skip
 * view lookups. The image URL is the article's main image, or its first custom image when the main
 * one is null. "#NA#" keeps a fixed drawable; any other URL is loaded by Picasso with the loading
 * drawable as placeholder and error image. Titles use the typeface passed to the constructor.
 */
package com.sytebex.news.sytebex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytebex.news.sytebex.R;
import com.sytebex.news.sytebex.lazylist.ImageLoader;
import com.squareup.picasso.Picasso;
import com.brabelor.newslib.template.ArticleCls;

import java.util.ArrayList;

/**
 * Adapter showing each article's image with its title.
 */
public class ImageAdapter extends BaseAdapter {
	Context mContext;
	ArrayList<ArticleCls> arrNewsList;
	LayoutInflater mInflater;
	int positions;
	ViewHolder holder;

	ImageLoader imageLoader;
	private Typeface typeface;

	public ImageAdapter(Context ctx, ArrayList<ArticleCls> arrNewsLst,
			Typeface tface) {
		mInflater = LayoutInflater.from(ctx);
		mContext = ctx;
		// The list is kept by reference, so getCount and getView read its current contents.
		this.arrNewsList = arrNewsLst;

		imageLoader = new ImageLoader(mContext, 2130837724);
		this.typeface = tface;
	}

	public int getCount() {
		return arrNewsList.size();
	}

	public Object getItem(int position) {
		// Returns the position itself rather than the article at that position.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.gallery_item, parent, false);

			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.imgvwVideoImage);
			holder.imageButton = (TextView) convertView.findViewById(R.id.imageButton);
			holder.txtvwcount = (TextView) convertView.findViewById(R.id.txtvwcount);
			holder.relativeLayoutanim = (RelativeLayout) convertView
					.findViewById(R.id.relativeLayoutanim);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String strImageURL = arrNewsList.get(position).getStrImage();
		if (strImageURL == null) {
			// When the main image is null, the first custom image is used; if the custom list is
			// empty, get(0) throws out of getView.
			strImageURL = arrNewsList.get(position).getImageContainer().getAlCustomImages().get(0).getStrImageURL();

		}

		Drawable drawable = mContext.getResources().getDrawable(2130837724);
		// Setting the drawable first clears a reused cell's old image before the new one is
		// requested.
		holder.imageView.setImageDrawable(drawable);
		
		if (strImageURL.equalsIgnoreCase("#NA#")) {
			holder.imageView.setImageDrawable(drawable);
		} else {
			Picasso.with(mContext).load(strImageURL.trim())
			.placeholder(R.drawable.iconloding)
			.error(R.drawable.iconloding)
			.into(holder.imageView);
		}

		// A failure while setting the title is printed, and the cell is still returned.
		try {
			
			holder.imageButton.setText(arrNewsList.get(position).getStrTitle());
			holder.imageButton.setTypeface(typeface);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	static class ViewHolder {

		RelativeLayout relativeLayoutanim;
		TextView txtvwcount;
		TextView imageButton;
		ImageView imageView;

	}
}
