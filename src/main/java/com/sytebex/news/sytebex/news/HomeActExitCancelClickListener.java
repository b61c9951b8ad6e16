/*
 * Dialog button listener that only dismisses the dialog it belongs to and leaves the activity's
 * state unchanged.
 */
package com.sytebex.news.sytebex.news;

import android.content.DialogInterface;

class HomeActExitCancelClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final HomeAct activity;

    HomeActExitCancelClickListener(HomeAct act)
    {
        activity = act;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
