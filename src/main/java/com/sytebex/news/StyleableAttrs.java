/*
 * Holds six distinct int identifiers for view attribute names as compile-time constants. They are
 * declared alphabetically, not in value order.
 */
package com.sytebex.news;

public final class StyleableAttrs {
    public static final int buttonSize = 2130772094;
    public static final int circleCrop = 2130772046;
    public static final int colorScheme = 2130772095;
    public static final int imageAspectRatio = 2130772045;
    public static final int imageAspectRatioAdjust = 2130772044;
    public static final int scopeUris = 2130772096;
}
