/*
 * Opens details for a tapped subcategory news row. The adapter maps the row to an article index,
 * and false is passed to showDetails.
 */
package com.sytebex.news.sytebex.news;

import android.view.View;
import android.widget.AdapterView;

class HomeActSubCategoryNewsClickListener
    implements AdapterView.OnItemClickListener
{

    final HomeAct activity;

    HomeActSubCategoryNewsClickListener(HomeAct act)
    {
        activity = act;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Any exception from the mapping or from showDetails is printed, and the tap has no
        // further effect.
        try
        {
            i = activity.mNewsListAdapter.getArticlePosition(i);
            activity.showDetails(i, false);
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
