/*
 * Shares the notification message on Facebook. When online, it builds a bundle from
 * strNotificationmsg and runs a new FACEBOOK SocialNetworkingManager stored on the activity. When
 * offline, it shows the network error toast. The event is logged in both cases.
 */
package com.sytebex.news.sytebex.news;

import android.view.View;

import com.sytebex.news.AnalyticsTracker;
import com.sytebex.news.sytebex.data.Constant;
import com.brabelor.newslib.social.SocialNetworkingManager;
import com.brabelor.newslib.utilities.AppConstants;

class HomeActFacebookShareClickListener
    implements android.view.View.OnClickListener
{

    final HomeAct activity;

    HomeActFacebookShareClickListener(HomeAct act)
    {
        activity = act;
    }

    public final void onClick(View view)
    {
        if (activity.mUtilities.isOnline())
        {
            // Constant.bisFB is set before the bundle is built and is not cleared here, so it
            // stays true after the share.
            Constant.bisFB = true;
            activity.socialBundle = activity.getSocialBundle(activity.strNotificationmsg);
            activity.socialNetworkingManager = new SocialNetworkingManager(activity, SocialNetworkingManager.SocialNetworkType.FACEBOOK, activity.socialBundle);
            activity.socialNetworkingManager.doSocialNetworking();
        } else
        {
            activity.mUtilities.showToast(AppConstants.NetworkErrorMessage, activity);
        }
        AnalyticsTracker.getInstance(activity).sendEvent("Notification Activity", "Notification News Article Sharing", "Facebook Sharing Clicked", null);
    }
}
