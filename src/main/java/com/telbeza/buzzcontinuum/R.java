package com.telbeza.buzzcontinuum;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int bottom_up_slide = 2130771982;
        public static final int top_bottom_slide = 2130772056;

        private anim() {
        }
    }

    public static final class array {
        public static final int healthProviderColors = 2130903059;

        private array() {
        }
    }

    public static final class attr {
        public static final int clearIcon = 2130968935;
        public static final int endKey = 2130969250;
        public static final int endTick = 2130969251;
        public static final int entries = 2130969256;
        public static final int height = 2130969449;
        public static final int identity = 2130969487;
        public static final int mirror = 2130969860;
        public static final int overlaySurface = 2130969953;
        public static final int pinRadius = 2130969986;
        public static final int startKey = 2130970356;
        public static final int startTick = 2130970357;
        public static final int state = 2130970358;
        public static final int type = 2130970619;

        private attr() {
        }
    }

    public static final class color {
        public static final int audio_background = 2131099842;
        public static final int badgeColor = 2131099847;
        public static final int badgeFullColor = 2131099848;
        public static final int black = 2131099849;
        public static final int black_100 = 2131099850;
        public static final int blue_100 = 2131099862;
        public static final int blue_200 = 2131099863;
        public static final int blue_300 = 2131099864;
        public static final int blue_400 = 2131099865;
        public static final int blue_500 = 2131099866;
        public static final int blue_600 = 2131099867;
        public static final int blue_700 = 2131099868;
        public static final int blue_light = 2131099870;
        public static final int blue_light_100 = 2131099871;
        public static final int blue_light_50 = 2131099872;
        public static final int call_failed_tint = 2131099894;
        public static final int call_incoming_tint = 2131099895;
        public static final int call_list_toolbar_bg = 2131099896;
        public static final int call_list_toolbar_title = 2131099897;
        public static final int call_outgoing_tint = 2131099900;
        public static final int chat_background_opponent = 2131099905;
        public static final int chat_background_self = 2131099906;
        public static final int chat_blue_highlighter = 2131099907;
        public static final int chat_blue_highlighter_dark = 2131099908;
        public static final int chat_golden_highlighter = 2131099909;
        public static final int chat_golden_highlighter_dark = 2131099910;
        public static final int colorAccent = 2131099911;
        public static final int colorFadedRed = 2131099913;
        public static final int colorPrimary = 2131099914;
        public static final int colorPrimaryDark = 2131099915;
        public static final int colorPrimaryVariant = 2131099916;
        public static final int connectButtonColor = 2131099980;
        public static final int crop__button_bar = 2131100003;
        public static final int custom_toast_background = 2131100004;
        public static final int custom_toast_border = 2131100005;
        public static final int cyan_300 = 2131100006;
        public static final int drakgray = 2131100061;
        public static final int filter_background = 2131100078;
        public static final int gray_100 = 2131100129;
        public static final int gray_200 = 2131100130;
        public static final int gray_300 = 2131100131;
        public static final int gray_400 = 2131100132;
        public static final int gray_500 = 2131100133;
        public static final int gray_600 = 2131100134;
        public static final int gray_700 = 2131100135;
        public static final int gray_800 = 2131100136;
        public static final int gray_900 = 2131100137;
        public static final int gray_dark = 2131100138;
        public static final int gray_group_settings = 2131100139;
        public static final int green_500 = 2131100141;
        public static final int green_800 = 2131100142;
        public static final int green_900 = 2131100143;
        public static final int green_one_chat = 2131100144;
        public static final int grid_home = 2131100145;
        public static final int group_foreground = 2131100146;
        public static final int healthFullCardColor = 2131100148;
        public static final int healthProviderColor1 = 2131100149;
        public static final int healthProviderColor10 = 2131100150;
        public static final int healthProviderColor11 = 2131100151;
        public static final int healthProviderColor12 = 2131100152;
        public static final int healthProviderColor13 = 2131100153;
        public static final int healthProviderColor14 = 2131100154;
        public static final int healthProviderColor15 = 2131100155;
        public static final int healthProviderColor16 = 2131100156;
        public static final int healthProviderColor17 = 2131100157;
        public static final int healthProviderColor18 = 2131100158;
        public static final int healthProviderColor19 = 2131100159;
        public static final int healthProviderColor2 = 2131100160;
        public static final int healthProviderColor20 = 2131100161;
        public static final int healthProviderColor21 = 2131100162;
        public static final int healthProviderColor22 = 2131100163;
        public static final int healthProviderColor23 = 2131100164;
        public static final int healthProviderColor24 = 2131100165;
        public static final int healthProviderColor25 = 2131100166;
        public static final int healthProviderColor26 = 2131100167;
        public static final int healthProviderColor27 = 2131100168;
        public static final int healthProviderColor3 = 2131100169;
        public static final int healthProviderColor4 = 2131100170;
        public static final int healthProviderColor5 = 2131100171;
        public static final int healthProviderColor6 = 2131100172;
        public static final int healthProviderColor7 = 2131100173;
        public static final int healthProviderColor8 = 2131100174;
        public static final int healthProviderColor9 = 2131100175;
        public static final int ic_launcher_background = 2131100184;
        public static final int installButtonColor = 2131100185;
        public static final int installTextColor = 2131100186;
        public static final int installTextMsgColor = 2131100187;
        public static final int joinLayoutTextColor = 2131100188;
        public static final int light_blue_100 = 2131100189;
        public static final int lightgray = 2131100192;
        public static final int lime_600 = 2131100193;
        public static final int lobbyEditTextUnderline = 2131100194;
        public static final int lobbyHangup = 2131100195;
        public static final int lobbyHint = 2131100196;
        public static final int lobbyMediaControls = 2131100197;
        public static final int lobbySecondaryText = 2131100198;
        public static final int lobbyStatsDrawerBg = 2131100199;
        public static final int lobbyStatusBar = 2131100200;
        public static final int lobbyToolbar = 2131100201;
        public static final int loginTextColor = 2131100202;
        public static final int match_phone_email_bg = 2131100644;
        public static final int mention_active = 2131100811;
        public static final int mention_border = 2131100812;
        public static final int notNowButtonColor = 2131100878;
        public static final int nurseBackColor = 2131100882;
        public static final int online = 2131100883;
        public static final int participantBackground = 2131100887;
        public static final int participantSelectedBackground = 2131100888;
        public static final int participantTrackSwitchOff = 2131100889;
        public static final int pink_600 = 2131100892;
        public static final int profile_background = 2131100931;
        public static final int purchase_special_offer = 2131100940;
        public static final int purple_200 = 2131100942;
        public static final int purple_500 = 2131100943;
        public static final int purple_700 = 2131100944;
        public static final int red = 2131101290;
        public static final int red_100 = 2131101291;
        public static final int red_400 = 2131101292;
        public static final int red_500 = 2131101293;
        public static final int red_600 = 2131101294;
        public static final int red_700 = 2131101295;
        public static final int red_700_50 = 2131101296;
        public static final int red_btn = 2131101297;
        public static final int red_rascal = 2131101298;
        public static final int registerTextColor = 2131101300;
        public static final int salmon_100 = 2131101304;
        public static final int searchBoxColor = 2131101305;
        public static final int searchIconColor = 2131101306;
        public static final int sendInviteColor = 2131101319;
        public static final int settingButtonColor = 2131101320;
        public static final int settings_background = 2131101321;
        public static final int stat_active = 2131101329;
        public static final int stat_border = 2131101330;
        public static final int teal_200 = 2131101346;
        public static final int teal_700 = 2131101347;
        public static final int textFullColor = 2131101353;
        public static final int tooltipColor1 = 2131101409;
        public static final int tooltipColor2 = 2131101410;
        public static final int tooltipColor3 = 2131101411;
        public static final int tooltipColor4 = 2131101412;
        public static final int tooltipColor5 = 2131101413;
        public static final int tooltip_overlay_default = 2131101416;
        public static final int transparent = 2131101418;
        public static final int transparent_black_100 = 2131101419;
        public static final int transparent_black_180 = 2131101420;
        public static final int transparent_black_25 = 2131101421;
        public static final int transparent_black_50 = 2131101422;
        public static final int transparent_blue_400 = 2131101423;
        public static final int transparent_white_100 = 2131101424;
        public static final int transparent_white_180 = 2131101425;
        public static final int tryAgainColor = 2131101426;
        public static final int white = 2131101433;
        public static final int yellow_100 = 2131101443;
        public static final int yellow_500 = 2131101444;
        public static final int yellow_600 = 2131101445;
        public static final int yellow_700 = 2131101446;
        public static final int yellow_800 = 2131101447;
        public static final int yellow_900 = 2131101448;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165269;
        public static final int activity_vertical_margin = 2131165270;
        public static final int cardMedium = 2131165297;
        public static final int cardSmall = 2131165298;
        public static final int card_corner_radius = 2131165299;
        public static final int card_elevation = 2131165300;
        public static final int display_picture_large = 2131165476;
        public static final int display_picture_medium = 2131165477;
        public static final int display_picture_small = 2131165478;
        public static final int display_picture_tiny = 2131165479;
        public static final int fab_margin = 2131165533;
        public static final int height_item_list = 2131165562;
        public static final int nav_header_height = 2131166218;
        public static final int nav_header_vertical_spacing = 2131166219;
        public static final int padToolbarImage = 2131166237;
        public static final int pad_1 = 2131166238;
        public static final int pad_10 = 2131166239;
        public static final int pad_100 = 2131166240;
        public static final int pad_12 = 2131166241;
        public static final int pad_15 = 2131166242;
        public static final int pad_16 = 2131166243;
        public static final int pad_180 = 2131166244;
        public static final int pad_2 = 2131166245;
        public static final int pad_20 = 2131166246;
        public static final int pad_200 = 2131166247;
        public static final int pad_24 = 2131166248;
        public static final int pad_3 = 2131166249;
        public static final int pad_30 = 2131166250;
        public static final int pad_300 = 2131166251;
        public static final int pad_320 = 2131166252;
        public static final int pad_36 = 2131166253;
        public static final int pad_4 = 2131166254;
        public static final int pad_40 = 2131166255;
        public static final int pad_5 = 2131166256;
        public static final int pad_55 = 2131166257;
        public static final int pad_60 = 2131166258;
        public static final int pad_65 = 2131166259;
        public static final int pad_8 = 2131166260;
        public static final int pad_80 = 2131166261;
        public static final int radius_small = 2131166327;
        public static final int size_1 = 2131166358;
        public static final int size_10 = 2131166359;
        public static final int size_100 = 2131166360;
        public static final int size_120 = 2131166361;
        public static final int size_124 = 2131166362;
        public static final int size_128 = 2131166363;
        public static final int size_140 = 2131166364;
        public static final int size_15 = 2131166365;
        public static final int size_150 = 2131166366;
        public static final int size_16 = 2131166367;
        public static final int size_160 = 2131166368;
        public static final int size_17 = 2131166369;
        public static final int size_18 = 2131166370;
        public static final int size_180 = 2131166371;
        public static final int size_2 = 2131166372;
        public static final int size_20 = 2131166373;
        public static final int size_200 = 2131166374;
        public static final int size_22 = 2131166375;
        public static final int size_24 = 2131166376;
        public static final int size_25 = 2131166377;
        public static final int size_250 = 2131166378;
        public static final int size_28 = 2131166379;
        public static final int size_3 = 2131166380;
        public static final int size_30 = 2131166381;
        public static final int size_300 = 2131166382;
        public static final int size_32 = 2131166383;
        public static final int size_35 = 2131166384;
        public static final int size_36 = 2131166385;
        public static final int size_4 = 2131166386;
        public static final int size_40 = 2131166387;
        public static final int size_44 = 2131166388;
        public static final int size_45 = 2131166389;
        public static final int size_48 = 2131166390;
        public static final int size_5 = 2131166391;
        public static final int size_50 = 2131166392;
        public static final int size_55 = 2131166393;
        public static final int size_56 = 2131166394;
        public static final int size_6 = 2131166395;
        public static final int size_60 = 2131166396;
        public static final int size_64 = 2131166397;
        public static final int size_65 = 2131166398;
        public static final int size_7 = 2131166399;
        public static final int size_70 = 2131166400;
        public static final int size_72 = 2131166401;
        public static final int size_8 = 2131166402;
        public static final int size_80 = 2131166403;
        public static final int size_90 = 2131166404;
        public static final int size_96 = 2131166405;
        public static final int size_calendar = 2131166406;
        public static final int size_calendar_small = 2131166407;
        public static final int size_event_width = 2131166408;
        public static final int size_half = 2131166409;
        public static final int size_invitation = 2131166410;
        public static final int textSizeHuge = 2131166430;
        public static final int textSizeLarge = 2131166431;
        public static final int textSizeMedium = 2131166432;
        public static final int textSizeMicro = 2131166433;
        public static final int textSizeMini = 2131166434;
        public static final int textSizeSmall = 2131166435;
        public static final int textSizeSmallMedium = 2131166436;
        public static final int textSizeTiny = 2131166437;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int app_info_back = 2131230900;
        public static final int badge = 2131230907;
        public static final int badge_background = 2131230908;
        public static final int badge_circle = 2131230909;
        public static final int bg_bottom_sheet = 2131230910;
        public static final int bg_stroke_gray = 2131230911;
        public static final int buzz_continuum = 2131230932;
        public static final int buzz_cup_new = 2131230933;
        public static final int buzz_video_icon = 2131230934;
        public static final int buzz_video_icon_light_red = 2131230935;
        public static final int buzz_video_icon_red = 2131230936;
        public static final int connect_rectangle = 2131230974;
        public static final int edit_text_cursor = 2131231017;
        public static final int favorites = 2131231120;
        public static final int flip_camera = 2131231124;
        public static final int ic_account_circle_white_24dp = 2131231193;
        public static final int ic_account_circle_white_48px = 2131231194;
        public static final int ic_arrow_drop_down = 2131231267;
        public static final int ic_back = 2131231295;
        public static final int ic_bluetooth_white_24dp = 2131231300;
        public static final int ic_call_end_white_24px = 2131231314;
        public static final int ic_close = 2131231341;
        public static final int ic_close_true_viewport = 2131231347;
        public static final int ic_current_location = 2131231365;
        public static final int ic_error_outline = 2131231401;
        public static final int ic_error_white_24dp = 2131231402;
        public static final int ic_headset_mic_white_24dp = 2131231445;
        public static final int ic_hexagon = 2131231447;
        public static final int ic_hexagon_rotate = 2131231448;
        public static final int ic_info = 2131231466;
        public static final int ic_invitebuzz = 2131231470;
        public static final int ic_launcher_background = 2131231474;
        public static final int ic_launcher_foreground = 2131231475;
        public static final int ic_launcher_playstore = 2131231476;
        public static final int ic_lens = 2131231477;
        public static final int ic_list = 2131231482;
        public static final int ic_map = 2131231490;
        public static final int ic_mic_off_gray_24px = 2131231496;
        public static final int ic_mic_white_24px = 2131231498;
        public static final int ic_phonelink_ring_white_24dp = 2131231535;
        public static final int ic_pin = 2131231537;
        public static final int ic_qr_scanner = 2131231555;
        public static final int ic_question = 2131231556;
        public static final int ic_recording = 2131231565;
        public static final int ic_screen_share_white_24dp = 2131231597;
        public static final int ic_search_vicinity = 2131231606;
        public static final int ic_stat_name = 2131231636;
        public static final int ic_stats_disabled_image = 2131231642;
        public static final int ic_stop_screen_share_white_24dp = 2131231645;
        public static final int ic_thumbnail_no_audio = 2131231651;
        public static final int ic_user_login = 2131231668;
        public static final int ic_user_not_login = 2131231669;
        public static final int ic_volume_up_white_24dp = 2131231693;
        public static final int img_buzz_continuum_box1 = 2131231722;
        public static final int img_buzz_cup = 2131231723;
        public static final int img_skyscape_red = 2131231724;
        public static final int img_skyscape_white = 2131231725;
        public static final int info_01 = 2131231732;
        public static final int info_02 = 2131231733;
        public static final int info_03 = 2131231734;
        public static final int info_04 = 2131231735;
        public static final int info_05 = 2131231736;
        public static final int info_06 = 2131231737;
        public static final int info_07 = 2131231738;
        public static final int install_buzz = 2131231739;
        public static final int join_button = 2131231745;
        public static final int login_dialog_rectangle = 2131231755;
        public static final int network_quality_level_0 = 2131231823;
        public static final int network_quality_level_1 = 2131231824;
        public static final int network_quality_level_2 = 2131231825;
        public static final int network_quality_level_3 = 2131231826;
        public static final int network_quality_level_4 = 2131231827;
        public static final int network_quality_level_5 = 2131231828;
        public static final int nurse_female = 2131231845;
        public static final int nurse_rectangle = 2131231846;
        public static final int participant_background = 2131231856;
        public static final int participant_selected_background = 2131231857;
        public static final int participant_stroke = 2131231858;
        public static final int roundbutton = 2131231898;
        public static final int rounded_corner_blue_bg = 2131231899;
        public static final int rounded_corner_gray = 2131231901;
        public static final int rounded_corner_salmon_bg = 2131231902;
        public static final int rounded_corner_white = 2131231903;
        public static final int rounded_corner_yellow_bg = 2131231904;
        public static final int search_rectangle = 2131231914;
        public static final int share_document = 2131231923;
        public static final int splash_background = 2131231934;
        public static final int video_dialog = 2131231968;
        public static final int video_maximize = 2131231969;
        public static final int video_minimize = 2131231970;
        public static final int video_mute = 2131231971;
        public static final int video_off = 2131231972;
        public static final int video_off_background = 2131231973;
        public static final int video_on = 2131231974;
        public static final int video_star = 2131231975;
        public static final int video_unmute = 2131231980;
        public static final int video_user = 2131231981;

        private drawable() {
        }
    }

    public static final class font {
        public static final int font_awesome_5_pro_regular_400 = 2131296266;
        public static final int font_awesome_5_pro_solid_900 = 2131296267;
        public static final int font_awesome_pro_light = 2131296268;

        private font() {
        }
    }

    public static final class id {
        public static final int action_currentLocation = 2131361890;
        public static final int action_help = 2131361904;
        public static final int action_homeFragment_to_documentViewer = 2131361905;
        public static final int action_list = 2131361911;
        public static final int action_map = 2131361913;
        public static final int action_smart_shortcuts = 2131361935;
        public static final int appCompatImageView = 2131362004;
        public static final int app_navigation = 2131362007;
        public static final int audio_level = 2131362015;
        public static final int audio_level_row = 2131362016;
        public static final int audio_toggle = 2131362017;
        public static final int balanced = 2131362033;
        public static final int browser_documents = 2131362073;
        public static final int btnChatWithAGroup = 2131362085;
        public static final int btnChatWithAUser = 2131362086;
        public static final int btnConnect = 2131362087;
        public static final int btnGotIt = 2131362104;
        public static final int btnOk = 2131362110;
        public static final int btnSettingConnect = 2131362124;
        public static final int btnSettings = 2131362125;
        public static final int btnSure = 2131362129;
        public static final int btn_cancel = 2131362139;
        public static final int btn_ok = 2131362147;
        public static final int bytes = 2131362157;
        public static final int bytes_title = 2131362158;
        public static final int clDetails = 2131362285;
        public static final int clMain = 2131362288;
        public static final int clNurse = 2131362289;
        public static final int clRoomSettingRoot = 2131362292;
        public static final int clRoot = 2131362293;
        public static final int clTopBar = 2131362294;
        public static final int codec = 2131362308;
        public static final int connect = 2131362362;
        public static final int container = 2131362370;
        public static final int coordinator = 2131362477;
        public static final int device_menu_item = 2131362585;
        public static final int dimensions = 2131362631;
        public static final int dimensions_row = 2131362632;
        public static final int disconnect = 2131362640;
        public static final int documentViewer = 2131362648;
        public static final int dots_indicator = 2131362656;
        public static final int edit = 2131362676;
        public static final int edittext_container = 2131362696;
        public static final int edtEmailAddress = 2131362699;
        public static final int edtFirstAndLastName = 2131362700;
        public static final int edtIam = 2131362701;
        public static final int edtPassword = 2131362702;
        public static final int edtVideoPasskey = 2131362703;
        public static final int edtYourIdentity = 2131362704;
        public static final int edtYourName = 2131362705;
        public static final int edt_filterQuery = 2131362706;
        public static final int edt_first_and_lastname = 2131362707;
        public static final int fill = 2131362852;
        public static final int fit = 2131362867;
        public static final int fragmentContainerView = 2131362906;
        public static final int framerate = 2131362924;
        public static final int framerate_row = 2131362925;
        public static final int guidelineBottom = 2131362988;
        public static final int guidelineEnd = 2131362990;
        public static final int guidelineStart = 2131362991;
        public static final int guidelineTop = 2131362992;
        public static final int homeFragment = 2131363022;
        public static final int iconBar = 2131363036;
        public static final int imgClose = 2131363064;
        public static final int imgDownload = 2131363066;
        public static final int imgMain = 2131363067;
        public static final int imgMainIcon = 2131363068;
        public static final int imgSend = 2131363069;
        public static final int imgSign = 2131363070;
        public static final int imgToolTipClose = 2131363074;
        public static final int imgTools = 2131363075;
        public static final int img_buzz_continuum_logo = 2131363078;
        public static final int img_buzz_continuum_name = 2131363079;
        public static final int img_close = 2131363082;
        public static final int img_icon = 2131363084;
        public static final int img_placeIcon = 2131363085;
        public static final int img_removeFilter = 2131363086;
        public static final int img_skyscapeLogo = 2131363087;
        public static final int img_toolbarHeader = 2131363091;
        public static final int item_line = 2131363114;
        public static final int ivBack = 2131363150;
        public static final int ivBuzzLogo = 2131363164;
        public static final int ivBuzzVideoLogo = 2131363165;
        public static final int ivCamera = 2131363166;
        public static final int ivClose = 2131363181;
        public static final int ivItem = 2131363230;
        public static final int ivSetting = 2131363299;
        public static final int ivVideo = 2131363327;
        public static final int iv_buzz = 2131363341;
        public static final int iv_help = 2131363342;
        public static final int iv_login = 2131363343;
        public static final int iv_nurse = 2131363344;
        public static final int iv_pointer = 2131363345;
        public static final int iv_top_badge = 2131363346;
        public static final int jitter = 2131363349;
        public static final int jitter_row = 2131363350;
        public static final int join_room = 2131363351;
        public static final int join_room_layout = 2131363352;
        public static final int join_room_name = 2131363353;
        public static final int join_status = 2131363354;
        public static final int join_status_layout = 2131363355;
        public static final int llAllProviders = 2131363425;
        public static final int llBottomSkyscapeLogo = 2131363450;
        public static final int llBuzzProviders = 2131363453;
        public static final int llCareProvider = 2131363456;
        public static final int llCenterContent = 2131363461;
        public static final int llConnect = 2131363485;
        public static final int llEmailAddress = 2131363528;
        public static final int llFirstAndLastName = 2131363539;
        public static final int llIAmA = 2131363551;
        public static final int llLogOut = 2131363570;
        public static final int llLogin = 2131363571;
        public static final int llMain = 2131363580;
        public static final int llPassKey = 2131363627;
        public static final int llPassword = 2131363628;
        public static final int llPatient = 2131363631;
        public static final int llPhysicians = 2131363635;
        public static final int llRegister = 2131363666;
        public static final int llTopSignUpCLose = 2131363728;
        public static final int llYourName = 2131363764;
        public static final int ll_network = 2131363768;
        public static final int lobby_toolbar = 2131363773;
        public static final int local_audio = 2131363774;
        public static final int local_video = 2131363775;
        public static final int login = 2131363779;
        public static final int lytRoot = 2131363789;
        public static final int lyt_browser_documents = 2131363790;
        public static final int lyt_buzz_video = 2131363791;
        public static final int lyt_chats = 2131363792;
        public static final int lyt_community = 2131363793;
        public static final int lyt_contacts = 2131363794;
        public static final int lyt_explore_nearby = 2131363795;
        public static final int lyt_filter = 2131363796;
        public static final int lyt_fragment = 2131363797;
        public static final int lyt_health_provider = 2131363798;
        public static final int lyt_listMain = 2131363799;
        public static final int main = 2131363801;
        public static final int map = 2131363809;
        public static final int name = 2131363895;
        public static final int navigation_drawer = 2131363907;
        public static final int network_quality = 2131363916;
        public static final int no_video = 2131363930;
        public static final int packets_lost = 2131363990;
        public static final int participant_background = 2131364022;
        public static final int participant_track_switch_off_background = 2131364023;
        public static final int participant_track_switch_off_icon = 2131364024;
        public static final int passcode = 2131364025;
        public static final int passcode_input = 2131364026;
        public static final int pin = 2131364054;
        public static final int primary_video = 2131364126;
        public static final int progress_bar = 2131364141;
        public static final int rcv_placeCategories = 2131364278;
        public static final int rcv_places = 2131364279;
        public static final int recording_indicator = 2131364300;
        public static final int recording_notice = 2131364301;
        public static final int remote_video_thumbnails = 2131364321;
        public static final int room = 2131364428;
        public static final int room_name = 2131364429;
        public static final int room_setting = 2131364430;
        public static final int rtt = 2131364451;
        public static final int rtt_row = 2131364452;
        public static final int rvList = 2131364496;
        public static final int scroll_view = 2131364540;
        public static final int selected = 2131364583;
        public static final int selected_identity = 2131364584;
        public static final int selected_layout = 2131364585;
        public static final int stats_codec_title = 2131364729;
        public static final int stats_disabled = 2131364730;
        public static final int stats_disabled_description = 2131364731;
        public static final int stats_disabled_image = 2131364732;
        public static final int stats_disabled_title = 2131364733;
        public static final int stats_layout = 2131364734;
        public static final int stats_recycler_view = 2131364735;
        public static final int stats_text = 2131364736;
        public static final int stub = 2131364751;
        public static final int switch_camera_menu_item = 2131364783;
        public static final int switch_screen_menu_item = 2131364784;
        public static final int toolbar = 2131364892;
        public static final int toolbar_buzz = 2131364898;
        public static final int track_name = 2131364960;
        public static final int track_sid = 2131364961;
        public static final int tvBuzzProviders = 2131365025;
        public static final int tvBuzzProvidersIcon = 2131365026;
        public static final int tvClose = 2131365041;
        public static final int tvContent = 2131365058;
        public static final int tvDate = 2131365076;
        public static final int tvDesc = 2131365084;
        public static final int tvDoc = 2131365092;
        public static final int tvDoctor = 2131365093;
        public static final int tvInfo = 2131365157;
        public static final int tvLogin = 2131365184;
        public static final int tvLoginContent = 2131365185;
        public static final int tvMessage = 2131365199;
        public static final int tvName = 2131365203;
        public static final int tvOccupation = 2131365239;
        public static final int tvPatient = 2131365253;
        public static final int tvSendInvite = 2131365322;
        public static final int tvSignup = 2131365327;
        public static final int tvSignupContent = 2131365328;
        public static final int tvState = 2131365334;
        public static final int tvUpdatedDate = 2131365367;
        public static final int tvUserName = 2131365370;
        public static final int tvYourIdentity = 2131365394;
        public static final int tv_all_provider = 2131365397;
        public static final int tv_back = 2131365398;
        public static final int tv_clear = 2131365399;
        public static final int tv_dialog_title_text = 2131365400;
        public static final int tv_message_text = 2131365401;
        public static final int tv_search = 2131365402;
        public static final int txtInfo = 2131365412;
        public static final int txtMain = 2131365415;
        public static final int txtSubTitle = 2131365420;
        public static final int txtTitle = 2131365421;
        public static final int txtToolTipText = 2131365422;
        public static final int txt_placeAddress = 2131365425;
        public static final int txt_placeName = 2131365426;
        public static final int txt_toolbarSubTitle = 2131365428;
        public static final int txt_toolbarTitle = 2131365429;
        public static final int video = 2131365455;
        public static final int video_container = 2131365466;
        public static final int video_identity = 2131365471;
        public static final int video_layout = 2131365472;
        public static final int view = 2131365474;
        public static final int view2 = 2131365476;
        public static final int viewPager = 2131365511;

        private id() {
        }
    }

    public static final class integer {
        public static final int max_length_email = 2131427379;
        public static final int max_length_fullName = 2131427380;
        public static final int max_length_general = 2131427381;
        public static final int max_length_group_name = 2131427382;
        public static final int max_length_name = 2131427383;
        public static final int max_length_password = 2131427384;
        public static final int min_length_password = 2131427385;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_app_info = 2131558439;
        public static final int activity_community = 2131558457;
        public static final int activity_health_provider = 2131558493;
        public static final int activity_login = 2131558496;
        public static final int activity_main = 2131558499;
        public static final int activity_place = 2131558506;
        public static final int activity_places = 2131558507;
        public static final int activity_profile = 2131558509;
        public static final int activity_registration = 2131558512;
        public static final int bottom_places_nearby = 2131558550;
        public static final int buzz_tooltip = 2131558576;
        public static final int community_login_activity = 2131558589;
        public static final int content_room = 2131558593;
        public static final int dialog_buzz_install = 2131558656;
        public static final int dialog_buzz_video = 2131558657;
        public static final int dialog_buzz_video_connection = 2131558658;
        public static final int dialog_community_info = 2131558661;
        public static final int dialog_file_info = 2131558667;
        public static final int dialog_health_provider_login = 2131558668;
        public static final int dialog_health_provider_send_invite = 2131558669;
        public static final int dialog_health_provider_setting = 2131558670;
        public static final int dialog_login_validation = 2131558671;
        public static final int dialog_no_result_found = 2131558672;
        public static final int dialog_popup_genric = 2131558674;
        public static final int dialog_title_two_btn = 2131558681;
        public static final int divider_gray = 2131558686;
        public static final int fragment_document_viewer = 2131558751;
        public static final int fragment_home = 2131558762;
        public static final int health_provider_bottomsheet_dialog = 2131558837;
        public static final int item_app_info = 2131558861;
        public static final int item_health_provider_setting = 2131558874;
        public static final int item_health_providers = 2131558875;
        public static final int item_place = 2131558888;
        public static final int item_place_category = 2131558889;
        public static final int join_room = 2131558900;
        public static final int list_main = 2131558916;
        public static final int number_preference = 2131558990;
        public static final int participant_primary_view = 2131558991;
        public static final int participant_view = 2131558992;
        public static final int popup_buzz_info = 2131559005;
        public static final int progress = 2131559027;
        public static final int progress_only = 2131559029;
        public static final int register_bottomsheet_dialog = 2131559047;
        public static final int room_activity = 2131559049;
        public static final int room_setting = 2131559050;
        public static final int stats_view = 2131559136;
        public static final int toolbar_buzz = 2131559142;

        private layout() {
        }
    }

    public static final class menu {
        public static final int main = 2131689517;
        public static final int menu_places = 2131689520;
        public static final int room_menu = 2131689525;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int app_navigation = 2131820544;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int cross = 2131951623;
        public static final int loader_mix = 2131951643;
        public static final int style_map_night = 2131951669;

        private raw() {
        }
    }

    public static final class string {
        public static final int all_providers = 2132017286;
        public static final int all_providers_icon = 2132017287;
        public static final int app_information = 2132017372;
        public static final int app_information_sub_title = 2132017373;
        public static final int app_name = 2132017375;
        public static final int at_the_rate = 2132017381;
        public static final int audio_toggle = 2132017385;
        public static final int audio_track = 2132017386;
        public static final int back_icon = 2132017414;
        public static final int browser_documents = 2132017453;
        public static final int buzz = 2132017464;
        public static final int buzz_app_package_name = 2132017465;
        public static final int buzz_continuum_tm = 2132017466;
        public static final int buzz_main_app_name = 2132017467;
        public static final int buzz_providers = 2132017468;
        public static final int buzz_video = 2132017469;
        public static final int camera_video_track = 2132017480;
        public static final int cancel = 2132017481;
        public static final int care_provider = 2132017490;
        public static final int check_internet_connection = 2132017522;
        public static final int clear_icon = 2132017532;
        public static final int clinics = 2132017534;
        public static final int close = 2132017535;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2132017545;
        public static final int community = 2132017582;
        public static final int community_info_msg = 2132017591;
        public static final int community_info_title = 2132017592;
        public static final int confirm_transfer_login = 2132017613;
        public static final int connect = 2132017614;
        public static final int current_location = 2132017751;
        public static final int default_web_client_id = 2132017771;
        public static final int doc = 2132017990;
        public static final int doctor_img = 2132017991;
        public static final int download_finished_message = 2132018012;
        public static final int email_address = 2132018060;
        public static final int error_place_search_zero_result = 2132018111;
        public static final int explore_nearby = 2132018181;
        public static final int failure_email_id_is_registered = 2132018199;
        public static final int file_info_msg = 2132018213;
        public static final int file_provider_authority = 2132018214;
        public static final int filter = 2132018216;
        public static final int firebase_database_url = 2132018218;
        public static final int first_and_lastname = 2132018219;
        public static final int firstname_icon = 2132018221;
        public static final int gcm_defaultSenderId = 2132018241;
        public static final int general_failure = 2132018245;
        public static final int google_api_key = 2132018263;
        public static final int google_app_id = 2132018264;
        public static final int google_crash_reporting_api_key = 2132018265;
        public static final int google_maps_key = 2132018266;
        public static final int google_storage_bucket = 2132018267;
        public static final int got_it = 2132018268;
        public static final int health_provider = 2132018319;
        public static final int health_provider_desc = 2132018320;
        public static final int health_provider_login_msg = 2132018321;
        public static final int health_provider_npi_date = 2132018322;
        public static final int health_provider_send_invite_desc = 2132018323;
        public static final int health_provider_send_invite_msg = 2132018324;
        public static final int health_provider_state = 2132018325;
        public static final int health_provider_updated_date = 2132018326;
        public static final int healthcare_providers = 2132018327;
        public static final int hospitals = 2132018332;
        public static final int i_am_a = 2132018336;
        public static final int i_am_icon = 2132018337;
        public static final int ic_clinics = 2132018338;
        public static final int ic_close = 2132018339;
        public static final int ic_hospitals = 2132018340;
        public static final int ic_occupational_therapy = 2132018341;
        public static final int ic_pharmacies = 2132018342;
        public static final int ic_physical_therapy = 2132018343;
        public static final int ic_physician = 2132018344;
        public static final int ic_rehab_center = 2132018345;
        public static final int ic_search_vicinity = 2132018346;
        public static final int ic_urgent_care = 2132018347;
        public static final int ic_video_dialog = 2132018348;
        public static final int info_document_icon = 2132018360;
        public static final int info_location_access_request = 2132018362;
        public static final int info_location_access_request_q_or_later = 2132018363;
        public static final int install = 2132018371;
        public static final int install_buzz = 2132018372;
        public static final int install_buzz_msg = 2132018373;
        public static final int insurance_plans_covered = 2132018377;
        public static final int invalid_email = 2132018380;
        public static final int invalid_email_or_invite_code = 2132018382;
        public static final int invalid_email_pass_msg = 2132018383;
        public static final int invalid_email_register = 2132018384;
        public static final int invalid_name = 2132018385;
        public static final int invalid_name_health_provider_msg = 2132018386;
        public static final int invalid_name_msg = 2132018387;
        public static final int invalid_pass_msg = 2132018389;
        public static final int invalid_phone_or_invite_code = 2132018390;
        public static final int invite_sent = 2132018409;
        public static final int join = 2132018420;
        public static final int joining = 2132018429;
        public static final int label_help = 2132018439;
        public static final int list = 2132018479;
        public static final int loading = 2132018482;
        public static final int local_audio_track = 2132018486;
        public static final int local_video_track = 2132018488;
        public static final int location_access = 2132018489;
        public static final int login = 2132018493;
        public static final int login_content = 2132018494;
        public static final int login_screen_auth_error_desc = 2132018495;
        public static final int login_screen_error_msg = 2132018496;
        public static final int login_screen_error_title = 2132018497;
        public static final int login_screen_expired_passcode_error = 2132018498;
        public static final int login_screen_invalid_passcode_error = 2132018499;
        public static final int login_screen_name = 2132018500;
        public static final int login_screen_passcode = 2132018501;
        public static final int logout = 2132018502;
        public static final int map = 2132018529;
        public static final int nearby = 2132018659;
        public static final int network = 2132018660;
        public static final int never_mind = 2132018661;
        public static final int no_internet_connection = 2132018680;
        public static final int no_results_found = 2132018715;
        public static final int no_results_found_msg = 2132018716;
        public static final int not_now = 2132018726;
        public static final int not_supported_file_message = 2132018729;
        public static final int number = 2132018743;
        public static final int occupational_therapy = 2132018744;
        public static final int ok = 2132018746;
        public static final int password = 2132018822;
        public static final int password_icon = 2132018825;
        public static final int patient_family_member = 2132018833;
        public static final int patient_img = 2132018834;
        public static final int pause_audio = 2132018835;
        public static final int pause_video = 2132018836;
        public static final int pharmacies = 2132018845;
        public static final int physians = 2132018855;
        public static final int physical_therapy = 2132018856;
        public static final int physicians = 2132018857;
        public static final int physicians_icon = 2132018858;
        public static final int please_enter_the_provided_passkey_to_continue = 2132018879;
        public static final int please_login = 2132018880;
        public static final int primary_profile_picture = 2132018949;
        public static final int profile_picture = 2132018956;
        public static final int project_id = 2132018960;
        public static final int recording = 2132019003;
        public static final int recording_notice = 2132019004;
        public static final int register = 2132019021;
        public static final int register_screen_error_msg = 2132019022;
        public static final int register_screen_error_title = 2132019023;
        public static final int rehab_centers = 2132019024;
        public static final int resume_audio = 2132019086;
        public static final int resume_video = 2132019087;
        public static final int room = 2132019104;
        public static final int room_notification_channel_title = 2132019105;
        public static final int room_notification_message = 2132019106;
        public static final int room_notification_title = 2132019107;
        public static final int room_screen_connection_failure_message = 2132019108;
        public static final int room_screen_connection_failure_title = 2132019109;
        public static final int room_screen_max_participant_failure_message = 2132019110;
        public static final int room_screen_pin_icon_description = 2132019111;
        public static final int room_screen_select_device = 2132019112;
        public static final int room_screen_token_expired_message = 2132019113;
        public static final int room_screen_token_retrieval_failure_message = 2132019114;
        public static final int screen_capture_permission_not_granted = 2132019150;
        public static final int screen_video_track = 2132019151;
        public static final int search_Buzz_providers = 2132019153;
        public static final int search_Physicians = 2132019154;
        public static final int search_all_providers = 2132019155;
        public static final int search_icon = 2132019159;
        public static final int search_vicinity = 2132019171;
        public static final int select_audio_device = 2132019183;
        public static final int send_invite = 2132019195;
        public static final int settings = 2132019205;
        public static final int settings_screen_enable_network_quality_level_description = 2132019206;
        public static final int settings_title = 2132019207;
        public static final int share = 2132019210;
        public static final int share_changes = 2132019211;
        public static final int share_changes_message = 2132019212;
        public static final int share_screen = 2132019214;
        public static final int signup = 2132019225;
        public static final int signup_content = 2132019226;
        public static final int statistics = 2132019285;
        public static final int stats_audio_level = 2132019286;
        public static final int stats_bytes_received = 2132019287;
        public static final int stats_bytes_sent = 2132019288;
        public static final int stats_codec = 2132019289;
        public static final int stats_description_join_room = 2132019290;
        public static final int stats_description_media_not_shared = 2132019291;
        public static final int stats_dimensions = 2132019292;
        public static final int stats_enable_in_settings = 2132019293;
        public static final int stats_framerate = 2132019294;
        public static final int stats_gathering_disabled = 2132019295;
        public static final int stats_jitter = 2132019296;
        public static final int stats_packets = 2132019297;
        public static final int stats_rtt = 2132019298;
        public static final int stats_track_sid = 2132019299;
        public static final int stats_unavailable = 2132019300;
        public static final int stop_screen_share = 2132019305;
        public static final int success_email_id_is_registered = 2132019328;
        public static final int success_login = 2132019329;
        public static final int success_password_reset = 2132019330;
        public static final int success_registration = 2132019331;
        public static final int success_verification_email = 2132019332;
        public static final int sure = 2132019339;
        public static final int switch_camera = 2132019344;
        public static final int switch_screen = 2132019348;
        public static final int transfer_your_login = 2132019614;
        public static final int try_again = 2132019619;
        public static final int txt_error_post_notification = 2132019667;
        public static final int urgent_care = 2132019754;
        public static final int user_medical = 2132019776;
        public static final int validation_caption = 2132019783;
        public static final int validation_display_picture = 2132019784;
        public static final int validation_email = 2132019785;
        public static final int validation_email_or_phone = 2132019786;
        public static final int validation_first_last_name = 2132019787;
        public static final int validation_first_name = 2132019788;
        public static final int validation_last_name = 2132019789;
        public static final int validation_note = 2132019790;
        public static final int validation_passphrase = 2132019791;
        public static final int validation_passphrasehint = 2132019792;
        public static final int validation_password = 2132019793;
        public static final int validation_phone = 2132019794;
        public static final int validation_tag = 2132019795;
        public static final int version_initial = 2132019808;
        public static final int video_logo = 2132019812;
        public static final int video_passkey = 2132019813;
        public static final int video_track = 2132019823;
        public static final int you = 2132019874;
        public static final int you_are_about_to_initiate_a_1_1_video_session_msg = 2132019875;
        public static final int you_logged_in = 2132019877;
        public static final int your_identity = 2132019881;
        public static final int your_name = 2132019882;
        public static final int your_role = 2132019886;
        public static final int your_role_msg = 2132019887;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_Dialog = 2132082716;
        public static final int AppTheme_Lobby_BorderlessButton = 2132082717;
        public static final int AppTheme_Lobby_ClearableEditText = 2132082718;
        public static final int AppTheme_Lobby_Drawer = 2132082719;
        public static final int AppTheme_Lobby_PopupMenu = 2132082720;
        public static final int BaseBottomSheetDialog = 2132083005;
        public static final int BottomSheet = 2132083021;
        public static final int BottomSheetDialogTheme = 2132083023;
        public static final int BuzzConnectionScreenDialogStyle = 2132083024;
        public static final int BuzzFullScreenDialogStyle = 2132083025;
        public static final int EditTextTheme = 2132083065;
        public static final int MyCardView = 2132083162;
        public static final int ShapeAppearanceOverlay_MaterialCardView_Cut = 2132083325;
        public static final int SplashTheme = 2132083345;
        public static final int Stats_TextTitle = 2132083348;
        public static final int Stats_TextTrack = 2132083349;
        public static final int Stats_TextValue = 2132083350;
        public static final int Text = 2132083354;
        public static final int TextBold = 2132083480;
        public static final int TextHuge = 2132083483;
        public static final int TextHuge_Bold = 2132083484;
        public static final int TextLarge = 2132083485;
        public static final int TextLarge_Bold = 2132083486;
        public static final int TextMedium = 2132083491;
        public static final int TextMedium_Bold = 2132083492;
        public static final int TextMini = 2132083493;
        public static final int TextMini_Bold = 2132083494;
        public static final int TextSmall = 2132083495;
        public static final int TextSmallMedium = 2132083497;
        public static final int TextSmallMedium_Bold = 2132083498;
        public static final int TextSmall_Bold = 2132083496;
        public static final int TextTiny = 2132083500;
        public static final int TextTiny_Bold = 2132083501;
        public static final int Theme_BuzzContinuum = 2132083526;
        public static final int Theme_BuzzContinuum_Preference = 2132083527;
        public static final int Theme_BuzzContinuum_Preference_DialogPreference = 2132083528;
        public static final int TransparentBackground = 2132083739;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ClearableEditText_clearIcon = 0;
        public static final int ParticipantView_identity = 0;
        public static final int ParticipantView_mirror = 1;
        public static final int ParticipantView_overlaySurface = 2;
        public static final int ParticipantView_state = 3;
        public static final int ParticipantView_type = 4;
        public static final int RangeBarPreference_endKey = 0;
        public static final int RangeBarPreference_endTick = 1;
        public static final int RangeBarPreference_entries = 2;
        public static final int RangeBarPreference_height = 3;
        public static final int RangeBarPreference_pinRadius = 4;
        public static final int RangeBarPreference_startKey = 5;
        public static final int RangeBarPreference_startTick = 6;
        public static final int[] ClearableEditText = {R.attr.clearIcon};
        public static final int[] ParticipantView = {R.attr.identity, R.attr.mirror, R.attr.overlaySurface, R.attr.state, R.attr.type};
        public static final int[] RangeBarPreference = {R.attr.endKey, R.attr.endTick, R.attr.entries, R.attr.height, R.attr.pinRadius, R.attr.startKey, R.attr.startTick};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132279296;
        public static final int data_extraction_rules = 2132279297;
        public static final int fileprovider = 2132279299;

        private xml() {
        }
    }
}
