package com.yw.hansong;

/**
 * Drawable resource ids as public constants, covering the abc_ and early amap_ entries.
 */
public final class R$drawable {
  /**
   * Each value packs three parts into one int, in the Android resource id layout 0xPPTTEEEE: PP is
   * the package, TT the resource type and EEEE the entry index. For example, 2131230904 is
   * 0x7F0800B8, which gives package 0x7F, type 0x08 and entry 184 (0xB8). Every field in this
   * class shares the 0x7F08 prefix, so only the low 16 bits tell the entries apart.
   */
  public static final int amap_navi_foot_turnpoint = 2131230904;
  public static final int amap_navi_foot_turnpoint_cruises = 2131230905;
  public static final int amap_navi_footer_bg = 2131230906;
  public static final int amap_navi_hud_navi_distance = 2131230907;
  public static final int amap_navi_hud_navi_distancetime = 2131230908;
  public static final int amap_navi_hud_road_left = 2131230909;
  public static final int amap_navi_hud_road_right = 2131230910;
  public static final int amap_navi_hud_sou10 = 2131230911;
  public static final int amap_navi_hud_sou11 = 2131230912;
  public static final int amap_navi_hud_sou12 = 2131230913;
  public static final int amap_navi_hud_sou13 = 2131230914;
  public static final int amap_navi_hud_sou14 = 2131230915;
  public static final int amap_navi_hud_sou15 = 2131230916;
  public static final int amap_navi_hud_sou16 = 2131230917;
  public static final int amap_navi_hud_sou17 = 2131230918;
  public static final int amap_navi_hud_sou18 = 2131230919;
  public static final int amap_navi_hud_sou19 = 2131230920;
  /**
   * The ids follow the string order of the names, not numeric order. That places sou2 after sou19
   * and before sou20 (2131230920, 2131230921, 2131230922). You cannot get an id by adding a suffix
   * number to a base id.
   */
  public static final int amap_navi_hud_sou2 = 2131230921;
  public static final int amap_navi_hud_sou20 = 2131230922;
  public static final int amap_navi_hud_sou3 = 2131230923;
  public static final int amap_navi_hud_sou4 = 2131230924;
  public static final int amap_navi_hud_sou5 = 2131230925;
  public static final int amap_navi_hud_sou6 = 2131230926;
  public static final int amap_navi_hud_sou7 = 2131230927;
  public static final int amap_navi_hud_sou8 = 2131230928;
  public static final int amap_navi_hud_sou9 = 2131230929;
  public static final int amap_navi_hud_speed_bg = 2131230930;
  public static final int amap_navi_icon_back = 2131230931;
  public static final int amap_navi_icon_back_black = 2131230932;
  public static final int amap_navi_icon_back_black_press = 2131230933;
  public static final int amap_navi_icon_back_press = 2131230934;
  public static final int amap_navi_icon_c_bg_mid = 2131230935;
  public static final int amap_navi_icon_search = 2131230936;
  public static final int amap_navi_lane_shape_bg_center = 2131230937;
  public static final int amap_navi_lane_shape_bg_left = 2131230938;
  public static final int amap_navi_lbs_custtexture = 2131230939;
  public static final int amap_navi_lbs_custtexture_bad = 2131230940;
  public static final int amap_navi_lbs_custtexture_bad_unselected = 2131230941;
  public static final int amap_navi_lbs_custtexture_dott_gray = 2131230942;
  public static final int amap_navi_lbs_custtexture_dott_gray_unselected = 2131230943;
  public static final int amap_navi_lbs_custtexture_grayred = 2131230944;
  public static final int amap_navi_lbs_custtexture_green = 2131230945;
  public static final int amap_navi_lbs_custtexture_green_unselected = 2131230946;
  public static final int amap_navi_lbs_custtexture_no_unselected = 2131230947;
  public static final int amap_navi_lbs_custtexture_serious_unselected = 2131230948;
  public static final int amap_navi_lbs_custtexture_slow = 2131230949;
  public static final int amap_navi_lbs_custtexture_slow_unselected = 2131230950;
  public static final int amap_navi_lbs_navi_car = 2131230951;
  public static final int amap_navi_lbs_navi_circle_bg = 2131230952;
  public static final int amap_navi_lbs_navi_map_zoomin_selector = 2131230953;
  public static final int amap_navi_lbs_navi_map_zoomout_selector = 2131230954;
  public static final int amap_navi_lbs_pass_custtexture = 2131230955;
  public static final int amap_navi_lbs_sou10 = 2131230956;
  public static final int amap_navi_lbs_sou11 = 2131230957;
  public static final int amap_navi_lbs_sou12 = 2131230958;
  public static final int amap_navi_lbs_sou13 = 2131230959;
  public static final int amap_navi_lbs_sou14 = 2131230960;
  public static final int amap_navi_lbs_sou15 = 2131230961;
  public static final int amap_navi_lbs_sou16 = 2131230962;
  public static final int amap_navi_lbs_sou17 = 2131230963;
  public static final int amap_navi_lbs_sou18 = 2131230964;
  /**
   * This run has no sou19, so sou18, sou2 and sou20 take three adjacent ids: 2131230964,
   * 2131230965 and 2131230966. The step from a suffix to an id differs from the hud_sou run above,
   * even though the names look parallel.
   */
  public static final int amap_navi_lbs_sou2 = 2131230965;
  public static final int amap_navi_lbs_sou20 = 2131230966;
  public static final int amap_navi_lbs_sou3 = 2131230967;
  public static final int amap_navi_lbs_sou4 = 2131230968;
  public static final int amap_navi_lbs_sou5 = 2131230969;
  public static final int amap_navi_lbs_sou6 = 2131230970;
  public static final int amap_navi_lbs_sou7 = 2131230971;
  public static final int amap_navi_lbs_sou8 = 2131230972;
  public static final int amap_navi_lbs_sou9 = 2131230973;
  public static final int amap_navi_lbs_travel_29 = 2131230974;
  public static final int amap_navi_lbs_travel_30 = 2131230975;
  public static final int amap_navi_lbs_travel_31 = 2131230976;
  public static final int amap_navi_lbs_travel_32 = 2131230977;
  public static final int amap_navi_lbs_travel_33 = 2131230978;
  public static final int amap_navi_lbs_travel_34 = 2131230979;
  public static final int amap_navi_lbs_travel_35 = 2131230980;
  public static final int amap_navi_lbs_travel_36 = 2131230981;
  public static final int amap_navi_lbs_travel_37 = 2131230982;
  public static final int amap_navi_lbs_travel_38 = 2131230983;
  public static final int amap_navi_lbs_travel_39 = 2131230984;
  public static final int amap_navi_lbs_travel_40 = 2131230985;
  public static final int amap_navi_lbs_travel_41 = 2131230986;
  public static final int amap_navi_lbs_travel_42 = 2131230987;
  public static final int amap_navi_lbs_travel_43 = 2131230988;
  public static final int amap_navi_lbs_travel_44 = 2131230989;
  public static final int amap_navi_lbs_travel_45 = 2131230990;
  public static final int amap_navi_lbs_travel_46 = 2131230991;
  public static final int amap_navi_lbs_travel_47 = 2131230992;
  public static final int amap_navi_lbs_travel_48 = 2131230993;
  public static final int amap_navi_lbs_travel_49 = 2131230994;
  public static final int amap_navi_lbs_travel_50 = 2131230995;
  public static final int amap_navi_lbs_travel_51 = 2131230996;
  public static final int amap_navi_lbs_travel_52 = 2131230997;
  /**
   * The names jump from 52 to 65, but the ids do not: travel_52 is 2131230997 and travel_65 is
   * 2131230998. Entry indices are dense, so gaps in the names never show up as gaps in the values.
   */
  public static final int amap_navi_lbs_travel_65 = 2131230998;
  public static final int amap_navi_lbs_travel_66 = 2131230999;
  public static final int amap_navi_loading = 2131231000;
  public static final int amap_navi_loading_car = 2131231001;
  public static final int amap_navi_loading_logo_gray = 2131231002;
  public static final int amap_navi_loading_outside_gray = 2131231003;
  public static final int amap_navi_loading_refresh = 2131231004;
  public static final int amap_navi_loading_refresh_gray = 2131231005;
  public static final int amap_navi_loca_bar_icon = 2131231006;
  public static final int amap_navi_location = 2131231007;
  public static final int amap_navi_map_gps_locked = 2131231008;
  public static final int amap_navi_map_traffic = 2131231009;
  public static final int amap_navi_map_traffic_hl = 2131231010;
  public static final int amap_navi_multi_route_day_bubble_left_bottom = 2131231011;
  public static final int amap_navi_multi_route_day_bubble_left_top = 2131231012;
  public static final int amap_navi_multi_route_day_bubble_right_bottom = 2131231013;
  public static final int amap_navi_multi_route_day_bubble_right_top = 2131231014;
  public static final int amap_navi_multi_route_day_fast_toll_icon = 2131231015;
  public static final int amap_navi_multi_route_day_fast_traffic_lights_icon = 2131231016;
  public static final int amap_navi_multi_route_day_slow_toll_icon = 2131231017;
  public static final int amap_navi_multi_route_day_slow_traffic_lights_icon = 2131231018;
  public static final int amap_navi_navi_allview_light = 2131231019;
  public static final int amap_navi_navigation_close = 2131231020;
  public static final int amap_navi_navigation_close_black = 2131231021;
  public static final int amap_navi_navigation_close_hl = 2131231022;
  public static final int amap_navi_navigation_close_hl_black = 2131231023;
  public static final int amap_navi_navigation_down_line = 2131231024;
  public static final int amap_navi_navigation_down_line_black = 2131231025;
  public static final int amap_navi_navigation_light_bg = 2131231026;
  public static final int amap_navi_navigation_setting = 2131231027;
  public static final int amap_navi_navigation_setting_black = 2131231028;
  public static final int amap_navi_navigation_setting_hl = 2131231029;
  public static final int amap_navi_navigation_setting_hl_black = 2131231030;
  public static final int amap_navi_noinput_res_img = 2131231031;
  public static final int amap_navi_over_data_yaw_icon = 2131231032;
  public static final int amap_navi_pass_custtexture_no = 2131231033;
  public static final int amap_navi_popup = 2131231034;
  public static final int amap_navi_prefer_setting_btn_off = 2131231035;
  public static final int amap_navi_prefer_setting_btn_on = 2131231036;
  public static final int amap_navi_preference_avoid_fee = 2131231037;
  public static final int amap_navi_preference_avoid_fee_black = 2131231038;
  public static final int amap_navi_preference_avoid_fee_press = 2131231039;
  public static final int amap_navi_preference_avoid_fee_press_black = 2131231040;
  public static final int amap_navi_preference_avoid_fee_press_white = 2131231041;
  public static final int amap_navi_preference_avoid_fee_white = 2131231042;
  public static final int amap_navi_preference_avoid_highway = 2131231043;
  public static final int amap_navi_preference_avoid_highway_black = 2131231044;
  public static final int amap_navi_preference_avoid_highway_press = 2131231045;
  public static final int amap_navi_preference_avoid_highway_press_black = 2131231046;
  public static final int amap_navi_preference_avoid_highway_press_white = 2131231047;
  public static final int amap_navi_preference_avoid_highway_white = 2131231048;
  public static final int amap_navi_preference_avoid_jam = 2131231049;
  public static final int amap_navi_preference_avoid_jam_black = 2131231050;
  public static final int amap_navi_preference_avoid_jam_press = 2131231051;
  public static final int amap_navi_preference_avoid_jam_press_black = 2131231052;
  public static final int amap_navi_preference_avoid_jam_press_white = 2131231053;
  public static final int amap_navi_preference_avoid_jam_white = 2131231054;
  public static final int amap_navi_preference_highway_preferred = 2131231055;
  public static final int amap_navi_preference_highway_preferred_black = 2131231056;
  public static final int amap_navi_preference_highway_preferred_press = 2131231057;
  public static final int amap_navi_preference_highway_preferred_press_black = 2131231058;
  public static final int amap_navi_preference_highway_preferred_press_white = 2131231059;
  /**
   * This is the highest id in the class: 2131231060, which is 0x7F080154, entry 340.
   */
  public static final int amap_navi_preference_highway_preferred_white = 2131231060;

	/**
	 * This block sits below the amap_navi_f… entries in the file but holds lower ids. The order of
	 * fields in the source has no effect on the values. Sorted by value, this block runs
	 * 2131230813 to 2131230827, directly after amap_default_… at 2131230812.
	 */
	public static final int amap_map3d_collapse = 2131230813;
	public static final int amap_map3d_divider_vertical_bright_opaque = 2131230814;
	public static final int amap_map3d_down = 2131230815;
	public static final int amap_map3d_downarrow = 2131230816;
	public static final int amap_map3d_expand = 2131230817;
	public static final int amap_map3d_group_collapse = 2131230818;
	public static final int amap_map3d_group_expand = 2131230819;
	public static final int amap_map3d_offline_common_bar_bg = 2131230820;
	public static final int amap_map3d_offlinearrow_start = 2131230821;
	public static final int amap_map3d_offlinearrow_stop = 2131230822;
	public static final int amap_map3d_rightarrow = 2131230823;
	public static final int amap_map3d_route_history_close = 2131230824;
	public static final int amap_map3d_shape = 2131230825;
	public static final int amap_map3d_sousuo = 2131230826;
	public static final int amap_map3d_title_back = 2131230827;
	public static final int amap_navi_above_shadow = 2131230828;
	/**
	 * Here too the names sort as strings: action0, action1, action10 to action14, then action2. So
	 * action2 is 2131230836, not 2131230831.
	 */
	public static final int amap_navi_action0 = 2131230829;
	public static final int amap_navi_action1 = 2131230830;
	public static final int amap_navi_action10 = 2131230831;
	public static final int amap_navi_action11 = 2131230832;
	public static final int amap_navi_action12 = 2131230833;
	public static final int amap_navi_action13 = 2131230834;
	public static final int amap_navi_action14 = 2131230835;
	public static final int amap_navi_action2 = 2131230836;
	public static final int amap_navi_action3 = 2131230837;
	public static final int amap_navi_action4 = 2131230838;
	public static final int amap_navi_action5 = 2131230839;
	public static final int amap_navi_action6 = 2131230840;
	public static final int amap_navi_action7 = 2131230841;
	public static final int amap_navi_action8 = 2131230842;
	public static final int amap_navi_action9 = 2131230843;
	public static final int amap_navi_action_end = 2131230844;
	public static final int amap_navi_action_start = 2131230845;
	public static final int amap_navi_allview_normal = 2131230846;
	public static final int amap_navi_amap_lbs = 2131230847;
	public static final int amap_navi_amap_lbs_pressed = 2131230848;
	public static final int amap_navi_ap = 2131230849;
	public static final int amap_navi_autonavi_light_day = 2131230850;
	public static final int amap_navi_autonavi_roadname_drive_left_day = 2131230851;
	public static final int amap_navi_autonavi_roadname_drive_right_day = 2131230852;
	public static final int amap_navi_autonavi_zoomin_selector = 2131230853;
	public static final int amap_navi_autonavi_zoomout_selector = 2131230854;
	public static final int amap_navi_background_button = 2131230855;
	public static final int amap_navi_below_shadow = 2131230856;
	public static final int amap_navi_bg_button = 2131230857;
	public static final int amap_navi_black_click_selector = 2131230858;
	public static final int amap_navi_bubble_car_ferry = 2131230859;
	public static final int amap_navi_bubble_default_left_bottom = 2131230860;
	public static final int amap_navi_bubble_end = 2131230861;
	public static final int amap_navi_bubble_midd = 2131230862;
	public static final int amap_navi_bubble_midd1 = 2131230863;
	public static final int amap_navi_bubble_midd2 = 2131230864;
	public static final int amap_navi_bubble_midd3 = 2131230865;
	public static final int amap_navi_bubble_start = 2131230866;
	public static final int amap_navi_cameraicon = 2131230867;
	public static final int amap_navi_caricon = 2131230868;
	public static final int amap_navi_common_bar_bg = 2131230869;
	public static final int amap_navi_common_tital_bar_back = 2131230870;
	public static final int amap_navi_custtexture_aolr = 2131230871;
	public static final int amap_navi_default_icon_c27_normal = 2131230872;
	public static final int amap_navi_default_navi_notification_gpsweak = 2131230873;
	public static final int amap_navi_default_navi_notification_roadclosure_normal = 2131230874;
	public static final int amap_navi_default_navi_notification_success_normal = 2131230875;
	public static final int amap_navi_default_navi_notification_trafficcontrol_normal = 2131230876;
	public static final int amap_navi_default_navi_notification_trafficjam_normal = 2131230877;
	public static final int amap_navi_default_navi_notification_warning_normal = 2131230878;
	public static final int amap_navi_direction = 2131230879;
	public static final int amap_navi_direction_btn_bg_hl = 2131230880;
	public static final int amap_navi_down = 2131230881;
	public static final int amap_navi_drive_footer_bg = 2131230882;
	public static final int amap_navi_drive_footer_icon_close_day = 2131230883;
	public static final int amap_navi_drive_footer_icon_settings_day = 2131230884;
	public static final int amap_navi_drive_map_icon_speed = 2131230885;
	public static final int amap_navi_drive_map_icon_start_portrait_day = 2131230886;
	public static final int amap_navi_drive_map_icon_traffic_day = 2131230887;
	public static final int amap_navi_drive_map_icon_traffic_day_checked = 2131230888;
	public static final int amap_navi_drive_map_icon_zoomin_portrait_day = 2131230889;
	public static final int amap_navi_drive_map_icon_zoomin_portrait_day_disabled = 2131230890;
	public static final int amap_navi_drive_map_icon_zoomout_portrait_day = 2131230891;
	public static final int amap_navi_drive_map_icon_zoomout_portrait_day_disabled = 2131230892;
	public static final int amap_navi_edog_bus_lane_left = 2131230893;
	public static final int amap_navi_edog_bus_lane_right = 2131230894;
	public static final int amap_navi_edog_camera_left = 2131230895;
	public static final int amap_navi_edog_camera_right = 2131230896;
	public static final int amap_navi_edog_emergency_left = 2131230897;
	public static final int amap_navi_edog_emergency_right = 2131230898;
	public static final int amap_navi_edog_light_left = 2131230899;
	public static final int amap_navi_edog_light_right = 2131230900;
	public static final int amap_navi_edog_unknown_left = 2131230901;
	public static final int amap_navi_edog_unknown_right = 2131230902;
	/**
	 * end_point is 2131230903, and foot_turnpoint at the top of the class is 2131230904. Across
	 * all blocks the values form one unbroken run from 2131230726 to 2131231060.
	 */
	public static final int amap_navi_end_point = 2131230903;

	/**
	 * These three fall between abc_vector_test (2131230809) and amap_map3d_collapse (2131230813),
	 * because "amap_default" sorts before "amap_map3d" and "amap_navi".
	 */
	public static final int amap_default_navi_setting_motor_default_light_day = 2131230810;
	public static final int amap_default_navi_setting_motor_default_light_selected = 2131230811;
	public static final int amap_default_navi_setting_motor_default_night = 2131230812;

	/**
	 * The abc_ names sort before every amap_ name, so they hold the lowest ids in the class. The
	 * first, 2131230726, is 0x7F080006, entry 6.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
	public static final int abc_action_bar_item_background_material = 2131230727;
	public static final int abc_btn_borderless_material = 2131230728;
	public static final int abc_btn_check_material = 2131230729;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
	public static final int abc_btn_colored_material = 2131230732;
	public static final int abc_btn_default_mtrl_shape = 2131230733;
	public static final int abc_btn_radio_material = 2131230734;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
	public static final int abc_cab_background_internal_bg = 2131230739;
	public static final int abc_cab_background_top_material = 2131230740;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
	public static final int abc_control_background_material = 2131230742;
	public static final int abc_dialog_material_background = 2131230743;
	public static final int abc_edit_text_material = 2131230744;
	public static final int abc_ic_ab_back_material = 2131230745;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
	public static final int abc_ic_clear_material = 2131230747;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
	public static final int abc_ic_go_search_api_material = 2131230749;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
	public static final int abc_ic_menu_overflow_material = 2131230752;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
	public static final int abc_ic_search_api_material = 2131230756;
	public static final int abc_ic_star_black_16dp = 2131230757;
	public static final int abc_ic_star_black_36dp = 2131230758;
	public static final int abc_ic_star_black_48dp = 2131230759;
	public static final int abc_ic_star_half_black_16dp = 2131230760;
	public static final int abc_ic_star_half_black_36dp = 2131230761;
	public static final int abc_ic_star_half_black_48dp = 2131230762;
	public static final int abc_ic_voice_search_api_material = 2131230763;
	public static final int abc_item_background_holo_dark = 2131230764;
	public static final int abc_item_background_holo_light = 2131230765;
	public static final int abc_list_divider_material = 2131230766;
	public static final int abc_list_divider_mtrl_alpha = 2131230767;
	public static final int abc_list_focused_holo = 2131230768;
	public static final int abc_list_longpressed_holo = 2131230769;
	public static final int abc_list_pressed_holo_dark = 2131230770;
	public static final int abc_list_pressed_holo_light = 2131230771;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
	public static final int abc_list_selector_background_transition_holo_light = 2131230773;
	public static final int abc_list_selector_disabled_holo_dark = 2131230774;
	public static final int abc_list_selector_disabled_holo_light = 2131230775;
	public static final int abc_list_selector_holo_dark = 2131230776;
	public static final int abc_list_selector_holo_light = 2131230777;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
	public static final int abc_popup_background_mtrl_mult = 2131230779;
	public static final int abc_ratingbar_indicator_material = 2131230780;
	public static final int abc_ratingbar_material = 2131230781;
	public static final int abc_ratingbar_small_material = 2131230782;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
	public static final int abc_seekbar_thumb_material = 2131230788;
	public static final int abc_seekbar_tick_mark_material = 2131230789;
	public static final int abc_seekbar_track_material = 2131230790;
	public static final int abc_spinner_mtrl_am_alpha = 2131230791;
	public static final int abc_spinner_textfield_background_material = 2131230792;
	public static final int abc_switch_thumb_material = 2131230793;
	public static final int abc_switch_track_mtrl_alpha = 2131230794;
	public static final int abc_tab_indicator_material = 2131230795;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
	public static final int abc_text_cursor_material = 2131230797;
	public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
	public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
	public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
	public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
	public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
	public static final int abc_textfield_default_mtrl_alpha = 2131230805;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
	public static final int abc_textfield_search_material = 2131230808;
	/**
	 * This is the last abc_ entry: 2131230809, which is 0x7F080059, entry 89. The amap_default_…
	 * block continues the run at 2131230810.
	 */
	public static final int abc_vector_test = 2131230809;

}
