/*
 * Turns a timestamp into a localized relative-time phrase, such as a count of minutes or days,
 * using app string and plural resources. The Date overload passes its milliseconds to the long
 * overload. That overload measures the absolute gap to the current clock and picks one bucket. It
 * then wraps the bucket text with an optional prefix and suffix taken from resources.
 */
package com.sytebex.news.sytebex.news;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import java.util.Date;

public class TimeAgo {
    /**
     * Supplies the resources for every phrase, so it must be non-null before timeAgo is called.
     */
    protected Context context;

    public TimeAgo(Context context) {
        this.context = context;
    }

    /**
     * Delegates to the millisecond overload, so past must be non-null.
     */
    public String timeAgo(Date past) {
        String nowText = DateUtils.getRelativeTimeSpanString(past.getTime(), System.currentTimeMillis(),
                DateUtils.SECOND_IN_MILLIS).toString();
        return timeAgo(past.getTime());
    }

    public String timeAgo(long past) {
        long now = System.currentTimeMillis();
        long differenceInMillis = now - past;

        Resources res = context.getResources();
        String justNow = res.getString(R.string.time_just_now);
        String fromNow = res.getString(R.string.time_from_now);

        // Taking the absolute value makes a time 5 minutes ahead read the same as one 5 minutes
        // back.
        differenceInMillis = Math.abs(differenceInMillis);
        // Casting seconds to int holds gaps up to about 68 years before it overflows.
        int differenceInSeconds = (int) (differenceInMillis / 1000);
        int differenceInMinutes = differenceInSeconds / 60;
        int differenceInHours = differenceInMinutes / 60;
        int differenceInDays = differenceInHours / 24;
        int differenceInYears = differenceInDays / 365;
        // The suffix is left out for "yesterday"
        boolean showFromNow = true;

        String relativeHmsTxt = "";

        // Buckets are tested in order and the first match wins: 90 s falls to the one-minute
        // phrase, and 30 h (108000 s) falls to the yesterday phrase.
        if (differenceInSeconds < 60) {
            relativeHmsTxt = res.getString(R.string.time_n_seconds_ago, differenceInSeconds);
        } else if (differenceInSeconds < 120) {
            relativeHmsTxt = res.getString(R.string.time_about_minute, 1);
        } else if (differenceInMinutes < 60) {
            relativeHmsTxt = res.getQuantityString(R.plurals.time_n_minutes_ago, differenceInMinutes,
                    differenceInMinutes);
        } else if (differenceInMinutes < 120) {
            relativeHmsTxt = res.getString(R.string.time_about_hour, 1);
        } else if (differenceInHours < 24) {
            relativeHmsTxt = res.getQuantityString(R.plurals.time_n_hours_ago, differenceInHours, differenceInHours);
        } else if (differenceInHours < 48) {
            relativeHmsTxt = res.getString(R.string.time_yesterday, 1);
            showFromNow = false;
        } else if (differenceInDays < 30) {
            relativeHmsTxt = res.getQuantityString(R.plurals.time_n_days_ago, differenceInDays, differenceInDays);
        } else if (differenceInDays < 45) {
            relativeHmsTxt = res.getString(R.string.time_over_month, 1);
        } else if (differenceInDays < 365) {
            // Months are whole days divided by 30 with the remainder dropped, so 200 days gives 6.
            relativeHmsTxt = res.getQuantityString(R.plurals.time_n_months_ago, Math.round(differenceInDays / 30),
                    Math.round(differenceInDays / 30));
        } else if (differenceInYears < 1.5) {
            // Reached only with at least 365 days, so differenceInYears is exactly 1 here.
            relativeHmsTxt = res.getString(R.string.time_over_year, 1);
        } else {
            relativeHmsTxt = res.getQuantityString(R.plurals.time_n_years_ago, Math.round(differenceInYears),
                    Math.round(differenceInYears));
        }

        StringBuilder sb = new StringBuilder();
        // The prefix and its trailing space are added only when that resource is non-empty.
        if (justNow != null && justNow.length() > 0) {
            sb.append(justNow).append(" ");
        }

        sb.append(relativeHmsTxt);

        // The suffix is skipped when its resource is empty or when the bucket is yesterday.
        if (fromNow != null && fromNow.length() > 0 && showFromNow) {
            sb.append(" ").append(fromNow);
        }
        // The trim removes any stray edge space left by an empty bucket text.
        return sb.toString().trim();
    }

}
