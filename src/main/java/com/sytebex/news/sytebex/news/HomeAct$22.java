package com.sytebex.news.sytebex.news;

import android.content.DialogInterface;

/**
 * Cancel button. Only closes the dialog, and the app keeps running.
 */
class HomeAct$22
    implements android.content.DialogInterface.OnClickListener
{

    final HomeAct activity;

    HomeAct$22(HomeAct act)
    {
        activity = act;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
