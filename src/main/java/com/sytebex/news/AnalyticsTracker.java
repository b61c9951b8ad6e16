/*
 * Sends Google Analytics event hits through one shared object. getInstance creates that object on
 * first use and, on every later call, points it at the newest activity, so events go out with
 * whichever activity asked last. sendEvent builds the tracker lazily from the global_tracker XML
 * config and keeps it in a static field so later sends reuse it. The screen helpers wrap
 * sendEvent, deriving the category, action and label from a class name.
 */
package com.sytebex.news;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsTracker {

	Context context;
	Activity activity;
	String screenName;
	private static GoogleAnalytics analytics;
	private static Tracker tracker;
	static AnalyticsTracker instance;

	/**
	 * Returns the single shared instance. Pass the current activity on each call, because
	 * sendEvent uses the stored activity to obtain GoogleAnalytics.
	 */
	public static AnalyticsTracker getInstance(Activity activity) {
		if (instance != null) {
			instance.activity = activity;
			instance.context = activity;
			return instance;
		} else {
			instance = new AnalyticsTracker(activity);
			return instance;
		}
	}

	private AnalyticsTracker(Activity activity) {
		this.context = activity;
		this.activity = activity;
	}

	public void sendEvent(String category, String action, String label, Long value) {
		if (instance != null) {
			// GoogleAnalytics is looked up on every send, but the tracker is created only while
			// the static field is still null, so the config is read once.
			analytics = GoogleAnalytics.getInstance(activity);
			if (tracker == null) {
				tracker = analytics.newTracker(R.xml.global_tracker);
			}
			tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
		}
	}

	public void onPause(String className) {
	}

	public void onScreenStart(String screen, String className) {
		instance.screenName = screen;
		// For className "Feedback" this sends category "Feedback", action "Feedback Screen
		// Started" and label "Feedback Screen Viewed"; the screen argument is only stored.
		sendEvent(className, className + " Screen Started", className + " Screen Viewed", null);
	}

	public void onScreenStop(String className) {
		sendEvent(className, className + " Screen Stopped", className + " Screen Closed", null);
	}
}
