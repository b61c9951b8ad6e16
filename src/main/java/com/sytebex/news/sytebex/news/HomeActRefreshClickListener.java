/*
 * Handles the refresh button. For "Top News", it resets alArticleCls and reloads alHomeCat from
 * position 0. For any other category, it returns to page 1 and sends message 3 to listnerHandler.
 * Both paths set bRefresh and show progress. When offline, it only shows a toast.
 */
package com.sytebex.news.sytebex.news;

import android.view.View;

import com.sytebex.news.sytebex.helper.Utility;

import java.util.ArrayList;

class HomeActRefreshClickListener
    implements android.view.View.OnClickListener
{

    final HomeAct activity;

    HomeActRefreshClickListener(HomeAct act)
    {
        activity = act;
    }

    public final void onClick(View view)
    {
        if (Utility.isOnline())
        {
            if (HomeAct.strCategory.equalsIgnoreCase("Top News"))
            {
                activity.showProgressDialog();
                activity.bRefresh = true;
                activity.ihomecatPos = 0;
                activity.alArticleCls = new ArrayList();
                activity.LoadNewsforHomeCat(activity.alHomeCat);
                return;
            } else
            {
                activity.showProgressDialog();
                activity.bRefresh = true;
                activity.pageNum = 1;
                activity.listnerHandler.sendEmptyMessage(3);
                // The second connectivity check runs right after the load request and shows the
                // network error toast if the device went offline in between.
                if (!Utility.isOnline())
                {
                    activity.showNetworkErrorToast();
                    return;
                }
            }
        } else
        {
            Utility.showToast("Internet connection is not available", activity);
            return;
        }
    }
}
