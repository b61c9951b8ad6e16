/*
 * Settings screen that relabels itself for the stored language, toggles a notification-sound flag
 * and opens the tag, rating and language-choice screens. The language name lives under
 * LANGUAGE_NAME in the default shared preferences. setupViews reads it and passes it to
 * setLanguage, which sets every label and bKannada. showLangDialog uses bKannada for its own
 * wording, then writes a new name through setCurrentLang and relabels in place. Both the menu
 * button and Back close the screen with result code 7.
 */
package com.sytebex.news.sytebex.news;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sytebex.news.sytebex.data.Constant;
import com.sytebex.news.sytebex.helper.Utility;
import com.brabelor.rateus.RateDialog;

public class SettingsAct extends BaseAct{

	/**
	 * Set by setLanguage and read by showLangDialog to choose the dialog title and item labels.
	 */
	boolean bKannada = true;
	TextView txtvwNotifSetting, xtxtvwCatName, txtvwLanguage,
			txtvwChangeLang,xUserRateus;
	TextView txtvwUserreg;
	LinearLayout xlinlayRateus;
	Context cntxtSettings;
	LinearLayout linlayChangeLanguage, linlayUserRegistration;
	ImageView imgvwNotification;

	/**
	 * Pending choice of the language dialog, shared by its item listener and its OK listener; it
	 * always holds a Constant.Lang_Items name, whichever label list was shown.
	 */
	static String lang;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity);
		setupViews();
		loadBannerAd();
	}

	private void setupViews() {
		// Assigned first because setLanguage and the notification check below both read
		// cntxtSettings.
		cntxtSettings = this;
		// Hides the refresh and settings icons of the inherited BaseAct bar on this screen.
		imgvwRefrsh.setVisibility(View.GONE);
		imgvwsettings.setVisibility(View.GONE);
		
		linlayChangeLanguage = (LinearLayout) findViewById(R.id.linlaychange);
		linlayUserRegistration = (LinearLayout) findViewById(R.id.linlayuserreg);
		xlinlayRateus=(LinearLayout) findViewById(R.id.linlayRateus);
		imgvwNotification = (ImageView) findViewById(R.id.imgvwnotification);

		txtvwLanguage = (TextView) findViewById(R.id.txtvwlang);
		txtvwChangeLang = (TextView) findViewById(R.id.txtvwchangelang);
		txtvwNotifSetting = (TextView) findViewById(R.id.txtvwsetnotifi);
		txtvwUserreg = (TextView) findViewById(R.id.txtvwuserreg);
		xtxtvwCatName = (TextView) findViewById(R.id.txtvwactivityName);
		xUserRateus=(TextView) findViewById(R.id.txtvwRateus);

		
		txtvwChangeLang.setTypeface(typfcFont);
		txtvwLanguage.setTypeface(typfcFont);
		txtvwNotifSetting.setTypeface(typfcFont);
		txtvwUserreg.setTypeface(typfcFont);
		xtxtvwCatName.setTypeface(typfcFont);
		xUserRateus.setTypeface(typfcFont);
		
		// Starts from the shared static title; setLanguage below overwrites both this label and
		// Constant.setting_cat.
		xtxtvwCatName.setText(Constant.setting_cat);

		SharedPreferences _prefs1 = PreferenceManager
				.getDefaultSharedPreferences(this);
		// An absent key yields an empty string rather than null, so setLanguage is always reached
		// and picks one of its branches.
		String _langName = _prefs1.getString("LANGUAGE_NAME", "");
		setLanguage(_langName);

		// The toggle image mirrors the stored NotificationSound flag; setNotificationSound keeps
		// the two in step on each tap.
		if(Utility.getBooleanPrefrencesForNotification("NotificationSound", cntxtSettings))
		{
			imgvwNotification.setImageResource(R.drawable.on_btn);
			
		}
		else{
			imgvwNotification.setImageResource(R.drawable.off_btn);
			
		}

		imgvwNotification.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				setNotificationSound();

			}
		});

		linlayChangeLanguage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showLangDialog();
			}
		});

		// Here the menu button shows the selected settings icon and, like Back, ends the screen
		// with result code 7.
		imgvwMenuBtn.setImageResource(R.drawable.settings_selected);
		imgvwMenuBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setResult(7);
				finish();
			}
		});

		linlayUserRegistration.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(SettingsAct.this, MyTagActivity.class);
				intent.putExtra("Title", "My tag");
				startActivity(intent);

			}
		});
		
		xlinlayRateus.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				// The font travels through RateDialog's static field, while the package name, app
				// name and heading go as intent extras.
				RateDialog.typeface=typfcFont;
				Intent intent = new Intent(SettingsAct.this, RateDialog.class);

				intent.putExtra("packagename", getPackageName());
				intent.putExtra("Appname",getString(R.string.app_name));
				intent.putExtra("FeedbackString","Feedback & Rating");
				startActivity(intent);
			}
			
		}
				);

	}

	/**
	 * Matches the name case-insensitively against the default_language_kan resource; any other
	 * non-null name gets the English labels, and null changes nothing. It also sets bKannada and
	 * the static Constant.setting_cat, so the dialog wording and the shared title follow the same
	 * choice.
	 */
	final void setLanguage(String langName) {
		if (langName != null) {
			if (langName.equalsIgnoreCase(cntxtSettings
					.getString(R.string.default_language_kan))) {
				bKannada = true;

				txtvwLanguage.setText(getString(R.string.default_language));
				txtvwChangeLang.setText(getString(R.string.change_language_kan));
				txtvwNotifSetting.setText(getString(R.string.set_notification));
				txtvwUserreg.setText("\u0c85\u0ca7\u0cbf\u0cb8\u0cc2\u0c9a\u0ca8\u0cc6 \u0ca8\u0cbf\u0cb0\u0ccd\u0cb5\u0cb9\u0cbf\u0cb8\u0cbf");
				xtxtvwCatName.setText(getString(R.string.setting_kan));
				xtxtvwCatName.setText("\u0cb8\u0cc6\u0c9f\u0ccd\u0c9f\u0cbf\u0c82\u0c97\u0ccd\u0cb8\u0ccd");
				xUserRateus.setText("\u0caa\u0ccd\u0cb0\u0ca4\u0cbf\u0c95\u0ccd\u0cb0\u0cbf\u0caf\u0cc6 & \u0cb0\u0cc6\u0cd5\u0c9f\u0cbf\u0c82\u0c97\u0ccd");
				// Writing the static title keeps the next onCreate, which first shows
				// Constant.setting_cat, in the chosen language.
				Constant.setting_cat="\u0cb8\u0cc6\u0c9f\u0ccd\u0c9f\u0cbf\u0c82\u0c97\u0ccd\u0cb8\u0ccd";

			} else {
				bKannada = false;
				txtvwLanguage.setText(getString(R.string.default_language_eng));

				txtvwChangeLang
						.setText(getString(R.string.change_language_eng));
				txtvwNotifSetting.setText(getString(R.string.set_notification_eng));
				txtvwUserreg.setText("Manage Notification");
				xtxtvwCatName.setText("Settings");
				xUserRateus.setText("Feedback & Rating");
				Constant.setting_cat="Settings";

			}
		}
		
	}

	/*
	 * Function Name: setNotificationSound Parameter:- None Return:- None
	 * Description:- This function is used to set notification sound
	 */
	protected void setNotificationSound() {

		// Reads the stored flag, writes its opposite, then sets the matching image and toast, so
		// after each call the image shows what is stored.
		if (Utility.getBooleanPrefrencesForNotification(
				"NotificationSound", cntxtSettings)) {
			Utility.putBooleanPrefrences("NotificationSound",
					cntxtSettings, false);
			imgvwNotification.setImageResource(R.drawable.off_btn);
			Toast.makeText(cntxtSettings, "Notification sound is OFF",
					Toast.LENGTH_SHORT).show();

		} else {
			Utility.putBooleanPrefrences("NotificationSound",
					cntxtSettings, true);
			imgvwNotification.setImageResource(R.drawable.on_btn);
			Toast.makeText(cntxtSettings, "Notification sound is ON",
					Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/*
	 * Function name: setUserRegImage Functionality: To show or hide the user
	 * registration layout Params: None
	 */

	private boolean buserInfo = false;

	/**
	 * Hides the registration row when the UserRegistration flag is true (default false); INVISIBLE
	 * keeps the row's space in the layout, unlike GONE.
	 */
	private void setUserRegImage() {

		SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		try {
			buserInfo = mPrefs.getBoolean("UserRegistration", false);

		} catch (Exception e) {

			e.printStackTrace();
		}

		if (buserInfo) {

			linlayUserRegistration.setVisibility(View.INVISIBLE);

		} else {

			linlayUserRegistration.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onBackPressed() {
		// Returns the same result code 7 as the menu button, so the caller can treat both exits
		// alike.
		setResult(7);
		finish();

	}

	/*
	 * Function Name: showLangDialog Parameter:- None Return:- None
	 * Description:- This function is used to show the dialog for
	 * setting default language.
	 */
	public void showLangDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// OK without a tap keeps the preselected language, the stored one.
		lang = PreferenceManager.getDefaultSharedPreferences(this).getString(
				"LANGUAGE_NAME", Constant.Lang_Items[0]);

		if (bKannada) {
			builder.setTitle("\u0caa\u0cc2\u0cb0\u0ccd\u0cb5\u0ca8\u0cbf\u0caf\u0cc6\u0cc2\u0cd5\u0c9c\u0cbf\u0ca4 \u0cad\u0cbe\u0cb7\u0cc6 \u0c86\u0caf\u0ccd\u0c95\u0cc6:");
		} else {
			builder.setTitle("Select Default Language:");
		}

		/*
		 * Function Name: onClick Parameter:- Interface and index of an item
		 * Return:- None Description:- To save the
		 * selected language
		 */

		builder.setPositiveButton("OK",

				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						dialog.cancel();

						// Persists the choice, then relabels this screen in place without
						// restarting. Closing the dialog any way other than OK saves nothing, and
						// lang is reloaded from preferences on the next open.
						setCurrentLang(lang);
						setLanguage(lang);

					}
				});

		if (bKannada)

		{
			builder.setSingleChoiceItems(Constant.Lang_Items_Kannada,
					getCurrentLangIndex(), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Both label lists map the tapped position back through
							// Constant.Lang_Items, so the stored name does not depend on which
							// labels were shown.
							lang = Constant.Lang_Items[which];
						}
					});

			builder.show();
		}

		else

		{
			builder.setSingleChoiceItems(Constant.Lang_Items,
					getCurrentLangIndex(), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							lang = Constant.Lang_Items[which];
						}
					});

			builder.show();

		}

		/*
		 * Function Name: setCurrentLang Parameter:- Language Name Return:- None
		 * Description:- To store the value of default
		 * language in Shared Preferences.
		 */
	}

	/**
	 * commit finishes the write before returning, so a read straight after sees the new name.
	 */
	protected void setCurrentLang(String langName) {
		SharedPreferences mPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor ed = mPrefs.edit();
		ed.putString("LANGUAGE_NAME", langName);
		ed.commit();

		/*
		 * Function Name: getCurrentLangIndex Parameter:- None Return:- the
		 * index of an item according to language name.
		 * Description:- To retrive the index of default language.
		 */

	}

	/**
	 * Returns 0 when the stored name matches default_language_kan, 1 when it matches
	 * default_language_eng, and -1 otherwise. These positions must follow the order of
	 * Constant.Lang_Items, since the item listeners turn a position back into a name through that
	 * array.
	 */
	private int getCurrentLangIndex() {
		int langIndex = -1;
		SharedPreferences _prefs1 = PreferenceManager
				.getDefaultSharedPreferences(this);
		String _langName = _prefs1.getString("LANGUAGE_NAME",
				Constant.Lang_Items[0]);
		if (_langName.equalsIgnoreCase(getString(R.string.default_language_kan))) {
			langIndex = 0;
		}
		if (_langName.equalsIgnoreCase(getString(R.string.default_language_eng))) {
			langIndex = 1;
		}
		return langIndex;
	}

	@Override
	public void onLeftImageClicked() {

		super.onLeftImageClicked();

	}

}
