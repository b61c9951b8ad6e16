/*
 * Handles a tap on a top-level category in the slide menu. It compares the tapped name, ignoring
 * case, against string resources to choose an action. One match opens the admin login screen.
 * Others open AboutUsAct, reload the home categories, or rearrange the views. A group with no
 * children loads its own news through listnerHandler. Most branches update HomeAct's static
 * category fields and the header label and then close the menu. Every non-admin tap is logged to
 * analytics.
 */
package com.sytebex.news.sytebex.news;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ExpandableListView;

import com.sytebex.news.AnalyticsTracker;
import com.sytebex.news.sytebex.helper.Utility;

import java.util.ArrayList;

class HomeActCategoryGroupClickListener
    implements ExpandableListView.OnGroupClickListener
{

    final HomeAct activity;

    HomeActCategoryGroupClickListener(HomeAct act)
    {
        activity = act;
    }

    public final boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l)
    {
        String categoryName = activity.alCatParent.get(i).getStrCategoryName();
        // The admin branch skips everything after it, including the analytics event and the
        // connectivity toast.
        if (categoryName != null && categoryName.equalsIgnoreCase(activity.getResources().getString(0x7f080048)))
        {
            Intent intent = new Intent(activity, AdminLoginActivity.class);
            intent.setFlags(0x400000);
            activity.startActivity(intent);
        } else
        {
            // Every category except the one matched here resets paging to page 1 and takes this
            // group's id. That category only opens AboutUsAct, so the current page and category id
            // are left untouched.
            if (!categoryName.equalsIgnoreCase(activity.getString(0x7f080042)))
            {
                activity.pageNum = 1;
                activity.category_id = activity.alCatParent.get(i).getiCategoryId();
            }
            // The refresh button is hidden for this category, which a later branch handles through
            // arrangeViews instead of a news load.
            if (categoryName.equalsIgnoreCase(activity.getString(0x7f08005a)))
            {
                activity.imgvwRefrsh.setVisibility(View.GONE);
            } else
            {
                activity.imgvwRefrsh.setVisibility(View.VISIBLE);
            }
            // This category reloads the alHomeCat list starting at ihomecatPos 0, through
            // LoadNewsforHomeCat instead of the handler messages.
            if (categoryName.equalsIgnoreCase(activity.getString(0x7f080064)))
            {
                activity.ihomecatPos = 0;
                activity.utils.showProgressDialog();
                HomeAct.strCategory = categoryName;
                activity.LoadNewsforHomeCat(activity.alHomeCat);
                activity.Slide();
                try
                {
                    // alArticleCls is replaced by a new empty list whether or not it was null,
                    // after LoadNewsforHomeCat has already been called.
                    if (activity.alArticleCls != null)
                    {
                    }
                    activity.alArticleCls = new ArrayList();
                }
                catch (Exception exception)
                {
                    exception.printStackTrace();
                }
            } else
            if (categoryName.equalsIgnoreCase(activity.getString(0x7f080042)))
            {
                // In Kannada mode, a name with no Kannada entry leaves strExtra null, and that
                // null is put in the intent.
                String strExtra = null;
                Intent intent = new Intent(activity, AboutUsAct.class);
                if (activity.bKannada)
                {
                    if (HomeAct.hashMapKannadaNames.containsKey(categoryName))
                    {
                        strExtra = HomeAct.hashMapKannadaNames.get(categoryName);
                    }
                } else
                {
                    strExtra = categoryName;
                }
                intent.putExtra("category", strExtra);
                activity.startActivity(intent);
                activity.Slide();
            } else
            if (categoryName.equalsIgnoreCase(activity.getString(0x7f08005a)))
            {
                HomeAct.strCategory = categoryName;
                if (activity.bKannada)
                {
                    if (HomeAct.hashMapKannadaNames.containsKey(HomeAct.strCategory))
                    {
                        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "NotoSansKannada-Regular.ttf");
                        activity.txtvwCatName.setTypeface(typeface);
                        activity.txtvwCatName.setText((CharSequence)HomeAct.hashMapKannadaNames.get(HomeAct.strCategory));
                    }
                } else
                {
                    activity.txtvwCatName.setText(HomeAct.strCategory);
                }
                activity.arrangeViews(false, false, true, false);
                activity.Slide();
            } else
            if (activity.lstvwCategory.getExpandableListAdapter().getChildrenCount(i) <= 0)
            {
                activity.alArticleCls = new ArrayList();
                activity.bisHomeCat = false;
                activity.showProgressDialog();
                HomeAct.strCategory = categoryName;
                if (activity.bKannada)
                {
                    if (HomeAct.hashMapKannadaNames.containsKey(HomeAct.strCategory))
                    {
                        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "NotoSansKannada-Regular.ttf");
                        activity.txtvwCatName.setTypeface(typeface);
                        activity.txtvwCatName.setText((CharSequence)HomeAct.hashMapKannadaNames.get(HomeAct.strCategory));
                    }
                } else
                {
                    activity.txtvwCatName.setText(HomeAct.strCategory);
                }
                // The subcategory is set to empty because this tap selects a whole category.
                HomeAct.strSubCategory = "";
                activity.listnerHandler.sendEmptyMessage(2);
                activity.listnerHandler.sendEmptyMessage(3);
                activity.Slide();
            } else
            {
                activity.alArticleCls = new ArrayList();
                // For a group with getIsUrl() == 1, a first tap only stores the name in
                // previouscat. A tap where previouscat already holds that same String object loads
                // the category, as in the childless branch. Other groups only get a fresh empty
                // alArticleCls.
                if (activity.alCatParent.get(i).getIsUrl() == 1)
                {
                    if (HomeAct.previouscat == categoryName)
                    {
                        activity.bisHomeCat = false;
                        activity.showProgressDialog();
                        HomeAct.strCategory = categoryName;
                        if (activity.bKannada)
                        {
                            if (HomeAct.hashMapKannadaNames.containsKey(HomeAct.strCategory))
                            {
                                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "NotoSansKannada-Regular.ttf");
                                activity.txtvwCatName.setTypeface(typeface);
                                activity.txtvwCatName.setText((CharSequence)HomeAct.hashMapKannadaNames.get(HomeAct.strCategory));
                            }
                        } else
                        {
                            activity.txtvwCatName.setText(HomeAct.strCategory);
                        }
                        activity.listnerHandler.sendEmptyMessage(2);
                        activity.listnerHandler.sendEmptyMessage(3);
                        activity.Slide();
                    } else
                    {
                        HomeAct.previouscat = categoryName;
                    }
                }
            }
            // The analytics event and the offline toast run for every branch except admin login,
            // after that branch's work has started.
            AnalyticsTracker.getInstance(activity).sendEvent("Home Activity", "Slider Menu", "Slider Menu Clicked - " + categoryName, null);
            if (!Utility.isOnline())
            {
                Utility.showToast("Internet connection is not available", activity);
            }
        }
        // Returning false leaves the click unconsumed, so the list still expands or collapses the
        // group.
        return false;
    }
}
