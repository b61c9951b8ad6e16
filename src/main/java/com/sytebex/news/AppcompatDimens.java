/*
 * Holds constant int keys for dimension-related values, listed in name order and grouped by the
 * prefixes abc_, default_, disabled_, highlight_ and notification_. Nothing here runs; the class
 * only supplies names for numbers that other code compares. Its values share one number run with
 * LayoutDimens, whose four keys fill gaps between the abc_ values here, so the two classes must be
 * read together before any value is added or changed.
 */
package com.sytebex.news;

/**
 * Constant int keys for dimension values. Values do not follow name order. For example,
 * abc_action_bar_default_height_material is lower than abc_action_bar_content_inset_material, so
 * code must never assume keys are consecutive or sorted by name. Compare only with ==, and never
 * do arithmetic on them.
 */
public final class AppcompatDimens {
    public static final int abc_action_bar_content_inset_material = 2131361805;
    public static final int abc_action_bar_default_height_material = 2131361793;
    public static final int abc_action_bar_default_padding_end_material = 2131361806;
    public static final int abc_action_bar_default_padding_start_material = 2131361807;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131361813;
    public static final int abc_action_bar_overflow_padding_end_material = 2131361814;
    public static final int abc_action_bar_overflow_padding_start_material = 2131361815;
    public static final int abc_action_bar_progress_bar_size = 2131361794;
    public static final int abc_action_bar_stacked_max_height = 2131361816;
    public static final int abc_action_bar_stacked_tab_max_width = 2131361817;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361818;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131361819;
    public static final int abc_action_button_min_height_material = 2131361820;
    public static final int abc_action_button_min_width_material = 2131361821;
    public static final int abc_action_button_min_width_overflow_material = 2131361822;
    /**
     * At 2131361792 this is the lowest value in the class, and keys from 2131361792 through
     * 2131361807 form an unbroken run of sixteen, so no int in that run can go to a new key.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131361792;
    public static final int abc_button_inset_horizontal_material = 2131361823;
    public static final int abc_button_inset_vertical_material = 2131361824;
    public static final int abc_button_padding_horizontal_material = 2131361825;
    public static final int abc_button_padding_vertical_material = 2131361826;
    public static final int abc_config_prefDialogWidth = 2131361797;
    public static final int abc_control_corner_material = 2131361827;
    public static final int abc_control_inset_material = 2131361828;
    public static final int abc_control_padding_material = 2131361829;
    public static final int abc_dialog_fixed_height_major = 2131361798;
    public static final int abc_dialog_fixed_height_minor = 2131361799;
    public static final int abc_dialog_fixed_width_major = 2131361800;
    public static final int abc_dialog_fixed_width_minor = 2131361801;
    public static final int abc_dialog_list_padding_vertical_material = 2131361830;
    public static final int abc_dialog_min_width_major = 2131361802;
    public static final int abc_dialog_min_width_minor = 2131361803;
    public static final int abc_dialog_padding_material = 2131361831;
    public static final int abc_dialog_padding_top_material = 2131361832;
    /**
     * Although these are named alpha, they sit in this dimension table with the other keys. Read
     * them through the same lookup path as their neighbours.
     */
    public static final int abc_disabled_alpha_material_dark = 2131361833;
    /**
     * This light key takes 2131361834, one above the dark key at 2131361833, and both are distinct
     * from the disabled_alpha_ pair at 2131361898 and 2131361899 further down, so the abc_ and
     * plain names never match each other.
     */
    public static final int abc_disabled_alpha_material_light = 2131361834;
    public static final int abc_dropdownitem_icon_width = 2131361835;
    public static final int abc_dropdownitem_text_padding_left = 2131361836;
    public static final int abc_dropdownitem_text_padding_right = 2131361837;
    public static final int abc_edit_text_inset_bottom_material = 2131361838;
    public static final int abc_edit_text_inset_horizontal_material = 2131361839;
    public static final int abc_edit_text_inset_top_material = 2131361840;
    public static final int abc_floating_window_z = 2131361841;
    public static final int abc_list_item_padding_horizontal_material = 2131361842;
    public static final int abc_panel_menu_list_width = 2131361843;
    public static final int abc_search_view_preferred_width = 2131361844;
    public static final int abc_search_view_text_min_width = 2131361804;
    public static final int abc_seekbar_track_background_height_material = 2131361845;
    public static final int abc_seekbar_track_progress_height_material = 2131361846;
    public static final int abc_select_dialog_padding_start_material = 2131361847;
    /**
     * At 2131361809 this key sits between the LayoutDimens keys at 2131361808 and 2131361810, so
     * that stretch mixes entries of the two classes and a new value there must be checked against
     * both.
     */
    public static final int abc_switch_padding = 2131361809;
    public static final int abc_text_size_body_1_material = 2131361848;
    public static final int abc_text_size_body_2_material = 2131361849;
    public static final int abc_text_size_button_material = 2131361850;
    public static final int abc_text_size_caption_material = 2131361851;
    public static final int abc_text_size_display_1_material = 2131361852;
    public static final int abc_text_size_display_2_material = 2131361853;
    public static final int abc_text_size_display_3_material = 2131361854;
    public static final int abc_text_size_display_4_material = 2131361855;
    public static final int abc_text_size_headline_material = 2131361856;
    public static final int abc_text_size_large_material = 2131361857;
    public static final int abc_text_size_medium_material = 2131361858;
    public static final int abc_text_size_menu_material = 2131361859;
    public static final int abc_text_size_small_material = 2131361860;
    public static final int abc_text_size_subhead_material = 2131361861;
    public static final int abc_text_size_subtitle_material_toolbar = 2131361795;
    /**
     * At 2131361862 this is the highest abc_ value; every int from 2131361813 up to it is held by
     * an abc_ key, so together with this class and LayoutDimens the whole range 2131361792 to
     * 2131361862 is occupied.
     */
    public static final int abc_text_size_title_material = 2131361862;
    public static final int abc_text_size_title_material_toolbar = 2131361796;
    /**
     * Defaults for the circle, line and title indicators. Keep the default_ prefix so these stay
     * apart from the abc_ entries above.
     */
    public static final int default_circle_indicator_radius = 2131361885;
    public static final int default_circle_indicator_stroke_width = 2131361886;
    public static final int default_line_indicator_gap_width = 2131361887;
    public static final int default_line_indicator_line_width = 2131361888;
    public static final int default_line_indicator_stroke_width = 2131361889;
    public static final int default_title_indicator_clip_padding = 2131361890;
    public static final int default_title_indicator_footer_indicator_height = 2131361891;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131361892;
    public static final int default_title_indicator_footer_line_height = 2131361893;
    public static final int default_title_indicator_footer_padding = 2131361894;
    public static final int default_title_indicator_text_size = 2131361895;
    public static final int default_title_indicator_title_padding = 2131361896;
    public static final int default_title_indicator_top_padding = 2131361897;
    /**
     * These three alpha groups and the two above each come as dark and light pairs. When adding a
     * theme variant, add both so each pair stays complete.
     */
    public static final int disabled_alpha_material_dark = 2131361898;
    public static final int disabled_alpha_material_light = 2131361899;
    /**
     * The highlight_ keys start at 2131361902, skipping 2131361900 and 2131361901 after the
     * disabled_alpha_ pair; those two skipped values belong to no key in this class or
     * LayoutDimens.
     */
    public static final int highlight_alpha_material_colored = 2131361902;
    public static final int highlight_alpha_material_dark = 2131361903;
    public static final int highlight_alpha_material_light = 2131361904;
    /**
     * Notification sizing keys. Width and height are separate entries, so changing one does not
     * change the other.
     */
    public static final int notification_large_icon_height = 2131361908;
    public static final int notification_large_icon_width = 2131361909;
    public static final int notification_subtext_size = 2131361910;
}
