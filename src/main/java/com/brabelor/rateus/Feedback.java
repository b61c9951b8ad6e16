package com.brabelor.rateus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import com.sytebex.news.R;

/**
 * Feedback form: three star ratings, a priority and a comment, which Submit sends as an email to
 * feedbackEmail. The extra "Appname" names the app in the subject.
 */
public class Feedback extends Activity {

	/**
	 * The ratings as text, as the rating listeners store them; "0.0" until a bar is moved.
	 */
	public String contentRating = "0.0", designRating = "0.0", technicalRating = "0.0";
	public String priority;
	public EditText commentsField;
	public String feedbackEmail;
	public String appName;

	RatingBar rtbrContent, rtbrDesign, rtbrTechnical;
	RadioGroup rdgrpPriority;
	Button btnSubmit, btnClose;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rateus_feedback);

		Intent intent = getIntent();
		appName = intent.getStringExtra("Appname");
		feedbackEmail = getString(R.string.rateus_feedback_email);

		rtbrDesign = (RatingBar) findViewById(R.id.rtbrDesign);
		rtbrContent = (RatingBar) findViewById(R.id.rtbrContent);
		rtbrTechnical = (RatingBar) findViewById(R.id.rtbrTechnical);
		rdgrpPriority = (RadioGroup) findViewById(R.id.rdgrpPriority);
		commentsField = (EditText) findViewById(R.id.edtxtComments);
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		btnClose = (Button) findViewById(R.id.btnClose);

		rtbrDesign.setOnRatingBarChangeListener(new DesignRatingListener(this));
		rtbrContent.setOnRatingBarChangeListener(new ContentRatingListener(this));
		rtbrTechnical.setOnRatingBarChangeListener(new TechnicalRatingListener(this));

		// The priority is the label of the checked button; the layout checks one at the start.
		priority = ((RadioButton) findViewById(rdgrpPriority.getCheckedRadioButtonId()))
				.getText().toString();
		rdgrpPriority.setOnCheckedChangeListener((group, checkedId) -> priority =
				((RadioButton) findViewById(checkedId)).getText().toString());

		btnSubmit.setOnClickListener(new SubmitClickListener(this));
		btnClose.setOnClickListener(new CloseClickListener(this));
	}
}
