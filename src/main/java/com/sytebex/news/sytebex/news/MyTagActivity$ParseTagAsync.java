package com.sytebex.news.sytebex.news;

import android.os.AsyncTask;
import android.widget.Toast;

import com.sytebex.news.patrika.parser.MyTag_DataContainer;

/**
 * Fetches the tag list off the UI thread, then fills alTag and restores the saved selections on
 * the UI thread.
 */
class MyTagActivity$ParseTagAsync extends AsyncTask<String, Void, Void> {
    final MyTagActivity this$0;

    public MyTagActivity$ParseTagAsync(MyTagActivity myTagActivity) {
        this.this$0 = myTagActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.this$0.mUtilities.showProgressDialog();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (this.this$0.myTag_DataContainer.getTag_Entities() != null) {
            // addAll appends, and alTag is filled only here, once per onCreate.
            this.this$0.alTag.addAll(this.this$0.myTag_DataContainer.getTag_Entities());
            this.this$0.getCategories();
            this.this$0.SetAdapter();
        } else {
            // With no entities, the map and adapter are still built over whatever alTag holds, so
            // the grid appears empty.
            Toast.makeText(this.this$0, "Data Not Available", 0).show();
            this.this$0.getCategories();
            this.this$0.SetAdapter();
        }
        this.this$0.mUtilities.hideProgressDialog();
    }

    @Override
    protected Void doInBackground(String... strings) {
        if (this.this$0.mUtilities.isOnline()) {
            try {
                // If parseTag throws, the fresh empty container remains. When offline, the earlier
                // container is kept. AsyncTask makes this write visible to onPostExecute.
                this.this$0.myTag_DataContainer = new MyTag_DataContainer();
                this.this$0.myTag_DataContainer = this.this$0.downloadHelper.parseTag(this.this$0.strTagUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
