/*
 * Turns the Feedback screen's current answers into an email draft. On click it first logs a Submit
 * event through AnalyticsTracker. It then reads the three rating strings, the priority and the
 * comment box text from the Feedback activity and joins them into a plain-text body. Finally it
 * passes an ACTION_SEND intent addressed to feedbackEmail to whichever app accepts it.
 */
package com.brabelor.rateus;

import android.content.Intent;
import android.view.View;

import com.sytebex.news.AnalyticsTracker;

public class SubmitClickListener implements View.OnClickListener {
    final Feedback feedback;

    public SubmitClickListener(Feedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void onClick(View view) {
        // The tracker receives the Feedback activity here, so this event and any later ones are
        // sent in that activity's context until another caller rebinds it.
        AnalyticsTracker.getInstance(feedback).sendEvent("Feedback",
                "Submit button clicked", "Feedback", null);

        // For example, design "4.0", content "3.5" and technical "5.0" produce lines such as "1.
        // Design : 4.0 Stars". A field that is still null prints as the word null.
        String EmailBody = "Share your experience \n 1. Design : " + feedback.designRating
                + " Stars \n 2. Content : " + feedback.contentRating
                + " Stars \n 3. Technical : " + feedback.technicalRating + " Stars"
                + "\n \nPriority : " + feedback.priority + "\n \nComments : "
                + feedback.commentsField.getText().toString();
        Intent Email = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL expects a String array, even when there is only one recipient.
        Email.putExtra(Intent.EXTRA_EMAIL, new String[] { feedback.feedbackEmail });
        Email.putExtra(Intent.EXTRA_SUBJECT, "Android : " + feedback.appName
                + " Feedback");
        Email.setType("text/image");
        Email.putExtra(Intent.EXTRA_TEXT, EmailBody);
        feedback.startActivity(Email);
    }
}
