package com.brabelor.rateus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sytebex.news.R;

/**
 * Asks the user to rate the app or send feedback. The caller passes the extras "packagename"
 * (the app's store id), "Appname" and "FeedbackString" (the title).
 */
public class RateDialog extends Activity {

	/**
	 * Preferences of the screen that opened the dialog; set by the caller before it starts.
	 */
	public static SharedPreferences sharedData;

	/**
	 * Font for the dialog's texts; set by the caller before it starts. Null keeps the default
	 * font.
	 */
	public static Typeface typeface;

	String packageName, appName;
	TextView txtvwRateTitle, txtvwRateMessage;
	Button btnRateApp, btnFeedback, btnLater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rateus_dialog);

		Bundle extras = getIntent().getExtras();
		packageName = extras.getString("packagename");
		appName = extras.getString("Appname");

		txtvwRateTitle = (TextView) findViewById(R.id.txtvwRateTitle);
		txtvwRateMessage = (TextView) findViewById(R.id.txtvwRateMessage);
		btnRateApp = (Button) findViewById(R.id.btnRateApp);
		btnFeedback = (Button) findViewById(R.id.btnFeedback);
		btnLater = (Button) findViewById(R.id.btnLater);

		txtvwRateTitle.setText(extras.getString("FeedbackString"));
		txtvwRateTitle.setTypeface(typeface);
		txtvwRateMessage.setTypeface(typeface);
		btnRateApp.setTypeface(typeface);
		btnFeedback.setTypeface(typeface);
		btnLater.setTypeface(typeface);

		btnRateApp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openStorePage();
				finish();
			}
		});

		btnFeedback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RateDialog.this, Feedback.class);
				intent.putExtra("Appname", appName);
				startActivity(intent);
				finish();
			}
		});

		btnLater.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Opens the app's page in the store app, or in the browser when no store app is installed.
	 */
	void openStorePage() {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
	}
}
