package com.sytebex.news.sytebex.news;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brabelor.newslib.template.NotificationCls;

import java.util.ArrayList;

/**
 * Pages through the notifications read from the database once, at construction. Rows added later
 * appear only in a new adapter.
 */
class HomeAct$NotificationPagerAdapter extends PagerAdapter {
    ArrayList<NotificationCls> arrNotification;
    final HomeAct this$0;

    public HomeAct$NotificationPagerAdapter(HomeAct homeAct) {
        this.this$0 = homeAct;
        this.arrNotification = homeAct.databaseHelper_notification.getAllNotifications();
    }

    @Override
    public int getCount() {
        return this.arrNotification.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is identified by its root view, which instantiateItem returns as the page key.
        return view == ((View) object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // If inflation throws, the exception is printed and null is returned as the page key.
        View itemView = null;
        try {
            itemView = ((LayoutInflater) this.this$0.getSystemService("layout_inflater")).inflate(R.layout.notification_alert, null);
            ((TextView) itemView.findViewById(R.id.txtAlertMessage)).setText(((NotificationCls) this.arrNotification.get(position)).getStrNotificationText());
            ((ViewPager) container).addView(itemView, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemView;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
