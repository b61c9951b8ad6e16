package com.brabelor.rateus;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.sytebex.news.R;


/**
 * Screen with a single button that opens RateDialog.
 */
public class MainActivity extends Activity {

	/**
	 * Handed to RateDialog.sharedData when the button is tapped.
	 */
	public SharedPreferences sharedData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rateus_main);
		sharedData = PreferenceManager.getDefaultSharedPreferences(this);

		Button btnRateApp = (Button) findViewById(R.id.btnRateApp);
		btnRateApp.setOnClickListener(new RateAppClickListener(this));
	}
}
