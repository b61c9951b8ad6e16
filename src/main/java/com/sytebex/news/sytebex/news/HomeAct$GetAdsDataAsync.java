package com.sytebex.news.sytebex.news;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sytebex.news.sytebex.helper.Utility;
import com.sytebex.news.sytebex.news.template.VersionAdsContainer;

import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the ads and version JSON and hands the result to HomeAct on the UI thread.
 */
public class HomeAct$GetAdsDataAsync extends AsyncTask<String, Void, Void> {
    VersionAdsContainer container = null;
    final HomeAct this$0;
    String strAdsUrl = null;

    public HomeAct$GetAdsDataAsync(HomeAct homeAct) {
        this.this$0 = homeAct;
    }

    @Override
    protected void onPreExecute() {
        // The URL is read from resources on the UI thread before doInBackground needs it.
        this.strAdsUrl = this.this$0.getResources().getString(R.string.ADS_DATA_URL);
    }

    @Override
    protected Void doInBackground(String... params) {
        GsonBuilder gsonb = new GsonBuilder();
        // Dates in the JSON must use month/day/two-digit year and a 12-hour time with an AM/PM
        // marker.
        gsonb.setDateFormat("M/d/yy hh:mm a");
        Gson gson = gsonb.create();
        new Exception("parseArticles Exception");
        if (Utility.isOnline()) {
            try {
                URLConnection conn = new URL(this.strAdsUrl).openConnection();
                // This is a system-wide property, so it affects every later URLConnection in the
                // process.
                System.setProperty("http.keepAlive", "false");
                conn.connect();
                this.container = (VersionAdsContainer) gson.fromJson(this.this$0.convertStreamToString(conn.getInputStream()), VersionAdsContainer.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        this.this$0.utils.hideProgressDialog();
        // container stays null when offline or on any download or parse error, and both calls
        // below receive that null.
        this.this$0.setAdsData(this.container);
        this.this$0.checkAppVersion(this.container);
    }
}
