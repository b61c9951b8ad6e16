/*
 * Shares the notification message through the MORE share type. When online, it builds a bundle
 * from strNotificationmsg and runs a new SocialNetworkingManager stored on the activity. When
 * offline, it shows the network error toast.
 */
package com.sytebex.news.sytebex.news;

import android.view.View;

import com.brabelor.newslib.social.SocialNetworkingManager;
import com.brabelor.newslib.utilities.AppConstants;
import com.sytebex.news.AnalyticsTracker;

class HomeActMoreShareClickListener
    implements android.view.View.OnClickListener
{

    final HomeAct activity;

    HomeActMoreShareClickListener(HomeAct act)
    {
        activity = act;
    }

    public final void onClick(View view)
    {
        if (activity.mUtilities.isOnline())
        {
            activity.socialBundle = activity.getSocialBundle(activity.strNotificationmsg);
            activity.socialNetworkingManager = new SocialNetworkingManager(activity, SocialNetworkingManager.SocialNetworkType.MORE, activity.socialBundle);
            activity.socialNetworkingManager.doSocialNetworking();
        } else
        {
            activity.mUtilities.showToast(AppConstants.NetworkErrorMessage, activity);
        }
        // The event is logged whether or not the device is online.
        AnalyticsTracker.getInstance(activity).sendEvent("Notification Activity", "Notification News Article Sharing", "More Sharing Clicked", null);
    }
}
