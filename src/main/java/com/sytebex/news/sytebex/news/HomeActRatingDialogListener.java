/*
 * Dialog button handler that opens the app rating page through HomeAct.openAppRating and then
 * finishes HomeAct, whichever button was pressed.
 */
package com.sytebex.news.sytebex.news;

import android.content.DialogInterface;

class HomeActRatingDialogListener implements DialogInterface.OnClickListener {
    final HomeAct activity;

    HomeActRatingDialogListener(HomeAct homeAct) {
        this.activity = homeAct;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HomeAct.openAppRating(this.activity);
        this.activity.finish();
    }
}
