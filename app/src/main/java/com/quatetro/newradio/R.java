package com.quatetro.newradio;

public final class R {

    private R() {}

    public static final class attr {
        public static int aspectRatio = 2130968643;
        public static int spanCount = 2130969638;

        private attr() {}
    }

    public static final class color {
        public static int authorization = 2131099677;
        public static int bg_color_gray = 2131099682;
        public static int black = 2131099683;
        public static int brown = 2131099690;
        public static int colorAccent = 2131099701;
        public static int colorPrimary = 2131099702;
        public static int colorPrimaryDark = 2131099703;
        public static int error_color = 2131099757;
        public static int event_yellow = 2131099760;
        public static int gray_a0a0a0 = 2131099771;
        public static int gray_b3b3b3 = 2131099772;
        public static int gray_b8b8b8 = 2131099773;
        public static int hint_color = 2131099776;
        public static int ic_launcher_background = 2131099777;
        public static int my_indicator_color = 2131100264;
        public static int red_button = 2131100277;
        public static int red_f33022 = 2131100278;
        public static int transparent = 2131100293;
        public static int white = 2131100294;

        private color() {}
    }

    public static final class dimen {
        public static int dimen_12 = 2131165328;
        public static int dimen_16 = 2131165329;
        public static int dimen_2 = 2131165330;
        public static int dimen_24 = 2131165331;
        public static int dimen_32 = 2131165332;
        public static int dimen_36 = 2131165333;
        public static int dimen_4 = 2131165334;
        public static int dimen_40 = 2131165335;
        public static int dimen_48 = 2131165336;
        public static int dimen_56 = 2131165337;
        public static int dimen_8 = 2131165338;
        public static int viewpager_current_item_horizontal_margin = 2131165859;
        public static int viewpager_next_item_visible = 2131165860;

        private dimen() {}
    }

    public static final class drawable {
        public static int account_circle_line = 2131230835;
        public static int bg_red = 2131230838;
        public static int bg_select_podcast = 2131230839;
        public static int edit_text_bg_selector = 2131230872;
        public static int exo_icon_pause = 2131230896;
        public static int exo_icon_play = 2131230897;
        public static int ic_arrow_down = 2131230955;
        public static int ic_chart_next_track = 2131230957;
        public static int ic_chart_previous_track = 2131230958;
        public static int ic_close = 2131230960;
        public static int ic_close_fullscreen = 2131230961;
        public static int ic_drop_down = 2131230962;
        public static int ic_enter = 2131230963;
        public static int ic_launcher = 2131230965;
        public static int ic_launcher_background = 2131230966;
        public static int ic_launcher_foreground = 2131230967;
        public static int ic_like_btn_empty = 2131230968;
        public static int ic_like_btn_fill = 2131230969;
        public static int ic_like_btn_selector = 2131230970;
        public static int ic_like_button_selected = 2131230971;
        public static int ic_list = 2131230972;
        public static int ic_logo = 2131230973;
        public static int ic_logout = 2131230974;
        public static int ic_love_black = 2131230975;
        public static int ic_notification_pause = 2131230983;
        public static int ic_notification_play = 2131230984;
        public static int ic_open_fullscreen = 2131230985;
        public static int ic_pause = 2131230987;
        public static int ic_pause_small = 2131230988;
        public static int ic_play = 2131230989;
        public static int ic_play_circle = 2131230990;
        public static int ic_play_podcast = 2131230991;
        public static int ic_play_small = 2131230992;
        public static int ic_radio_tower = 2131230993;
        public static int ic_registration = 2131230994;
        public static int ic_ripple = 2131230995;
        public static int ic_song_placeholder = 2131230996;
        public static int ic_statusbar_play = 2131230997;
        public static int ic_time_back_30 = 2131230998;
        public static int ic_time_forward_30 = 2131230999;
        public static int ic_video_player = 2131231000;
        public static int pic_no_cover = 2131231069;
        public static int player_gradient = 2131231070;
        public static int podcasts_gradient = 2131231071;
        public static int text_cursor_drawable = 2131231074;

        private drawable() {}
    }

    public static final class font {
        public static int helvetica_blk_it = 2131296256;
        public static int helvetica_neue_bold = 2131296257;
        public static int helvetica_neue_condensed_black = 2131296258;
        public static int helvetica_neue_italic = 2131296259;
        public static int helvetica_neue_light = 2131296260;
        public static int helvetica_neue_light_italic = 2131296261;
        public static int helvetica_neue_medium = 2131296262;
        public static int helvetica_neue_regular = 2131296263;
        public static int helvetica_neue_ultra_light = 2131296264;
        public static int inter_black = 2131296265;
        public static int inter_bold = 2131296266;
        public static int inter_extra_bold = 2131296267;
        public static int inter_light = 2131296268;
        public static int inter_medium = 2131296269;
        public static int inter_regular = 2131296270;
        public static int inter_semi_bold = 2131296271;
        public static int montserrat_black = 2131296272;
        public static int montserrat_bold = 2131296273;
        public static int montserrat_extra_bold = 2131296274;
        public static int montserrat_medium = 2131296275;
        public static int montserrat_regular = 2131296276;
        public static int montserrat_semi_bold = 2131296277;
        public static int roboto_condensed_bold = 2131296278;
        public static int roboto_condensed_bold_italic = 2131296279;
        public static int roboto_condensed_italic = 2131296280;
        public static int roboto_condensed_light = 2131296281;
        public static int roboto_condensed_light_italic = 2131296282;
        public static int roboto_condensed_regular = 2131296283;

        private font() {}
    }

    public static final class id {
        public static int action_splash_to_pager = 2131361860;
        public static int adsLayout = 2131361867;
        public static int artistView = 2131361879;
        public static int btnClose = 2131361903;
        public static int btnLogin = 2131361904;
        public static int btnRegister = 2131361905;
        public static int btnReset = 2131361906;
        public static int buttons_container = 2131361908;
        public static int chartArtist = 2131361922;
        public static int chartName = 2131361923;
        public static int chartPosition = 2131361924;
        public static int chartsTabLayout = 2131361925;
        public static int chartsTitleView = 2131361926;
        public static int chartsView = 2131361927;
        public static int cityView = 2131361932;
        public static int closeButton = 2131361939;
        public static int closeView = 2131361940;
        public static int contentView = 2131361950;
        public static int createAccount = 2131361957;
        public static int currentEpisodeDateView = 2131361958;
        public static int currentEpisodeDescriptionView = 2131361959;
        public static int currentEpisodeDescriptionViewFull = 2131361960;
        public static int delimiterView = 2131361971;
        public static int emailEditText = 2131362002;
        public static int emailTextInput = 2131362003;
        public static int episodeDateView = 2131362010;
        public static int episodeNameView = 2131362011;
        public static int episodesView = 2131362012;
        public static int eventLayout = 2131362013;
        public static int eventView = 2131362014;
        public static int exoPlayerView = 2131362016;
        public static int forgotPassword = 2131362085;
        public static int fragmentContainerView = 2131362086;
        public static int frequencyLayout = 2131362088;
        public static int frequencyView = 2131362089;
        public static int ic_auth = 2131362112;
        public static int imageView = 2131362121;
        public static int likeBtn = 2131362138;
        public static int loginToAccount = 2131362145;
        public static int logout = 2131362146;
        public static int mainPager = 2131362148;
        public static int nameEditText = 2131362208;
        public static int nameTextInput = 2131362209;
        public static int nav_pager = 2131362212;
        public static int nav_splash = 2131362213;
        public static int newsImageView = 2131362224;
        public static int newsItemsView = 2131362225;
        public static int newsTitleView = 2131362226;
        public static int nextChart = 2131362227;
        public static int nextSongLabelView = 2131362228;
        public static int nextSongListView = 2131362229;
        public static int ok = 2131362239;
        public static int passwordAgainEditText = 2131362259;
        public static int passwordAgainTextInput = 2131362260;
        public static int passwordEditText = 2131362261;
        public static int passwordTextInput = 2131362262;
        public static int personalInformation = 2131362268;
        public static int playImageView = 2131362270;
        public static int playLayout = 2131362271;
        public static int playListView = 2131362272;
        public static int play_container = 2131362273;
        public static int playerView = 2131362274;
        public static int player_view = 2131362275;
        public static int playlistImageView = 2131362276;
        public static int podcastNameView = 2131362277;
        public static int previousChart = 2131362284;
        public static int progressBar = 2131362285;
        public static int progressLayout = 2131362286;
        public static int pubDateView = 2131362289;
        public static int regionsView = 2131362294;
        public static int rootActivityLayout = 2131362300;
        public static int signIn = 2131362335;
        public static int songImageView = 2131362346;
        public static int songView = 2131362347;
        public static int splashImageView = 2131362353;
        public static int stationTitleView = 2131362370;
        public static int stationsView = 2131362371;
        public static int timeBackImageView = 2131362412;
        public static int timeForwardImageView = 2131362413;
        public static int title = 2131362414;
        public static int titleView = 2131362416;
        public static int towerImageView = 2131362422;
        public static int userName = 2131362436;
        public static int videoPlayer = 2131362438;
        public static int webView = 2131362448;

        private id() {}
    }

    public static final class layout {
        public static int activity_root = 2131558428;
        public static int custom_exo_player_control_view = 2131558432;
        public static int dialog_event = 2131558448;
        public static int dialog_exo_player = 2131558449;
        public static int dialog_fragment_login = 2131558450;
        public static int dialog_fragment_registration = 2131558451;
        public static int dialog_fragment_reset_password = 2131558452;
        public static int dialog_need_registration = 2131558453;
        public static int dialog_news_detail = 2131558454;
        public static int dialog_playlist = 2131558455;
        public static int dialog_register_success = 2131558456;
        public static int dialog_reset_pass_success = 2131558457;
        public static int dialog_select_region = 2131558458;
        public static int fragment_charts = 2131558470;
        public static int fragment_news = 2131558471;
        public static int fragment_pager = 2131558472;
        public static int fragment_player = 2131558473;
        public static int fragment_podcast = 2131558474;
        public static int fragment_splash = 2131558475;
        public static int fragment_web = 2131558476;
        public static int item_chart = 2131558478;
        public static int item_episode = 2131558479;
        public static int item_news = 2131558480;
        public static int item_playlist = 2131558481;
        public static int item_podcast = 2131558482;
        public static int item_region_station = 2131558483;
        public static int item_station = 2131558484;
        public static int layout_frequency = 2131558485;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {}
    }

    public static final class navigation {
        public static int nav_graph = 2131755008;

        private navigation() {}
    }

    public static final class string {
        public static int already_exist = 2131951643;
        public static int app_name = 2131951645;
        public static int authorization = 2131951647;
        public static int authorization_ok = 2131951648;
        public static int authorize_to_vote = 2131951649;
        public static int cannot_be_empty_error = 2131951656;
        public static int charts_title = 2131951660;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951662;
        public static int create_account = 2131951683;
        public static int default_web_client_id = 2131951684;
        public static int email_hint = 2131951685;
        public static int enter = 2131951686;
        public static int firebase_database_url = 2131951750;
        public static int forgot_password = 2131951751;
        public static int gcm_defaultSenderId = 2131951752;
        public static int good = 2131951753;
        public static int google_api_key = 2131951754;
        public static int google_app_id = 2131951755;
        public static int google_crash_reporting_api_key = 2131951756;
        public static int google_storage_bucket = 2131951757;
        public static int hint_enter = 2131951759;
        public static int invalid_email_error = 2131951761;
        public static int live = 2131951763;
        public static int live_video = 2131951764;
        public static int name = 2131951856;
        public static int new_chart = 2131951859;
        public static int news_title = 2131951860;
        public static int notification_channel_description = 2131951862;
        public static int notification_channel_id = 2131951863;
        public static int notification_channel_name = 2131951864;
        public static int password_again = 2131951867;
        public static int password_hint = 2131951868;
        public static int password_not_the_same = 2131951869;
        public static int personal_information = 2131951878;
        public static int player_event = 2131951879;
        public static int player_event_info = 2131951880;
        public static int playlist_next = 2131951881;
        public static int playlist_title = 2131951882;
        public static int podcast_title = 2131951883;
        public static int project_id = 2131951885;
        public static int register_success = 2131951886;
        public static int registration = 2131951887;
        public static int reset = 2131951888;
        public static int reset_password = 2131951889;
        public static int top_chart = 2131951893;

        private string() {}
    }

    public static final class style {
        public static int HelveticaNeue = 2132017458;
        public static int HelveticaNeue_Bold = 2132017459;
        public static int HelveticaNeue_Medium = 2132017460;
        public static int HelveticaNeue_Regular = 2132017461;
        public static int Inter = 2132017462;
        public static int Inter_Bold = 2132017463;
        public static int Inter_Light = 2132017464;
        public static int Inter_Medium = 2132017465;
        public static int Inter_Regular = 2132017466;
        public static int Montserrat = 2132017486;
        public static int Montserrat_Bold = 2132017487;
        public static int Montserrat_Bold_AllCaps = 2132017488;
        public static int Montserrat_Medium = 2132017489;
        public static int Montserrat_Medium_AllCaps = 2132017490;
        public static int Montserrat_Regular = 2132017491;
        public static int Montserrat_Regular_AllCaps = 2132017492;
        public static int MyCustomTabLayout = 2132017493;
        public static int NewradioListPopupWindowStyle = 2132017494;
        public static int Roboto = 2132017540;
        public static int RobotoCondensed = 2132017549;
        public static int RobotoCondensed_Bold = 2132017550;
        public static int RobotoCondensed_Bold_AllCaps = 2132017551;
        public static int RobotoCondensed_Regular = 2132017552;
        public static int RobotoCondensed_Regular_AllCaps = 2132017553;
        public static int Roboto_Black = 2132017541;
        public static int Roboto_Black_AllCaps = 2132017542;
        public static int Roboto_Bold = 2132017543;
        public static int Roboto_Bold_AllCaps = 2132017544;
        public static int Roboto_Medium = 2132017545;
        public static int Roboto_Medium_AllCaps = 2132017546;
        public static int Roboto_Regular = 2132017547;
        public static int Roboto_Regular_AllCaps = 2132017548;
        public static int SharpEdgeTextInputLayout = 2132017616;
        public static int Theme_EdgeDialog = 2132017767;
        public static int Theme_NewRadio = 2132017839;
        public static int roundedImageView = 2132018306;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;

        private xml() {}
    }

    public static final class styleable {
        public static int[] SpannedGridLayoutManager = {
            16842948, 2130968643, 2130969638
        };
        public static int SpannedGridLayoutManager_android_orientation = 0;
        public static int SpannedGridLayoutManager_aspectRatio = 1;
        public static int SpannedGridLayoutManager_spanCount = 2;

        private styleable() {}
    }
}
