/*
 * Splash screen that prepares app-wide state and then hands off to HomeAct after a fixed delay.
 * onCreate reads an optional NotificationMessage extra and either finishes at once or goes on.
 * When it goes on, it logs the signing-key hashes, sets static constants, schedules the HomeAct
 * launch and stores a default language. The launch runs on the handler field, which onDestroy
 * clears, and Back is ignored.
 */
package com.sytebex.news.sytebex.news;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.sytebex.news.AnalyticsTracker;
import com.sytebex.news.pushnotification.android.GCMReceiver;
import com.sytebex.news.pushnotification.android.ServerUtilities;
import com.brabelor.newslib.utilities.AppConstants;
import com.brabelor.newslib.utilities.Utilities;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashAct extends BaseAct {
	boolean _active = true;
	/**
	 * Delay before HomeAct starts, in milliseconds: 5000 is five seconds.
	 */
	int _splashTime = 5000;
	static Thread spThread;
	int pass = 1;
	public static String className = ".AHome";
	boolean buserInfo = false;
	Context context;
	public String ApplicationProductCode = "YOUR_PRODUCT_CODE";
	private boolean buserInfoLocal = false;
	// --server unused---
	GCMReceiver mConnReceiver;
	ServerUtilities serverutility;
	public static String PACKAGE_NAME;
	Utilities mUtilities;
	/**
	 * Forwarded to HomeAct; stays empty when the intent has no extras and becomes null when the
	 * extras lack the key.
	 */
	String strNotificationmsg = "";
	// Holds the delayed launch, so that onDestroy can drop it.
	final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);
		// To get notification message
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			strNotificationmsg = extras.getString("NotificationMessage");
		}
		rellayMenubar.setVisibility(View.GONE);
		linerlayticker.setVisibility(View.GONE);

		// Goes on when the message is null, non-empty, or this is the task root. It finishes only
		// when the message is exactly empty and another activity sits below, as with a launch
		// without extras on top of a running task.
		if (strNotificationmsg == null || !strNotificationmsg.equals("")
				|| isTaskRoot()) {
			mUtilities = new Utilities(this);
			GetKeyHash();
			context = this;
			listnerHandler.sendEmptyMessage(1);
			/*
			 * To get package name of the application
			 */
			PACKAGE_NAME = getApplicationContext().getPackageName();
			setAppConstants();
			// Only schedules the launch; setDefaultLanguage runs right after and writes its
			// preference well before the delayed start.
			LaunchHomeScreen();
			setDefaultLanguage();
		} else {
			finish();
		}

	}

	/*
	 * Function Name: setDefaultLanguage Parameter: - No Return:- No
	 * Description:- First time when ever app runs, it will be initialise to
	 * Default Language
	 */

	private void setDefaultLanguage() {

		SharedPreferences _prefs1 = PreferenceManager
				.getDefaultSharedPreferences(this);
		String _langName = _prefs1.getString("LANGUAGE_NAME", "");

		if (_langName == "") {
			SharedPreferences mPrefs = PreferenceManager
					.getDefaultSharedPreferences(this);

			SharedPreferences.Editor ed = mPrefs.edit();
			// Stores the default_language_kan name, which SettingsAct.setLanguage matches to take
			// its first branch.
			ed.putString("LANGUAGE_NAME", getString(R.string.default_language_kan));
			ed.commit();

		}

	}

	/**
	 * Writes process-wide message statics in newslib's AppConstants on each splash run.
	 */
	private void setAppConstants() {
		AppConstants.DataNotAvailable = "Data not available. Please try later.";
		AppConstants.NetworkErrorMessage = "Internet connection is not available";
		AppConstants.ServerErrorMessage = "Server is not responding. Please try later.";
		AppConstants.FileNotFound = "Local File not found. Please try later.";
		AppConstants.twitter_callback_url="http://www.google.com/";
	}

	private void LaunchHomeScreen() {
		Runnable r = new Runnable() {
			public void run() {
				Intent mainIntent = new Intent(SplashAct.this, HomeAct.class);
				mainIntent.putExtra("category", "");
				mainIntent.putExtra("NotificationMessage", strNotificationmsg);
				// CLEAR_TOP removes any activities above an existing HomeAct in the task, and
				// finish below drops the splash from the back stack.
				mainIntent
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				startActivity(mainIntent);
				overridePendingTransition(R.anim.slide_in_right,
						R.anim.slide_out_left);
				finish();
			}
		};
		// Posted on the handler field so onDestroy can remove it before it fires.
		handler.postDelayed(r, _splashTime);

	}

	/*
	 * Function Name:- GetKeyHash Parameter:- No return:- No Description:- Gets
	 * PackageManagere and getting signature
	 */
	private void GetKeyHash() {
		// For each signing certificate, hashes its bytes with SHA and logs the Base64 text, which
		// Base64.DEFAULT ends with a newline. Any failure is logged and swallowed, so the splash
		// carries on.
		try {
			final PackageInfo info = this.getPackageManager().getPackageInfo(
					getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				final MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				final String keyHash = new String(Base64.encode(
						md.digest(), Base64.DEFAULT));

				Log.e("keyhash", "keyhash= " + keyHash);
				System.out.println("keyhash= " + keyHash);
			}
		}

		catch (PackageManager.NameNotFoundException e1) {
			Log.e("name not found", e1.toString());

		} catch (NoSuchAlgorithmException e) {
			Log.e("no such an algorithm", e.toString());
		} catch (Exception e) {
			Log.e("exception", e.toString());
		}
	}

	// ------------- -- Google Analytics
	@Override
	protected void onStart() {
		super.onStart();
		// Reports the screen start to the analytics tracker; onStop reports the stop before
		// calling super.
		AnalyticsTracker.getInstance(this).onScreenStart("UA-00000000-0",
				"Splash Activity");

	};

	@Override
	protected void onStop() {
		AnalyticsTracker.getInstance(this).onScreenStop("Splash Activity");
		super.onStop();
	};

	/**
	 * Back does nothing here, so the splash cannot be left before the delayed launch.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token removes every pending callback and message, so a destroyed splash never
		// starts HomeAct.
		handler.removeCallbacksAndMessages(null);
	}
}
