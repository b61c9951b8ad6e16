package com.brabelor.newslib.social;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Shares a text through the chosen network by starting the matching Intent. The bundle holds
 * Intent.EXTRA_SUBJECT and Intent.EXTRA_TEXT, and is passed on as the Intent's extras.
 */
public class SocialNetworkingManager {

	public enum SocialNetworkType {
		FACEBOOK, TWITTER, EMAIL, WHATSAPP, MORE
	}

	Context context;
	SocialNetworkType socialNetworkType;
	Bundle bundle;

	public SocialNetworkingManager(Context context, SocialNetworkType socialNetworkType, Bundle bundle) {
		this.context = context;
		this.socialNetworkType = socialNetworkType;
		this.bundle = bundle;
	}

	/**
	 * Email goes to a mail app, WhatsApp and Facebook to their apps, Twitter to its tweet page
	 * (the Twitter app or the browser). When no app takes it, the share chooser opens instead;
	 * MORE always opens the chooser.
	 */
	public void doSocialNetworking() {
		String strText = bundle.getString(Intent.EXTRA_TEXT, "");
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		if (socialNetworkType == SocialNetworkType.EMAIL) {
			intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		} else if (socialNetworkType == SocialNetworkType.WHATSAPP) {
			intent.setPackage("com.whatsapp");
		} else if (socialNetworkType == SocialNetworkType.FACEBOOK) {
			intent.setPackage("com.facebook.katana");
		} else if (socialNetworkType == SocialNetworkType.TWITTER) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(strText)));
		}
		intent.putExtras(bundle);
		try {
			if (socialNetworkType == SocialNetworkType.MORE) {
				startChooser();
			} else {
				context.startActivity(intent);
			}
		} catch (ActivityNotFoundException e) {
			startChooser();
		}
	}

	private void startChooser() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtras(bundle);
		context.startActivity(Intent.createChooser(share, "Share via..."));
	}
}
