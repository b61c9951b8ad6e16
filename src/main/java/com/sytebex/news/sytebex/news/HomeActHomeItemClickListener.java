/*
 * Opens the detail screen for a tapped home list row after copying the activity's articles into
 * DetailscreenAct's static list.
 */
package com.sytebex.news.sytebex.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HomeActHomeItemClickListener
    implements AdapterView.OnItemClickListener
{

    final HomeAct activity;

    HomeActHomeItemClickListener(HomeAct act)
    {
        activity = act;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(activity, DetailscreenAct.class);
        // Map the list row to an article index
        int j = i - 1;
        // j / 6 is integer division, so Math.round changes nothing. For row i = 8: j = 7, 7 / 6 =
        // 1, and k = 6. Rows 1 to 6 map to indexes 0 to 5.
        int k = j - Math.round(j / 6);
        intent.putExtra("position", k);
        intent.putExtra("category", HomeAct.strCategory);
        try
        {
            DetailscreenAct.alArticleCls.clear();
            DetailscreenAct.alArticleCls.addAll(activity.alArticleCls);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        activity.startActivity(intent);
    }
}
