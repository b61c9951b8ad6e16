/*
 * Runnable that shows the home activity's progress dialog when run.
 */
package com.sytebex.news.sytebex.news;

class HomeActProgressDialogRunnable
    implements Runnable
{

    final HomeAct activity;

    HomeActProgressDialogRunnable(HomeAct act)
    {
        activity = act;
    }

    public final void run()
    {
        activity.showProgressDialog();
    }
}
