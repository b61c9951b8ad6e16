/*
 * Dialog click handler that kills the app's own process by its pid, then dismisses the dialog and
 * finishes the activity given at construction.
 */
package com.sytebex.news.sytebex.news;

import android.content.DialogInterface;

/**
 * Exit button. Ends the app's own process.
 */
class HomeActExitClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final HomeAct activity;

    HomeActExitClickListener(HomeAct act)
    {
        activity = act;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        android.os.Process.killProcess(android.os.Process.myPid());
        dialoginterface.dismiss();
        activity.finish();
    }
}
