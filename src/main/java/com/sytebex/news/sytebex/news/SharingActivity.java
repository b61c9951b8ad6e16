/*
 * Declares an empty Activity subclass with no behaviour of its own.
 */
package com.sytebex.news.sytebex.news;

import android.app.Activity;

public class SharingActivity extends Activity
{
}
