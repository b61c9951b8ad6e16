package com.sytebex.news;

import java.util.Date;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sytebex.news";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 14;
    public static final String VERSION_NAME = "1.0.0.17";
    public static final boolean ADMIN_BUILD = false;
    public static final boolean CAMPAIGN_BUILD = false;
    public static final Date buildTime = new Date(1504533795757L);
}
