/*
 * Keeps Feedback.contentRating in step with one rating bar, stored as text, so the submit handler
 * can later write it into the email body.
 */
package com.brabelor.rateus;

import android.widget.RatingBar;


public class ContentRatingListener implements RatingBar.OnRatingBarChangeListener {
    final Feedback feedback;

    public ContentRatingListener(Feedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Reads getRating() and ignores fromUser, so a change made from code is stored too; 4
        // stars is stored as "4.0".
        feedback.contentRating = String.valueOf(ratingBar.getRating());
    }
}
