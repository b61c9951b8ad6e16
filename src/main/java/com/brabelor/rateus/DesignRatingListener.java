/*
 * Copies one rating bar's value into Feedback.designRating as text each time the bar changes, for
 * use in the submit handler's email body.
 */
package com.brabelor.rateus;

import android.widget.RatingBar;


public class DesignRatingListener implements RatingBar.OnRatingBarChangeListener {
    final Feedback feedback;

    public DesignRatingListener(Feedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // String.valueOf on the float turns two and a half stars into "2.5".
        feedback.designRating = String.valueOf(ratingBar.getRating());
    }
}
