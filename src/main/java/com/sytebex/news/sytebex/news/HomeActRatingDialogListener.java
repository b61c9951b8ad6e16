package com.sytebex.news.sytebex.news;

import android.content.DialogInterface;

class HomeActRatingDialogListener implements DialogInterface.OnClickListener {
    final HomeAct this$0;

    HomeActRatingDialogListener(HomeAct homeAct) {
        this.this$0 = homeAct;
    }

    /**
     * Whichever button this is attached to, it opens the app rating page and then closes HomeAct.
     */
    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        HomeAct.openAppRating(this.this$0);
        this.this$0.finish();
    }
}
