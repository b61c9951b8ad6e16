/*
 * Activity that only inflates the newspaper_window layout and has no other behaviour.
 */
package com.sytebex.news.sytebex.news;

import android.app.Activity;
import android.os.Bundle;

public class NewsAct extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newspaper_window);
    }
}
