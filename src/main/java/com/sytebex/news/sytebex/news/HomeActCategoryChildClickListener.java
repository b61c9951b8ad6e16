/*
 * Handles a tap on a subcategory row in the category menu. It stores the parent and child names in
 * HomeAct's static fields and the child's id in category_id, and resets paging to page 1. It then
 * sends messages 2 and 3 to listnerHandler, sets the header label and slides the menu closed. In
 * Kannada mode the header uses mapped names and the Kannada font.
 */
package com.sytebex.news.sytebex.news;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ExpandableListView;

import com.sytebex.news.AnalyticsTracker;
import com.sytebex.news.sytebex.helper.Utility;

class HomeActCategoryChildClickListener
    implements ExpandableListView.OnChildClickListener
{

    final HomeAct activity;

    HomeActCategoryChildClickListener(HomeAct act)
    {
        activity = act;
    }

    public final boolean onChildClick(ExpandableListView expandablelistview, View view, int i, int j, long l)
    {
        String strHeader = null;
        activity.pageNum = 1;
        activity.showProgressDialog();
        activity.bisHomeCat = false;
        // Group index i picks the parent from alCatParent. That parent's name keys
        // hashMapCategories, whose list is indexed by child index j for both the subcategory name
        // and its id.
        HomeAct.strCategory = activity.alCatParent.get(i).getStrCategoryName();
        HomeAct.strSubCategory = activity.hashMapCategories.get(activity.alCatParent.get(i).getStrCategoryName()).get(j).getStrCategoryName();
        activity.category_id = activity.hashMapCategories.get(activity.alCatParent.get(i).getStrCategoryName()).get(j).getiCategoryId();
        activity.listnerHandler.sendEmptyMessage(2);
        activity.listnerHandler.sendEmptyMessage(3);
        // In Kannada mode an unmapped category leaves strHeader null. An unmapped subcategory keeps
        // its own name.
        if (activity.bKannada)
        {
            if (HomeAct.hashMapKannadaNames.containsKey(HomeAct.strCategory))
            {
                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "NotoSansKannada-Regular.ttf");
                activity.txtvwCatName.setTypeface(typeface);
                strHeader = HomeAct.hashMapKannadaNames.get(HomeAct.strCategory) + " > " + (HomeAct.hashMapKannadaNames.containsKey(HomeAct.strSubCategory) ? HomeAct.hashMapKannadaNames.get(HomeAct.strSubCategory) : HomeAct.strSubCategory);
            }
        } else
        {
            strHeader = HomeAct.strCategory + " > " + HomeAct.strSubCategory;
        }
        activity.txtvwCatName.setText(strHeader);
        activity.Slide();
        // Analytics records the composed label strHeader, which may be null.
        AnalyticsTracker.getInstance(activity).sendEvent("Home Activity", "Slider Menu", "Slider Menu Clicked - " + strHeader, null);
        // The connectivity check runs after the load request and the UI changes, so being offline
        // only adds a toast and undoes nothing.
        if (!Utility.isOnline())
        {
            Utility.showToast("Internet connection is not available", activity);
        }
        // Returning false leaves the click unconsumed, so the list's default child-click handling
        // still runs.
        return false;
    }
}
