/*
 * Holds four distinct, ascending int identifiers for layout margins and text sizes as compile-time
 * constants.
 */
package com.sytebex.news;

public final class LayoutDimens {
    public static final int activity_horizontal_margin = 2131361808;
    public static final int activity_vertical_margin = 2131361810;
    public static final int text_large = 2131361811;
    public static final int text_medium = 2131361812;
}
