/*
 * Runnable that passes the list it was built with to the home activity's addDataToKannadaHashMap
 * when run.
 */
package com.sytebex.news.sytebex.news;

import java.util.ArrayList;

class HomeActKannadaNamesRunnable
    implements Runnable
{

    final HomeAct activity;
    final ArrayList list;

    HomeActKannadaNamesRunnable(HomeAct act, ArrayList arraylist)
    {
        activity = act;
        list = arraylist;
    }

    public final void run()
    {
        activity.addDataToKannadaHashMap(list);
    }
}
