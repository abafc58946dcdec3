package com.galtatix.jiaoyipingtai;

public final class R {

    public static final class attr {
        public static int borderWidth = 2130903152;
        public static int clickable = 2130903256;
        public static int loadingColor = 2130903763;
        public static int radius = 2130903981;
        public static int ratingSmallHalf = 2130903986;
        public static int starCount = 2130904141;
        public static int starDistance = 2130904142;
        public static int starEmpty = 2130904143;
        public static int starFill = 2130904144;
        public static int starSize = 2130904145;
        public static int stopColor = 2130904166;
        public static int strokeWidth = 2130904168;
        public static int textSize = 2130904282;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131034154;
        public static int livenessCustomPromptColor = 2131034254;
        public static int livenessHomeActionLineDoingColor = 2131034255;
        public static int livenessHomeActionLineDoneColor = 2131034256;
        public static int livenessV5ExitLeftPromptColor = 2131034257;
        public static int livenessV5ExitRightPromptColor = 2131034258;
        public static int livenessV5HomeActionHatColor = 2131034259;
        public static int livenessV5HomeAgreementpageBottomButtonAfterClickColor = 2131034260;
        public static int livenessV5HomeAgreementpageBottomButtonBeforeClickColor = 2131034261;
        public static int livenessV5HomeBackgroundColor1 = 2131034262;
        public static int livenessV5HomeBackgroundColor2 = 2131034263;
        public static int livenessV5HomeCustomPromptBackgroundColor = 2131034264;
        public static int livenessV5HomeCustomPromptTextColor = 2131034265;
        public static int livenessV5HomeDeviceVerticalLongModeRemindColor = 2131034266;
        public static int livenessV5HomeDeviceVerticalRemindColor = 2131034267;
        public static int livenessV5HomeFailedRemindTextColor = 2131034268;
        public static int livenessV5HomeNormalRemindTextColor = 2131034269;
        public static int livenessV5HomeProcessBarColor = 2131034270;
        public static int mainColor = 2131034607;
        public static int purple_200 = 2131034821;
        public static int purple_500 = 2131034822;
        public static int purple_700 = 2131034823;
        public static int teal_200 = 2131034837;
        public static int teal_700 = 2131034838;
        public static int white = 2131034852;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099732;
        public static int activity_vertical_margin = 2131099733;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int account_icon = 2131165304;
        public static int back_icon = 2131165311;
        public static int bg_bg_blue_3 = 2131165312;
        public static int bg_bg_white_36 = 2131165313;
        public static int bg_bg_white_7 = 2131165314;
        public static int bg_bg_white_9 = 2131165315;
        public static int bg_btn_bg_7 = 2131165316;
        public static int bg_dialog_ffffffff = 2131165317;
        public static int bg_gray_4 = 2131165318;
        public static int bg_notification_count = 2131165319;
        public static int border_line = 2131165322;
        public static int certificate_bg = 2131165335;
        public static int circle_background = 2131165337;
        public static int circular_blue_button = 2131165338;
        public static int custom_bottom_line = 2131165358;
        public static int et_bottom_line = 2131165365;
        public static int flicker = 2131165366;
        public static int home_bg = 2131165369;
        public static int ic_dashboard_black_24dp = 2131165380;
        public static int ic_home_black_24dp = 2131165384;
        public static int ic_launcher_background = 2131165386;
        public static int ic_launcher_foreground = 2131165387;
        public static int ic_notifications_black_24dp = 2131165397;
        public static int item_detail_bg = 2131165403;
        public static int liveness_action_down = 2131165405;
        public static int liveness_action_eye_close = 2131165406;
        public static int liveness_action_left = 2131165407;
        public static int liveness_action_mouth_close = 2131165408;
        public static int liveness_action_mouth_open = 2131165409;
        public static int liveness_action_nod_tips_icon = 2131165410;
        public static int liveness_action_normal = 2131165411;
        public static int liveness_action_right = 2131165412;
        public static int liveness_action_shake_tips_icon = 2131165413;
        public static int liveness_action_success_icon = 2131165414;
        public static int liveness_agreement_close_normal = 2131165415;
        public static int liveness_agreement_close_pressed = 2131165416;
        public static int liveness_agreement_noselected = 2131165417;
        public static int liveness_agreement_selected = 2131165418;
        public static int liveness_distance_mirror_light = 2131165419;
        public static int liveness_distance_move_image1 = 2131165420;
        public static int liveness_distance_move_image2 = 2131165421;
        public static int liveness_home_action_line_icon1 = 2131165422;
        public static int liveness_home_action_line_icon2 = 2131165423;
        public static int liveness_home_action_line_icon3 = 2131165424;
        public static int liveness_home_action_line_icon4 = 2131165425;
        public static int liveness_home_agreement = 2131165426;
        public static int liveness_home_back_highlight = 2131165427;
        public static int liveness_home_back_normal = 2131165428;
        public static int liveness_home_close = 2131165429;
        public static int liveness_home_close_white = 2131165430;
        public static int liveness_home_vertical_remind = 2131165431;
        public static int liveness_logo_icon = 2131165432;
        public static int permission_description_popup_bg = 2131165525;
        public static int register_button = 2131165534;
        public static int register_warn_bg = 2131165535;
        public static int register_warn_icon = 2131165536;
        public static int right_logo = 2131165538;
        public static int scan_camera = 2131165544;
        public static int selector_button_mine = 2131165545;
        public static int selector_button_shouquan = 2131165546;
        public static int selector_button_shouye = 2131165547;
        public static int setting_icon = 2131165549;
        public static int update_bg = 2131165555;
        public static int wechatlogo = 2131165557;

        private drawable() {
        }
    }

    public static final class id {
        public static int amount = 2131230804;
        public static int bbb = 2131230821;
        public static int bottom_box = 2131230828;
        public static int btn_agree = 2131230836;
        public static int btn_disagree = 2131230837;
        public static int btn_negative_custom_dialog = 2131230838;
        public static int btn_pay = 2131230839;
        public static int btn_positive_custom_dialog = 2131230840;
        public static int button_layout = 2131230844;
        public static int camera = 2131230847;
        public static int cancel_button = 2131230848;
        public static int car_authen_layout = 2131230849;
        public static int car_brand_layout = 2131230850;
        public static int car_info_line = 2131230851;
        public static int car_model_layout = 2131230852;
        public static int card_touxiang = 2131230853;
        public static int cl_home = 2131230871;
        public static int container = 2131230885;
        public static int content_layout = 2131230888;
        public static int data_title_tv = 2131230900;
        public static int error = 2131230948;
        public static int et_user_name = 2131230950;
        public static int fl_avatar = 2131230973;
        public static int fl_main = 2131230974;
        public static int fl_tabs = 2131230975;
        public static int flikerbar = 2131230978;
        public static int force_button = 2131230981;
        public static int img_back = 2131231018;
        public static int img_banben = 2131231019;
        public static int img_banquan = 2131231020;
        public static int img_cunzheng = 2131231022;
        public static int img_fuwuxieyi = 2131231023;
        public static int img_gerenzhengshu = 2131231024;
        public static int img_guanyu = 2131231026;
        public static int img_jiantou = 2131231028;
        public static int img_kongbai = 2131231030;
        public static int img_lianxi = 2131231031;
        public static int img_person_arr = 2131231034;
        public static int img_person_info = 2131231035;
        public static int img_setting = 2131231036;
        public static int img_shouquan = 2131231037;
        public static int img_shouye = 2131231038;
        public static int img_touxiang = 2131231039;
        public static int img_wode = 2131231040;
        public static int img_yinsi = 2131231041;
        public static int img_zhuxiao = 2131231042;
        public static int ivFlashlight = 2131231051;
        public static int iv_agree = 2131231052;
        public static int iv_arr = 2131231053;
        public static int iv_avatar = 2131231054;
        public static int iv_jiantou1 = 2131231058;
        public static int iv_wechat = 2131231064;
        public static int iv_wechat_selected = 2131231065;
        public static int ll_agreement = 2131231090;
        public static int ll_back = 2131231091;
        public static int ll_destroy = 2131231094;
        public static int ll_gerenxinxi = 2131231096;
        public static int ll_gongsi = 2131231097;
        public static int ll_item = 2131231098;
        public static int ll_login = 2131231099;
        public static int ll_quequan = 2131231102;
        public static int ll_quequan_result = 2131231103;
        public static int ll_record_num = 2131231104;
        public static int ll_saoyisao = 2131231105;
        public static int ll_shouquan = 2131231106;
        public static int ll_shouye = 2131231107;
        public static int ll_show_company = 2131231108;
        public static int ll_user_name = 2131231110;
        public static int ll_wode = 2131231111;
        public static int ll_zhengshu = 2131231112;
        public static int loading = 2131231114;
        public static int merchant_name = 2131231149;
        public static int mobile_navigation = 2131231154;
        public static int navigation_dashboard = 2131231194;
        public static int navigation_home = 2131231196;
        public static int navigation_notifications = 2131231197;
        public static int payment_method_wechat = 2131231229;
        public static int previewView = 2131231246;
        public static int product_name = 2131231247;
        public static int progress_layout = 2131231250;
        public static int rl_agreement = 2131231269;
        public static int rl_guanyu_d = 2131231270;
        public static int rl_login = 2131231272;
        public static int rl_login_password = 2131231273;
        public static int rl_person_info = 2131231276;
        public static int rl_setting = 2131231278;
        public static int rl_title = 2131231281;
        public static int rl_yinsi = 2131231282;
        public static int rl_zhengshu = 2131231283;
        public static int rl_zhuxiao = 2131231284;
        public static int rv = 2131231291;
        public static int rv_shouquanguanli = 2131231293;
        public static int shape = 2131231331;
        public static int sure_button = 2131231384;
        public static int swipeRefreshLayout = 2131231385;
        public static int text_dashboard = 2131231413;
        public static int text_notifications = 2131231417;
        public static int time_layout = 2131231425;
        public static int title_tv = 2131231431;
        public static int tv_brand = 2131231448;
        public static int tv_chejiahao = 2131231450;
        public static int tv_chejiahao_d = 2131231451;
        public static int tv_cunzheng = 2131231459;
        public static int tv_cunzheng_d = 2131231460;
        public static int tv_data_type = 2131231461;
        public static int tv_destroy = 2131231462;
        public static int tv_diagnostic_time = 2131231463;
        public static int tv_dot = 2131231464;
        public static int tv_edit = 2131231465;
        public static int tv_guanyu_d = 2131231468;
        public static int tv_handle_rule = 2131231469;
        public static int tv_jieshu = 2131231470;
        public static int tv_jieshu_d = 2131231471;
        public static int tv_kaishishijian = 2131231473;
        public static int tv_kaishishijian_d = 2131231474;
        public static int tv_login = 2131231476;
        public static int tv_message = 2131231483;
        public static int tv_message_custom_dialog = 2131231484;
        public static int tv_message_dialog = 2131231485;
        public static int tv_model = 2131231486;
        public static int tv_next = 2131231487;
        public static int tv_out_login = 2131231491;
        public static int tv_permission_description_message = 2131231493;
        public static int tv_quequan = 2131231494;
        public static int tv_quequan_result = 2131231495;
        public static int tv_quequan_status = 2131231496;
        public static int tv_quxiao = 2131231497;
        public static int tv_shouquan = 2131231499;
        public static int tv_shouquanzhuangtai = 2131231500;
        public static int tv_shouye = 2131231501;
        public static int tv_source = 2131231502;
        public static int tv_submit = 2131231505;
        public static int tv_third_party = 2131231508;
        public static int tv_tips = 2131231509;
        public static int tv_title = 2131231511;
        public static int tv_type = 2131231512;
        public static int tv_unread_count = 2131231513;
        public static int tv_use = 2131231514;
        public static int tv_user_name = 2131231519;
        public static int tv_wechat = 2131231522;
        public static int tv_wode = 2131231523;
        public static int tv_xuliehao = 2131231524;
        public static int tv_youxiaoqi = 2131231525;
        public static int tv_zanwu = 2131231526;
        public static int tv_zhengshu = 2131231527;
        public static int update_content = 2131231532;
        public static int v1 = 2131231538;
        public static int v2 = 2131231539;
        public static int viewfinderView = 2131231554;
        public static int vt = 2131231557;
        public static int web_agreement = 2131231559;
        public static int web_cunzheng = 2131231560;
        public static int web_quequan = 2131231561;
        public static int web_shouquan = 2131231562;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about_us = 2131427374;
        public static int activity_accreddit_agreement = 2131427375;
        public static int activity_accredit_details = 2131427376;
        public static int activity_agreement = 2131427379;
        public static int activity_capture = 2131427380;
        public static int activity_cun_zheng_result_acitivity = 2131427381;
        public static int activity_face_warn = 2131427383;
        public static int activity_main = 2131427385;
        public static int activity_payment_confirm = 2131427387;
        public static int activity_personal_info = 2131427388;
        public static int activity_que_quan = 2131427390;
        public static int activity_resgiter_warn = 2131427392;
        public static int activity_setting1_layout = 2131427393;
        public static int activity_setting_layout = 2131427394;
        public static int activity_shou_quan_guan_li = 2131427395;
        public static int activity_update_personal_info = 2131427396;
        public static int activity_zheng_shu = 2131427397;
        public static int custom_update_layout = 2131427400;
        public static int dialog_custom_alert_layout = 2131427416;
        public static int dialog_first_install_layout = 2131427417;
        public static int fragment_dashboard = 2131427422;
        public static int fragment_home = 2131427423;
        public static int fragment_notifications = 2131427424;
        public static int fragment_shou_quan = 2131427425;
        public static int fragment_shouye = 2131427426;
        public static int item_auth_history = 2131427429;
        public static int item_shouquan_management = 2131427430;
        public static int item_shouquanguanli = 2131427431;
        public static int item_source = 2131427432;
        public static int layout_error = 2131427433;
        public static int layout_home_gerenxinxi = 2131427434;
        public static int layout_home_guanyu = 2131427435;
        public static int layout_home_my = 2131427436;
        public static int permission_description_popup = 2131427508;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int agree_icon = 2131623936;
        public static int app_icon = 2131623937;
        public static int blue_right_arrow = 2131623938;
        public static int certificate_icon = 2131623939;
        public static int close_icon = 2131623940;
        public static int details_bg = 2131623941;
        public static int details_icon1 = 2131623942;
        public static int details_icon2 = 2131623943;
        public static int details_icon3 = 2131623944;
        public static int disagree_icon = 2131623945;
        public static int face_icon = 2131623946;
        public static int ic_launcher = 2131623947;
        public static int ic_launcher_round = 2131623948;
        public static int icon_back = 2131623949;
        public static int icon_banben = 2131623950;
        public static int icon_banquan = 2131623951;
        public static int icon_fuwuxieyi = 2131623952;
        public static int icon_gerenzhengshu = 2131623953;
        public static int icon_guanyu = 2131623954;
        public static int icon_jian = 2131623955;
        public static int icon_jiantou = 2131623956;
        public static int icon_jiantoulan = 2131623957;
        public static int icon_jinru = 2131623958;
        public static int icon_lianxi = 2131623959;
        public static int icon_shouquan = 2131623963;
        public static int icon_shouquan_h = 2131623964;
        public static int icon_shouquan_xz = 2131623965;
        public static int icon_shouye = 2131623966;
        public static int icon_shouye_h = 2131623967;
        public static int icon_shouye_xz = 2131623968;
        public static int icon_touxiang_h = 2131623970;
        public static int icon_wode = 2131623972;
        public static int icon_wode_bg = 2131623973;
        public static int icon_wode_xz = 2131623974;
        public static int icon_xiaoxi = 2131623975;
        public static int icon_yinsi = 2131623976;
        public static int icon_you = 2131623977;
        public static int icon_zhuxiao = 2131623979;
        public static int info_avatar = 2131623980;
        public static int info_camaro_icon = 2131623981;
        public static int kongbai = 2131623982;
        public static int logo = 2131623984;
        public static int logo2 = 2131623985;
        public static int saoyisao = 2131623987;
        public static int shouye_bg = 2131623988;
        public static int white_right_arrow = 2131623989;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 2131689472;

        private navigation() {
        }
    }

    public static final class raw {
        public static int faceidmodel = 2131820545;
        public static int liveness_action_confirm = 2131820548;
        public static int liveness_blink = 2131820549;
        public static int liveness_mouth_open = 2131820550;
        public static int liveness_nod = 2131820551;
        public static int liveness_shakehead = 2131820552;
        public static int liveness_well_done = 2131820553;

        private raw() {
        }
    }

    public static final class string {
        public static int agreement = 2131886114;
        public static int app_name = 2131886117;
        public static int common_permission_access_media_location_information = 2131886156;
        public static int common_permission_access_media_location_information_description = 2131886157;
        public static int common_permission_accessibility_service = 2131886158;
        public static int common_permission_accessibility_service_description = 2131886159;
        public static int common_permission_activity_recognition_api29 = 2131886160;
        public static int common_permission_activity_recognition_api30 = 2131886161;
        public static int common_permission_activity_recognition_description = 2131886162;
        public static int common_permission_alarms_reminders = 2131886163;
        public static int common_permission_alarms_reminders_description = 2131886164;
        public static int common_permission_alert = 2131886165;
        public static int common_permission_all_file_access = 2131886166;
        public static int common_permission_all_file_access_description = 2131886167;
        public static int common_permission_allow_all_option = 2131886168;
        public static int common_permission_allow_all_the_time_option = 2131886169;
        public static int common_permission_allow_notifications = 2131886170;
        public static int common_permission_allow_notifications_access = 2131886171;
        public static int common_permission_allow_notifications_access_description = 2131886172;
        public static int common_permission_allow_notifications_description = 2131886173;
        public static int common_permission_and = 2131886174;
        public static int common_permission_apps_with_usage_access = 2131886175;
        public static int common_permission_apps_with_usage_access_description = 2131886176;
        public static int common_permission_body_sensors = 2131886177;
        public static int common_permission_body_sensors_background = 2131886178;
        public static int common_permission_body_sensors_background_description = 2131886179;
        public static int common_permission_body_sensors_description = 2131886180;
        public static int common_permission_calendar = 2131886181;
        public static int common_permission_calendar_description = 2131886182;
        public static int common_permission_call_logs = 2131886183;
        public static int common_permission_call_logs_description = 2131886184;
        public static int common_permission_camera = 2131886185;
        public static int common_permission_camera_description = 2131886186;
        public static int common_permission_colon = 2131886187;
        public static int common_permission_comma = 2131886188;
        public static int common_permission_confirm = 2131886189;
        public static int common_permission_contacts = 2131886190;
        public static int common_permission_contacts_description = 2131886191;
        public static int common_permission_description_title = 2131886192;
        public static int common_permission_device_admin = 2131886193;
        public static int common_permission_device_admin_description = 2131886194;
        public static int common_permission_display_over_other_apps = 2131886195;
        public static int common_permission_display_over_other_apps_description =
                2131886196;
        public static int common_permission_do_not_disturb_access = 2131886197;
        public static int common_permission_do_not_disturb_access_description = 2131886198;
        public static int common_permission_fail_assign_hint_1 = 2131886199;
        public static int common_permission_fail_assign_hint_2 = 2131886200;
        public static int common_permission_fail_hint_1 = 2131886201;
        public static int common_permission_fail_hint_2 = 2131886202;
        public static int common_permission_fail_hint_3 = 2131886203;
        public static int common_permission_full_screen_notifications = 2131886204;
        public static int common_permission_full_screen_notifications_description =
                2131886205;
        public static int common_permission_get_installed_apps = 2131886206;
        public static int common_permission_get_installed_apps_description = 2131886207;
        public static int common_permission_go_to_authorization = 2131886208;
        public static int common_permission_health_data = 2131886209;
        public static int common_permission_health_data_background = 2131886210;
        public static int common_permission_health_data_background_description =
                2131886211;
        public static int common_permission_health_data_background_option = 2131886212;
        public static int common_permission_health_data_description = 2131886213;
        public static int common_permission_health_data_past = 2131886214;
        public static int common_permission_health_data_past_description = 2131886215;
        public static int common_permission_health_data_past_option = 2131886216;
        public static int common_permission_ignore_battery_optimize = 2131886217;
        public static int common_permission_ignore_battery_optimize_description =
                2131886218;
        public static int common_permission_image_and_video = 2131886219;
        public static int common_permission_image_and_video_description = 2131886220;
        public static int common_permission_install_unknown_apps = 2131886221;
        public static int common_permission_install_unknown_apps_description = 2131886222;
        public static int common_permission_location = 2131886223;
        public static int common_permission_location_background = 2131886224;
        public static int common_permission_location_background_description = 2131886225;
        public static int common_permission_location_description = 2131886226;
        public static int common_permission_location_fine = 2131886227;
        public static int common_permission_location_fine_option = 2131886228;
        public static int common_permission_microphone = 2131886229;
        public static int common_permission_microphone_description = 2131886230;
        public static int common_permission_modify_system_settings = 2131886231;
        public static int common_permission_modify_system_settings_description = 2131886232;
        public static int common_permission_music_and_audio = 2131886233;
        public static int common_permission_music_and_audio_description = 2131886234;
        public static int common_permission_nearby_devices = 2131886235;
        public static int common_permission_nearby_devices_description = 2131886236;
        public static int common_permission_phone = 2131886237;
        public static int common_permission_phone_description = 2131886238;
        public static int common_permission_picture_in_picture = 2131886239;
        public static int common_permission_picture_in_picture_description = 2131886240;
        public static int common_permission_post_notifications = 2131886241;
        public static int common_permission_post_notifications_description = 2131886242;
        public static int common_permission_sms = 2131886243;
        public static int common_permission_sms_description = 2131886244;
        public static int common_permission_storage = 2131886245;
        public static int common_permission_storage_description = 2131886246;
        public static int common_permission_unknown = 2131886247;
        public static int common_permission_unknown_description = 2131886248;
        public static int common_permission_vpn = 2131886249;
        public static int common_permission_vpn_description = 2131886250;
        public static int hello_blank_fragment = 2131886280;
        public static int livenessHomeDynamicActionTimeOutText = 2131886396;
        public static int livenessHomeDynamicActionWrongText = 2131886397;
        public static int livenessHomePromptFrontalEyeText = 2131886398;
        public static int livenessHomeScrnAuthorizedRejectButtonText = 2131886399;
        public static int livenessHomeScrnAuthorizedRejectText = 2131886400;
        public static int livenessV5ExitTitlePromptRightPoseText = 2131886401;
        public static int livenessV5ExitTitlePromptText = 2131886402;
        public static int livenessV5ExitTitlePromptText0 = 2131886403;
        public static int livenessV5HomeAgreementText = 2131886404;
        public static int livenessV5HomeAgreementpageBottomButtonText = 2131886405;
        public static int livenessV5HomeAgreementpageBottomTitleText = 2131886406;
        public static int livenessV5HomeAgreementpageTopTitleText = 2131886407;
        public static int livenessV5HomeCameraParameterText = 2131886408;
        public static int livenessV5HomeCloserPromptImageText = 2131886409;
        public static int livenessV5HomeCloserPromptText = 2131886410;
        public static int livenessV5HomeCreditText = 2131886411;
        public static int livenessV5HomeDynamicActionPromptText = 2131886412;
        public static int livenessV5HomeDynamicBlinkText = 2131886413;
        public static int livenessV5HomeDynamicFlashPromptText = 2131886414;
        public static int livenessV5HomeDynamicNodText = 2131886415;
        public static int livenessV5HomeDynamicOpenMouthText = 2131886416;
        public static int livenessV5HomeDynamicShakeHeadText = 2131886417;
        public static int livenessV5HomeExitPopupwindowCancelText = 2131886418;
        public static int livenessV5HomeExitPopupwindowSureText = 2131886419;
        public static int livenessV5HomePromptActionSpeedText = 2131886420;
        public static int livenessV5HomePromptBlinkText = 2131886421;
        public static int livenessV5HomePromptBrighterText = 2131886422;
        public static int livenessV5HomePromptCloserText = 2131886423;
        public static int livenessV5HomePromptCoherenceText = 2131886424;
        public static int livenessV5HomePromptCorrectActionText = 2131886425;
        public static int livenessV5HomePromptDarkerText = 2131886426;
        public static int livenessV5HomePromptEnvBrighterText = 2131886427;
        public static int livenessV5HomePromptEnvDarkerText = 2131886428;
        public static int livenessV5HomePromptFaceEreaText = 2131886429;
        public static int livenessV5HomePromptFaceLocationText = 2131886430;
        public static int livenessV5HomePromptFaceLostText = 2131886431;
        public static int livenessV5HomePromptFrontalFaceInBoundingBoxText = 2131886432;
        public static int livenessV5HomePromptFrontalFaceText = 2131886433;
        public static int livenessV5HomePromptFurtherText = 2131886434;
        public static int livenessV5HomePromptMaskText = 2131886435;
        public static int livenessV5HomePromptMultiplayerText = 2131886436;
        public static int livenessV5HomePromptNoBacklightingText = 2131886437;
        public static int livenessV5HomePromptNoEyesOcclusionText = 2131886438;
        public static int livenessV5HomePromptNoFaceText = 2131886439;
        public static int livenessV5HomePromptNoMouthOcclusionText = 2131886440;
        public static int livenessV5HomePromptNodText = 2131886441;
        public static int livenessV5HomePromptOcclusionText = 2131886442;
        public static int livenessV5HomePromptOpenMouthText = 2131886443;
        public static int livenessV5HomePromptShakeHeadText = 2131886444;
        public static int livenessV5HomePromptStayStillText = 2131886445;
        public static int livenessV5HomePromptText = 2131886446;
        public static int livenessV5HomePromptTooBrightText = 2131886447;
        public static int livenessV5HomePromptVerticalText = 2131886448;
        public static int livenessV5HomePromptWaitText = 2131886449;
        public static int tips_scan_qr_code = 2131886599;
        public static int title_dashboard = 2131886600;
        public static int title_home = 2131886601;
        public static int title_notifications = 2131886602;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_LoginDemo = 2131952160;

        private style() {
        }
    }

    public static final class styleable {
        public static int FlikerProgressBar_borderWidth = 0;
        public static int FlikerProgressBar_loadingColor = 1;
        public static int FlikerProgressBar_radius = 2;
        public static int FlikerProgressBar_stopColor = 3;
        public static int FlikerProgressBar_textSize = 4;
        public static int MediumBold_TextView_strokeWidth = 0;
        public static int RatingBar_clickable = 0;
        public static int RatingBar_ratingSmallHalf = 1;
        public static int RatingBar_starCount = 2;
        public static int RatingBar_starDistance = 3;
        public static int RatingBar_starEmpty = 4;
        public static int RatingBar_starFill = 5;
        public static int RatingBar_starSize = 6;
        public static int[] FlikerProgressBar = {R.attr.borderWidth, R.attr.loadingColor, R.attr.radius, R.attr.stopColor, R.attr.textSize};
        public static int[] MediumBold_TextView = {R.attr.strokeWidth};
        public static int[] RatingBar = {R.attr.clickable, R.attr.ratingSmallHalf, R.attr.starCount, R.attr.starDistance, R.attr.starEmpty, R.attr.starFill, R.attr.starSize};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int provider_paths = 2132082691;

        private xml() {
        }
    }

    private R() {
    }
}
