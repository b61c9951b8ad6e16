/*
 * Holds int identifiers for sign-in button text and gray text names as compile-time constants,
 * which are inlined into any class that reads them. All values are distinct.
 */
package com.sytebex.news;

public final class SignInTextIds {
    /**
     * Base names such as this one hold larger values than the _default, _disabled, _focused and
     * _pressed variants that follow them, so value order does not follow declaration order.
     */
    public static final int common_google_signin_btn_text_dark = 2131558539;
    public static final int common_google_signin_btn_text_dark_default = 2131558439;
    public static final int common_google_signin_btn_text_dark_disabled = 2131558440;
    public static final int common_google_signin_btn_text_dark_focused = 2131558441;
    public static final int common_google_signin_btn_text_dark_pressed = 2131558442;
    public static final int common_google_signin_btn_text_light = 2131558540;
    public static final int common_google_signin_btn_text_light_default = 2131558443;
    public static final int common_google_signin_btn_text_light_disabled = 2131558444;
    public static final int common_google_signin_btn_text_light_focused = 2131558445;
    public static final int common_google_signin_btn_text_light_pressed = 2131558446;
    public static final int common_plus_signin_btn_text_dark = 2131558541;
    public static final int common_plus_signin_btn_text_dark_default = 2131558447;
    public static final int common_plus_signin_btn_text_dark_disabled = 2131558448;
    public static final int common_plus_signin_btn_text_dark_focused = 2131558449;
    public static final int common_plus_signin_btn_text_dark_pressed = 2131558450;
    public static final int common_plus_signin_btn_text_light = 2131558542;
    public static final int common_plus_signin_btn_text_light_default = 2131558451;
    public static final int common_plus_signin_btn_text_light_disabled = 2131558452;
    public static final int common_plus_signin_btn_text_light_focused = 2131558453;
    public static final int common_plus_signin_btn_text_light_pressed = 2131558454;
    /**
     * The two gray entries take consecutive values that lie between the variant values and the
     * base-name values.
     */
    public static final int gray_light_text = 2131558475;
    public static final int gray_text = 2131558476;
}
