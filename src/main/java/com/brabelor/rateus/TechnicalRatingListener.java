/*
 * Stores one rating bar's value in Feedback.technicalRating as text on every change, including
 * changes the user did not make.
 */
package com.brabelor.rateus;

import android.widget.RatingBar;


public class TechnicalRatingListener implements RatingBar.OnRatingBarChangeListener {
    final Feedback feedback;

    public TechnicalRatingListener(Feedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // For example, a full five-star rating becomes the string "5.0" in the email.
        feedback.technicalRating = String.valueOf(ratingBar.getRating());
    }
}
