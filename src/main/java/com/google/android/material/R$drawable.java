/*
 * Holds a fixed table of named int constants, with no methods and no state beyond the values.
 * Every field is public, static, final and set from an int literal, so each is a compile-time
 * constant that callers read by name. The names run in alphabetical order, and the values rise
 * strictly along with them, with gaps of unnamed integers between some runs.
 */
package com.google.android.material;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one; an instance carries nothing, because every member is static. Since the fields are constant
 * expressions, javac copies their values into each class that reads them, so a changed value here
 * reaches only code recompiled against this class.
 */
public final class R$drawable {
    /**
     * This starts an unbroken run: from 2131230762 here to 2131230840 at abc_vector_test, each
     * value is one more than the one above, so 79 constants fill 79 consecutive integers.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230762;
    public static final int abc_action_bar_item_background_material = 2131230763;
    public static final int abc_btn_borderless_material = 2131230764;
    public static final int abc_btn_check_material = 2131230765;
    public static final int abc_btn_check_material_anim = 2131230766;
    /**
     * Each value is its own literal, not derived from a neighbour, so nothing in the class ties
     * one entry to the next; changing one value leaves the others as they are.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230767;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230768;
    public static final int abc_btn_colored_material = 2131230769;
    public static final int abc_btn_default_mtrl_shape = 2131230770;
    public static final int abc_btn_radio_material = 2131230771;
    public static final int abc_btn_radio_material_anim = 2131230772;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230773;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230774;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230775;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230776;
    public static final int abc_cab_background_internal_bg = 2131230777;
    public static final int abc_cab_background_top_material = 2131230778;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230779;
    public static final int abc_control_background_material = 2131230780;
    public static final int abc_dialog_material_background = 2131230781;
    public static final int abc_edit_text_material = 2131230782;
    public static final int abc_ic_ab_back_material = 2131230783;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230784;
    public static final int abc_ic_clear_material = 2131230785;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230786;
    public static final int abc_ic_go_search_api_material = 2131230787;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230788;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230789;
    public static final int abc_ic_menu_overflow_material = 2131230790;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230791;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230792;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230793;
    /**
     * Because its initializer is a literal, each constant can go where Java requires a constant
     * expression, such as a case label or an annotation element.
     */
    public static final int abc_ic_search_api_material = 2131230794;
    public static final int abc_ic_voice_search_api_material = 2131230795;
    public static final int abc_item_background_holo_dark = 2131230796;
    public static final int abc_item_background_holo_light = 2131230797;
    public static final int abc_list_divider_material = 2131230798;
    public static final int abc_list_divider_mtrl_alpha = 2131230799;
    public static final int abc_list_focused_holo = 2131230800;
    public static final int abc_list_longpressed_holo = 2131230801;
    public static final int abc_list_pressed_holo_dark = 2131230802;
    public static final int abc_list_pressed_holo_light = 2131230803;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230804;
    public static final int abc_list_selector_background_transition_holo_light = 2131230805;
    public static final int abc_list_selector_disabled_holo_dark = 2131230806;
    public static final int abc_list_selector_disabled_holo_light = 2131230807;
    public static final int abc_list_selector_holo_dark = 2131230808;
    public static final int abc_list_selector_holo_light = 2131230809;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230810;
    public static final int abc_popup_background_mtrl_mult = 2131230811;
    public static final int abc_ratingbar_indicator_material = 2131230812;
    public static final int abc_ratingbar_material = 2131230813;
    public static final int abc_ratingbar_small_material = 2131230814;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230815;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230816;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230817;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230818;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230819;
    public static final int abc_seekbar_thumb_material = 2131230820;
    public static final int abc_seekbar_tick_mark_material = 2131230821;
    public static final int abc_seekbar_track_material = 2131230822;
    public static final int abc_spinner_mtrl_am_alpha = 2131230823;
    public static final int abc_spinner_textfield_background_material = 2131230824;
    public static final int abc_star_black_48dp = 2131230825;
    public static final int abc_star_half_black_48dp = 2131230826;
    public static final int abc_switch_thumb_material = 2131230827;
    public static final int abc_switch_track_mtrl_alpha = 2131230828;
    public static final int abc_tab_indicator_material = 2131230829;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230830;
    public static final int abc_text_cursor_material = 2131230831;
    public static final int abc_text_select_handle_left_mtrl = 2131230832;
    public static final int abc_text_select_handle_middle_mtrl = 2131230833;
    public static final int abc_text_select_handle_right_mtrl = 2131230834;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230835;
    public static final int abc_textfield_default_mtrl_alpha = 2131230836;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230837;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230838;
    public static final int abc_textfield_search_material = 2131230839;
    public static final int abc_vector_test = 2131230840;
    /**
     * The values jump from 2131230840 above to 2131230848 here, so the seven values from
     * 2131230841 to 2131230847 have no name in this class; a value lying between two named ones is
     * not a constant of this class.
     */
    public static final int avd_hide_password = 2131230848;
    public static final int avd_show_password = 2131230849;
    /**
     * Another jump, from 2131230849 to 2131230940, leaves 90 unnamed values; the eight checkbox
     * and radio constants that follow are consecutive again, up to 2131230947.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230940;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230941;
    public static final int btn_checkbox_unchecked_mtrl = 2131230942;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230943;
    public static final int btn_radio_off_mtrl = 2131230944;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230945;
    public static final int btn_radio_on_mtrl = 2131230946;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230947;
    /**
     * The five design_ constants form a consecutive run from 2131231350 to 2131231354, starting
     * 403 above the previous constant.
     */
    public static final int design_fab_background = 2131231350;
    public static final int design_ic_visibility = 2131231351;
    public static final int design_ic_visibility_off = 2131231352;
    public static final int design_password_eye = 2131231353;
    public static final int design_snackbar_background = 2131231354;
    /**
     * From here the ic_ values still rise with the names but by uneven steps: 2131231531, then
     * 2131231616 and 2131231617 as a pair, then 2131231798.
     */
    public static final int ic_arrow_back_black_24 = 2131231531;
    public static final int ic_clear_black_24 = 2131231616;
    public static final int ic_clock_black_24dp = 2131231617;
    public static final int ic_keyboard_black_24dp = 2131231798;
    /**
     * Three consecutive values, 2131231820 to 2131231822, come first, then a second run of four
     * from 2131231848 to 2131231851.
     */
    public static final int ic_m3_chip_check = 2131231820;
    public static final int ic_m3_chip_checked_circle = 2131231821;
    public static final int ic_m3_chip_close = 2131231822;
    public static final int ic_mtrl_checked_circle = 2131231848;
    public static final int ic_mtrl_chip_checked_black = 2131231849;
    public static final int ic_mtrl_chip_checked_circle = 2131231850;
    public static final int ic_mtrl_chip_close_circle = 2131231851;
    /**
     * This value, 2131231989, has no consecutive neighbour in the class.
     */
    public static final int ic_search_black_24 = 2131231989;
    /**
     * The m3_ and material_ names take 21 consecutive values, from 2131232103 here to 2131232123
     * at the arrow-up entry.
     */
    public static final int m3_appbar_background = 2131232103;
    public static final int m3_avd_hide_password = 2131232104;
    public static final int m3_avd_show_password = 2131232105;
    public static final int m3_password_eye = 2131232106;
    public static final int m3_popupmenu_background_overlay = 2131232107;
    public static final int m3_radiobutton_ripple = 2131232108;
    public static final int m3_selection_control_ripple = 2131232109;
    public static final int m3_tabs_background = 2131232110;
    public static final int m3_tabs_line_indicator = 2131232111;
    public static final int m3_tabs_rounded_line_indicator = 2131232112;
    public static final int m3_tabs_transparent_background = 2131232113;
    public static final int material_cursor_drawable = 2131232114;
    public static final int material_ic_calendar_black_24dp = 2131232115;
    public static final int material_ic_clear_black_24dp = 2131232116;
    public static final int material_ic_edit_black_24dp = 2131232117;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232118;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232119;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232120;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232121;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232122;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232123;
    /**
     * A run of 46 consecutive values, 2131232136 to 2131232181, begins after 12 unnamed ones; it
     * spans the mtrl_, navigation_ and notification_ names down to notification_icon_background.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131232136;
    public static final int mtrl_checkbox_button = 2131232137;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131232138;
    public static final int mtrl_checkbox_button_icon = 2131232139;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232140;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232141;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232142;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232143;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232144;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232145;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131232146;
    public static final int mtrl_dialog_background = 2131232147;
    public static final int mtrl_dropdown_arrow = 2131232148;
    public static final int mtrl_ic_arrow_drop_down = 2131232149;
    public static final int mtrl_ic_arrow_drop_up = 2131232150;
    public static final int mtrl_ic_cancel = 2131232151;
    public static final int mtrl_ic_check_mark = 2131232152;
    public static final int mtrl_ic_checkbox_checked = 2131232153;
    public static final int mtrl_ic_checkbox_unchecked = 2131232154;
    public static final int mtrl_ic_error = 2131232155;
    public static final int mtrl_ic_indeterminate = 2131232156;
    public static final int mtrl_navigation_bar_item_background = 2131232157;
    public static final int mtrl_popupmenu_background = 2131232158;
    public static final int mtrl_popupmenu_background_overlay = 2131232159;
    /**
     * The ten mtrl_switch_thumb constants all hold distinct ints, so any of them can label
     * separate cases of one switch; two equal values there would be a compile error.
     */
    public static final int mtrl_switch_thumb = 2131232160;
    public static final int mtrl_switch_thumb_checked = 2131232161;
    public static final int mtrl_switch_thumb_checked_pressed = 2131232162;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131232163;
    public static final int mtrl_switch_thumb_pressed = 2131232164;
    public static final int mtrl_switch_thumb_pressed_checked = 2131232165;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131232166;
    public static final int mtrl_switch_thumb_unchecked = 2131232167;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131232168;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131232169;
    public static final int mtrl_switch_track = 2131232170;
    public static final int mtrl_switch_track_decoration = 2131232171;
    public static final int mtrl_tabs_default_indicator = 2131232172;
    /**
     * The values continue the same run without a break: this is 2131232173, exactly 37 above
     * mtrl_bottomsheet_drag_handle, which sits 37 entries earlier.
     */
    public static final int navigation_empty_icon = 2131232173;
    public static final int notification_action_background = 2131232174;
    public static final int notification_bg = 2131232175;
    public static final int notification_bg_low = 2131232176;
    public static final int notification_bg_low_normal = 2131232177;
    public static final int notification_bg_low_pressed = 2131232178;
    public static final int notification_bg_normal = 2131232179;
    public static final int notification_bg_normal_pressed = 2131232180;
    public static final int notification_icon_background = 2131232181;
    /**
     * This entry skips 2131232182, the one unnamed value after notification_icon_background; the
     * four constants from here to notify_panel_notification_icon_bg run from 2131232183 to
     * 2131232186.
     */
    public static final int notification_template_icon_bg = 2131232183;
    public static final int notification_template_icon_low_bg = 2131232184;
    public static final int notification_tile_bg = 2131232185;
    public static final int notify_panel_notification_icon_bg = 2131232186;
    /**
     * The value 2131232518 stands alone, 332 above the previous constant, with no neighbour in the
     * class.
     */
    public static final int test_level_drawable = 2131232518;
    /**
     * The last two constants, 2131232523 and 2131232524, are consecutive after a gap of four
     * unnamed values, so 2131232524 is the largest value in the class and 2131230762 the smallest.
     */
    public static final int tooltip_frame_dark = 2131232523;
    public static final int tooltip_frame_light = 2131232524;
}
