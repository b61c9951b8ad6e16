/*
 * Runnable that calls the home activity's setupview_TickerScore when run.
 */
package com.sytebex.news.sytebex.news;

class HomeActTickerSetupRunnable
    implements Runnable
{

    final HomeAct activity;

    HomeActTickerSetupRunnable(HomeAct act)
    {
        activity = act;
    }

    public final void run()
    {
        activity.setupview_TickerScore();
    }
}
