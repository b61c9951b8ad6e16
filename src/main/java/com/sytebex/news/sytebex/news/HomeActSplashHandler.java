package com.sytebex.news.sytebex.news;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

/**
 * The handler binds to the Looper of the thread that constructs it and holds HomeAct strongly. The
 * lint suppression covers that.
 */
@SuppressLint({"HandlerLeak"})
class HomeActSplashHandler extends Handler {
    final HomeAct this$0;

    HomeActSplashHandler(HomeAct homeAct) {
        this.this$0 = homeAct;
    }

    @Override
    public void handleMessage(Message msg) {
        // Splash finished: hide it and reveal the home screen
        if (msg.what == 4) {
            // 8 is View.GONE and 0 is View.VISIBLE. initSplashAct runs only after the home views
            // are shown.
            this.this$0.rellaySplash.setVisibility(8);
            this.this$0.rellayParent.setBackgroundResource(0);
            this.this$0.rellayMenubar.setVisibility(0);
            this.this$0.rellayHomeParent.setVisibility(0);
            this.this$0.initSplashAct();
        }
    }
}
