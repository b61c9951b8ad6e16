/*
 * Handles the news list's load-more request. When online, it saves the first and last visible
 * positions, sets bLoadMore and advances pageNum. While pageNum is still within pageCount, it
 * sends message 3 to listnerHandler; otherwise it ends the load-more state without loading. When
 * offline, it shows a toast and completes the load.
 */
package com.sytebex.news.sytebex.news;

import android.widget.Toast;

import com.costum.android.widget.PullAndLoadListView;
import com.sytebex.news.sytebex.helper.Utility;

class HomeActLoadMoreListener
    implements PullAndLoadListView.OnLoadMoreListener
{

    final HomeAct activity;

    HomeActLoadMoreListener(HomeAct homeact)
    {
        activity = homeact;
    }

    public void onLoadMore()
    {
        try
        {
            if (Utility.isOnline())
            {
                activity.bLoadMore = true;
                activity.iPosition = activity.lstvwNews.getFirstVisiblePosition();
                activity.iLastPosition = activity.lstvwNews.getLastVisiblePosition();
                Toast.makeText(activity.cntxtHome, "Loading more news...", Toast.LENGTH_SHORT).show();
                if (activity.pageNum >= 1)
                {
                    activity.pageNum = 1 + activity.pageNum;
                    // With pageNum 2 and pageCount 3, pageNum becomes 3 and message 3 is sent. At
                    // pageNum 3 it would become 4, which exceeds 3, so it is stepped back to 3.
                    if (activity.pageNum <= activity.pageCount)
                    {
                        activity.listnerHandler.sendEmptyMessage(3);
                        return;
                    } else
                    {
                        activity.pageNum = -1 + activity.pageNum;
                        activity.lstvwNews.onLoadMoreComplete();
                        return;
                    }
                } else
                {
                    // A pageNum below 1 is reset to 1 and bLoadMore is cleared, with no load.
                    activity.pageNum = 1;
                    activity.lstvwNews.onLoadMoreComplete();
                    activity.bLoadMore = false;
                    return;
                }
            } else
            {
                Utility.showToast("Internet connection is not available", activity);
                activity.lstvwNews.onLoadMoreComplete();
                return;
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return;
    }
}
