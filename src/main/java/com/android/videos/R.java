package com.android.videos;

public final class R {
    private R() {}

    public static final class anim {
        public static int fade_in = 2130771996;
        public static int fade_out = 2130771997;
        public static int slide_left_out = 2130772016;
        public static int slide_right_enter = 2130772017;
        public static int up_down_button = 2130772018;

        private anim() {}
    }

    public static final class color {
        public static int black = 2131099683;
        public static int black_opaque = 2131099684;
        public static int blue = 2131099687;
        public static int blue_highlight = 2131099688;
        public static int borderColor = 2131099689;
        public static int change_password = 2131099728;
        public static int change_password_highlight = 2131099729;
        public static int colorAccent = 2131099730;
        public static int colorPrimary = 2131099731;
        public static int colorPrimaryDark = 2131099732;
        public static int colorPrimaryLight = 2131099733;
        public static int cyan = 2131099992;
        public static int dark_blue = 2131099993;
        public static int dark_blue_alpha = 2131099994;
        public static int dark_blue_new = 2131099995;
        public static int dark_gray = 2131099996;
        public static int dark_green = 2131099997;
        public static int dark_green_highlight = 2131099998;
        public static int darkblue = 2131099999;
        public static int green = 2131100091;
        public static int layout_button = 2131100105;
        public static int layout_button_highlight = 2131100106;
        public static int lightGray = 2131100160;
        public static int lightGrayOpaque = 2131100161;
        public static int light_blue = 2131100162;
        public static int light_green = 2131100163;
        public static int light_green_dull = 2131100164;
        public static int light_green_highlight = 2131100165;
        public static int light_green_new = 2131100166;
        public static int login_button = 2131100167;
        public static int login_button_highlight = 2131100168;
        public static int login_control_bg = 2131100169;
        public static int logo_color = 2131100170;
        public static int logout_button = 2131100171;
        public static int logout_button_highlight = 2131100172;
        public static int match_tile = 2131100605;
        public static int match_tile_border = 2131100606;
        public static int newBlue = 2131100826;
        public static int rate_dark_blue = 2131100841;
        public static int rate_dark_pink = 2131100842;
        public static int rate_light_blue = 2131100843;
        public static int rate_light_pink = 2131100844;
        public static int red = 2131100845;
        public static int red_dark = 2131100846;
        public static int red_dark_highlight = 2131100847;
        public static int red_r = 2131100848;
        public static int red_r_highlight = 2131100849;
        public static int schedule_button = 2131100853;
        public static int schedule_button_highlight = 2131100854;
        public static int sky_blue = 2131100864;
        public static int sky_blue_alpha = 2131100865;
        public static int team_text = 2131100932;
        public static int text_black = 2131100933;
        public static int text_grey = 2131100934;
        public static int title_text_color = 2131100962;
        public static int transparent = 2131100965;
        public static int white = 2131100969;
        public static int white_opaque = 2131100970;
        public static int white_opaque1 = 2131100971;
        public static int yellow = 2131100972;

        private color() {}
    }

    public static final class drawable {
        public static int action_icon = 2131230962;
        public static int action_icon_highlight = 2131230963;
        public static int app_icon = 2131230964;
        public static int ball_icon = 2131230970;
        public static int bat_strip = 2131230971;
        public static int border_rounded = 2131230987;
        public static int button_action_icon = 2131231017;
        public static int button_change_password = 2131231018;
        public static int button_change_password_icon = 2131231019;
        public static int button_custom_layout_icon = 2131231020;
        public static int button_default_layout_icon = 2131231021;
        public static int button_exit_icon = 2131231022;
        public static int button_gallery_icon = 2131231023;
        public static int button_layout = 2131231024;
        public static int button_layout_highlight = 2131231025;
        public static int button_layout_main = 2131231026;
        public static int button_login = 2131231027;
        public static int button_logout = 2131231028;
        public static int button_logout_icon = 2131231029;
        public static int button_maximize_icon = 2131231030;
        public static int button_minimize_icon = 2131231031;
        public static int button_mute_icon = 2131231032;
        public static int button_next_icon = 2131231033;
        public static int button_play = 2131231034;
        public static int button_prev_icon = 2131231035;
        public static int button_refresh_icon = 2131231036;
        public static int button_refresh_white = 2131231037;
        public static int button_schedule = 2131231038;
        public static int button_schedule_icon = 2131231039;
        public static int button_tab_gray = 2131231040;
        public static int button_tab_green = 2131231041;
        public static int button_unmute_icon = 2131231042;
        public static int button_watch_green = 2131231043;
        public static int change_password = 2131231044;
        public static int change_password_highlight = 2131231045;
        public static int change_password_icon = 2131231046;
        public static int change_password_icon_highlight = 2131231047;
        public static int custom_layout_icon = 2131231069;
        public static int custom_layout_icon_highlight = 2131231070;
        public static int default_layout_icon = 2131231071;
        public static int default_layout_icon_highlight = 2131231072;
        public static int dilog_shape = 2131231078;
        public static int down_arrow = 2131231084;
        public static int edit_text_border = 2131231091;
        public static int education = 2131231092;
        public static int education_tv = 2131231093;
        public static int event_name_top_strip = 2131231101;
        public static int event_strip_rounded = 2131231102;
        public static int exit_icon = 2131231103;
        public static int exit_icon_highlight = 2131231104;
        public static int expiry_date_rounded = 2131231184;
        public static int fake_shadow = 2131231185;
        public static int fake_shadow_event = 2131231186;
        public static int gallery_icon = 2131231187;
        public static int gallery_icon_highlight = 2131231188;
        public static int gray_border_rounded = 2131231191;
        public static int ground = 2131231197;
        public static int ground_dialog = 2131231198;
        public static int ground_dialog_tv = 2131231199;
        public static int ground_tv = 2131231200;
        public static int ic_launcher_adaptive_back = 2131231386;
        public static int ic_launcher_adaptive_fore = 2131231387;
        public static int icon_buttons_background = 2131231526;
        public static int img_no_icon = 2131231546;
        public static int input_box_rounded = 2131231551;
        public static int login = 2131231604;
        public static int login_bg = 2131231605;
        public static int login_bg_tv = 2131231606;
        public static int login_control_bg = 2131231607;
        public static int login_highlight = 2131231608;
        public static int logo = 2131231609;
        public static int logo_loading = 2131231610;
        public static int logout = 2131231611;
        public static int logout_highlight = 2131231612;
        public static int logout_icon = 2131231613;
        public static int logout_icon_highlight = 2131231614;
        public static int main_top_rounded = 2131231626;
        public static int match_tile_bg = 2131231627;
        public static int maximize_icon = 2131231638;
        public static int maximize_icon_highlight = 2131231639;
        public static int minimize_icon = 2131231643;
        public static int minimize_icon_highlight = 2131231644;
        public static int mute_icon = 2131231683;
        public static int mute_icon_highlight = 2131231684;
        public static int next_icon = 2131231686;
        public static int next_icon_highlight = 2131231687;
        public static int notification_bg = 2131231689;
        public static int notification_icon = 2131231695;
        public static int play_highlight_icon = 2131231708;
        public static int play_icon = 2131231709;
        public static int prev_icon = 2131231710;
        public static int prev_icon_highlight = 2131231711;
        public static int refresh = 2131231751;
        public static int refresh_highlight = 2131231752;
        public static int refresh_icon = 2131231753;
        public static int refresh_icon1 = 2131231754;
        public static int refresh_icon1_highlight = 2131231755;
        public static int refresh_icon_highlight = 2131231756;
        public static int refresh_white = 2131231757;
        public static int refresh_white_highlight = 2131231758;
        public static int schedule = 2131231778;
        public static int schedule_highlight = 2131231779;
        public static int schedule_icon = 2131231780;
        public static int schedule_icon_highlight = 2131231781;
        public static int splash_bg = 2131231782;
        public static int splash_logo = 2131231783;
        public static int splash_screen = 2131231784;
        public static int tick_icon = 2131231798;
        public static int tv_logo = 2131231805;
        public static int unmute_icon = 2131231806;
        public static int unmute_icon_highlight = 2131231807;
        public static int up_arrow = 2131231808;
        public static int white_bg_rounded = 2131231809;
        public static int white_bg_rounded_opaque = 2131231810;

        private drawable() {}
    }

    public static final class font {
        public static int abhaya = 2131296256;
        public static int bkant_regular = 2131296257;
        public static int bod_italic = 2131296258;
        public static int bod_regular = 2131296259;
        public static int elsie_black = 2131296260;
        public static int elsie_regular = 2131296261;
        public static int irish = 2131296262;
        public static int poppins_regular = 2131296263;
        public static int roboto_italic = 2131296264;
        public static int roboto_regular = 2131296266;

        private font() {}
    }

    public static final class id {
        public static int bgImage = 2131427662;
        public static int btnActionIcon = 2131427715;
        public static int btnAudio = 2131427734;
        public static int btnCancel = 2131427752;
        public static int btnChangePassword = 2131427761;
        public static int btnCustomLayout = 2131427797;
        public static int btnDefaultLayout = 2131427801;
        public static int btnExit = 2131427852;
        public static int btnExitIcon = 2131427853;
        public static int btnGalleryIcon = 2131427859;
        public static int btnLoader = 2131427912;
        public static int btnLogin = 2131427914;
        public static int btnLogout = 2131427919;
        public static int btnNextIcon = 2131427951;
        public static int btnNo = 2131427955;
        public static int btnPrevIcon = 2131427980;
        public static int btnRefresh = 2131427994;
        public static int btnSchedule = 2131428012;
        public static int btnUpdate = 2131428100;
        public static int btnVoipIcon = 2131428117;
        public static int btnWatch = 2131428118;
        public static int btnYes = 2131428119;
        public static int contentLayout = 2131428578;
        public static int downloadProgressBar = 2131428729;
        public static int edt_password = 2131428859;
        public static int edt_username = 2131428860;
        public static int etConfirmPassword = 2131428944;
        public static int etNewPassword = 2131428945;
        public static int etOldPassword = 2131428947;
        public static int fakeFocusView = 2131429033;
        public static int frameVideoView1 = 2131429133;
        public static int frameVideoView2 = 2131429134;
        public static int frameVideoView3 = 2131429135;
        public static int frameVideoView4 = 2131429136;
        public static int img = 2131429344;
        public static int imgLoader = 2131429452;
        public static int imgLogo = 2131429454;
        public static int item_click_support = 2131429678;
        public static int llBottomIcons = 2131429992;
        public static int llButtons = 2131429994;
        public static int llCustomMain = 2131429999;
        public static int llEventStrip = 2131430001;
        public static int llMain = 2131430012;
        public static int llSchedule = 2131430015;
        public static int mainLayout = 2131430079;
        public static int matchListRecycleView = 2131430090;
        public static int mobileRTCVideoView = 2131430198;
        public static int mobileRTCVideoView1 = 2131430199;
        public static int mobileRTCVideoView2 = 2131430200;
        public static int mobileRTCVideoView3 = 2131430201;
        public static int mobileRTCVideoView4 = 2131430202;
        public static int myGridLayout = 2131430262;
        public static int notification_icon = 2131430339;
        public static int notification_message = 2131430345;
        public static int notification_title = 2131430346;
        public static int nsv = 2131430349;
        public static int outerNameLayout = 2131430612;
        public static int progressBar = 2131431168;
        public static int progress_bar = 2131431183;
        public static int rlHeader = 2131431354;
        public static int rlMain = 2131431355;
        public static int rootContainer = 2131431363;
        public static int tvError = 2131432138;
        public static int tvExpiry = 2131432140;
        public static int tvHeading = 2131432147;
        public static int tvLink = 2131432152;
        public static int tvMatchName = 2131432153;
        public static int tvNoEvent = 2131432164;
        public static int tvUserName = 2131432226;
        public static int tvWelcomeMessage = 2131432237;
        public static int txtVersion = 2131433014;
        public static int wvSchedule = 2131433291;
        public static int zoom_video_container = 2131433602;

        private id() {}
    }

    public static final class layout {
        public static int activity_login = 2131623969;
        public static int activity_main = 2131623970;
        public static int activity_my_wait_join = 2131623973;
        public static int activity_play_all_meeting = 2131623974;
        public static int activity_splash = 2131623980;
        public static int app_updater = 2131623983;
        public static int custom_dialog_app_update = 2131623989;
        public static int custom_dialog_leave = 2131623990;
        public static int custom_zoom_layout = 2131623991;
        public static int dialog_change_password = 2131624008;
        public static int dialog_logout = 2131624010;
        public static int dialog_video = 2131624012;
        public static int dilog_progress = 2131624013;
        public static int notification_layout = 2131624189;
        public static int row_event_strip_edu = 2131624213;
        public static int row_event_strip_mobile = 2131624214;
        public static int row_event_strip_tv = 2131624215;
        public static int schedule_layout = 2131624216;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131820544;
        public static int ic_launcher_adaptive_back = 2131820545;
        public static int ic_launcher_adaptive_fore = 2131820546;

        private mipmap() {}
    }

    public static final class string {
        public static int MsgNotResponse = 2132017152;
        public static int Status_Error = 2132017153;
        public static int Status_Success = 2132017154;
        public static int accessibility_service_description = 2132017182;
        public static int app_name = 2132017188;
        public static int close = 2132017215;
        public static int gcm_defaultSenderId = 2132017327;
        public static int google_api_key = 2132017328;
        public static int google_app_id = 2132017329;
        public static int google_crash_reporting_api_key = 2132017330;
        public static int google_storage_bucket = 2132017331;
        public static int nav_menu_contact = 2132017541;
        public static int nav_menu_expire_date = 2132017542;
        public static int nav_menu_match = 2132017543;
        public static int ok = 2132017547;
        public static int open = 2132017549;
        public static int project_id = 2132017572;
        public static int update = 2132017589;
        public static int username_prefix = 2132017590;
        public static int welcome_message = 2132017591;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2132082701;
        public static int App_Launcher = 2132082699;
        public static int MyActionButtonStyle = 2132083058;
        public static int OptOutEdgeToEdgeEnforcement = 2132083060;
        public static int StartingTheme = 2132083161;
        public static int StartingTheme_Legacy = 2132083162;
        public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2132083333;
        public static int ToolBarStyle = 2132083545;
        public static int ToolbarTitle = 2132083546;
        public static int ViewDialog = 2132083656;
        public static int ViewDialogAnimation = 2132083657;
        public static int ballActionIcons = 2132084626;
        public static int myView = 2132084627;

        private style() {}
    }

    public static final class xml {
        public static int accessibility_service_config = 2132279296;
        public static int network_security_config = 2132279299;
        public static int provider_paths = 2132279300;

        private xml() {}
    }
}
