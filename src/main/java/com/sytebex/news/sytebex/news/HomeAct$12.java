package com.sytebex.news.sytebex.news;

import android.view.View;
import android.widget.AdapterView;

class HomeAct$12
    implements AdapterView.OnItemClickListener
{

    final HomeAct activity;

    HomeAct$12(HomeAct act)
    {
        activity = act;
    }

    /**
     * The adapter maps the row to an article index. true is passed here, unlike the false in the
     * other list.
     */
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        activity.showDetails(activity.mNewsListAdapter.getArticlePosition(i), true);
    }
}
