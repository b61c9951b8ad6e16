/*
 * Opens the rating dialog for a fixed app when its view is clicked. It first gives the main
 * activity's sharedData to RateDialog through a static field, then starts RateDialog with the
 * package name, app name and feedback title as string extras.
 */
package com.brabelor.rateus;

import android.content.Intent;
import android.view.View;


public class RateAppClickListener implements View.OnClickListener {
    final MainActivity activity;

    public RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This assignment comes before startActivity so that the dialog finds the current data
        // when it starts. The extra keys below are case-sensitive, and the receiving side must
        // read them exactly as spelled.
        RateDialog.sharedData = activity.sharedData;
        Intent dialog = new Intent(activity, RateDialog.class);
        dialog.putExtra("packagename", "com.example.samplenews");
        dialog.putExtra("Appname", "Sample News");
        dialog.putExtra("FeedbackString", "Feedback & Rating");
        activity.startActivity(dialog);
    }
}
