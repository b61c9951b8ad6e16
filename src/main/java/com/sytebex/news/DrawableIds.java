/*
 * Groups int identifiers under drawable-style names as public static final compile-time constants.
 * Java inlines such constants into every class that reads them, so a changed value reaches those
 * classes only after they are recompiled as well.
 */
package com.sytebex.news;

/**
 * Being final, the class cannot be subclassed, and because it has only static fields an instance
 * would carry no state.
 */
public final class DrawableIds {
    /**
     * Values rise strictly from this entry down to the last one, 2130837721, and no two are equal.
     * This means a duplicate or out-of-order value stands out when editing.
     */
    public static final int back_btn = 2130837578;
    /**
     * The common_ entries from here through common_plus_signin_btn_text_light_pressed take
     * consecutive values, each one greater than the one before.
     */
    public static final int common_full_open_on_phone = 2130837602;
    public static final int common_google_signin_btn_icon_dark = 2130837603;
    public static final int common_google_signin_btn_icon_dark_disabled = 2130837604;
    public static final int common_google_signin_btn_icon_dark_focused = 2130837605;
    public static final int common_google_signin_btn_icon_dark_normal = 2130837606;
    public static final int common_google_signin_btn_icon_dark_pressed = 2130837607;
    public static final int common_google_signin_btn_icon_light = 2130837608;
    public static final int common_google_signin_btn_icon_light_disabled = 2130837609;
    public static final int common_google_signin_btn_icon_light_focused = 2130837610;
    public static final int common_google_signin_btn_icon_light_normal = 2130837611;
    public static final int common_google_signin_btn_icon_light_pressed = 2130837612;
    public static final int common_google_signin_btn_text_dark = 2130837613;
    public static final int common_google_signin_btn_text_dark_disabled = 2130837614;
    public static final int common_google_signin_btn_text_dark_focused = 2130837615;
    public static final int common_google_signin_btn_text_dark_normal = 2130837616;
    public static final int common_google_signin_btn_text_dark_pressed = 2130837617;
    public static final int common_google_signin_btn_text_light = 2130837618;
    public static final int common_google_signin_btn_text_light_disabled = 2130837619;
    public static final int common_google_signin_btn_text_light_focused = 2130837620;
    public static final int common_google_signin_btn_text_light_normal = 2130837621;
    public static final int common_google_signin_btn_text_light_pressed = 2130837622;
    public static final int common_ic_googleplayservices = 2130837623;
    public static final int common_plus_signin_btn_icon_dark = 2130837624;
    public static final int common_plus_signin_btn_icon_dark_disabled = 2130837625;
    public static final int common_plus_signin_btn_icon_dark_focused = 2130837626;
    public static final int common_plus_signin_btn_icon_dark_normal = 2130837627;
    public static final int common_plus_signin_btn_icon_dark_pressed = 2130837628;
    public static final int common_plus_signin_btn_icon_light = 2130837629;
    public static final int common_plus_signin_btn_icon_light_disabled = 2130837630;
    public static final int common_plus_signin_btn_icon_light_focused = 2130837631;
    public static final int common_plus_signin_btn_icon_light_normal = 2130837632;
    public static final int common_plus_signin_btn_icon_light_pressed = 2130837633;
    public static final int common_plus_signin_btn_text_dark = 2130837634;
    public static final int common_plus_signin_btn_text_dark_disabled = 2130837635;
    public static final int common_plus_signin_btn_text_dark_focused = 2130837636;
    public static final int common_plus_signin_btn_text_dark_normal = 2130837637;
    public static final int common_plus_signin_btn_text_dark_pressed = 2130837638;
    public static final int common_plus_signin_btn_text_light = 2130837639;
    public static final int common_plus_signin_btn_text_light_disabled = 2130837640;
    public static final int common_plus_signin_btn_text_light_focused = 2130837641;
    public static final int common_plus_signin_btn_text_light_normal = 2130837642;
    public static final int common_plus_signin_btn_text_light_pressed = 2130837643;
    /**
     * After the common_ block, the values skip numbers between entries. An id here therefore
     * cannot be worked out from its neighbour's value.
     */
    public static final int custom_border = 2130837645;
    public static final int dialog_bg = 2130837649;
    public static final int good_smiley = 2130837654;
    public static final int ic_launcher = 2130837662;
    public static final int medium_smiley = 2130837673;
    public static final int poor_smiley = 2130837686;
    public static final int radio_btn_normal = 2130837690;
    public static final int radio_btn_selected = 2130837691;
    public static final int rating_custom_bar = 2130837693;
    public static final int selector_radiobtn = 2130837704;
    /**
     * The entries from star through star_not_full take five consecutive values.
     */
    public static final int star = 2130837717;
    public static final int star_blank = 2130837718;
    public static final int star_blank_img = 2130837719;
    public static final int star_filled = 2130837720;
    public static final int star_not_full = 2130837721;
}
