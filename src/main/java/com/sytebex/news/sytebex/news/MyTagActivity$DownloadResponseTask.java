package com.sytebex.news.sytebex.news;

import android.os.AsyncTask;

import com.sytebex.news.patrika.parser.DownloadHelper;

/**
 * Fetches MyTagActivity.Url in the background and then closes the activity.
 */
class MyTagActivity$DownloadResponseTask extends AsyncTask<String, Void, String> {
    DownloadHelper downloader;
    final MyTagActivity this$0;

    /**
     * With a private constructor, only code inside this class can create the task.
     */
    private MyTagActivity$DownloadResponseTask(MyTagActivity myTagActivity) {
        this.this$0 = myTagActivity;
        this.downloader = new DownloadHelper(myTagActivity);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        String param = params[0];
        return this.downloader.getNewsResponse(this.this$0.Url, true);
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
        // The activity finishes for every outcome, including a null response.
        this.this$0.finish();
    }
}
