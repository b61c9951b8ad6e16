/*
 * Pages through the custom images of one article, picked by index from a copied list, with one
 * page per image. The constructor stores that index and the gallery flag and loads a font from the
 * app assets. getCount reads that article's image count. instantiateItem inflates a page, loads
 * the image for the page position with Picasso, and fills the title, the caption and, when the
 * flag is set, an HTML description. ViewPager adds and removes the page views through
 * instantiateItem and destroyItem, and the page view itself serves as the page key.
 */
package com.sytebex.news.sytebex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytebex.news.sytebex.R;
import com.sytebex.news.sytebex.lazylist.ImageLoader;
import com.sytebex.news.sytebex.news.PhotoGalleryAct;
import com.squareup.picasso.Picasso;
import com.brabelor.newslib.template.ArticleCls;

import java.util.ArrayList;

/**
 * Pager adapter showing the images of one gallery article, one image per page,
 * with its title, caption and description.
 */
@SuppressLint("NewApi")
public class GalleryViewAdapter extends PagerAdapter {
	/**
	 * Index into arrData of the article whose images are paged; getCount and instantiateItem read
	 * only this entry.
	 */
	int iIndex = 0;
	/**
	 * When true, each page shows the article description parsed as HTML; otherwise the description
	 * view keeps its layout text.
	 */
	boolean isGallery = false;
	private ArrayList<ArticleCls> arrData = new ArrayList<ArticleCls>();
	ImageLoader imageLoader;
	private PhotoGalleryAct context;
	Typeface typfcFont;

	public GalleryViewAdapter(ArrayList<ArticleCls> arrData,
			PhotoGalleryAct context, int iIndex, boolean isGallery) {
		// Copies the caller's elements into this adapter's own list, so later adds or removes on
		// the caller's list leave the pages unchanged; the article objects themselves are shared.
		this.arrData.addAll(arrData);
		this.context = context;
		imageLoader = new ImageLoader(this.context, R.drawable.iconloding);
		this.iIndex = iIndex;
		this.isGallery = isGallery;
		typfcFont = Typeface.createFromAsset(this.context.getAssets(),
				"NotoSansKannada-Regular.ttf");
	}

	@Override
	public int getCount() {
		// The page count is the number of custom images of the selected article; three images give
		// pages 0 to 2.
		return arrData.get(iIndex).getImageContainer().getAlCustomImages().size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent; the ViewPager becomes its parent when the view is added below.
		View view = inflater.inflate(R.layout.gallery_fulview_item, null);
		final ImageView jview_image = (ImageView) view.findViewById(R.id.jview_image);
		TextView description = (TextView) view.findViewById(R.id.jview_image_description);
		TextView jview_title = (TextView) view.findViewById(R.id.jview_title);
		TextView jview_caption = (TextView) view.findViewById(R.id.jview_caption);
		jview_image.setAdjustViewBounds(true);
		jview_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		try {

			String strImageURL = arrData.get(iIndex).getImageContainer().getAlCustomImages().get(position).getStrImageURL();
			Drawable drawableUser = context.getResources().getDrawable(
					R.drawable.iconloding);
			// "#NA#" (compared ignoring case) marks an image with no URL. The article's main image
			// is used instead, and if that is null too, the loading drawable is shown.
			if (strImageURL.equalsIgnoreCase("#NA#")) {

				String strImagel = arrData.get(iIndex).getStrImage();
				if (strImagel != null) {
					Picasso.with(context).load(strImagel.trim())
							.placeholder(R.drawable.iconloding)
							.error(R.drawable.iconloding).into(jview_image);

				} else {
				
					jview_image.setImageDrawable(drawableUser);

				}

			} else {

				Picasso.with(context).load(strImageURL.trim()).placeholder(R.drawable.iconloding)
						.error(R.drawable.iconloding).into(jview_image);

			}

			if (isGallery) {
				description.setText(Html.fromHtml(arrData.get(iIndex)
						.getStrDescription()));

			}
			description.setTypeface(typfcFont);
			jview_title.setText(arrData.get(iIndex).getStrTitle());

			// A null or empty caption hides the caption view instead of leaving an empty line.
			String strCaption = arrData.get(iIndex).getStrCaption();
			if (strCaption != null && !strCaption.isEmpty()) {
				jview_caption.setText(strCaption);
			} else {
				jview_caption.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			// Any failure while filling the page is printed, and the page is still added, possibly
			// only partly filled.
			e.printStackTrace();
		}

		((ViewPager) container).addView(view, 0);

		// The view is returned as the page key, which is what isViewFromObject compares and
		// destroyItem removes.
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == (View) object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

}
