package com.facebook.ads;

public final class R {

    public static final class style {
        public static final int Theme_IAPTheme = 2131362106;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837618;
        public static final int common_google_signin_btn_icon_dark = 2130837619;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837620;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837621;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837622;
        public static final int common_google_signin_btn_icon_disabled = 2130837623;
        public static final int common_google_signin_btn_icon_light = 2130837624;
        public static final int common_google_signin_btn_icon_light_focused = 2130837625;
        public static final int common_google_signin_btn_icon_light_normal = 2130837626;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837627;
        public static final int common_google_signin_btn_text_dark = 2130837628;
        public static final int common_google_signin_btn_text_dark_focused = 2130837629;
        public static final int common_google_signin_btn_text_dark_normal = 2130837630;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837631;
        public static final int common_google_signin_btn_text_disabled = 2130837632;
        public static final int common_google_signin_btn_text_light = 2130837633;
        public static final int common_google_signin_btn_text_light_focused = 2130837634;
        public static final int common_google_signin_btn_text_light_normal = 2130837635;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837636;
        public static final int googleg_disabled_color_18 = 2130837644;
        public static final int googleg_standard_color_18 = 2130837645;
        public static final int notification_action_background = 2130837662;
        public static final int notification_bg = 2130837663;
        public static final int notification_bg_low = 2130837664;
        public static final int notification_bg_low_normal = 2130837665;
        public static final int notification_bg_low_pressed = 2130837666;
        public static final int notification_bg_normal = 2130837667;
        public static final int notification_bg_normal_pressed = 2130837668;
        public static final int notification_icon_background = 2130837669;
        public static final int notification_template_icon_bg = 2130837672;
        public static final int notification_template_icon_low_bg = 2130837673;
        public static final int notification_tile_bg = 2130837670;
        public static final int notify_panel_notification_icon_bg = 2130837671;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296417;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131296418;
        public static final int item_touch_helper_swipe_escape_velocity = 2131296419;
        public static final int notification_action_icon_size = 2131296420;
        public static final int notification_action_text_size = 2131296421;
        public static final int notification_big_circle_margin = 2131296422;
        public static final int notification_content_margin_start = 2131296287;
        public static final int notification_large_icon_height = 2131296423;
        public static final int notification_large_icon_width = 2131296424;
        public static final int notification_main_column_padding_top = 2131296288;
        public static final int notification_media_narrow_margin = 2131296289;
        public static final int notification_right_icon_size = 2131296425;
        public static final int notification_right_side_padding_top = 2131296285;
        public static final int notification_small_icon_background_padding = 2131296426;
        public static final int notification_small_icon_size_as_large = 2131296427;
        public static final int notification_subtext_size = 2131296428;
        public static final int notification_top_pad = 2131296429;
        public static final int notification_top_pad_large_text = 2131296430;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131558549;
        public static final int common_google_signin_btn_text_dark_default = 2131558401;
        public static final int common_google_signin_btn_text_dark_disabled = 2131558402;
        public static final int common_google_signin_btn_text_dark_focused = 2131558403;
        public static final int common_google_signin_btn_text_dark_pressed = 2131558404;
        public static final int common_google_signin_btn_text_light = 2131558550;
        public static final int common_google_signin_btn_text_light_default = 2131558405;
        public static final int common_google_signin_btn_text_light_disabled = 2131558406;
        public static final int common_google_signin_btn_text_light_focused = 2131558407;
        public static final int common_google_signin_btn_text_light_pressed = 2131558408;
        public static final int common_google_signin_btn_tint = 2131558551;
        public static final int notification_action_color_filter = 2131558400;
        public static final int notification_icon_bg_color = 2131558499;
        public static final int notification_material_background_media_default_color = 2131558500;
        public static final int primary_text_default_material_dark = 2131558505;
        public static final int ripple_material_light = 2131558511;
        public static final int secondary_text_default_material_dark = 2131558513;
        public static final int secondary_text_default_material_light = 2131558514;
    }

    public static final class id {
        public static final int action0 = 2131624182;
        public static final int action_container = 2131624179;
        public static final int action_divider = 2131624186;
        public static final int action_image = 2131624180;
        public static final int action_text = 2131624181;
        public static final int actions = 2131624195;
        public static final int adjust_height = 2131624007;
        public static final int adjust_width = 2131624008;
        public static final int auto = 2131623992;
        public static final int button = 2131624024;
        public static final int cancel_action = 2131624183;
        public static final int center = 2131623993;
        public static final int chronometer = 2131624191;
        public static final int dark = 2131624016;
        public static final int end_padder = 2131624201;
        public static final int icon = 2131624039;
        public static final int icon_group = 2131624196;
        public static final int icon_only = 2131624014;
        public static final int info = 2131624192;
        public static final int item_touch_helper_previous_elevation = 2131623941;
        public static final int light = 2131624017;
        public static final int line1 = 2131624197;
        public static final int line3 = 2131624199;
        public static final int media_actions = 2131624185;
        public static final int none = 2131623969;
        public static final int normal = 2131623972;
        public static final int notification_background = 2131624193;
        public static final int notification_main_column = 2131624188;
        public static final int notification_main_column_container = 2131624187;
        public static final int radio = 2131624059;
        public static final int right_icon = 2131624194;
        public static final int right_side = 2131624189;
        public static final int standard = 2131623970;
        public static final int status_bar_latest_event_content = 2131624184;
        public static final int text = 2131624200;
        public static final int text2 = 2131624198;
        public static final int time = 2131624190;
        public static final int title = 2131624040;
        public static final int wide = 2131624015;
        public static final int wrap_content = 2131623991;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131492869;
        public static final int google_play_services_version = 2131492870;
        public static final int status_bar_notification_info_maxnum = 2131492873;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131230762;
        public static final int common_google_play_services_enable_text = 2131230763;
        public static final int common_google_play_services_enable_title = 2131230764;
        public static final int common_google_play_services_install_button = 2131230765;
        public static final int common_google_play_services_install_text = 2131230766;
        public static final int common_google_play_services_install_title = 2131230767;
        public static final int common_google_play_services_notification_ticker = 2131230768;
        public static final int common_google_play_services_unknown_issue = 2131230769;
        public static final int common_google_play_services_unsupported_text = 2131230770;
        public static final int common_google_play_services_update_button = 2131230771;
        public static final int common_google_play_services_update_text = 2131230772;
        public static final int common_google_play_services_update_title = 2131230773;
        public static final int common_google_play_services_updating_text = 2131230774;
        public static final int common_google_play_services_wear_update_text = 2131230775;
        public static final int common_open_on_phone = 2131230776;
        public static final int common_signin_button_text = 2131230777;
        public static final int common_signin_button_text_long = 2131230778;
        public static final int fcm_fallback_notification_channel_label = 2131230779;
        public static final int s1 = 2131230780;
        public static final int s2 = 2131230781;
        public static final int s3 = 2131230782;
        public static final int s4 = 2131230783;
        public static final int s5 = 2131230784;
        public static final int s6 = 2131230785;
        public static final int status_bar_notification_info_overflow = 2131230788;
    }

    public static final class layout {
        public static final int notification_action = 2130968640;
        public static final int notification_action_tombstone = 2130968641;
        public static final int notification_media_action = 2130968642;
        public static final int notification_media_cancel_action = 2130968643;
        public static final int notification_template_big_media = 2130968644;
        public static final int notification_template_big_media_custom = 2130968645;
        public static final int notification_template_big_media_narrow = 2130968646;
        public static final int notification_template_big_media_narrow_custom = 2130968647;
        public static final int notification_template_custom_big = 2130968648;
        public static final int notification_template_icon_group = 2130968649;
        public static final int notification_template_lines_media = 2130968650;
        public static final int notification_template_media = 2130968651;
        public static final int notification_template_media_custom = 2130968652;
        public static final int notification_template_part_chronometer = 2130968653;
        public static final int notification_template_part_time = 2130968654;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131427328;
    }

    public static final class attr {
        public static final int adSize = 2130772058;
        public static final int adSizes = 2130772059;
        public static final int adUnitId = 2130772060;
        public static final int buttonSize = 2130772295;
        public static final int circleCrop = 2130772259;
        public static final int colorScheme = 2130772296;
        public static final int imageAspectRatio = 2130772258;
        public static final int imageAspectRatioAdjust = 2130772257;
        public static final int layoutManager = 2130772276;
        public static final int reverseLayout = 2130772278;
        public static final int scopeUris = 2130772297;
        public static final int spanCount = 2130772277;
        public static final int stackFromEnd = 2130772279;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AdsAttrs = {2130772058, 2130772059, 2130772060};
        public static final int[] LoadingImageView = {2130772257, 2130772258, 2130772259};
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int[] RecyclerView = {16842948, 16842993, 2130772276, 2130772277, 2130772278, 2130772279};
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] SignInButton = {2130772295, 2130772296, 2130772297};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
