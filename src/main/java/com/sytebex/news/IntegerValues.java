/*
 * Holds int identifiers for integer-style settings as compile-time constants, which are inlined
 * into any class that reads them.
 */
package com.sytebex.news;

public final class IntegerValues {
    public static final int abc_config_activityDefaultDur = 2131492865;
    public static final int abc_config_activityShortDur = 2131492866;
    /**
     * The list is sorted by name, not by value. This entry holds the smallest value, below the two
     * declared above it, and one value is skipped before the last entry.
     */
    public static final int abc_max_action_buttons = 2131492864;
    public static final int cancel_button_image_alpha = 2131492867;
    public static final int default_circle_indicator_orientation = 2131492868;
    public static final int default_title_indicator_footer_indicator_style = 2131492869;
    public static final int default_title_indicator_line_position = 2131492870;
    public static final int default_underline_indicator_fade_delay = 2131492871;
    public static final int default_underline_indicator_fade_length = 2131492872;
    public static final int status_bar_notification_info_maxnum = 2131492874;
}
