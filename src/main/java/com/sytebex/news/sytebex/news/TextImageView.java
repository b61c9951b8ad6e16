/*
 * LinearLayout that renders an article description as text broken up by inline images. createViews
 * walks the ImageCls entries for one column name. extractText cuts the description at each entry's
 * reference id, advancing iStartPointer. Each cut yields a TextView for the text before the id,
 * then an ImageView loaded by Picasso. Whatever text follows the last reference is added at the
 * end. The typeface and colour setters must be called before createViews, since setStyle reads
 * them while building each view, and setTextSize later resizes every TextView built.
 */
package com.sytebex.news.sytebex.news;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytebex.news.sytebex.lazylist.ImageLoader;
import com.squareup.picasso.Picasso;
import com.brabelor.newslib.template.ImageCls;
import com.brabelor.newslib.utilities.Utilities;

import java.util.ArrayList;

public class TextImageView extends LinearLayout {

	private ArrayList<ImageCls> arrayList = new ArrayList<ImageCls>();
	Context context;
	Activity activity;

	Typeface typeface;
	String fontcolor;
	String backgroundcolor;
	/**
	 * Start of the description text not yet placed in a view; extractText moves it past each
	 * reference id found.
	 */
	private int iStartPointer = 0;
	private int iEndPointer = -1;
	long detectDoubleTap;
	String strTitle = "";
	String strCategory = "";
	ImageLoader imageLoader;
	Boolean bIsImage = false;
	int res_color_bkg = R.color.bg_color_main_body;
	private String strDescription;
	private String strColumnName;
	Utilities mUtilities;
	/**
	 * Every TextView built by createViews, kept so setTextSize can resize them.
	 */
	ArrayList<TextView> textViews=new ArrayList<TextView>();

	public TextImageView(Context context, Activity activity,
			ArrayList<ImageCls> mArrayList, String description, String columnName) {
		super(context);
		this.context = context;
		this.activity = activity;
		this.arrayList = mArrayList;
		this.strDescription = description;
		this.strColumnName = columnName;
		mUtilities = new Utilities(context);
		imageLoader = new ImageLoader(context, R.drawable.ic_white_logo);
	}

	public void setStrTitle(String title) {
		this.strTitle = title;
	}

	public void setCategory(String category) {
		this.strCategory = category;
	}

	public void setFontcolor(String fontcolor) {
		this.fontcolor = fontcolor;
	}

	public void setTxtvwbackgroundcolor(String backgroundcolor) {
		this.backgroundcolor = backgroundcolor;
	}

	public void setTextBackColor(int res_id) {
		this.res_color_bkg = res_id;
	}

	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
	}

	public void createViews(int textSizeFromPrefs, String _categoryName) {

		try {

			// Clears earlier children so the layout holds only the views built in this call.
			removeAllViews();

			if (arrayList != null) {

				for (int i = 0; i < arrayList.size(); i++) {

					if (arrayList.get(i).getStrColumnName()
							.equalsIgnoreCase(strColumnName)) {

						String strText = extractText(i);
						if (strText != "") {
							TextView txtViw = new TextView(getContext());
							txtViw.setText(Html.fromHtml((strText)));
							txtViw.setTextSize(textSizeFromPrefs);
							txtViw = setStyle(txtViw);
							// Adds 3 pixels of extra spacing and a 1.2 multiplier to each line.
							txtViw.setLineSpacing(3, 1.2f);
							addView(txtViw);
							textViews.add(txtViw);
						}

						ImageView imgViw = new ImageView(getContext());
						context.getResources()
								.getDrawable(R.drawable.ic_white_logo);

						String strImgLink = arrayList.get(i).getStrImageURL();

						// The URL "#NA#" marks an entry without an image.
						if (strImgLink != null
								&& !strImgLink.equalsIgnoreCase("#NA#")) {

							// The image goes in only when its reference id occurs in the
							// description, at the point where extractText split the text.
							if (strDescription.contains(arrayList.get(i)
									.getStrReferenceId())) {
								imgViw.setTag(i);
								imgViw.setLayoutParams(new LayoutParams(
										LayoutParams.MATCH_PARENT,
										LayoutParams.WRAP_CONTENT));
								imgViw.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
								imgViw.setBackgroundColor(Color.TRANSPARENT);
								setGravity(Gravity.CENTER_HORIZONTAL);

								// Loads the trimmed URL, showing default_image both while loading
								// and on failure.
								Picasso.with(context).load(strImgLink.trim())
										.placeholder(R.drawable.default_image)
										.error(R.drawable.default_image)
										.into(imgViw);
								imgViw.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										if (mUtilities.isOnline()) {

											try {
												// double tap check within 250 ms
												if (System
														.currentTimeMillis()
														- detectDoubleTap < 250L) {
												}
												detectDoubleTap = System
														.currentTimeMillis();
											} catch (Exception e) {

												e.printStackTrace();
											}

										}
									}
								});
								addView(imgViw);
								bIsImage = true;
							}

						}

					}

				}

				if (!(bIsImage)) {
				}
				/* Adding remaining text after a image */

				if (strDescription.length() > iStartPointer) {
					String strText = strDescription.substring(iStartPointer,
							strDescription.length());
					strText = removeImagetag(strText);

					/* Description TextView */

					TextView txtViw = new TextView(getContext());
					txtViw.setText(Html.fromHtml(strText));
					txtViw.setTextSize(textSizeFromPrefs);
					txtViw = setStyle(txtViw);
					txtViw.setLineSpacing(3, (float) 1.2);
					addView(txtViw);
					textViews.add(txtViw);
				}

				if (strDescription.indexOf("iframe") > 0) {
				}

			} else {

				// Without an image list the whole description becomes one TextView.
				TextView txtView = new TextView(getContext());
				txtView.setText(Html.fromHtml(strDescription));
				txtView.setTextSize(textSizeFromPrefs);
				txtView = setStyle(txtView);
				txtView.setLineSpacing(3, (float) 1.2);
				addView(txtView);
				textViews.add(txtView);

			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * Returns the URL inside the first img tag, cut from five characters after "src" to four after
	 * the tag's last dot; for <img src="a/b.jpg" /> that gives a/b.jpg. Text without an img tag
	 * gives an empty string.
	 */
	private String retriveFromsrc(String string) {

		String imgString = "";

		if (string.contains("<img")) {

			imgString = string.substring(string.indexOf("<img"),
					string.indexOf("/>") + 2);
			if (string.contains("src")) {
				string = string.replace(imgString, "");
				imgString = imgString.substring(imgString.indexOf("src") + 5,
						imgString.lastIndexOf(".") + 4);
			}

		}

		return imgString;
	}

	/**
	 * Removes only the first img tag. The tag ends at the first ">" after "<img".
	 */
	private String removeImagetag(String string) {

		String imgString = "";
		if (string.contains("<img")) {

			imgString = string.substring(string.indexOf("<img"),
					string.indexOf(">", string.indexOf("<img")) + 1);
			// The tag is dropped only when "src" occurs somewhere in the text, and replace removes
			// every identical copy of it.
			if (string.contains("src")) {
				string = string.replace(imgString, "");

			}

		}

		return string;
	}

	/**
	 * Gives the view full width and wrapped height and applies typeface and colours only when set.
	 * A colour string that Color.parseColor cannot read throws, which createViews catches, so no
	 * further views are built.
	 */
	private TextView setStyle(TextView textView) {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(params);

		if (typeface != null)
			textView.setTypeface(typeface);

		if (fontcolor != null)
			textView.setTextColor(Color.parseColor(fontcolor));

		if (backgroundcolor != null)
			textView.setBackgroundColor(Color.parseColor(backgroundcolor));
		else
			textView.setBackgroundColor(Color.TRANSPARENT);

		return textView;
	}

	public void setTextSize(int textSizeFromPrefs) {
		for(TextView tv:textViews){
			tv.setTextSize(textSizeFromPrefs);	
		}
		

	}

	/**
	 * Returns the description from iStartPointer up to this entry's reference id and moves
	 * iStartPointer just past the id. For "Hello [R1] world" with id "[R1]" and start 0, it
	 * returns "Hello " and sets the start to 10. A missing id returns an empty string and leaves
	 * the start unchanged. An id found before the start makes substring throw, which is logged and
	 * also returns an empty string.
	 */
	private String extractText(int i) {
		String strValidText = "";
		try {
			iEndPointer = strDescription.indexOf(arrayList.get(i)
					.getStrReferenceId());

			if (iEndPointer != -1) {
				strValidText = strDescription.substring(iStartPointer,
						iEndPointer);
				iStartPointer = iEndPointer
						+ arrayList.get(i).getStrReferenceId().length();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return strValidText;

	}

}
