package com.sytebex.news.sytebex.news;

/**
 * Runnable wrapper so that setupview_TickerScore can be posted and run later.
 */
class HomeAct$2
    implements Runnable
{

    final HomeAct activity;

    HomeAct$2(HomeAct act)
    {
        activity = act;
    }

    public final void run()
    {
        activity.setupview_TickerScore();
    }
}
