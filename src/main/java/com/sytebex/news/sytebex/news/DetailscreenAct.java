package com.sytebex.news.sytebex.news;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytebex.news.sytebex.adapter.HomeAdapter;
import com.sytebex.news.sytebex.data.Constant;
import com.sytebex.news.sytebex.helper.Utility;
import com.brabelor.newslib.social.SocialNetworkingManager;
import com.brabelor.newslib.social.SocialNetworkingManager.SocialNetworkType;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.ImageCls;
import com.brabelor.newslib.utilities.AppConstants;

import java.util.ArrayList;
import java.util.Date;

/**
 * Shows one article of alArticleCls: title, date and the description with its custom images in
 * place. Extras: "position" (index into alArticleCls), "category" (the header text and the
 * category name of a push notification); a deep link adds "ClientName" and "CategoryId".
 * The share bar shares the title and the store link. A logged-in admin can send the article as a
 * push notification.
 */
public class DetailscreenAct extends BaseAct {

	/**
	 * Filled by the caller before startActivity.
	 */
	public static ArrayList<ArticleCls> alArticleCls = new ArrayList<ArticleCls>();

	/**
	 * The name the push server and the tag service know this app by.
	 */
	final String APP_NAME = "Sytebex";

	ArticleCls articleCls;
	String strCategory, strClientName;
	int iCategoryId, iUserId;
	TextView txtvwTitle, txtvwDate;
	LinearLayout linlayDescription;
	Button btnSendNotification;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailscreen_layout);

		int iPosition = getIntent().getIntExtra("position", 0);
		if (iPosition < 0 || iPosition >= alArticleCls.size()) {
			finish();
			return;
		}
		articleCls = alArticleCls.get(iPosition);
		strCategory = getIntent().getStringExtra("category");
		strClientName = getIntent().hasExtra("ClientName") ? getIntent()
				.getStringExtra("ClientName") : APP_NAME;
		iCategoryId = getIntent().getIntExtra("CategoryId",
				articleCls.getiCategoryId());
		iUserId = PreferenceManager.getDefaultSharedPreferences(this).getInt(
				AdminLoginActivity.ADMIN_USER_ID, 0);

		setupViews();
		showArticle();
	}

	private void setupViews() {
		imgvwRefrsh.setVisibility(View.GONE);
		imgvwsettings.setVisibility(View.GONE);
		txtvwCatName.setText(strCategory);
		// The menu button becomes a back button on this screen.
		imgvwMenuBtn.setImageResource(R.drawable.btn_back_selector);
		imgvwMenuBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		txtvwTitle = (TextView) findViewById(R.id.txtvwDetailTitle);
		txtvwDate = (TextView) findViewById(R.id.txtvwDetailDate);
		linlayDescription = (LinearLayout) findViewById(R.id.linlayDetailDescription);
		btnSendNotification = (Button) findViewById(R.id.btnDetailSendNotification);

		findViewById(R.id.txtvwShareEmail).setOnClickListener(this);
		findViewById(R.id.txtvwShareWhatsapp).setOnClickListener(this);
		findViewById(R.id.txtvwShareTwitter).setOnClickListener(this);
		findViewById(R.id.txtvwShareFacebook).setOnClickListener(this);
		findViewById(R.id.txtvwShareMore).setOnClickListener(this);

		// Only an admin who has logged in gets the push notification button.
		if (iUserId != 0) {
			btnSendNotification.setVisibility(View.VISIBLE);
			btnSendNotification.setOnClickListener(this);
		} else {
			btnSendNotification.setVisibility(View.GONE);
		}
	}

	private void showArticle() {
		txtvwTitle.setText(articleCls.getStrTitle());
		txtvwTitle.setTypeface(typfcFontBold);
		try {
			Date dt = HomeAdapter.convertDate(articleCls.getStrPubDate());
			txtvwDate.setText(new TimeAgo(this).timeAgo(dt));
		} catch (Exception e) {
			e.printStackTrace();
		}

		ArrayList<ImageCls> alImages = null;
		if (articleCls.getImageContainer() != null) {
			alImages = articleCls.getImageContainer().getAlCustomImages();
		}
		TextImageView textImageView = new TextImageView(this, this, alImages,
				articleCls.getStrDescription(), "description");
		textImageView.setOrientation(LinearLayout.VERTICAL);
		textImageView.setTypeface(typfcFont);
		textImageView.setFontcolor("#000000");
		textImageView.setStrTitle(articleCls.getStrTitle());
		textImageView.setCategory(strCategory);
		textImageView.createViews(16, strCategory);
		linlayDescription.addView(textImageView);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnDetailSendNotification) {
			openSendNotification();
			return;
		}
		if (id != R.id.txtvwShareEmail && id != R.id.txtvwShareWhatsapp
				&& id != R.id.txtvwShareTwitter && id != R.id.txtvwShareFacebook
				&& id != R.id.txtvwShareMore) {
			// The header's buttons are BaseAct's.
			super.onClick(v);
			return;
		}
		if (!Utility.isOnline()) {
			Utility.showToast(AppConstants.NetworkErrorMessage, this);
			return;
		}
		if (id == R.id.txtvwShareMore) {
			createShareIntent(articleCls.getStrTitle());
			return;
		}
		SocialNetworkType type = SocialNetworkType.EMAIL;
		if (id == R.id.txtvwShareWhatsapp) {
			type = SocialNetworkType.WHATSAPP;
		} else if (id == R.id.txtvwShareTwitter) {
			type = SocialNetworkType.TWITTER;
		} else if (id == R.id.txtvwShareFacebook) {
			type = SocialNetworkType.FACEBOOK;
		}
		new SocialNetworkingManager(this, type, getSocialBundle()).doSocialNetworking();
	}

	/**
	 * The article's title followed by the app's store link.
	 */
	Bundle getSocialBundle() {
		Bundle bundle = new Bundle();
		bundle.putString(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		bundle.putString(Intent.EXTRA_TEXT, articleCls.getStrTitle() + "\n"
				+ Constant.App_Playstore_Link);
		return bundle;
	}

	/**
	 * Hands the article to the send screen with everything it needs for the message and the deep
	 * link.
	 */
	void openSendNotification() {
		Intent intent = new Intent(this, SendNotificationActivity.class);
		intent.putExtra("message", articleCls.getStrTitle());
		intent.putExtra("categoryName", strCategory);
		intent.putExtra("categoryId", iCategoryId);
		intent.putExtra("clientName", strClientName);
		intent.putExtra("appLinkId", articleCls.getStrAppLinkID());
		intent.putExtra("appName", APP_NAME);
		intent.putExtra("userId", iUserId);
		// "#NA#" is the feed's "no image"; the send screen sends the text "null" for none.
		intent.putExtra("imageUrl", "#NA#".equals(articleCls.getStrImage()) ? "null" : articleCls.getStrImage());
		startActivity(intent);
	}
}
