/*
 * Group-collapse listener for the category menu whose callback is empty, so collapsing a group
 * changes no activity state.
 */
package com.sytebex.news.sytebex.news;

import android.widget.ExpandableListView;

class HomeActCategoryGroupCollapseListener
    implements ExpandableListView.OnGroupCollapseListener
{

    final HomeAct activity;

    HomeActCategoryGroupCollapseListener(HomeAct act)
    {
        activity = act;
    }

    public final void onGroupCollapse(int i)
    {
    }
}
