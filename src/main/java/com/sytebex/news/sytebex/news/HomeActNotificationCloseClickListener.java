/*
 * Holds the HomeAct given at construction and uses its databaseHelper_notification field, so that
 * helper must be set before any tap arrives.
 */
package com.sytebex.news.sytebex.news;

import android.view.View;

/**
 * Clears all stored notifications before finishing the activity.
 */
class HomeActNotificationCloseClickListener
    implements android.view.View.OnClickListener
{

    final HomeAct activity;

    HomeActNotificationCloseClickListener(HomeAct act)
    {
        activity = act;
    }

    public final void onClick(View view)
    {
        activity.databaseHelper_notification.deleteAllNotifications();
        activity.finish();
    }
}
