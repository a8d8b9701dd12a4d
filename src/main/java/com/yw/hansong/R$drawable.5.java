package com.yw.hansong;

/**
 * Drawable resource IDs, one static final int per packaged drawable. Each value is a compile-time
 * constant, so javac copies the number into every class that reads it. Changing a value here
 * without rebuilding those classes leaves them holding the old number. Every value must also match
 * the resource table built into the app, because the platform resolves drawables by this number
 * alone. A number that names no entry makes lookups such as Resources.getDrawable throw
 * Resources.NotFoundException.
 */
public final class R$drawable {
  /**
   * IDs use the standard 0xPPTTEEEE layout: package byte 0x7f, type byte 0x08, then a 16-bit entry
   * index. For this first field, 0x7f080c7b gives package 0x7f, type 0x08 and entry 0x0c7b, which
   * is 3195. Every field in this class shares the upper half 0x7f08, so only the low 16 bits tell
   * entries apart.
   */
  public static final int nsdk_ugc_map_main_other_error_report = 0x7f080c7b;
  public static final int nsdk_ugc_map_main_other_road_problem = 0x7f080c7c;
  public static final int nsdk_ugc_map_main_road_error_report = 0x7f080c7d;
  public static final int nsdk_ugc_map_main_road_name = 0x7f080c7e;
  public static final int nsdk_ugc_map_main_road_nonexist = 0x7f080c7f;
  public static final int nsdk_ugc_map_main_speed_limit = 0x7f080c80;
  public static final int nsdk_ugc_map_main_store_identification = 0x7f080c81;
  public static final int nsdk_ugc_map_main_title_right = 0x7f080c82;
  public static final int nsdk_ugc_map_main_traffic_signs_error = 0x7f080c83;
  public static final int nsdk_ugc_map_navi_mayi_btn_normal = 0x7f080c84;
  public static final int nsdk_ugc_navi_guide_tips = 0x7f080c85;
  public static final int nsdk_ugc_new_comment_num = 0x7f080c86;
  public static final int nsdk_ugc_nishiliu = 0x7f080c87;
  public static final int nsdk_ugc_quick_input_return = 0x7f080c88;
  public static final int nsdk_ugc_replenish_round_bg = 0x7f080c89;
  public static final int nsdk_ugc_report_back_icon = 0x7f080c8a;
  public static final int nsdk_ugc_report_btn_icon_fenglu = 0x7f080c8b;
  public static final int nsdk_ugc_report_btn_icon_jishui = 0x7f080c8c;
  public static final int nsdk_ugc_report_btn_icon_jixue = 0x7f080c8d;
  public static final int nsdk_ugc_report_btn_icon_shigong = 0x7f080c8e;
  public static final int nsdk_ugc_report_btn_icon_shigu = 0x7f080c8f;
  public static final int nsdk_ugc_report_btn_icon_weixian = 0x7f080c90;
  public static final int nsdk_ugc_report_btn_icon_wu = 0x7f080c91;
  public static final int nsdk_ugc_report_btn_icon_yongdu = 0x7f080c92;
  public static final int nsdk_ugc_report_camera_icon = 0x7f080c93;
  public static final int nsdk_ugc_report_cancel_btn_nomal = 0x7f080c94;
  public static final int nsdk_ugc_report_cancel_btn_nomal_gray = 0x7f080c95;
  public static final int nsdk_ugc_report_cancel_btn_pressdown = 0x7f080c96;
  public static final int nsdk_ugc_report_cancel_btn_pressdown_gray = 0x7f080c97;
  public static final int nsdk_ugc_report_delete_icon = 0x7f080c98;
  public static final int nsdk_ugc_report_goto_icon = 0x7f080c99;
  public static final int nsdk_ugc_report_map_point_icon = 0x7f080c9a;
  public static final int nsdk_ugc_report_navi_ic_shangbao = 0x7f080c9b;
  public static final int nsdk_ugc_report_navi_mayi_chedaoxinxi = 0x7f080c9c;
  public static final int nsdk_ugc_report_navi_mayi_ic_baocuo = 0x7f080c9d;
  public static final int nsdk_ugc_report_navi_mayi_ic_forbidden = 0x7f080c9e;
  public static final int nsdk_ugc_report_navi_mayi_ic_lukou = 0x7f080c9f;
  public static final int nsdk_ugc_report_navi_mayi_ic_no_road = 0x7f080ca0;
  public static final int nsdk_ugc_report_navi_mayi_ic_other = 0x7f080ca1;
  public static final int nsdk_ugc_report_navi_mayi_podu = 0x7f080ca2;
  public static final int nsdk_ugc_report_navi_mayi_speed_limit = 0x7f080ca3;
  public static final int nsdk_ugc_report_navi_mayi_sub_ic_daoxiang = 0x7f080ca4;
  public static final int nsdk_ugc_report_navi_mayi_sub_ic_lukou = 0x7f080ca5;
  public static final int nsdk_ugc_report_navi_mayi_sub_ic_no_road = 0x7f080ca6;
  public static final int nsdk_ugc_report_navi_mayi_sub_ic_others = 0x7f080ca7;
  public static final int nsdk_ugc_report_navi_mayi_sub_ic_podu = 0x7f080ca8;
  public static final int nsdk_ugc_report_navi_mayi_sub_ic_xiansu = 0x7f080ca9;
  public static final int nsdk_ugc_report_open_bg = 0x7f080caa;
  public static final int nsdk_ugc_report_photo_delete_icon = 0x7f080cab;
  public static final int nsdk_ugc_report_update_btn_nomal = 0x7f080cac;
  public static final int nsdk_ugc_report_update_btn_nomal_50radius = 0x7f080cad;
  public static final int nsdk_ugc_report_update_btn_pressdown = 0x7f080cae;
  public static final int nsdk_ugc_report_update_btn_pressdown_50radius = 0x7f080caf;
  public static final int nsdk_ugc_report_update_btn_unclickable_nomal = 0x7f080cb0;
  public static final int nsdk_ugc_report_update_btn_unclickable_pressdown = 0x7f080cb1;
  public static final int nsdk_ugc_report_voice_icon = 0x7f080cb2;
  public static final int nsdk_ugc_road_build_selector = 0x7f080cb3;
  public static final int nsdk_ugc_road_closed_selector = 0x7f080cb4;
  public static final int nsdk_ugc_sub_info_fill_photo_icon = 0x7f080cb5;
  public static final int nsdk_ugc_sub_info_fill_sounds_deleted_icon = 0x7f080cb6;
  public static final int nsdk_ugc_sub_info_fill_sounds_icon = 0x7f080cb7;
  public static final int nsdk_ugc_sub_title_position_select_icon = 0x7f080cb8;
  public static final int nsdk_ugc_trafic_accident_selector = 0x7f080cb9;
  public static final int nsdk_ugc_trafic_jam_selector = 0x7f080cba;
  public static final int nsdk_ugc_try_to_avoid_bg_new = 0x7f080cbb;
  public static final int nsdk_ugc_unidirectional_gate = 0x7f080cbc;
  public static final int nsdk_ugc_upload = 0x7f080cbd;
  public static final int nsdk_ugc_useful_normal = 0x7f080cbe;
  public static final int nsdk_ugc_useful_selected = 0x7f080cbf;
  public static final int nsdk_ugc_useless_normal = 0x7f080cc0;
  public static final int nsdk_ugc_useless_selected = 0x7f080cc1;
  /**
   * The three numbered entries take 0x7f080cc2 to 0x7f080cc4, and the _animation entry right after
   * them has its own separate ID, 0x7f080cc5. Each name maps to exactly one number; no field
   * stands for a group.
   */
  public static final int nsdk_vdr_location_signal_01 = 0x7f080cc2;
  public static final int nsdk_vdr_location_signal_02 = 0x7f080cc3;
  public static final int nsdk_vdr_location_signal_03 = 0x7f080cc4;
  public static final int nsdk_vdr_location_signal_animation = 0x7f080cc5;
  public static final int nsdk_video_play = 0x7f080cc6;
  public static final int nsdk_voice_aid_close = 0x7f080cc7;
  /**
   * Seventeen frames, 00000 to 00016, hold consecutive IDs 0x7f080cc8 to 0x7f080cd8. The zero
   * padding keeps name order the same as numeric order, so frame n here is 0x7f080cc8 + n. For
   * example, frame 00016 is 0x7f080cc8 + 16 = 0x7f080cd8, the value listed below. That sum holds
   * only while no other drawable name sorts between these frames. Adding or renaming a drawable
   * can shift every later ID, so use the named fields rather than offsets.
   */
  public static final int nsdk_voice_awake_icon_00000 = 0x7f080cc8;
  public static final int nsdk_voice_awake_icon_00001 = 0x7f080cc9;
  public static final int nsdk_voice_awake_icon_00002 = 0x7f080cca;
  public static final int nsdk_voice_awake_icon_00003 = 0x7f080ccb;
  public static final int nsdk_voice_awake_icon_00004 = 0x7f080ccc;
  public static final int nsdk_voice_awake_icon_00005 = 0x7f080ccd;
  public static final int nsdk_voice_awake_icon_00006 = 0x7f080cce;
  public static final int nsdk_voice_awake_icon_00007 = 0x7f080ccf;
  public static final int nsdk_voice_awake_icon_00008 = 0x7f080cd0;
  public static final int nsdk_voice_awake_icon_00009 = 0x7f080cd1;
  public static final int nsdk_voice_awake_icon_00010 = 0x7f080cd2;
  public static final int nsdk_voice_awake_icon_00011 = 0x7f080cd3;
  public static final int nsdk_voice_awake_icon_00012 = 0x7f080cd4;
  public static final int nsdk_voice_awake_icon_00013 = 0x7f080cd5;
  public static final int nsdk_voice_awake_icon_00014 = 0x7f080cd6;
  public static final int nsdk_voice_awake_icon_00015 = 0x7f080cd7;
  public static final int nsdk_voice_awake_icon_00016 = 0x7f080cd8;
  /**
   * Twenty-seven frames, 00000 to 00026, run consecutively from 0x7f080cd9. Frame n is 0x7f080cd9
   * + n, so the last frame is 0x7f080cd9 + 26 = 0x7f080cf3. They directly follow the seventeen
   * frames above, and the same caution about offsets applies.
   */
  public static final int nsdk_voice_forbid_awake_icon_00000 = 0x7f080cd9;
  public static final int nsdk_voice_forbid_awake_icon_00001 = 0x7f080cda;
  public static final int nsdk_voice_forbid_awake_icon_00002 = 0x7f080cdb;
  public static final int nsdk_voice_forbid_awake_icon_00003 = 0x7f080cdc;
  public static final int nsdk_voice_forbid_awake_icon_00004 = 0x7f080cdd;
  public static final int nsdk_voice_forbid_awake_icon_00005 = 0x7f080cde;
  public static final int nsdk_voice_forbid_awake_icon_00006 = 0x7f080cdf;
  public static final int nsdk_voice_forbid_awake_icon_00007 = 0x7f080ce0;
  public static final int nsdk_voice_forbid_awake_icon_00008 = 0x7f080ce1;
  public static final int nsdk_voice_forbid_awake_icon_00009 = 0x7f080ce2;
  public static final int nsdk_voice_forbid_awake_icon_00010 = 0x7f080ce3;
  public static final int nsdk_voice_forbid_awake_icon_00011 = 0x7f080ce4;
  public static final int nsdk_voice_forbid_awake_icon_00012 = 0x7f080ce5;
  public static final int nsdk_voice_forbid_awake_icon_00013 = 0x7f080ce6;
  public static final int nsdk_voice_forbid_awake_icon_00014 = 0x7f080ce7;
  public static final int nsdk_voice_forbid_awake_icon_00015 = 0x7f080ce8;
  public static final int nsdk_voice_forbid_awake_icon_00016 = 0x7f080ce9;
  public static final int nsdk_voice_forbid_awake_icon_00017 = 0x7f080cea;
  public static final int nsdk_voice_forbid_awake_icon_00018 = 0x7f080ceb;
  public static final int nsdk_voice_forbid_awake_icon_00019 = 0x7f080cec;
  public static final int nsdk_voice_forbid_awake_icon_00020 = 0x7f080ced;
  public static final int nsdk_voice_forbid_awake_icon_00021 = 0x7f080cee;
  public static final int nsdk_voice_forbid_awake_icon_00022 = 0x7f080cef;
  public static final int nsdk_voice_forbid_awake_icon_00023 = 0x7f080cf0;
  public static final int nsdk_voice_forbid_awake_icon_00024 = 0x7f080cf1;
  public static final int nsdk_voice_forbid_awake_icon_00025 = 0x7f080cf2;
  public static final int nsdk_voice_forbid_awake_icon_00026 = 0x7f080cf3;
  public static final int nsdk_voice_head_bg = 0x7f080cf4;
  public static final int nsdk_volume_adjust_dialog_tips = 0x7f080cf5;
  public static final int nsdk_white_transparent_gradient_bg = 0x7f080cf6;
  public static final int nsdk_white_transparent_gradient_bg2 = 0x7f080cf7;
  public static final int nsdk_xd_btn_tips_bubble = 0x7f080cf8;
  public static final int nsdk_xd_voice_aid_view_bg = 0x7f080cf9;
  /**
   * The awake and forbid-awake animation entries are single IDs of their own, 0x7f080cfa and
   * 0x7f080cfb. They sit apart from the numbered frame ranges above, not inside them.
   */
  public static final int nsdk_xd_voice_entry_awake_animation = 0x7f080cfa;
  public static final int nsdk_xd_voice_entry_forbid_awake_animation = 0x7f080cfb;
  public static final int nsdk_yellow_banner_acci = 0x7f080cfc;
  public static final int nsdk_yellow_banner_bendihuayiguibi = 0x7f080cfd;
  public static final int nsdk_yellow_banner_buzougaosu = 0x7f080cfe;
  public static final int nsdk_yellow_banner_buzougaosu_yellow = 0x7f080cff;
  public static final int nsdk_yellow_banner_daolufengbi_wu = 0x7f080d00;
  public static final int nsdk_yellow_banner_daolushigong = 0x7f080d01;
  public static final int nsdk_yellow_banner_daoluxianqing = 0x7f080d02;
  public static final int nsdk_yellow_banner_dljb = 0x7f080d03;
  public static final int nsdk_yellow_banner_dljs = 0x7f080d04;
  public static final int nsdk_yellow_banner_dlqw = 0x7f080d05;
  public static final int nsdk_yellow_banner_dlsg = 0x7f080d06;
  public static final int nsdk_yellow_banner_dlxq = 0x7f080d07;
  public static final int nsdk_yellow_banner_du = 0x7f080d08;
  public static final int nsdk_yellow_banner_elietianqi = 0x7f080d09;
  public static final int nsdk_yellow_banner_eltq = 0x7f080d0a;
  public static final int nsdk_yellow_banner_fenglu = 0x7f080d0b;
  public static final int nsdk_yellow_banner_fl = 0x7f080d0c;
  public static final int nsdk_yellow_banner_fwq = 0x7f080d0d;
  public static final int nsdk_yellow_banner_gaosuyouxian = 0x7f080d0e;
  public static final int nsdk_yellow_banner_gaosuyouxian_yellow = 0x7f080d0f;
  public static final int nsdk_yellow_banner_green = 0x7f080d10;
  public static final int nsdk_yellow_banner_guanfangshijian = 0x7f080d11;
  public static final int nsdk_yellow_banner_jiancha = 0x7f080d12;
  public static final int nsdk_yellow_banner_jiaotongguanzhi = 0x7f080d13;
  public static final int nsdk_yellow_banner_jiduantianqi = 0x7f080d14;
  public static final int nsdk_yellow_banner_jiebing = 0x7f080d15;
  public static final int nsdk_yellow_banner_jinxing = 0x7f080d16;
  public static final int nsdk_yellow_banner_jishui = 0x7f080d17;
  public static final int nsdk_yellow_banner_jj = 0x7f080d18;
  public static final int nsdk_yellow_banner_jsd = 0x7f080d19;
  public static final int nsdk_yellow_banner_jtgz = 0x7f080d1a;
  public static final int nsdk_yellow_banner_jtyd = 0x7f080d1b;
  public static final int nsdk_yellow_banner_lukuangyuce = 0x7f080d1c;
  public static final int nsdk_yellow_banner_lundutishi = 0x7f080d1d;
  public static final int nsdk_yellow_banner_luxianshoucang = 0x7f080d1e;
  public static final int nsdk_yellow_banner_lxld = 0x7f080d1f;
  public static final int nsdk_yellow_banner_moren_icon = 0x7f080d20;
  public static final int nsdk_yellow_banner_red_flag = 0x7f080d21;
  public static final int nsdk_yellow_banner_sg = 0x7f080d22;
  public static final int nsdk_yellow_banner_shigong = 0x7f080d23;
  public static final int nsdk_yellow_banner_shijian = 0x7f080d24;
  public static final int nsdk_yellow_banner_shijian_white = 0x7f080d25;
  public static final int nsdk_yellow_banner_tingchechang = 0x7f080d26;
  public static final int nsdk_yellow_banner_weilaichuxing = 0x7f080d27;
  public static final int nsdk_yellow_banner_xian = 0x7f080d28;
  public static final int nsdk_yellow_banner_xiangao = 0x7f080d29;
  public static final int nsdk_yellow_banner_xiankuan = 0x7f080d2a;
  public static final int nsdk_yellow_banner_xianqing = 0x7f080d2b;
  public static final int nsdk_yellow_banner_xianxing = 0x7f080d2c;
  public static final int nsdk_yellow_banner_xianxing_red = 0x7f080d2d;
  public static final int nsdk_yellow_banner_xianzhong = 0x7f080d2e;
  public static final int nsdk_yellow_banner_xiaolaba = 0x7f080d2f;
  public static final int nsdk_yellow_banner_yongdu = 0x7f080d30;
  public static final int nsdk_yellow_message_button_anim = 0x7f080d31;
  public static final int onsdk_drawable_reservation_end_point = 0x7f080d32;
  public static final int onsdk_drawable_reservation_start_point = 0x7f080d33;
  public static final int overlay_breathe_white = 0x7f080d34;
  public static final int overlay_car_gray = 0x7f080d35;
  public static final int overlay_car_gray2 = 0x7f080d36;
  public static final int overlay_car_gray3 = 0x7f080d37;
  public static final int overlay_car_white = 0x7f080d38;
  public static final int overlay_car_white2 = 0x7f080d39;
  public static final int overlay_car_white3 = 0x7f080d3a;
  public static final int overlay_car_white_full = 0x7f080d3b;
  public static final int overlay_car_white_full_gray = 0x7f080d3c;
  public static final int overlay_point_end = 0x7f080d3d;
  public static final int pano_sdk_banner_drawable = 0x7f080d3e;
  public static final int pano_sdk_toast_drawable = 0x7f080d3f;
  public static final int pic_pop = 0x7f080d40;
  public static final int pic_thumb = 0x7f080d41;
  public static final int pic_unread = 0x7f080d42;
  public static final int pin_end_flag = 0x7f080d43;
  public static final int pin_end_minimap_car = 0x7f080d44;
  public static final int pin_mid_wayof_blank = 0x7f080d45;
  public static final int pin_mid_wayof_minimap_car = 0x7f080d46;
  public static final int pin_start_minimap_car = 0x7f080d47;
  public static final int places_ic_clear = 0x7f080d48;
  public static final int places_ic_search = 0x7f080d49;
  public static final int powered_by_google_dark = 0x7f080d4a;
  public static final int powered_by_google_light = 0x7f080d4b;
  public static final int prefer_setting_btn_off = 0x7f080d4c;
  public static final int prefer_setting_btn_off_night = 0x7f080d4d;
  public static final int prefer_setting_btn_on = 0x7f080d4e;
  public static final int prefer_setting_btn_on_night = 0x7f080d4f;
  public static final int push = 0x7f080d50;
  public static final int push_pure_close = 0x7f080d51;
  public static final int push_small = 0x7f080d52;
  public static final int recharge_fail = 0x7f080d53;
  public static final int recharge_success = 0x7f080d54;
  public static final int refresh_loading = 0x7f080d55;
  public static final int rout_car_viacity = 0x7f080d56;
  public static final int route_camera_distance_bg_day = 0x7f080d57;
  public static final int route_camera_distance_bg_night = 0x7f080d58;
  public static final int route_camera_distance_two_bg_day = 0x7f080d59;
  public static final int route_camera_distance_two_bg_night = 0x7f080d5a;
  public static final int route_camera_group_bg_day = 0x7f080d5b;
  public static final int route_camera_group_bg_night = 0x7f080d5c;
  public static final int route_camera_group_red_bg_day = 0x7f080d5d;
  public static final int route_camera_group_red_bg_night = 0x7f080d5e;
  public static final int route_color_dash = 0x7f080d5f;
  public static final int route_color_flash_blue = 0x7f080d60;
  public static final int route_loading_15 = 0x7f080d61;
  public static final int route_map_gray = 0x7f080d62;
  public static final int route_solid_fill = 0x7f080d63;
  public static final int route_solid_stroke = 0x7f080d64;
  public static final int route_texture_arrow = 0x7f080d65;
  public static final int route_texture_arrow_3d = 0x7f080d66;
  public static final int route_texture_carcross_background = 0x7f080d67;
  public static final int route_texture_carcross_background_night = 0x7f080d68;
  public static final int route_texture_carcross_turnarrow = 0x7f080d69;
  public static final int route_texture_carcross_turnarrowborder = 0x7f080d6a;
  public static final int route_texture_carcross_turnarrowvector = 0x7f080d6b;
  public static final int route_texture_restrict = 0x7f080d6c;
  public static final int route_texture_restrict_checked = 0x7f080d6d;
  public static final int routing_preference_bg_day_selected = 0x7f080d6e;
  public static final int routing_preference_bg_normal_day = 0x7f080d6f;
  public static final int routing_preference_bg_normal_night = 0x7f080d70;
  public static final int routing_preference_bg_selected = 0x7f080d71;
  public static final int routing_preference_day_selector = 0x7f080d72;
  public static final int routing_preference_night_selector = 0x7f080d73;
  public static final int row_item_divider = 0x7f080d74;
  public static final int scale_auto_change = 0x7f080d75;
  public static final int scale_auto_change_night = 0x7f080d76;
  public static final int scan_corner_bottom_left = 0x7f080d77;
  public static final int scan_corner_bottom_right = 0x7f080d78;
  public static final int scan_corner_top_left = 0x7f080d79;
  public static final int scan_corner_top_right = 0x7f080d7a;
  public static final int scan_fail = 0x7f080d7b;
  public static final int scan_flashlight = 0x7f080d7c;
  public static final int scan_flashlight_normal = 0x7f080d7d;
  public static final int scan_flashlight_pressed = 0x7f080d7e;
  public static final int scan_history = 0x7f080d7f;
  public static final int scan_history_normal = 0x7f080d80;
  public static final int scan_history_pressed = 0x7f080d81;
  public static final int scan_laser = 0x7f080d82;
  public static final int scan_photo = 0x7f080d83;
  public static final int scan_photo_normal = 0x7f080d84;
  public static final int scan_photo_pressed = 0x7f080d85;
  public static final int seekbar_bg = 0x7f080d86;
  public static final int seekbar_style = 0x7f080d87;
  public static final int setting_more_radio_group_bg_day = 0x7f080d88;
  public static final int setting_more_radio_group_bg_night = 0x7f080d89;
  public static final int setting_more_radio_item_bg_day = 0x7f080d8a;
  public static final int setting_more_radio_item_bg_night = 0x7f080d8b;
  public static final int setting_more_radio_item_selector_day = 0x7f080d8c;
  public static final int setting_more_radio_item_selector_night = 0x7f080d8d;
  public static final int setting_navi_checked_day = 0x7f080d8e;
  public static final int setting_navi_checked_night = 0x7f080d8f;
  public static final int setting_radio_image_mark_bg_day = 0x7f080d90;
  public static final int setting_radio_image_mark_bg_night = 0x7f080d91;
  public static final int setting_radio_image_select_bg_day = 0x7f080d92;
  public static final int setting_radio_image_select_bg_night = 0x7f080d93;
  public static final int setting_radio_image_selector_day = 0x7f080d94;
  public static final int setting_radio_image_selector_night = 0x7f080d95;
  public static final int setting_radio_item_select_bg_day = 0x7f080d96;
  public static final int setting_radio_item_select_bg_night = 0x7f080d97;
  public static final int setting_radio_item_selector_day = 0x7f080d98;
  public static final int setting_radio_item_selector_night = 0x7f080d99;
  public static final int setting_radio_item_unselect_bg_day = 0x7f080d9a;
  public static final int setting_radio_item_unselect_bg_night = 0x7f080d9b;
  public static final int stat_sys_third_app_notify = 0x7f080d9c;
  public static final int status_bar_battery_bg_day = 0x7f080d9d;
  public static final int status_bar_battery_bg_night = 0x7f080d9e;
  public static final int status_bar_battery_charging_day = 0x7f080d9f;
  public static final int status_bar_battery_charging_night = 0x7f080da0;
  public static final int status_bar_battery_cutout_bg_day = 0x7f080da1;
  public static final int status_bar_battery_cutout_bg_night = 0x7f080da2;
  public static final int status_bar_battery_cutout_charging_bg_day = 0x7f080da3;
  public static final int status_bar_battery_cutout_charging_bg_night = 0x7f080da4;
  public static final int status_bar_battery_cutout_percent_day = 0x7f080da5;
  public static final int status_bar_battery_cutout_percent_night = 0x7f080da6;
  public static final int status_bar_bluetooth_day = 0x7f080da7;
  public static final int status_bar_bluetooth_night = 0x7f080da8;
  public static final int status_bar_gps_network = 0x7f080da9;
  public static final int status_bar_gps_strong = 0x7f080daa;
  public static final int status_bar_gps_weak = 0x7f080dab;
  public static final int status_bar_volume_cutout_day = 0x7f080dac;
  public static final int status_bar_volume_cutout_night = 0x7f080dad;
  public static final int status_bar_volume_day = 0x7f080dae;
  public static final int status_bar_volume_night = 0x7f080daf;
  public static final int symbol_lane_front_mm = 0x7f080db0;
  public static final int symbol_lane_front_nn = 0x7f080db1;
  public static final int symbol_minimap_background_circle_512 = 0x7f080db2;
  public static final int symbol_minimap_background_circle_512_night = 0x7f080db3;
  public static final int tag_label_tmc_lightbeam = 0x7f080db4;
  /**
   * Despite the text_color_ prefix, these three entries carry the same 0x08 type byte as every
   * other field here. To the resource table they are drawables, whatever their names suggest.
   */
  public static final int text_color_black_primary = 0x7f080db5;
  public static final int text_color_blue_white = 0x7f080db6;
  public static final int text_color_primary_dark = 0x7f080db7;
  public static final int thumb_unfocus = 0x7f080db8;
  public static final int toast_frame = 0x7f080db9;
  public static final int toast_icon_bluetooth = 0x7f080dba;
  public static final int toast_icon_voice_low = 0x7f080dbb;
  public static final int toast_icon_voice_silence = 0x7f080dbc;
  public static final int tooltip_frame_dark = 0x7f080dbd;
  public static final int tooltip_frame_light = 0x7f080dbe;
  public static final int transparent = 0x7f080dbf;
  public static final int v4_fromto_prefer_checkbox_selector = 0x7f080dc0;
  public static final int v4_fromto_prefer_checkbox_selector_night = 0x7f080dc1;
  public static final int v4_navi_start_btn_selector = 0x7f080dc2;
  public static final int voice_dest_station_icon = 0x7f080dc3;
  public static final int voice_dest_station_icon_focus = 0x7f080dc4;
  public static final int wheel_bg = 0x7f080dc5;
  public static final int wheel_date_bg = 0x7f080dc6;
  public static final int wheel_date_val = 0x7f080dc7;
  /**
   * This is the last entry in the class: 0x0dc8 is 3528. 3528 − 3195 + 1 = 334 IDs, one per field,
   * with no gaps or repeats between the first and last entry. Each field is one greater than the
   * field before it, in name order.
   */
  public static final int wheel_val = 0x7f080dc8;

  // Drawable resource IDs only; instances are not meant to be created.
  private R$drawable() {}
}
