/*
 * Handler through which HomeAct learns that the splash has finished. Only message 4 is acted on.
 * It hides the splash, clears the parent background, shows the menu bar and home layout, and then
 * runs initSplashAct after those views are visible.
 */
package com.sytebex.news.sytebex.news;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

@SuppressLint({"HandlerLeak"})
class HomeActSplashHandler extends Handler {
    final HomeAct activity;

    HomeActSplashHandler(HomeAct homeAct) {
        this.activity = homeAct;
    }

    @Override
    public void handleMessage(Message msg) {
        // Splash finished: hide it and reveal the home screen
        if (msg.what == 4) {
            this.activity.rellaySplash.setVisibility(View.GONE);
            this.activity.rellayParent.setBackgroundResource(0);
            this.activity.rellayMenubar.setVisibility(View.VISIBLE);
            this.activity.rellayHomeParent.setVisibility(View.VISIBLE);
            this.activity.initSplashAct();
        }
    }
}
