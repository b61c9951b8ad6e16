/*
 * Fills a home list in which every sixth position from 0 is a feature row, a null article marks a
 * "more" row, and every other position is a plain news row. getItemViewType picks the kind.
 * getView inflates the matching layout, caches its views in a ViewHolder, then binds the title, a
 * relative publish time through convertDate and TimeAgo, and the image through PicassoHelper.
 * Category data comes from alHomeCat at index position / 6, so each block of six rows belongs to
 * one category. The constructor picks an asset font when the stored language preference matches
 * the app's language name string, and that same match turns on name translation through
 * HomeAct.hashMapKannadaNames.
 */
package com.sytebex.news.sytebex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytebex.news.sytebex.R;
import com.sytebex.news.sytebex.helper.MenuClickListener;
import com.sytebex.news.sytebex.lazylist.ImageLoader;
import com.sytebex.news.sytebex.news.HomeAct;
import com.sytebex.news.sytebex.news.TimeAgo;
import com.brabelor.newslib.helper.PicassoHelper;
import com.brabelor.newslib.helper.PicassoHelper.StatusListener;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.CategoryCls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Home list adapter; builds the feature, news item and "more" rows.
 */
public class HomeAdapter extends BaseAdapter {
	/**
	 * Reassigned on every getView call to the holder of the row being bound. Because it is shared
	 * across calls, getView copies it into a final local before any callback captures it.
	 */
	ViewHolder holder = null;

	private LayoutInflater mInflater;
	Context cntxtHomeAdap;
	ImageLoader imageLoader;
	/**
	 * The caller's list is kept by reference, so getCount and getView read its current contents;
	 * null entries stand for "more" rows.
	 */
	private ArrayList<ArticleCls> alArticle = new ArrayList<ArticleCls>();
	/**
	 * Categories in display order; entry n serves positions 6n to 6n+5.
	 */
	ArrayList<CategoryCls> alHomeCat = new ArrayList<CategoryCls>();
	private Typeface typeface;
	private Typeface bold;
	/**
	 * Set by the language check in the constructor; when true, category names are looked up in
	 * HomeAct.hashMapKannadaNames before display.
	 */
	boolean bKannada = true;
	MenuClickListener clickListener;

	public HomeAdapter(Context cntxt, ArrayList<ArticleCls> alArticle,
			ArrayList<CategoryCls> alHomeCat, Typeface typeface, Typeface bold) {
		this.cntxtHomeAdap = cntxt;
		this.alArticle = alArticle;
		this.alHomeCat = alHomeCat;
		mInflater = (LayoutInflater) cntxtHomeAdap
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		
		imageLoader = new ImageLoader(cntxtHomeAdap, R.drawable.iconloding);
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(cntxt);
		String currentLanguage = prefs.getString("LANGUAGE_NAME", "");
		// When the stored language equals the app's language_names string, the asset font replaces
		// the passed typeface for titles; otherwise the passed typeface is used.
		if (currentLanguage.equalsIgnoreCase(cntxt.getString(R.string.language_names))) {

			bKannada = true;
			this.typeface = Typeface.createFromAsset(cntxt.getAssets(),
					"NotoSansKannada-Regular.ttf");
		} else {
			bKannada = false;
			this.typeface = typeface;
		}
		this.bold = bold;
		
	}

	/**
	 * onClick of a "more" row calls this listener, so it has to be set before such a row is
	 * tapped.
	 */
	public void setMenuitemClickListener(MenuClickListener clickListener) {
		this.clickListener=clickListener;
	}

	@Override
	public int getCount() {

		return alArticle.size();
	}

	@Override
	public Object getItem(int position) {
		return alArticle.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The position doubles as the id, so ids follow positions rather than articles.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// getViewTypeCount returns 3, so the ListView only hands back a convertView of this same
		// type, and its cached holder has the fields this type needs.
		final int type = getItemViewType(position);
		Log.v("View", "getView " + position + " " + convertView + " type = "
				+ type);
		if (convertView == null) {
			holder = new ViewHolder();
			switch (type) {
			case TYPE_ITEM:
				convertView = mInflater.inflate(R.layout.allnewlist_item,
						null);

				holder.ximgvwNewsImage = (ImageView) convertView
						.findViewById(R.id.listimgvwAllnews);
				holder.txtvwlistitemdate = (TextView) convertView
						.findViewById(R.id.txtvwlistitemdate);
				holder.textvwTitletext = (TextView) convertView
						.findViewById(R.id.listtxtvwAllnews);

				break;
			case TYPE_Feature:
				convertView = mInflater.inflate(R.layout.newsfeature_layout,
						null);

				holder.imgvwFeature = (ImageView) convertView
						.findViewById(R.id.imgvwFeature);
				holder.txtvwdateFeature = (TextView) convertView
						.findViewById(R.id.txtvwdateFeature);
				holder.txtvwTitleFeature = (TextView) convertView
						.findViewById(R.id.txtvwTitleFeature);
				holder.rellayHeader = (RelativeLayout) convertView
						.findViewById(R.id.rellayFeature);
				holder.txtvwCatName = (TextView) convertView
						.findViewById(R.id.txtvwCatName);

				break;
			case TYPE_More:
				convertView = mInflater.inflate(R.layout.layout_headerseperator,
						null);
				holder.xrellayHeaderMore = (RelativeLayout) convertView
						.findViewById(R.id.rellayHeader);
				holder.txtvwMore = (TextView) convertView
						.findViewById(R.id.txtvwText);
			}
			// The holder rides on the view as its tag, so a reused row skips findViewById.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The image callbacks come later: they keep this row's holder.
		final ViewHolder holder = this.holder;
		switch (type) {
		case TYPE_ITEM:
			try {

				holder.textvwTitletext.setText(alArticle.get(position)
						.getStrTitle());
				holder.textvwTitletext.setTypeface(typeface);

				try {
					// A parse failure or null date is caught here, and a reused row keeps whatever
					// date text it showed before.
					Date dt = convertDate(alArticle.get(position).getStrPubDate());
					TimeAgo timeAgo = new TimeAgo(cntxtHomeAdap);
					String strTimeAgo = timeAgo.timeAgo(dt);
					holder.txtvwlistitemdate.setText(strTimeAgo);

				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					String strImageURL = alArticle.get(position).getStrImage();

					// A null main image falls back to the first custom image URL; an empty custom
					// list throws, the exception is caught below, and the image is left as it was.
					if (strImageURL == null) {
						strImageURL = alArticle.get(position).getImageContainer().getAlCustomImages().get(0).getStrImageURL();
					}

					// "#NA#" hides the image so the row shows only text. A reused row that was
					// hidden before becomes visible again only through onSuccess.
					if (strImageURL.equalsIgnoreCase("#NA#")) {
						holder.ximgvwNewsImage.setVisibility(View.GONE);
					} else {

						PicassoHelper picassoObj = new PicassoHelper(cntxtHomeAdap,holder.ximgvwNewsImage, strImageURL);
						// The callbacks run after the load finishes and use the row's own final
						// holder: onSuccess shows the image and onError hides it.
						picassoObj.setStatusListener(new StatusListener() {
							
							@Override
							public void onSuccess() {
								
								if (holder.ximgvwNewsImage != null) {
									holder.ximgvwNewsImage.setVisibility(View.VISIBLE);
								}
								
							
							}
							
							@Override
							public void onError() {
								
								if (holder.ximgvwNewsImage != null) {
									holder.ximgvwNewsImage.setVisibility(View.GONE);
								}
								
							}
						});
						picassoObj.apply();
				

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} catch (Exception e) {
				e.printStackTrace();

			}

			break;

		case TYPE_Feature:

			try {
				holder.txtvwTitleFeature.setText(alArticle.get(position)
						.getStrTitle());
				holder.txtvwTitleFeature.setTypeface(bold);
				// Integer division picks the category: position 12 gives 12 / 6 = 2, so
				// alHomeCat.get(2). Math.round on an int result changes nothing.
				String strName = alHomeCat.get(Math.round(position / 6)).getStrCategoryName();
						
				// A translated name also gets the regional font; an untranslated name keeps the
				// view's current typeface.
				if (bKannada) {

					if (HomeAct.hashMapKannadaNames.containsKey(strName)) {
						strName = HomeAct.hashMapKannadaNames.get(strName);
						holder.txtvwCatName.setTypeface(typeface);
						
					}
				}

				holder.txtvwCatName.setText(strName);

				try {
					Date dt = convertDate(alArticle.get(position).getStrPubDate());
					TimeAgo timeAgo = new TimeAgo(cntxtHomeAdap);
					String strTimeAgo = timeAgo.timeAgo(dt);
					holder.txtvwdateFeature.setText(strTimeAgo);
					holder.rellayHeader.setTag(position);
				} catch (Exception e) {
					e.printStackTrace();
				}
	
				try {
					String strImageURL = alArticle.get(position).getStrImage();
					if (strImageURL == null) {
						
						strImageURL = alArticle.get(position).getImageContainer().getAlCustomImages().get(0).getStrImageURL();
					}
					if (strImageURL.equalsIgnoreCase("#NA#")) {
						holder.imgvwFeature.setVisibility(View.GONE);
					} else {
						
				
							PicassoHelper picassoObj = new PicassoHelper(cntxtHomeAdap,holder.imgvwFeature, strImageURL);
							picassoObj.setStatusListener(new StatusListener() {
								
								@Override
								public void onSuccess() {
									
									if (holder.imgvwFeature != null) {
										holder.imgvwFeature.setVisibility(View.VISIBLE);
									}
									
								
								}
								
								@Override
								public void onError() {
									
									try {
										if (holder.imgvwFeature != null) {
											holder.imgvwFeature.setVisibility(View.GONE);
										}
										
									} catch (Exception e2) {
										e2.printStackTrace();
									}
									
								}
							});
							picassoObj.apply();


					}
				} catch (Exception e) {
					// If working out the URL fails, for example when the article has no custom
					// images, the feature image shows the loading drawable.
					holder.imgvwFeature
							.setImageResource(R.drawable.iconloding);
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		

		case TYPE_More:

			try {

				// The shake animation restarts each time the row is bound.
				Animation animBlink = AnimationUtils.loadAnimation(cntxtHomeAdap,
						R.anim.anim_menushake);
				holder.txtvwMore.startAnimation(animBlink);

				// The current text, from the layout or an earlier binding, is the key for the
				// translation lookup.
				String strTxt = holder.txtvwMore.getText().toString();

				if (bKannada) {

					if (HomeAct.hashMapKannadaNames.containsKey(strTxt)) {
						strTxt = HomeAct.hashMapKannadaNames.get(strTxt);
						holder.txtvwMore.setTypeface(typeface);
					}
				}
				holder.txtvwMore.setText(strTxt);
				// The position is stored as the tag so the click handler can find the category;
				// tag 11 gives 11 / 6 = 1, which is alHomeCat entry 1.
				holder.xrellayHeaderMore.setTag(position);
				holder.xrellayHeaderMore.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							
							// The position is read from the tag when clicked, so it follows
							// whatever position the row was last bound to.
							int iPostn = (Integer) v.getTag();

							
							String strCatName = alHomeCat.get(Math.round(iPostn / 6)).getStrCategoryName();

							// The category name and id at index position / 6 are passed to the
							// menu listener.
							clickListener.onSlideMenuClicked(strCatName, alHomeCat.get(Math.round(iPostn / 6)).getiCategoryId());

						} catch (Exception e) {
							e.printStackTrace();

						}
					}
				});



			} catch (Exception e) {

			}

			break;

		}

		return convertView;
	}

	/**
	 * The type values run from 0 to TYPE_MAX_COUNT - 1, which is the range ListView accepts from
	 * getItemViewType.
	 */
	private static final int TYPE_ITEM = 0;
	private static final int TYPE_Feature = 1;
	private static final int TYPE_More = 2;
	private static final int TYPE_MAX_COUNT = TYPE_More + 1;



	@Override
	public int getViewTypeCount() {
		return TYPE_MAX_COUNT;
	}

	@Override
	public int getItemViewType(int position) {

		// The modulus test comes first: positions 0, 6 and 12 are always feature rows, even when
		// their article is null. Position 5 with a null article is a "more" row, and position 7
		// with an article is a news row.
		return (position % 6 == 0) ? TYPE_Feature
				: (alArticle.get(position)==null? TYPE_More : TYPE_ITEM );
	}

	public static class ViewHolder {

		ImageView imgvwFeature;
		TextView txtvwTitleFeature;
		TextView txtvwdateFeature;
		RelativeLayout rellayHeader;
		TextView txtvwCatName;
		RelativeLayout xrellayHeaderMore;
		TextView txtvwMore;
		ImageView ximgvwNewsImage;
		TextView txtvwlistitemdate;
		TextView textvwTitletext;
	}
	
	/**
	 * Replaces every "T" with a space and parses "yyyy-MM-dd HH:mm:ss" in the default time zone,
	 * so a string such as "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd HH:mm:ss" before parsing.
	 * parse(String) stops after the seconds, so trailing text is ignored. A null input throws from
	 * replaceAll.
	 */
	public static Date convertDate(String strDate){
		strDate = strDate.replaceAll("T", " ");
		Date dDate = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
			dDate = formatter.parse(strDate);
			SimpleDateFormat newDateFormat = new SimpleDateFormat("MMM dd, yyyy",Locale.US);
			String newDateString = newDateFormat.format(dDate);
			return dDate;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Reached only after a ParseException, and then it returns null.
		return dDate;
	}

}
