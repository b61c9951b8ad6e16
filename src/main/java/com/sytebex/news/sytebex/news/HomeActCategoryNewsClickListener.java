/*
 * Opens the details of the tapped category news article.
 */
package com.sytebex.news.sytebex.news;

import android.view.View;
import android.widget.AdapterView;

class HomeActCategoryNewsClickListener
    implements AdapterView.OnItemClickListener
{

    final HomeAct activity;

    HomeActCategoryNewsClickListener(HomeAct act)
    {
        activity = act;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The adapter maps the row to an article index. showDetails gets true here, while the
        // subcategory listener passes false.
        activity.showDetails(activity.mNewsListAdapter.getArticlePosition(i), true);
    }
}
