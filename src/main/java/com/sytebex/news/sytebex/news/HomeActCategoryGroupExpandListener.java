/*
 * Keeps only the newly expanded category group open by collapsing every other group index below
 * alCatParent.size().
 */
package com.sytebex.news.sytebex.news;

import android.widget.ExpandableListView;

class HomeActCategoryGroupExpandListener
    implements ExpandableListView.OnGroupExpandListener
{

    final HomeAct activity;

    HomeActCategoryGroupExpandListener(HomeAct act)
    {
        activity = act;
    }

    public final void onGroupExpand(int i)
    {
        for (int j = 0; j < activity.alCatParent.size(); j++)
        {
            // Skipping j == i leaves the group that just expanded open.
            if (j != i)
            {
                activity.lstvwCategory.collapseGroup(j);
            }
        }

    }
}
