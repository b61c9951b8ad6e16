/*
 * Screen where the user picks the news-alert categories (tags) to receive. onCreate builds the
 * views and starts ParseTagAsync, which downloads the tag list when online. It then fills alTag,
 * loads each tag's saved on/off state from default preferences into hashMap_Tag, and binds
 * TagRVListAdapter to a two-column grid. Select all marks every tag true in memory and rebinds the
 * grid. Done, when online, writes each tag's state to preferences, sends the comma-joined selected
 * tags through MyTag_Helper and closes the screen. alTag and hashMap_Tag are shared state, and
 * both are handed to each new adapter.
 */
package com.sytebex.news.sytebex.news;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.indris.material.OnRippleClickListener;
import com.indris.material.RippleView;
import com.sytebex.news.AnalyticsTracker;
import com.sytebex.news.patrika.parser.DownloadHelper;
import com.sytebex.news.patrika.parser.MyTag_DataContainer;
import com.sytebex.news.patrika.parser.MyTag_Entity;
import com.sytebex.news.patrika.parser.MyTag_Helper;
import com.sytebex.news.sytebex.adapter.TagRVListAdapter;
import com.sytebex.news.sytebex.data.Constant;
import com.brabelor.newslib.utilities.Utilities;

import java.util.ArrayList;
import java.util.HashMap;

public class MyTagActivity extends Activity {
    DownloadHelper downloadHelper;
    String lang;
    LinearLayout linlayBottom;
    Utilities mUtilities;
    MyTag_Helper myTag_Helper;
    RecyclerView rclvwCategoryList;
    RippleView rplvwCancel;
    RippleView rplvwDone;
    String strNotihub;
    String strchoose5cat;
    TagRVListAdapter tagRVListAdapter;
    TextView tv_toptitle;
    TextView txtvwSelectAll;
    ImageView ximgvwmenubutton;
    TextView xtxtvwTopTitle;
    private String TAG = "MyTagActivity";
    /**
     * Tags from the server in display order; ParseTagAsync appends to it, and it stays empty until
     * that task completes with data.
     */
    ArrayList<MyTag_Entity> alTag = new ArrayList();
    /**
     * Selected state per tag name. Once getCategories has run, every tag in alTag has an entry,
     * which saveCategories depends on.
     */
    HashMap<String, Boolean> hashMap_Tag = new HashMap();
    String Url = "";
    /**
     * Tag list endpoint; ParseTagAsync reads this field directly, not the URL passed to execute.
     */
    String strTagUrl = "http://tags-service.example:82/api/Tags/GetTags?Appname=NewsApp";
    /**
     * Starts as a new container, so onPostExecute can call getTag_Entities even when no download
     * happened.
     */
    MyTag_DataContainer myTag_DataContainer = new MyTag_DataContainer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytag);
        this.mUtilities = new Utilities(this);
        this.myTag_Helper = new MyTag_Helper(this, this);
        this.downloadHelper = new DownloadHelper(this);
        // initViews must run before the task starts, because ParseTagAsync's onPostExecute binds
        // an adapter to rclvwCategoryList.
        initViews();
        SetTagsAll();
    }

    private void SetTagsAll() {
        new ParseTagAsync(this).execute(new String[]{this.strTagUrl});
    }

    private void initViews() {
        this.rclvwCategoryList = (RecyclerView) findViewById(R.id.rclvwCategoryList);
        this.rplvwDone = (RippleView) findViewById(R.id.rplvwDone);
        this.rplvwCancel = (RippleView) findViewById(R.id.rplvwCancel);
        this.txtvwSelectAll = (TextView) findViewById(R.id.txtvwSelectAll);
        this.linlayBottom = (LinearLayout) findViewById(R.id.linlayBottom);
        this.xtxtvwTopTitle = (TextView) findViewById(R.id.txtvwTopTitle);
        this.tv_toptitle = (TextView) findViewById(R.id.tv_toptitle);
        this.xtxtvwTopTitle.setText("Manage Notifications");
        this.tv_toptitle.setText("Please select categories for which you would like to receive news alerts");
        this.ximgvwmenubutton = (ImageView) findViewById(R.id.ximgvwmenubutton);
        this.ximgvwmenubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyTagActivity.this.finish();
            }
        });
        // Two tag cells per row.
        this.rclvwCategoryList.setLayoutManager(new GridLayoutManager(this, 2));
        this.rclvwCategoryList.setHasFixedSize(true);
        this.rclvwCategoryList.setHasFixedSize(true);
        this.txtvwSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyTagActivity.this.selectAllCategories();
            }
        });
        this.rplvwDone.setShadowLayer(2.0f, 2.0f, 2.0f, -7829368);
        this.rplvwCancel.setShadowLayer(2.0f, 2.0f, 2.0f, -7829368);
        this.rplvwDone.setOnRippleClickListener(new OnRippleClickListener() {
            @Override
            public void onRippleClick(View view) {
                // Offline, Done closes the screen without saving anything, the same as Cancel.
                if (MyTagActivity.this.mUtilities.isOnline()) {
                    // saveCategories runs first, so the preference reads in the loop below see the
                    // state just written, including defaults stored when nothing was selected.
                    MyTagActivity.this.saveCategories();
                    MyTagActivity.this.saveInPreferences("MY_TAG", true);
                    MyTagActivity.this.saveInPreferences("HOME_TAG_CHANGED", true);
                    // Join the selected tags (spaces URL-encoded), or fall back to the catch-all tag
                    String strTag_Selected = "";
                    // Rebuilds hashMap_Tag from preferences and joins the selected tags. For
                    // example, with "Top News" and "Sports" on, it builds "Top%20News,Sports," and
                    // the trailing comma is cut below.
                    for (int i = 0; i < MyTagActivity.this.alTag.size(); i++) {
                        String category = ((MyTag_Entity) MyTagActivity.this.alTag.get(i)).getTags();
                        if (MyTagActivity.this.getFromPreferences(category)) {
                            MyTagActivity.this.hashMap_Tag.put(category, Boolean.valueOf(true));
                            strTag_Selected = strTag_Selected + category.replace(" ", "%20") + ",";
                        } else {
                            MyTagActivity.this.hashMap_Tag.put(category, Boolean.valueOf(false));
                        }
                    }
                    try {
                        // If no tag in alTag is on, the string is still the initial "" literal, so
                        // the catch-all Sytebex_All is sent; otherwise the last character, a
                        // comma, is removed.
                        if (strTag_Selected == null || strTag_Selected == "") {
                            strTag_Selected = "Sytebex_All";
                        } else {
                            strTag_Selected = strTag_Selected.substring(0, strTag_Selected.length() - 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MyTagActivity.this.myTag_Helper.SaveUserRegistration_TAG_Details("null", "null", "null", strTag_Selected);
                    MyTagActivity.this.finish();
                    return;
                }
                MyTagActivity.this.finish();
            }
        });
        this.rplvwCancel.setOnRippleClickListener(new OnRippleClickListener() {
            @Override
            public void onRippleClick(View view) {
                MyTagActivity.this.finish();
            }
        });
        this.txtvwSelectAll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Writes synchronously with commit to the default preferences, the same store
     * getFromPreferences reads, so the next read sees the value.
     */
    public void saveInPreferences(String key, boolean value) {
        SharedPreferences.Editor pEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        pEditor.putBoolean(key, value);
        pEditor.commit();
    }

    /**
     * A tag that was never saved reads as false, meaning unselected.
     */
    public boolean getFromPreferences(String key) {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(key, false);
    }

    /**
     * Uses a separately named preferences file, not the default one that holds tag states, so
     * these flags never mix with tag flags.
     */
    public boolean getBooleanFromP(String key) {
        return getSharedPreferences(" SHARED_PREFERENCES_NAME ", MODE_PRIVATE).getBoolean(key, false);
    }

    public void saveBooleanInP(String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(" SHARED_PREFERENCES_NAME ", MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Changes only the in-memory map; nothing reaches preferences until Done calls saveCategories.
     * A new adapter is built so the grid is rebound with every tag set true.
     */
    final void selectAllCategories() {
        this.mUtilities.showProgressDialog();
        for (int i = 0; i < this.alTag.size(); i++) {
            this.hashMap_Tag.put(((MyTag_Entity) this.alTag.get(i)).getTags(), Boolean.valueOf(true));
        }
        this.tagRVListAdapter = new TagRVListAdapter(this, this.alTag, this.hashMap_Tag);
        this.rclvwCategoryList.setAdapter(this.tagRVListAdapter);
        this.mUtilities.hideProgressDialog();
    }

    /**
     * Copies each tag's in-memory state to preferences and counts the tags that are on. If none
     * are, saveDefaultCategories turns on the Constant.DefTagList tags; for example, clearing
     * every tag saves all as false and then the defaults as true.
     */
    final void saveCategories() {
        int selectedCatCount = 0;
        for (int i = 0; i < this.alTag.size(); i++) {
            String category = ((MyTag_Entity) this.alTag.get(i)).getTags();
            if (this.hashMap_Tag.containsKey(category)) {
                saveInPreferences(category, ((Boolean) this.hashMap_Tag.get(category)).booleanValue());
            } else {
                saveInPreferences(category, false);
            }
            // The value is unboxed without a null check, so every tag must already have a map
            // entry; getCategories ensures this once the tag list loads.
            if (((Boolean) this.hashMap_Tag.get(category)).booleanValue()) {
                selectedCatCount++;
            }
        }
        if (selectedCatCount == 0) {
            saveDefaultCategories();
        }
    }

    /**
     * Overwrites each tag's in-memory value with its saved preference and returns the same map
     * instance, not a copy.
     */
    final HashMap<String, Boolean> getCategories() {
        for (int i = 0; i < this.alTag.size(); i++) {
            String category = ((MyTag_Entity) this.alTag.get(i)).getTags();
            if (getFromPreferences(category)) {
                this.hashMap_Tag.put(category, Boolean.valueOf(true));
            } else {
                this.hashMap_Tag.put(category, Boolean.valueOf(false));
            }
        }
        return this.hashMap_Tag;
    }

    /**
     * Builds a new adapter over the current alTag and hashMap_Tag; ParseTagAsync calls it after
     * both are filled.
     */
    public void SetAdapter() {
        this.tagRVListAdapter = new TagRVListAdapter(this, this.alTag, this.hashMap_Tag);
        this.rclvwCategoryList.setAdapter(this.tagRVListAdapter);
    }

    /**
     * Turns on every default tag and sets MY_TAG. Default tags that are missing from alTag are
     * still written.
     */
    protected void saveDefaultCategories() {
        for (String tag : Constant.DefTagList) {
            saveInPreferences(tag, true);
        }
        saveInPreferences("MY_TAG", true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Screen tracking opened here is closed in onStop under the same screen name, including
        // its trailing space.
        AnalyticsTracker.getInstance(this).onScreenStart("UA-XXXXXXXX-X", "Manage Notification Screen ");
    }

    @Override
    public void onStop() {
        AnalyticsTracker.getInstance(this).onScreenStop("Manage Notification Screen ");
        super.onStop();
    }

    /**
     * Background request for the activity's Url field through a DownloadHelper of its own.
     * onPostExecute finishes the activity whether or not a response arrived.
     */
    static class DownloadResponseTask extends AsyncTask<String, Void, String> {
        DownloadHelper downloader;
        final MyTagActivity activity;

        /**
         * Private, so only code inside MyTagActivity can create this task.
         */
        private DownloadResponseTask(MyTagActivity myTagActivity) {
            this.activity = myTagActivity;
            this.downloader = new DownloadHelper(myTagActivity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String param = params[0];
            return this.downloader.getNewsResponse(this.activity.Url, true);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null) {
                try {
                    result.contains("Success");
                } catch (Exception e) {
                }
            }
            this.activity.finish();
        }
    }

    /**
     * Loads the tag list. It shows a progress dialog, fetches and parses strTagUrl in the
     * background when online, then on the main thread appends the tags, refreshes selection state
     * from preferences and binds the grid.
     */
    static class ParseTagAsync extends AsyncTask<String, Void, Void> {
        final MyTagActivity activity;

        public ParseTagAsync(MyTagActivity myTagActivity) {
            this.activity = myTagActivity;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.activity.mUtilities.showProgressDialog();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // When getTag_Entities returns null, a toast reports it, but the map and adapter are
            // still set up, so the grid binds over whatever alTag holds.
            if (this.activity.myTag_DataContainer.getTag_Entities() != null) {
                this.activity.alTag.addAll(this.activity.myTag_DataContainer.getTag_Entities());
                this.activity.getCategories();
                this.activity.SetAdapter();
            } else {
                Toast.makeText(this.activity, "Data Not Available", Toast.LENGTH_SHORT).show();
                this.activity.getCategories();
                this.activity.SetAdapter();
            }
            // The progress dialog is hidden on both branches.
            this.activity.mUtilities.hideProgressDialog();
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Offline, nothing is fetched and the container from the field initializer stays in
            // place.
            if (this.activity.mUtilities.isOnline()) {
                try {
                    // If parseTag throws, the empty container just created remains, so no earlier
                    // data leaks into onPostExecute.
                    this.activity.myTag_DataContainer = new MyTag_DataContainer();
                    this.activity.myTag_DataContainer = this.activity.downloadHelper.parseTag(this.activity.strTagUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }
}
