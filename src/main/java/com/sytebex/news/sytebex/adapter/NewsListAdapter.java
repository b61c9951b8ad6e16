/*
 * Articles are bound to list rows, and each row's views are cached in a ViewHolder so that
 * recycled rows skip the view lookups. Each row shows the title in the given typeface, a relative
 * date made from HomeAdapter.convertDate and TimeAgo, and an image that PicassoHelper loads; its
 * listener shows or hides the image view when the load ends. Adapter positions index the article
 * list directly, while getArticlePosition turns a row of the list, which includes header rows,
 * into such an index.
 */
package com.sytebex.news.sytebex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytebex.news.sytebex.R;
import com.sytebex.news.sytebex.news.TimeAgo;
import com.brabelor.newslib.helper.PicassoHelper;
import com.brabelor.newslib.helper.PicassoHelper.StatusListener;
import com.brabelor.newslib.template.ArticleCls;

import java.util.ArrayList;
import java.util.Date;

/**
 * Category list adapter: one news item row per article.
 */
public class NewsListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	Context cntxtNewsAdap;
	private ArrayList<ArticleCls> alArticle = new ArrayList<ArticleCls>();
	private Typeface typeface;
	/**
	 * Rows the list shows above the articles (its pull-to-refresh header).
	 */
	int iHeaderCount;

	public NewsListAdapter(Context cntxt, ArrayList<ArticleCls> alArticle,
			Typeface typeface, int iHeaderCount) {
		this.cntxtNewsAdap = cntxt;
		// The caller's list is kept by reference, not copied, so changes made to it show once the
		// list is refreshed.
		this.alArticle = alArticle;
		this.typeface = typeface;
		this.iHeaderCount = iHeaderCount;
		mInflater = LayoutInflater.from(cntxt);
	}

	/**
	 * Maps a row position of the list to the index of its article.
	 */
	public int getArticlePosition(int iRow) {
		// With one header row, row 3 is article 2, and row 0 gives -1, which is the header.
		return iRow - iHeaderCount;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.allnewlist_item, null);
			holder = new ViewHolder();
			holder.ximgvwNewsImage = (ImageView) convertView
					.findViewById(R.id.listimgvwAllnews);
			holder.txtvwlistitemdate = (TextView) convertView
					.findViewById(R.id.txtvwlistitemdate);
			holder.textvwTitletext = (TextView) convertView
					.findViewById(R.id.listtxtvwAllnews);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// position is an article index here; the header rows are not counted by getCount.
		ArticleCls article = alArticle.get(position);
		holder.textvwTitletext.setText(article.getStrTitle());
		holder.textvwTitletext.setTypeface(typeface);

		// If the date is missing or fails to parse, the date view keeps whatever text a recycled
		// row had before.
		try {
			Date dt = HomeAdapter.convertDate(article.getStrPubDate());
			holder.txtvwlistitemdate.setText(new TimeAgo(cntxtNewsAdap).timeAgo(dt));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			String strImageURL = article.getStrImage();
			// With no main image, the first custom image is used.
			if (strImageURL == null) {
				// With no main image and no custom images, or no container at all, this throws;
				// the catch below then leaves the image view as it was.
				strImageURL = article.getImageContainer()
						.getAlCustomImages().get(0).getStrImageURL();
			}
			final ImageView imgvwNews = holder.ximgvwNewsImage;
			// "#NA#" in any case hides the image without any load.
			if (strImageURL.equalsIgnoreCase("#NA#")) {
				imgvwNews.setVisibility(View.GONE);
			} else {
				PicassoHelper picassoObj = new PicassoHelper(cntxtNewsAdap,
						imgvwNews, strImageURL);
				// Visibility changes only when the load ends, so a failed URL hides the view;
				// imgvwNews is final so the callback can reach it.
				picassoObj.setStatusListener(new StatusListener() {

					@Override
					public void onSuccess() {
						imgvwNews.setVisibility(View.VISIBLE);
					}

					@Override
					public void onError() {
						imgvwNews.setVisibility(View.GONE);
					}
				});
				picassoObj.apply();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	static class ViewHolder {

		ImageView ximgvwNewsImage;
		TextView txtvwlistitemdate;
		TextView textvwTitletext;
	}
}
