/*
 * Maps drawable names to fixed int resource identifiers, one public static field per name, with no
 * methods or instance state. Callers read the fields directly; most are constant expressions, so
 * the compiler copies their values into calling classes, while five blank finals get their values
 * in the static block and are read at run time. The values rise strictly in the same alphabetical
 * order as the names, and the static block keeps that order.
 */
package app.res.drawable;

/**
 * Has no instance fields or methods, so every use goes through the static fields.
 */
public final class DrawableIds {
    /**
     * The abc_ entries run contiguously from here to abc_vector_test: 86 names take 0x7f080006
     * through 0x7f080006 + 85 = 0x7f08005b with no skipped value.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public final static int abc_action_bar_item_background_material = 0x7f080007;
    public final static int abc_btn_borderless_material = 0x7f080008;
    public final static int abc_btn_check_material = 0x7f080009;
    public final static int abc_btn_check_material_anim = 0x7f08000a;
    /**
     * The _000 and _015 suffixes name separate drawables with adjacent ids (0x7f08000b,
     * 0x7f08000c), so each must be referenced by its own field.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
    public final static int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
    public final static int abc_btn_colored_material = 0x7f08000d;
    public final static int abc_btn_default_mtrl_shape = 0x7f08000e;
    public final static int abc_btn_radio_material = 0x7f08000f;
    public final static int abc_btn_radio_material_anim = 0x7f080010;
    public final static int abc_btn_radio_to_on_mtrl_000 = 0x7f080011;
    public final static int abc_btn_radio_to_on_mtrl_015 = 0x7f080012;
    /**
     * The _00001 and _00012 suffixes are part of the name, not an index, so no arithmetic on them
     * gives a valid id.
     */
    public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080013;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080014;
    public final static int abc_cab_background_internal_bg = 0x7f080015;
    public final static int abc_cab_background_top_material = 0x7f080016;
    public final static int abc_cab_background_top_mtrl_alpha = 0x7f080017;
    public final static int abc_control_background_material = 0x7f080018;
    public final static int abc_dialog_material_background = 0x7f080019;
    public final static int abc_edit_text_material = 0x7f08001a;
    public final static int abc_ic_ab_back_material = 0x7f08001b;
    public final static int abc_ic_arrow_drop_right_black_24dp = 0x7f08001c;
    public final static int abc_ic_clear_material = 0x7f08001d;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001e;
    public final static int abc_ic_go_search_api_material = 0x7f08001f;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080020;
    public final static int abc_ic_menu_cut_mtrl_alpha = 0x7f080021;
    public final static int abc_ic_menu_overflow_material = 0x7f080022;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080023;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080024;
    public final static int abc_ic_menu_share_mtrl_alpha = 0x7f080025;
    public final static int abc_ic_search_api_material = 0x7f080026;
    public final static int abc_ic_star_black_16dp = 0x7f080027;
    public final static int abc_ic_star_black_36dp = 0x7f080028;
    public final static int abc_ic_star_black_48dp = 0x7f080029;
    public final static int abc_ic_star_half_black_16dp = 0x7f08002a;
    public final static int abc_ic_star_half_black_36dp = 0x7f08002b;
    public final static int abc_ic_star_half_black_48dp = 0x7f08002c;
    public final static int abc_ic_voice_search_api_material = 0x7f08002d;
    public final static int abc_item_background_holo_dark = 0x7f08002e;
    public final static int abc_item_background_holo_light = 0x7f08002f;
    public final static int abc_list_divider_material = 0x7f080030;
    public final static int abc_list_divider_mtrl_alpha = 0x7f080031;
    public final static int abc_list_focused_holo = 0x7f080032;
    public final static int abc_list_longpressed_holo = 0x7f080033;
    public final static int abc_list_pressed_holo_dark = 0x7f080034;
    public final static int abc_list_pressed_holo_light = 0x7f080035;
    public final static int abc_list_selector_background_transition_holo_dark = 0x7f080036;
    public final static int abc_list_selector_background_transition_holo_light = 0x7f080037;
    public final static int abc_list_selector_disabled_holo_dark = 0x7f080038;
    public final static int abc_list_selector_disabled_holo_light = 0x7f080039;
    public final static int abc_list_selector_holo_dark = 0x7f08003a;
    public final static int abc_list_selector_holo_light = 0x7f08003b;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003c;
    public final static int abc_popup_background_mtrl_mult = 0x7f08003d;
    public final static int abc_ratingbar_indicator_material = 0x7f08003e;
    public final static int abc_ratingbar_material = 0x7f08003f;
    public final static int abc_ratingbar_small_material = 0x7f080040;
    public final static int abc_scrubber_control_off_mtrl_alpha = 0x7f080041;
    /**
     * Adjacent ids 0x7f080042 and 0x7f080043 belong to distinct names, so an id cannot be derived
     * from a name's suffix.
     */
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080042;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080043;
    public final static int abc_scrubber_primary_mtrl_alpha = 0x7f080044;
    public final static int abc_scrubber_track_mtrl_alpha = 0x7f080045;
    public final static int abc_seekbar_thumb_material = 0x7f080046;
    public final static int abc_seekbar_tick_mark_material = 0x7f080047;
    public final static int abc_seekbar_track_material = 0x7f080048;
    public final static int abc_spinner_mtrl_am_alpha = 0x7f080049;
    public final static int abc_spinner_textfield_background_material = 0x7f08004a;
    public final static int abc_switch_thumb_material = 0x7f08004b;
    public final static int abc_switch_track_mtrl_alpha = 0x7f08004c;
    public final static int abc_tab_indicator_material = 0x7f08004d;
    public final static int abc_tab_indicator_mtrl_alpha = 0x7f08004e;
    public final static int abc_text_cursor_material = 0x7f08004f;
    public final static int abc_text_select_handle_left_mtrl_dark = 0x7f080050;
    public final static int abc_text_select_handle_left_mtrl_light = 0x7f080051;
    public final static int abc_text_select_handle_middle_mtrl_dark = 0x7f080052;
    public final static int abc_text_select_handle_middle_mtrl_light = 0x7f080053;
    public final static int abc_text_select_handle_right_mtrl_dark = 0x7f080054;
    public final static int abc_text_select_handle_right_mtrl_light = 0x7f080055;
    public final static int abc_textfield_activated_mtrl_alpha = 0x7f080056;
    public final static int abc_textfield_default_mtrl_alpha = 0x7f080057;
    public final static int abc_textfield_search_activated_mtrl_alpha = 0x7f080058;
    public final static int abc_textfield_search_default_mtrl_alpha = 0x7f080059;
    public final static int abc_textfield_search_material = 0x7f08005a;
    /**
     * The last contiguous abc_ value is 0x7f08005b, and the next field uses 0x7f08005d, so the
     * numbering skips values and ids cannot be found by counting fields.
     */
    public final static int abc_vector_test = 0x7f08005b;
    /**
     * From here on the fields are written static final rather than final static, which Java treats
     * identically; both remain compile-time constants when initialized inline.
     */
    public static final int avd_hide_password = 0x7f08005d;
    public static final int avd_show_password = 0x7f08005e;
    /**
     * The eight btn_ entries take 0x7f080063 through 0x7f08006a contiguously, alternating state
     * drawables and their transition animations.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080063;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080064;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080065;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080066;
    public static final int btn_radio_off_mtrl = 0x7f080067;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080068;
    public static final int btn_radio_on_mtrl = 0x7f080069;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08006a;
    /**
     * The design_ block runs 0x7f080083 to 0x7f080088, and design_password_eye, assigned in the
     * static block, fills the 0x7f080087 slot between its neighbors.
     */
    public static final int design_bottom_navigation_item_background = 0x7f080083;
    public static final int design_fab_background = 0x7f080084;
    public static final int design_ic_visibility = 0x7f080085;
    public static final int design_ic_visibility_off = 0x7f080086;
    /**
     * Declared without an initializer, so Java requires exactly one assignment in the static
     * block; it is not a constant expression and cannot serve as a switch case label.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 0x7f080088;
    /**
     * The ic_ ids jump from 0x7f0800bc to 0x7f0800c1 and then to 0x7f0800c3, so adjacent names
     * here do not have adjacent ids.
     */
    public static final int ic_clock_black_24dp = 0x7f0800bc;
    public static final int ic_keyboard_black_24dp = 0x7f0800c1;
    public static final int ic_mtrl_checked_circle = 0x7f0800c3;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800c4;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800c5;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800c6;
    /**
     * The material_ entries are contiguous from 0x7f0800dc to 0x7f0800e5.
     */
    public static final int material_cursor_drawable = 0x7f0800dc;
    public static final int material_ic_calendar_black_24dp = 0x7f0800dd;
    public static final int material_ic_clear_black_24dp = 0x7f0800de;
    public static final int material_ic_edit_black_24dp = 0x7f0800df;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800e0;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0800e1;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0800e2;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800e3;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0800e4;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0800e5;
    public static final int mtrl_dialog_background = 0x7f0800e8;
    /**
     * This field and the next get 0x7f0800e9 and 0x7f0800ea in the static block, which keeps the
     * run unbroken between mtrl_dialog_background at 0x7f0800e8 and mtrl_ic_arrow_drop_up at
     * 0x7f0800eb.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0800eb;
    /**
     * Assigned 0x7f0800ec in the static block, which sits between 0x7f0800eb and 0x7f0800ed, so
     * the mtrl_ ids stay consecutive from 0x7f0800e8 to 0x7f0800f0.
     */
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 0x7f0800ed;
    public static final int mtrl_popupmenu_background = 0x7f0800ee;
    public static final int mtrl_popupmenu_background_dark = 0x7f0800ef;
    public static final int mtrl_tabs_default_indicator = 0x7f0800f0;
    /**
     * Assigned 0x7f0800f1 in the static block; the next field jumps to 0x7f0800f5.
     */
    public static final int navigation_empty_icon;
    /**
     * The notification_ and notify_ entries take 0x7f0800f5 through 0x7f080100 contiguously.
     */
    public static final int notification_action_background = 0x7f0800f5;
    public static final int notification_bg = 0x7f0800f6;
    public static final int notification_bg_low = 0x7f0800f7;
    public static final int notification_bg_low_normal = 0x7f0800f8;
    public static final int notification_bg_low_pressed = 0x7f0800f9;
    public static final int notification_bg_normal = 0x7f0800fa;
    public static final int notification_bg_normal_pressed = 0x7f0800fb;
    public static final int notification_icon_background = 0x7f0800fc;
    public static final int notification_template_icon_bg = 0x7f0800fd;
    public static final int notification_template_icon_low_bg = 0x7f0800fe;
    public static final int notification_tile_bg = 0x7f0800ff;
    public static final int notify_panel_notification_icon_bg = 0x7f080100;
    /**
     * The last three ids skip 0x7f080112, so the numbering does not follow field position here
     * either.
     */
    public final static int test_custom_background = 0x7f080111;
    public final static int tooltip_frame_dark = 0x7f080113;
    public final static int tooltip_frame_light = 0x7f080114;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Every blank final must be assigned here exactly once, or the class does not compile.
        // Reading any of these five from another class loads and initializes DrawableIds first,
        // whereas inline constants are copied into the caller when it is compiled.
        design_password_eye = 0x7f080087;
        mtrl_dropdown_arrow = 0x7f0800e9;
        mtrl_ic_arrow_drop_down = 0x7f0800ea;
        mtrl_ic_cancel = 0x7f0800ec;
        // With this assignment all five blank finals hold values once class initialization
        // finishes, and each value slots into the ascending order of the inline fields.
        navigation_empty_icon = 0x7f0800f1;
    }
}
