/*
 * Keeps HomeAct's current notification text and a page counter in step with a notification
 * ViewPager. Each page selection copies that notification's text into strNotificationmsg and shows
 * a 1-based position; for example, position 0 of 3 notifications reads "[ 1/3 ]". Scroll callbacks
 * do nothing.
 */
package com.sytebex.news.sytebex.news;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

class HomeActNotificationPageListener implements ViewPager.OnPageChangeListener {
    final HomeAct activity;
    final TextView txtNotificationCounter;

    HomeActNotificationPageListener(HomeAct homeAct, TextView textView) {
        this.activity = homeAct;
        this.txtNotificationCounter = textView;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.strNotificationmsg = this.activity.arrNotification.get(position).getStrNotificationText();
        this.txtNotificationCounter.setText("[ " + (position + 1) + "/" + this.activity.arrNotification.size() + " ]");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
