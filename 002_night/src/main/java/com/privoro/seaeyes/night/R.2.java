package com.privoro.seaeyes.night;

public final class R {
    private R(){}

    public static final class color {
        private color(){}

        public static final int account_color_head = 2130771968;
        public static final int account_color_item = 2130771969;
        public static final int app_color_53575e = 2130771970;
        public static final int app_color_9b = 2130771971;
        public static final int app_color_black = 2130771972;
        public static final int app_color_blue = 2130771973;
        public static final int app_color_c51 = 2130771974;
        public static final int app_color_divider = 2130771975;
        public static final int app_color_e0ff6100 = 2130771976;
        public static final int app_color_f6 = 2130771977;
        public static final int app_color_fa = 2130771978;
        public static final int app_color_green = 2130771979;
        public static final int app_color_grey = 2130771980;
        public static final int app_color_red = 2130771981;
        public static final int app_color_transparent = 2130771982;
        public static final int app_color_white = 2130771983;
        public static final int app_color_white_transparent = 2130771984;
        public static final int bg_tran_40 = 2130771985;
        public static final int black = 2130771986;
        public static final int black_00 = 2130771987;
        public static final int black_10 = 2130771988;
        public static final int black_100 = 2130771989;
        public static final int black_20 = 2130771990;
        public static final int black_30 = 2130771991;
        public static final int black_40 = 2130771992;
        public static final int black_50 = 2130771993;
        public static final int black_60 = 2130771994;
        public static final int black_80 = 2130771995;
        public static final int black_90 = 2130771996;
        public static final int black_alpha_14 = 2130771997;
        public static final int colorAccent = 2130771998;
        public static final int colorMyBack_1 = 2130771999;
        public static final int colorPrimary = 2130772000;
        public static final int colorPrimaryDark = 2130772001;
        public static final int color_1D2837 = 2130772002;
        public static final int color_333D4B = 2130772003;
        public static final int color_app_blue = 2130772004;
        public static final int color_app_blue_70 = 2130772005;
        public static final int color_app_blue_80 = 2130772006;
        public static final int color_app_gray = 2130772007;
        public static final int color_app_main_theme = 2130772008;
        public static final int color_app_red = 2130772009;
        public static final int color_app_red_ff4a57 = 2130772010;
        public static final int color_banner_selected = 2130772011;
        public static final int color_banner_unselected = 2130772012;
        public static final int color_blue_80 = 2130772013;
        public static final int color_button_bg = 2130772014;
        public static final int color_button_bg2 = 2130772015;
        public static final int color_button_bg_3 = 2130772016;
        public static final int color_common_dialog_bg = 2130772017;
        public static final int color_green_ff58 = 2130772018;
        public static final int color_home_tab_bar_bg = 2130772019;
        public static final int color_recommend_title_un_selected = 2130772020;
        public static final int color_release_button_disable = 2130772021;
        public static final int color_text_03 = 2130772022;
        public static final int color_them_bg = 2130772023;
        public static final int color_user_status_bar = 2130772024;
        public static final int color_value_red = 2130772025;
        public static final int darkRed = 2130772026;
        public static final int deepGray = 2130772027;
        public static final int dialog_background = 2130772028;
        public static final int dialog_button_red = 2130772029;
        public static final int dialog_flow_selected = 2130772030;
        public static final int gray_light = 2130772031;
        public static final int home_main_main = 2130772032;
        public static final int home_main_one = 2130772033;
        public static final int home_share_page = 2130772034;
        public static final int iTextColor3 = 2130772035;
        public static final int iTextColor5 = 2130772036;
        public static final int iTextColor6 = 2130772037;
        public static final int input_back_color = 2130772038;
        public static final int lightGray = 2130772039;
        public static final int my_camera_preview = 2130772040;
        public static final int my_camera_showView = 2130772041;
        public static final int my_camera_showView_left = 2130772042;
        public static final int my_camera_showView_right = 2130772043;
        public static final int my_camera_showView_tipText = 2130772044;
        public static final int my_camera_showView_topTip = 2130772045;
        public static final int ocbg = 2130772046;
        public static final int orange = 2130772047;
        public static final int orange2 = 2130772048;
        public static final int pageHome_guanzhu_Top_recycler_item_back = 2130772049;
        public static final int pickerview_bgColor_default = 2130772050;
        public static final int pickerview_bgColor_overlay = 2130772051;
        public static final int pickerview_bg_topbar = 2130772052;
        public static final int pickerview_timebtn_nor = 2130772053;
        public static final int pickerview_timebtn_pre = 2130772054;
        public static final int pickerview_topbar_title = 2130772055;
        public static final int pickerview_wheelview_textcolor_center = 2130772056;
        public static final int pickerview_wheelview_textcolor_divider = 2130772057;
        public static final int pickerview_wheelview_textcolor_out = 2130772058;
        public static final int red = 2130772059;
        public static final int selected_picture_ok_not = 2130772060;
        public static final int selected_picture_ok_ok = 2130772061;
        public static final int shadow_color = 2130772062;
        public static final int start_backcolor = 2130772063;
        public static final int start_centercolor = 2130772064;
        public static final int start_endcolor = 2130772065;
        public static final int statusBar_color_one = 2130772066;
        public static final int text_gray = 2130772067;
        public static final int theme = 2130772068;
        public static final int theme_pressed = 2130772069;
        public static final int white = 2130772070;
        public static final int white_0014 = 2130772071;
        public static final int white_02 = 2130772072;
        public static final int white_10 = 2130772073;
        public static final int white_14 = 2130772074;
        public static final int white_20 = 2130772075;
        public static final int white_40 = 2130772076;
        public static final int white_40_alpha = 2130772077;
        public static final int white_60 = 2130772078;
        public static final int white_80 = 2130772079;
        public static final int white_alpha_05 = 2130772080;
        public static final int white_alpha_14 = 2130772081;
        public static final int white_alpha_50 = 2130772082;
        public static final int white_alpha_60 = 2130772083;
        public static final int white_alpha_90 = 2130772084;
        public static final int white_search_04 = 2130772085;
    }

    public static final class drawable {
        private drawable(){}

        public static final int rectangle_home_rv_bg_blue_round = 2130837504;
        public static final int shape_layout_back = 2130837505;
        public static final int shape_text_view_bg_gray_round_conner2 = 2130837506;

    }

    public static final class mipmap {
        private mipmap(){}

        public static final int icon_close = 2130903040;
    }
}
