package com.sytebex.news.sytebex.news;

import android.content.DialogInterface;
import android.view.KeyEvent;

class HomeActBackKeyListener implements DialogInterface.OnKeyListener {
    final HomeAct this$0;

    HomeActBackKeyListener(HomeAct homeAct) {
        this.this$0 = homeAct;
    }

    /**
     * Returns true for every key, so the dialog handles no key itself. Only Back (4 is
     * KeyEvent.KEYCODE_BACK) closes HomeAct.
     */
    @Override
    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
        if (keyCode == 4) {
            this.this$0.finish();
        }
        return true;
    }
}
