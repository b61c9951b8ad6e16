package com.sytebex.news.sytebex.news;

import android.widget.ExpandableListView;

/**
 * Collapse needs no extra handling, so this listener is empty.
 */
class HomeAct$16
    implements ExpandableListView.OnGroupCollapseListener
{

    final HomeAct activity;

    HomeAct$16(HomeAct act)
    {
        activity = act;
    }

    public final void onGroupCollapse(int i)
    {
    }
}
