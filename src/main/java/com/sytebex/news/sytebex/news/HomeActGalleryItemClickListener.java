/*
 * Opens PhotoGalleryAct at the tapped item. It passes the index, the current category and the
 * whole alArticleCls list as extras, then logs the category to analytics.
 */
package com.sytebex.news.sytebex.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sytebex.news.AnalyticsTracker;

class HomeActGalleryItemClickListener
    implements AdapterView.OnItemClickListener
{

    final HomeAct activity;

    HomeActGalleryItemClickListener(HomeAct act)
    {
        activity = act;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(activity, PhotoGalleryAct.class);
        intent.putExtra("index", i);
        // strCategory is HomeAct's static field, which the category menu listeners set.
        intent.putExtra("category", HomeAct.strCategory);
        intent.putParcelableArrayListExtra("ArrayList", activity.alArticleCls);
        activity.startActivity(intent);
        AnalyticsTracker.getInstance(activity).sendEvent("Home Activity", "Gallery View", "Gallery Clicked - " + HomeAct.strCategory, null);
    }
}
