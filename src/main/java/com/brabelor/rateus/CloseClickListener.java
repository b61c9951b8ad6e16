/*
 * Ends the Feedback activity it was built with when its view is clicked, which closes that screen.
 */
package com.brabelor.rateus;

import android.view.View;


public class CloseClickListener implements View.OnClickListener {
    final Feedback feedback;

    public CloseClickListener(Feedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void onClick(View view) {
        feedback.finish();
    }
}
