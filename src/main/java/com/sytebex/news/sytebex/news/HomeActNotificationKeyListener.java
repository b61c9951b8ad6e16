/*
 * Key listener for a notification dialog: the back key dismisses the dialog and deletes every
 * stored notification through databaseHelper_notification.
 */
package com.sytebex.news.sytebex.news;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class HomeActNotificationKeyListener
    implements android.content.DialogInterface.OnKeyListener
{

    final HomeAct activity;
    final Dialog alertDialog;

    HomeActNotificationKeyListener(HomeAct act, Dialog dialog)
    {
        activity = act;
        alertDialog = dialog;
    }

    public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent)
    {
        // Back key
        if (i == KeyEvent.KEYCODE_BACK)
        {
            alertDialog.dismiss();
            activity.databaseHelper_notification.deleteAllNotifications();
        }
        // Returning true consumes every key, so keys other than back have no effect.
        return true;
    }
}
