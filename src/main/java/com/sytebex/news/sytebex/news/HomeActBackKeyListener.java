/*
 * Dialog key listener for HomeAct: pressing Back finishes the activity, and because onKey returns
 * true for every key, the dialog consumes all key events, so no key dismisses it by itself.
 */
package com.sytebex.news.sytebex.news;

import android.content.DialogInterface;
import android.view.KeyEvent;

class HomeActBackKeyListener implements DialogInterface.OnKeyListener {
    final HomeAct activity;

    HomeActBackKeyListener(HomeAct homeAct) {
        this.activity = homeAct;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.activity.finish();
        }
        return true;
    }
}
