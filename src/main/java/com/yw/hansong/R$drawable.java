/*
 * Maps drawable names to fixed int ids: every member is a public static final int, so callers read
 * a value such as R$drawable.abc_vector_test and hand it to platform calls that take a drawable
 * resource id. The class holds no state and has no methods, and with the final modifier and the
 * private constructor the constants are its only use. Within each run the values climb by one per
 * entry, in the same order as the names sorted character by character. The runs are not placed in
 * numeric order, and decimal and hexadecimal literals are mixed; both forms give the same int
 * values.
 */
package com.yw.hansong;

/**
 * Drawable resource ids as public constants, covering the abc_ and early amap_ entries.
 */
public final class R$drawable {
  /**
   * 2131230904 is 0x7f0800b8: the upper 16 bits are 0x7f08, as in every constant of this class,
   * and the low 16 bits are 0xb8, or 184. Each field is a compile-time constant, so javac copies
   * the number into every class that uses it. Editing a value here changes those classes only when
   * they are recompiled as well. This run starts above the abc_ run further down (2131230726), so
   * a constant's place in the file says nothing about its size.
   */
  public static final int amap_navi_foot_turnpoint = 2131230904;
  public static final int amap_navi_foot_turnpoint_cruises = 2131230905;
  public static final int amap_navi_footer_bg = 2131230906;
  public static final int amap_navi_hud_navi_distance = 2131230907;
  public static final int amap_navi_hud_navi_distancetime = 2131230908;
  public static final int amap_navi_hud_road_left = 2131230909;
  public static final int amap_navi_hud_road_right = 2131230910;
  /**
   * Names in this run sort as strings, not as numbers, and the ids follow that order: sou10
   * through sou19 come first (2131230911 to 2131230920), and sou2 comes only after them. Code that
   * turns a number into one of these ids has to name each constant rather than add the number to a
   * base id.
   */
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
   * Worked example of the string order: amap_navi_hud_sou2 is 2131230921, one above sou19, and
   * sou20 is 2131230922. Adding 1 to sou2 to reach sou3 gives sou20; sou3 is really 2131230923.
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
  /**
   * amap_navi_hud_speed_bg (2131230930) follows the last sou entry, sou9, because "speed" sorts
   * after "sou9" at the second letter.
   */
  public static final int amap_navi_hud_speed_bg = 2131230930;
  public static final int amap_navi_icon_back = 2131230931;
  public static final int amap_navi_icon_back_black = 2131230932;
  public static final int amap_navi_icon_back_black_press = 2131230933;
  public static final int amap_navi_icon_back_press = 2131230934;
  public static final int amap_navi_icon_c_bg_mid = 2131230935;
  public static final int amap_navi_icon_search = 2131230936;
  public static final int amap_navi_lane_shape_bg_center = 2131230937;
  public static final int amap_navi_lane_shape_bg_left = 2131230938;
  /**
   * The base name and its suffixed variants sit next to each other, for example
   * amap_navi_lbs_custtexture_bad 2131230940 and amap_navi_lbs_custtexture_bad_unselected
   * 2131230941. "Variant = base + 1" does not hold for the whole run, though: grayred (2131230944)
   * is followed by green, not by a grayred_unselected. So look each variant up by its own name.
   */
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
  /**
   * This run uses the same string order as the hud sou run, but the two runs differ in length (18
   * entries here, 19 there). As a result the gap between matching names is not fixed: lbs_sou10 −
   * hud_sou10 = 2131230956 − 2131230911 = 45, but lbs_sou2 − hud_sou2 = 2131230965 − 2131230921 =
   * 44. A hud id therefore cannot be turned into the matching lbs id by a constant offset.
   */
  public static final int amap_navi_lbs_sou10 = 2131230956;
  public static final int amap_navi_lbs_sou11 = 2131230957;
  public static final int amap_navi_lbs_sou12 = 2131230958;
  public static final int amap_navi_lbs_sou13 = 2131230959;
  public static final int amap_navi_lbs_sou14 = 2131230960;
  public static final int amap_navi_lbs_sou15 = 2131230961;
  public static final int amap_navi_lbs_sou16 = 2131230962;
  public static final int amap_navi_lbs_sou17 = 2131230963;
  public static final int amap_navi_lbs_sou18 = 2131230964;
  public static final int amap_navi_lbs_sou2 = 2131230965;
  public static final int amap_navi_lbs_sou20 = 2131230966;
  public static final int amap_navi_lbs_sou3 = 2131230967;
  public static final int amap_navi_lbs_sou4 = 2131230968;
  public static final int amap_navi_lbs_sou5 = 2131230969;
  public static final int amap_navi_lbs_sou6 = 2131230970;
  public static final int amap_navi_lbs_sou7 = 2131230971;
  public static final int amap_navi_lbs_sou8 = 2131230972;
  public static final int amap_navi_lbs_sou9 = 2131230973;
  /**
   * Here travel_n = 2131230974 + (n − 29) holds only for n from 29 to 52. travel_65 is 2131230998,
   * directly after travel_52. The formula would give 2131231010 for it, which is
   * amap_navi_map_traffic_hl.
   */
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
  public static final int amap_navi_lbs_travel_65 = 2131230998;
  public static final int amap_navi_lbs_travel_66 = 2131230999;
  /**
   * The six loading entries run from 2131231000 to 2131231005. The _gray forms come directly after
   * their bases: loading_refresh 2131231004, loading_refresh_gray 2131231005.
   */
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
  /**
   * The four corner bubbles run left_bottom, left_top, right_bottom, right_top at 2131231011 to
   * 2131231014, which is alphabetical order, not a clockwise one. Code that picks a corner by
   * index must use this order or name each constant. congestion_bubble_* further down uses the
   * same four-corner order.
   */
  public static final int amap_navi_multi_route_day_bubble_left_bottom = 2131231011;
  public static final int amap_navi_multi_route_day_bubble_left_top = 2131231012;
  public static final int amap_navi_multi_route_day_bubble_right_bottom = 2131231013;
  public static final int amap_navi_multi_route_day_bubble_right_top = 2131231014;
  public static final int amap_navi_multi_route_day_fast_toll_icon = 2131231015;
  public static final int amap_navi_multi_route_day_fast_traffic_lights_icon = 2131231016;
  public static final int amap_navi_multi_route_day_slow_toll_icon = 2131231017;
  public static final int amap_navi_multi_route_day_slow_traffic_lights_icon = 2131231018;
  public static final int amap_navi_navi_allview_light = 2131231019;
  /**
   * The close control has four forms in a row: close 2131231020, close_black +1, close_hl +2,
   * close_hl_black +3. The setting control repeats this pattern at 2131231027 to 2131231030.
   * navigation_down_line has only the base and _black forms (2131231024 and 2131231025), so the
   * four-step pattern cannot be assumed for every control.
   */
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
  /**
   * Each of the four preference groups has the same six suffixes in the same order: base, _black,
   * _press, _press_black, _press_white, _white. So group base + 4 is the _press_white form. Worked
   * example: avoid_jam is 2131231049, and avoid_jam_press_white is 2131231053. The group bases are
   * 6 apart: avoid_fee 1037, avoid_highway 1043, avoid_jam 1049, highway_preferred 1055 (all shown
   * as the last four digits).
   */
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
   * 2131231060 is 0x7f080154, the largest value among the decimal literals. The next statement
   * drops back to 2131230813, so the file order is not numeric order.
   */
  public static final int amap_navi_preference_highway_preferred_white = 2131231060;

	/**
	 * 2131230813 is 0x7f08005d. This run goes on to amap_navi_end_point at 2131230903, one below
	 * amap_navi_foot_turnpoint at the top of the class. Together, this run and the first one cover
	 * 2131230813 to 2131231060 with one constant per value.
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
	 * String order applies here too: action0 2131230829, action1 2131230830, then action10 to
	 * action14 (2131230831 to 2131230835), and only then action2 at 2131230836. Worked example:
	 * action0 + 2 is 2131230831, which is action10, not action2.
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
	/**
	 * action_end (2131230844) and action_start (2131230845) come after action9 because the
	 * underscore character sorts after every digit.
	 */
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
	/**
	 * bubble_car_ferry and bubble_default_left_bottom come before bubble_end, and bubble_midd1 to
	 * bubble_midd3 (2131230863 to 2131230865) come directly after bubble_midd. Single-digit
	 * suffixes keep their numeric order here.
	 */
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
	/**
	 * The six notification icons run from 2131230873 to 2131230878 in alphabetical order of the
	 * word after "notification_". gpsweak comes first and has no _normal suffix, so the names
	 * cannot be built from a common pattern.
	 */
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
	/**
	 * Each zoom icon is followed by its _disabled form: zoomin_portrait_day 2131230889 with
	 * disabled 2131230890, and zoomout_portrait_day 2131230891 with disabled 2131230892.
	 */
	public static final int amap_navi_drive_map_icon_zoomin_portrait_day = 2131230889;
	public static final int amap_navi_drive_map_icon_zoomin_portrait_day_disabled = 2131230890;
	public static final int amap_navi_drive_map_icon_zoomout_portrait_day = 2131230891;
	public static final int amap_navi_drive_map_icon_zoomout_portrait_day_disabled = 2131230892;
	/**
	 * The ten edog entries form five left/right pairs (bus_lane, camera, emergency, light,
	 * unknown) from 2131230893 to 2131230902. In each pair the _right id is the _left id + 1.
	 */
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
	 * amap_navi_end_point (2131230903) is the last value of this run and sits directly below
	 * amap_navi_foot_turnpoint (2131230904), where the class begins.
	 */
	public static final int amap_navi_end_point = 2131230903;

	/**
	 * These three values, 2131230810 to 2131230812, fill the space between abc_vector_test
	 * (2131230809) and amap_map3d_collapse (2131230813). The abc_ run, this run, the map3d run and
	 * the first run together use each value from 2131230726 to 2131231060 exactly once, 335 in
	 * all.
	 */
	public static final int amap_default_navi_setting_motor_default_light_day = 2131230810;
	public static final int amap_default_navi_setting_motor_default_light_selected = 2131230811;
	public static final int amap_default_navi_setting_motor_default_night = 2131230812;

	/**
	 * 2131230726 is 0x7f080006, the smallest value in the class. The abc_ run rises by one per
	 * line from here to abc_vector_test.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
	public static final int abc_action_bar_item_background_material = 2131230727;
	public static final int abc_btn_borderless_material = 2131230728;
	public static final int abc_btn_check_material = 2131230729;
	/**
	 * The _000 and _015 suffixes are zero-padded to the same width, so their string order matches
	 * their numeric order: check_to_on_mtrl_000 2131230730, _015 2131230731. The same holds for
	 * radio_to_on (2131230735 and 2131230736) and switch_to_on (2131230737 and 2131230738).
	 */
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
	/**
	 * The star icons sort by size text, and 16dp, 36dp and 48dp all have two digits, so the order
	 * is numeric as well: 2131230757 to 2131230759 for the full star and 2131230760 to 2131230762
	 * for the half star.
	 */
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
	/**
	 * The holo list selector entries come in _dark/_light pairs with _light one above _dark, for
	 * example transition_holo_dark 2131230772 and transition_holo_light 2131230773, because "dark"
	 * sorts before "light".
	 */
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
	/**
	 * The six text select handle ids form three dark/light pairs in left, middle, right order,
	 * from 2131230798 to 2131230803. The _light form is always the _dark form + 1.
	 */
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
	 * 2131230809 is 0x7f080059, the top of the abc_ run. The next value up is on the first
	 * amap_default_navi_setting line (2131230810).
	 */
	public static final int abc_vector_test = 2131230809;


// This excerpt shows one section of the resource-id constants for drawables. The other sections of the class are not included here.
	public static final int bnav_drawable_challenge_guide_panel_img_bg = 0x7f0802b4;
	/**
	 * 0x7f0802b5 equals 2131231413, and its low 16 bits are 0x2b5, or 693. Because the hex and
	 * decimal constants share the upper bits 0x7f08, the two kinds of literal can be compared
	 * directly: every hex value in this class is above 2131231060, the largest decimal one.
	 */
	public static final int bnav_drawable_challenge_guide_panel_place_holder = 0x7f0802b5;
	public static final int bnav_drawable_challenge_mode_close = 0x7f0802b6;
	public static final int bnav_drawable_challenge_mode_desc_challenge = 0x7f0802b7;
	public static final int bnav_drawable_challenge_mode_desc_cup = 0x7f0802b8;
	public static final int bnav_drawable_challenge_mode_desc_poi = 0x7f0802b9;
	public static final int bnav_drawable_challenge_mode_desc_score = 0x7f0802ba;
	public static final int bnav_drawable_challenge_mode_guide_panel_shadow = 0x7f0802bb;
	public static final int bnav_drawable_challenge_mode_start_white = 0x7f0802bc;
	public static final int bnav_drawable_hw_add_via_point = 0x7f0802bd;
	public static final int bnav_drawable_hw_go_here = 0x7f0802be;
	public static final int bnav_drawable_navi_to_commute_btn = 0x7f0802bf;
	public static final int bnav_drawable_plate_number_bg = 0x7f0802c0;
	public static final int bnav_drawable_plate_province_bg = 0x7f0802c1;
	public static final int bnav_drawable_power_setting_car_icon = 0x7f0802c2;
	public static final int bnav_drawable_rg_vdr_signal = 0x7f0802c3;
	public static final int bnav_drawable_route_fullview_close = 0x7f0802c4;
	public static final int bnav_drawable_route_fullview_page_placeholder = 0x7f0802c5;
	public static final int bnav_drawable_set_off = 0x7f0802c6;
	public static final int bnav_drawable_start_challenge_mode = 0x7f0802c7;
	public static final int bnav_drawable_truck_bottom_challenge_complete = 0x7f0802c8;
	public static final int bnav_feedback_ic_bg_gou = 0x7f0802c9;
	public static final int bnav_feedback_ic_longwait = 0x7f0802ca;
	public static final int bnav_feedback_ic_nowait = 0x7f0802cb;
	public static final int bnav_feedback_ic_shortwait = 0x7f0802cc;
	public static final int bnav_feedback_star_large_color = 0x7f0802cd;
	public static final int bnav_feedback_star_large_grey = 0x7f0802ce;
	public static final int bnav_feedback_star_small_color = 0x7f0802cf;
	public static final int bnav_feedback_star_small_grey = 0x7f0802d0;
	/**
	 * When _land comes before _selector in a name, the land form is one below the plain form:
	 * default_mode_setting_land_selector 0x7f0802d1 and default_mode_setting_selector 0x7f0802d2.
	 * The simple_mode pair (0x7f0802d3 and 0x7f0802d4) follows the same rule.
	 */
	public static final int bnav_guide_panel_default_mode_setting_land_selector = 0x7f0802d1;
	public static final int bnav_guide_panel_default_mode_setting_selector = 0x7f0802d2;
	public static final int bnav_guide_panel_simple_mode_setting_land_selector = 0x7f0802d3;
	public static final int bnav_guide_panel_simple_mode_setting_selector = 0x7f0802d4;
	public static final int bnav_hicar_moresetting_map_switch_land_selector = 0x7f0802d5;
	public static final int bnav_hicar_moresetting_road_condition_bar_land_selector = 0x7f0802d6;
	public static final int bnav_hw_subscript_selector = 0x7f0802d7;
	public static final int bnav_ic_hd_close = 0x7f0802d8;
	public static final int bnav_ic_hd_full_screen = 0x7f0802d9;
	public static final int bnav_ic_hd_split_screen = 0x7f0802da;
	public static final int bnav_ic_hd_tip = 0x7f0802db;
	public static final int bnav_ic_moss_guide_light_selector = 0x7f0802dc;
	public static final int bnav_ic_moss_guide_moss_selector = 0x7f0802dd;
	public static final int bnav_ic_truck_restricted_close = 0x7f0802de;
	public static final int bnav_ic_truck_restricted_zone_height = 0x7f0802df;
	public static final int bnav_ic_truck_restricted_zone_limit = 0x7f0802e0;
	public static final int bnav_ic_truck_restricted_zone_weight = 0x7f0802e1;
	public static final int bnav_ic_truck_restricted_zone_width = 0x7f0802e2;
	public static final int bnav_icon_gcoding = 0x7f0802e3;
	public static final int bnav_image_checkbox_dialog_button_selector = 0x7f0802e4;
	public static final int bnav_image_text_dialog_button_selector = 0x7f0802e5;
	public static final int bnav_interval_camera_bg = 0x7f0802e6;
	public static final int bnav_interval_camera_land_bg = 0x7f0802e7;
	public static final int bnav_interval_speed_bottom_panel_bg = 0x7f0802e8;
	public static final int bnav_light_tab_bottom_triangle = 0x7f0802e9;
	public static final int bnav_lineframe_button_selector = 0x7f0802ea;
	public static final int bnav_lineframe_button_shape_normal = 0x7f0802eb;
	public static final int bnav_lineframe_button_shape_pressed = 0x7f0802ec;
	/**
	 * The long_dis_service ic_ entries (0x7f0802ee to 0x7f0802fb) sit between big_label and
	 * small_label, because "ic" sorts between "big" and "small".
	 */
	public static final int bnav_long_dis_service_big_label = 0x7f0802ed;
	public static final int bnav_long_dis_service_ic_charge = 0x7f0802ee;
	public static final int bnav_long_dis_service_ic_cnooc = 0x7f0802ef;
	public static final int bnav_long_dis_service_ic_entertainment = 0x7f0802f0;
	public static final int bnav_long_dis_service_ic_gas = 0x7f0802f1;
	public static final int bnav_long_dis_service_ic_parking = 0x7f0802f2;
	public static final int bnav_long_dis_service_ic_petro_china = 0x7f0802f3;
	public static final int bnav_long_dis_service_ic_petrol = 0x7f0802f4;
	public static final int bnav_long_dis_service_ic_repair = 0x7f0802f5;
	public static final int bnav_long_dis_service_ic_restaurant = 0x7f0802f6;
	public static final int bnav_long_dis_service_ic_shell = 0x7f0802f7;
	public static final int bnav_long_dis_service_ic_sinopec = 0x7f0802f8;
	public static final int bnav_long_dis_service_ic_supermarket = 0x7f0802f9;
	public static final int bnav_long_dis_service_ic_toilet = 0x7f0802fa;
	public static final int bnav_long_dis_service_ic_total = 0x7f0802fb;
	public static final int bnav_long_dis_service_small_label = 0x7f0802fc;
	public static final int bnav_lyrebird_button_text_color = 0x7f0802fd;
	/**
	 * The same land-before-plain rule as in the guide panel selectors applies:
	 * map_switch_land_selector 0x7f0802fe and map_switch_selector 0x7f0802ff, and
	 * road_condition_bar_land_selector 0x7f080300 and road_condition_bar_selector 0x7f080301.
	 */
	public static final int bnav_moresetting_map_switch_land_selector = 0x7f0802fe;
	public static final int bnav_moresetting_map_switch_selector = 0x7f0802ff;
	public static final int bnav_moresetting_road_condition_bar_land_selector = 0x7f080300;
	public static final int bnav_moresetting_road_condition_bar_selector = 0x7f080301;
	public static final int bnav_navi_car_logo_standard = 0x7f080302;
	/**
	 * The end-guide entries are grouped by index first and by suffix second: 1_bg 0x7f080303, 1_iv
	 * 0x7f080304, 2_bg 0x7f080305, 2_iv 0x7f080306.
	 */
	public static final int bnav_navi_end_guide_1_bg = 0x7f080303;
	public static final int bnav_navi_end_guide_1_iv = 0x7f080304;
	public static final int bnav_navi_end_guide_2_bg = 0x7f080305;
	public static final int bnav_navi_end_guide_2_iv = 0x7f080306;
	public static final int bnav_phonedeclare_agree = 0x7f080307;
	public static final int bnav_phonedeclare_disagree = 0x7f080308;
	public static final int bnav_phonedeclare_dot = 0x7f080309;
	public static final int bnav_pick_in_map_centerpoint = 0x7f08030a;
	public static final int bnav_pip_button_icon = 0x7f08030b;
	public static final int bnav_pip_car_icon_condition = 0x7f08030c;
	public static final int bnav_plate_attribution_arrow_down = 0x7f08030d;
	public static final int bnav_plate_complete_btn_bg = 0x7f08030e;
	public static final int bnav_plate_edit_back = 0x7f08030f;
	public static final int bnav_plate_energy_limit_setting_add = 0x7f080310;
	public static final int bnav_plate_input_close = 0x7f080311;
	public static final int bnav_plate_input_panel_complete_btn_bg = 0x7f080312;
	public static final int bnav_plate_limit_energy_no_select_bg = 0x7f080313;
	public static final int bnav_plate_limit_energy_select_bg = 0x7f080314;
	public static final int bnav_plate_limit_setting_add = 0x7f080315;
	public static final int bnav_plate_limit_setting_car_image = 0x7f080316;
	public static final int bnav_plate_limit_setting_close = 0x7f080317;
	public static final int bnav_plate_limit_setting_edit = 0x7f080318;
	public static final int bnav_plate_limit_setting_energy_image = 0x7f080319;
	public static final int bnav_plate_limit_setting_motor_image = 0x7f08031a;
	public static final int bnav_plate_limit_setting_no_select_bg = 0x7f08031b;
	public static final int bnav_plate_limit_setting_pickup_image = 0x7f08031c;
	public static final int bnav_plate_limit_setting_select_bg = 0x7f08031d;
	public static final int bnav_plate_limit_setting_truck_image = 0x7f08031e;
	public static final int bnav_plate_new_energy_complete_btn_bg = 0x7f08031f;
	public static final int bnav_power_plate_background = 0x7f080320;
	public static final int bnav_power_plate_close = 0x7f080321;
	public static final int bnav_power_plate_edit = 0x7f080322;
	public static final int bnav_result_fb_banner_btn_bg = 0x7f080323;
	public static final int bnav_result_feedback_edit_bg = 0x7f080324;
	public static final int bnav_result_feedback_item_bg_selector = 0x7f080325;
	public static final int bnav_result_feedback_item_bg_selector_more = 0x7f080326;
	public static final int bnav_rg_arrive_dest_park_more_arrow = 0x7f080327;
	public static final int bnav_rg_bg_lane_line = 0x7f080328;
	public static final int bnav_rg_bg_tool_box = 0x7f080329;
	public static final int bnav_rg_bg_tool_box_loading = 0x7f08032a;
	public static final int bnav_rg_bg_tool_box_no_alpha = 0x7f08032b;
	public static final int bnav_rg_cp_bluetooth_btn_tips_bg = 0x7f08032c;
	public static final int bnav_rg_custom_guide_bottom_info_bg = 0x7f08032d;
	public static final int bnav_rg_guide_top_panel = 0x7f08032e;
	/**
	 * Here _land is added at the end of the name, so the land form comes after the plain form:
	 * base_backgroud 0x7f08032f and base_backgroud_land 0x7f080330. This is the reverse of the
	 * selector pairs above, so the direction of the offset depends on where _land sits in the
	 * name.
	 */
	public static final int bnav_rg_guide_top_panel_base_backgroud = 0x7f08032f;
	public static final int bnav_rg_guide_top_panel_base_backgroud_land = 0x7f080330;
	public static final int bnav_rg_route_name_bg = 0x7f080331;
	public static final int bnav_rg_setting_page_bg = 0x7f080332;
	public static final int bnav_rg_toolbox_bottombar_land_item_bg = 0x7f080333;
	/**
	 * Each pressed background is followed by its _night form: main_menu_pressed_bg 0x7f080334 and
	 * _night 0x7f080335; quit_pressed_bg 0x7f080336 and _night 0x7f080337.
	 */
	public static final int bnav_rg_toolbox_main_menu_pressed_bg = 0x7f080334;
	public static final int bnav_rg_toolbox_main_menu_pressed_bg_night = 0x7f080335;
	public static final int bnav_rg_toolbox_quit_pressed_bg = 0x7f080336;
	public static final int bnav_rg_toolbox_quit_pressed_bg_night = 0x7f080337;
	public static final int bnav_rg_voice_panel_guide_info = 0x7f080338;
	public static final int bnav_rg_voice_panel_voice_info = 0x7f080339;
	/**
	 * Each banner color has an _arrow_bg entry directly before its plain _bg entry (red 0x7f08033a
	 * and 0x7f08033b, white 0x7f08033e and 0x7f08033f, yaw 0x7f080340 and 0x7f080341). The two
	 * tips_close entries lie between red and white.
	 */
	public static final int bnav_route_banner_yellow_red_arrow_bg = 0x7f08033a;
	public static final int bnav_route_banner_yellow_red_bg = 0x7f08033b;
	public static final int bnav_route_banner_yellow_tips_close = 0x7f08033c;
	public static final int bnav_route_banner_yellow_tips_close_white = 0x7f08033d;
	public static final int bnav_route_banner_yellow_white_arrow_bg = 0x7f08033e;
	public static final int bnav_route_banner_yellow_white_bg = 0x7f08033f;
	public static final int bnav_route_banner_yellow_yaw_arrow_bg = 0x7f080340;
	public static final int bnav_route_banner_yellow_yaw_bg = 0x7f080341;
	public static final int bnav_route_result_dynamic_card_bubble_poi_bg = 0x7f080342;
	public static final int bnav_route_result_dynamic_card_button_bg = 0x7f080343;
	public static final int bnav_route_result_dynamic_card_button_blue_bg = 0x7f080344;
	public static final int bnav_route_result_dynamic_card_button_green_bg = 0x7f080345;
	public static final int bnav_route_result_dynamic_card_histogram_tag_bg = 0x7f080346;
	public static final int bnav_route_result_dynamic_card_histogram_tag_dot = 0x7f080347;
	public static final int bnav_route_result_dynamic_card_histogram_tag_dot_green = 0x7f080348;
	public static final int bnav_route_result_dynamic_card_no_arrow_1_left = 0x7f080349;
	public static final int bnav_route_result_dynamic_card_no_arrow_1_right = 0x7f08034a;
	public static final int bnav_route_result_dynamic_card_row_bg = 0x7f08034b;
	public static final int bnav_route_result_dynamic_card_row_bg_selected = 0x7f08034c;
	public static final int bnav_route_result_dynamic_card_row_bg_selected_green = 0x7f08034d;
	public static final int bnav_route_result_dynamic_card_via_point_bottom_right_bg = 0x7f08034e;
	public static final int bnav_route_result_dynamic_card_via_point_bottom_right_bg_1 = 0x7f08034f;
	public static final int bnav_route_result_dynamic_card_via_point_bottom_right_bg_green = 0x7f080350;
	public static final int bnav_route_result_idss_checkbox_checked = 0x7f080351;
	public static final int bnav_route_result_idss_checkbox_checked_green = 0x7f080352;
	public static final int bnav_route_result_idss_checkbox_no_check = 0x7f080353;
	public static final int bnav_rp_ic_drag_default = 0x7f080354;
	public static final int bnav_rr_bottom_footer_bg = 0x7f080355;
	public static final int bnav_selector_diy_speak_default = 0x7f080356;
	public static final int bnav_selector_diy_speak_radio_group = 0x7f080357;
	public static final int bnav_setting_energy_item_switch_selector = 0x7f080358;
	public static final int bnav_setting_item_switch_selector = 0x7f080359;
	public static final int bnav_setting_truck_electric_plate_info_bg = 0x7f08035a;
	public static final int bnav_setting_truck_normal_plate_info_bg = 0x7f08035b;
	public static final int bnav_setting_truck_trailer_plate_info_bg = 0x7f08035c;
	public static final int bnav_setting_truck_two_place_plate_info_bg = 0x7f08035d;
	public static final int bnav_shape_drawable_round_b_white = 0x7f08035e;
	public static final int bnav_shape_power_seek_bar = 0x7f08035f;
	/**
	 * The title bar back and button entries come in threes: normal, press, selector. Back runs
	 * from 0x7f080360 to 0x7f080362 and btn from 0x7f080363 to 0x7f080365, so press = normal + 1
	 * and selector = normal + 2 in both.
	 */
	public static final int bnav_titlebar_back_bg_normal = 0x7f080360;
	public static final int bnav_titlebar_back_bg_press = 0x7f080361;
	public static final int bnav_titlebar_back_bg_selector = 0x7f080362;
	public static final int bnav_titlebar_btn_bg_normal = 0x7f080363;
	public static final int bnav_titlebar_btn_bg_press = 0x7f080364;
	public static final int bnav_titlebar_btn_bg_selector = 0x7f080365;
	public static final int bnav_titlebar_btn_transparent_bg_selector = 0x7f080366;
	public static final int bnav_titlebar_ic_back_new = 0x7f080367;
	public static final int bnav_titlebar_ic_back_normal = 0x7f080368;
	public static final int bnav_titlebar_ic_back_normal_black = 0x7f080369;
	public static final int bnav_traffic_record_cancle = 0x7f08036a;
	public static final int bnav_traffic_record_ewsl = 0x7f08036b;
	public static final int bnav_traffic_record_guanfangsq = 0x7f08036c;
	public static final int bnav_traffic_record_right = 0x7f08036d;
	public static final int bnav_truck_aboidance_text_info_bg = 0x7f08036e;
	public static final int bnav_truck_perimeter_tab_bg_selector = 0x7f08036f;
	public static final int bnav_ugc_preview_back_white = 0x7f080370;
	public static final int bnav_ugc_preview_delete_icon = 0x7f080371;
	public static final int bnav_ugc_preview_pic_indicator_selected = 0x7f080372;
	public static final int bnav_ugc_preview_pic_indicator_unselected = 0x7f080373;
	public static final int bnav_ugc_replenish_details_dash_line = 0x7f080374;
	public static final int bnav_user_cur_milea_bg = 0x7f080375;
	public static final int bnav_user_right_upgrade_tips_arrow = 0x7f080376;
	public static final int bnav_user_right_upgrade_tips_bg = 0x7f080377;
	public static final int bnav_voice_contentview_bg_shape = 0x7f080378;
	public static final int bnav_voice_contentview_bg_shape_land = 0x7f080379;
	public static final int bnav_voice_view_divider = 0x7f08037a;
	public static final int bnav_voicecocentanimview_tips = 0x7f08037b;
	/**
	 * Prefixes are not given separate id ranges. bnav_xd_wakeup_notification_icon 0x7f08037c is
	 * followed by breath_blue 0x7f08037d, and the values keep rising through btn_, bubble_,
	 * camera_ and the other prefixes in plain alphabetical order.
	 */
	public static final int bnav_xd_wakeup_notification_icon = 0x7f08037c;
	public static final int breath_blue = 0x7f08037d;
	public static final int btn_blue = 0x7f08037e;
	public static final int btn_blue_line = 0x7f08037f;
	/**
	 * Concise and detail each have four forms (day, day_selected, night, night_selected), so for
	 * them _selected = base + 1. Silence has only three forms: silence_day 0x7f080388,
	 * silence_night 0x7f080389, silence_selected 0x7f08038a. There, day + 1 gives the night icon,
	 * not a selected one.
	 */
	public static final int btn_broadcast_concise_day = 0x7f080380;
	public static final int btn_broadcast_concise_day_selected = 0x7f080381;
	public static final int btn_broadcast_concise_night = 0x7f080382;
	public static final int btn_broadcast_concise_night_selected = 0x7f080383;
	public static final int btn_broadcast_detail_day = 0x7f080384;
	public static final int btn_broadcast_detail_day_selected = 0x7f080385;
	public static final int btn_broadcast_detail_night = 0x7f080386;
	public static final int btn_broadcast_detail_night_selected = 0x7f080387;
	public static final int btn_broadcast_silence_day = 0x7f080388;
	public static final int btn_broadcast_silence_night = 0x7f080389;
	public static final int btn_broadcast_silence_selected = 0x7f08038a;
	public static final int btn_cancel = 0x7f08038b;
	public static final int btn_drop_down = 0x7f08038c;
	public static final int btn_gradient_theme = 0x7f08038d;
	public static final int btn_gray = 0x7f08038e;
	public static final int btn_polygon_fence = 0x7f08038f;
	public static final int btn_pullup = 0x7f080390;
	public static final int btn_purple = 0x7f080391;
	public static final int btn_round_fence = 0x7f080392;
	public static final int btn_white_c = 0x7f080393;
	public static final int btn_white_gray = 0x7f080394;
	public static final int btn_white_line_r = 0x7f080395;
	public static final int btn_zoom_in = 0x7f080396;
	public static final int btn_zoom_out = 0x7f080397;
	/**
	 * bubble_midd is 0x7f080398, but bubble_midd_can_del is 0x7f08039f, at the end of the group.
	 * The underscore sorts after the digits, so midd1 to midd3 and their _can_del forms come
	 * first. Only the numbered bubbles have their _can_del form at base + 1.
	 */
	public static final int bubble_midd = 0x7f080398;
	public static final int bubble_midd1 = 0x7f080399;
	public static final int bubble_midd1_can_del = 0x7f08039a;
	public static final int bubble_midd2 = 0x7f08039b;
	public static final int bubble_midd2_can_del = 0x7f08039c;
	public static final int bubble_midd3 = 0x7f08039d;
	public static final int bubble_midd3_can_del = 0x7f08039e;
	public static final int bubble_midd_can_del = 0x7f08039f;
	public static final int bus_network_fail_view_try_again_btn_round_shape = 0x7f0803a0;
	public static final int bus_network_fail_view_try_again_btn_round_shape_pressed = 0x7f0803a1;
	public static final int calendar_bg_selector = 0x7f0803a2;
	/**
	 * The camera_speed run (0x7f0803a3 to 0x7f0803b0) sorts "left_top", "night", "normal",
	 * "right_top" and "shadow" as plain text. So the day and night forms of one corner are not
	 * next to each other: left_top 0x7f0803a3 and night_left_top 0x7f0803a5.
	 */
	public static final int camera_speed_left_top = 0x7f0803a3;
	public static final int camera_speed_left_top_red = 0x7f0803a4;
	public static final int camera_speed_night_left_top = 0x7f0803a5;
	public static final int camera_speed_night_left_top_red = 0x7f0803a6;
	public static final int camera_speed_night_normal = 0x7f0803a7;
	public static final int camera_speed_night_right_top = 0x7f0803a8;
	public static final int camera_speed_night_right_top_red = 0x7f0803a9;
	public static final int camera_speed_normal = 0x7f0803aa;
	public static final int camera_speed_right_top = 0x7f0803ab;
	public static final int camera_speed_right_top_red = 0x7f0803ac;
	public static final int camera_speed_shadow_left_top = 0x7f0803ad;
	public static final int camera_speed_shadow_night_left_top = 0x7f0803ae;
	public static final int camera_speed_shadow_night_right_top = 0x7f0803af;
	public static final int camera_speed_shadow_right_top = 0x7f0803b0;
	public static final int car_around_search_lesstime = 0x7f0803b1;
	public static final int car_around_search_lesstime_hl = 0x7f0803b2;
	public static final int car_around_search_lesstime_hl_night = 0x7f0803b3;
	public static final int car_around_search_lesstime_night = 0x7f0803b4;
	public static final int car_navi_around_search_shadow = 0x7f0803b5;
	public static final int car_navi_nerid = 0x7f0803b6;
	public static final int car_navi_route_bubble_leftbottom_night = 0x7f0803b7;
	public static final int car_navi_route_bubble_lefttop_night = 0x7f0803b8;
	public static final int car_navi_route_bubble_rightbottom_night = 0x7f0803b9;
	public static final int car_navi_route_bubble_righttop_night = 0x7f0803ba;
	public static final int cb_blue_line = 0x7f0803bb;
	public static final int cb_bottom_white_line = 0x7f0803bc;
	public static final int cb_chunxian = 0x7f0803bd;
	public static final int cb_default = 0x7f0803be;
	public static final int cb_fangxiang = 0x7f0803bf;
	public static final int cb_fence = 0x7f0803c0;
	public static final int cb_map_view = 0x7f0803c1;
	public static final int cb_pay = 0x7f0803c2;
	public static final int cb_play = 0x7f0803c3;
	public static final int cb_pop = 0x7f0803c4;
	public static final int cb_remember = 0x7f0803c5;
	public static final int cb_remember_a = 0x7f0803c6;
	public static final int column_item_divider = 0x7f0803c7;
	public static final int common_full_open_on_phone = 0x7f0803c8;
	public static final int common_google_signin_btn_icon_dark = 0x7f0803c9;
	public static final int common_google_signin_btn_icon_dark_focused = 0x7f0803ca;
	public static final int common_google_signin_btn_icon_dark_normal = 0x7f0803cb;
	public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0803cc;
	public static final int common_google_signin_btn_icon_disabled = 0x7f0803cd;
	public static final int common_google_signin_btn_icon_light = 0x7f0803ce;
	public static final int common_google_signin_btn_icon_light_focused = 0x7f0803cf;
	public static final int common_google_signin_btn_icon_light_normal = 0x7f0803d0;
	public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0803d1;
	public static final int common_google_signin_btn_text_dark = 0x7f0803d2;
	public static final int common_google_signin_btn_text_dark_focused = 0x7f0803d3;
	public static final int common_google_signin_btn_text_dark_normal = 0x7f0803d4;
	public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0803d5;
	public static final int common_google_signin_btn_text_disabled = 0x7f0803d6;
	public static final int common_google_signin_btn_text_light = 0x7f0803d7;
	public static final int common_google_signin_btn_text_light_focused = 0x7f0803d8;
	public static final int common_google_signin_btn_text_light_normal = 0x7f0803d9;
	public static final int common_google_signin_btn_text_light_normal_background = 0x7f0803da;
	public static final int compass_car_256 = 0x7f0803db;
	public static final int compass_car_256_gray = 0x7f0803dc;
	public static final int compass_car_opacity_126 = 0x7f0803dd;
	public static final int compass_car_opacity_126_gray = 0x7f0803de;
	/**
	 * The five steering wheel parts (border, east, north, south, west) each have a day form
	 * followed by a _night form, filling 0x7f0803df to 0x7f0803e8. So night = day + 1 for all
	 * five.
	 */
	public static final int compass_car_steeringwheel_border = 0x7f0803df;
	public static final int compass_car_steeringwheel_border_night = 0x7f0803e0;
	public static final int compass_car_steeringwheel_east = 0x7f0803e1;
	public static final int compass_car_steeringwheel_east_night = 0x7f0803e2;
	public static final int compass_car_steeringwheel_north = 0x7f0803e3;
	public static final int compass_car_steeringwheel_north_night = 0x7f0803e4;
	public static final int compass_car_steeringwheel_south = 0x7f0803e5;
	public static final int compass_car_steeringwheel_south_night = 0x7f0803e6;
	public static final int compass_car_steeringwheel_west = 0x7f0803e7;
	public static final int compass_car_steeringwheel_west_night = 0x7f0803e8;
	/**
	 * The plain compass directions are not evenly spaced, because other names sort between them:
	 * east 0x7f0803e9, north 0x7f0803eb, south 0x7f0803ed, west 0x7f0803f0. An index for a
	 * direction has to be mapped through the names, not through a fixed step.
	 */
	public static final int compass_east = 0x7f0803e9;
	public static final int compass_line = 0x7f0803ea;
	public static final int compass_north = 0x7f0803eb;
	public static final int compass_shadow_breathe_blue_256 = 0x7f0803ec;
	public static final int compass_south = 0x7f0803ed;
	public static final int compass_steeringwheel_north_28 = 0x7f0803ee;
	public static final int compass_steeringwheel_north_28_night = 0x7f0803ef;
	public static final int compass_west = 0x7f0803f0;
	public static final int compassiconrediddrivesmartposcircle = 0x7f0803f1;
	public static final int compassiconresiddriveplanposcararcgray = 0x7f0803f2;
	/**
	 * These four corners use the same order as the amap_navi_multi_route_day_bubble entries:
	 * left_bottom 0x7f0803f3, left_top 0x7f0803f4, right_bottom 0x7f0803f5, right_top 0x7f0803f6.
	 */
	public static final int congestion_bubble_left_bottom = 0x7f0803f3;
	public static final int congestion_bubble_left_top = 0x7f0803f4;
	public static final int congestion_bubble_right_bottom = 0x7f0803f5;
	public static final int congestion_bubble_right_top = 0x7f0803f6;
	public static final int cruise_accident_prone = 0x7f0803f7;
	public static final int cruise_around = 0x7f0803f8;
	public static final int cruise_around_left = 0x7f0803f9;
	public static final int cruise_around_right = 0x7f0803fa;
	public static final int cruise_both_sides_narrow = 0x7f0803fb;
	public static final int cruise_car_intersect_left = 0x7f0803fc;
	public static final int cruise_car_intersect_right = 0x7f0803fd;
	public static final int cruise_continue_detour = 0x7f0803fe;
	public static final int cruise_danger = 0x7f0803ff;
	public static final int cruise_donward_slope = 0x7f080400;
	public static final int cruise_ferry = 0x7f080401;
	/**
	 * 0x7f080402 equals 2131231746, the largest value in this hexadecimal run.
	 * cruise_accident_prone through this line (0x7f0803f7 to 0x7f080402) are in alphabetical
	 * order.
	 */
	public static final int cruise_ground_slippery = 0x7f080402;

// Generated resource ids for drawables: route guidance and route result icons.
  public static final int nsdk_drawable_rg_ic_pass_restaurant=0x7f0807e2;
  public static final int nsdk_drawable_rg_ic_pass_road=0x7f0807e3;
  public static final int nsdk_drawable_rg_ic_pass_service=0x7f0807e4;
  public static final int nsdk_drawable_rg_ic_pass_tolit=0x7f0807e5;
  public static final int nsdk_drawable_rg_ic_pass_weather=0x7f0807e6;
  public static final int nsdk_drawable_rg_ic_quit=0x7f0807e7;
  public static final int nsdk_drawable_rg_ic_rem_dist=0x7f0807e8;
  public static final int nsdk_drawable_rg_ic_rem_time=0x7f0807e9;
  /**
   * The three satellite colors are in alphabetical order, green 0x7f0807ea, red 0x7f0807eb, yellow
   * 0x7f0807ec, not in any order of signal level. Code that maps a level to an icon needs an
   * explicit table.
   */
  public static final int nsdk_drawable_rg_ic_satellite_green=0x7f0807ea;
  public static final int nsdk_drawable_rg_ic_satellite_red=0x7f0807eb;
  public static final int nsdk_drawable_rg_ic_satellite_yellow=0x7f0807ec;
  public static final int nsdk_drawable_rg_ic_scale_indicator=0x7f0807ed;
  public static final int nsdk_drawable_rg_ic_space_search=0x7f0807ee;
  public static final int nsdk_drawable_rg_ic_turn_along=0x7f0807ef;
  public static final int nsdk_drawable_rg_ic_turn_back=0x7f0807f0;
  public static final int nsdk_drawable_rg_ic_turn_back_2branch_left=0x7f0807f1;
  public static final int nsdk_drawable_rg_ic_turn_back_2branch_right=0x7f0807f2;
  public static final int nsdk_drawable_rg_ic_turn_back_3branch_center=0x7f0807f3;
  public static final int nsdk_drawable_rg_ic_turn_back_3branch_left=0x7f0807f4;
  public static final int nsdk_drawable_rg_ic_turn_back_3branch_right=0x7f0807f5;
  public static final int nsdk_drawable_rg_ic_turn_back_right=0x7f0807f6;
  public static final int nsdk_drawable_rg_ic_turn_branch_center=0x7f0807f7;
  public static final int nsdk_drawable_rg_ic_turn_branch_left=0x7f0807f8;
  public static final int nsdk_drawable_rg_ic_turn_branch_left_straight=0x7f0807f9;
  public static final int nsdk_drawable_rg_ic_turn_branch_right=0x7f0807fa;
  public static final int nsdk_drawable_rg_ic_turn_branch_right_straight=0x7f0807fb;
  /**
   * Each _s form is one above its base: turn_dest 0x7f0807fc and turn_dest_s 0x7f0807fd, and
   * turn_via_1 0x7f080841 and turn_via_1_s 0x7f080842.
   */
  public static final int nsdk_drawable_rg_ic_turn_dest=0x7f0807fc;
  public static final int nsdk_drawable_rg_ic_turn_dest_s=0x7f0807fd;
  public static final int nsdk_drawable_rg_ic_turn_front=0x7f0807fe;
  public static final int nsdk_drawable_rg_ic_turn_front_2branch_left=0x7f0807ff;
  public static final int nsdk_drawable_rg_ic_turn_front_2branch_right=0x7f080800;
  public static final int nsdk_drawable_rg_ic_turn_front_3branch_left=0x7f080801;
  public static final int nsdk_drawable_rg_ic_turn_front_3branch_middle=0x7f080802;
  public static final int nsdk_drawable_rg_ic_turn_front_3branch_right=0x7f080803;
  public static final int nsdk_drawable_rg_ic_turn_inferry=0x7f080804;
  /**
   * lb, lf, rb and rf each have six entries: the two 2branch and three 3branch forms, then one
   * name starting with "not". They occupy 0x7f080805 to 0x7f08080a, 0x7f080817 to 0x7f08081c,
   * 0x7f08081d to 0x7f080822 and 0x7f080823 to 0x7f080828.
   */
  public static final int nsdk_drawable_rg_ic_turn_lb_2branch_left=0x7f080805;
  public static final int nsdk_drawable_rg_ic_turn_lb_2branch_right=0x7f080806;
  public static final int nsdk_drawable_rg_ic_turn_lb_3branch_center=0x7f080807;
  public static final int nsdk_drawable_rg_ic_turn_lb_3branch_left=0x7f080808;
  public static final int nsdk_drawable_rg_ic_turn_lb_3branch_right=0x7f080809;
  public static final int nsdk_drawable_rg_ic_turn_lb_notback=0x7f08080a;
  /**
   * turn_left and turn_right share the same twelve suffixes in the same order, from the plain name
   * through side_main. Each right id is its left id + 30 (0x1e). Worked example: left_back
   * 0x7f080812 + 0x1e = 0x7f080830 = right_back. The offset rests on every name that sorts between
   * the two groups, so naming each constant stays correct where the arithmetic may not.
   */
  public static final int nsdk_drawable_rg_ic_turn_left=0x7f08080b;
  public static final int nsdk_drawable_rg_ic_turn_left_2branch_left=0x7f08080c;
  public static final int nsdk_drawable_rg_ic_turn_left_2branch_right=0x7f08080d;
  public static final int nsdk_drawable_rg_ic_turn_left_3branch_center=0x7f08080e;
  public static final int nsdk_drawable_rg_ic_turn_left_3branch_left=0x7f08080f;
  public static final int nsdk_drawable_rg_ic_turn_left_3branch_middle=0x7f080810;
  public static final int nsdk_drawable_rg_ic_turn_left_3branch_right=0x7f080811;
  public static final int nsdk_drawable_rg_ic_turn_left_back=0x7f080812;
  public static final int nsdk_drawable_rg_ic_turn_left_front=0x7f080813;
  public static final int nsdk_drawable_rg_ic_turn_left_side=0x7f080814;
  public static final int nsdk_drawable_rg_ic_turn_left_side_ic=0x7f080815;
  public static final int nsdk_drawable_rg_ic_turn_left_side_main=0x7f080816;
  public static final int nsdk_drawable_rg_ic_turn_lf_2branch_left=0x7f080817;
  public static final int nsdk_drawable_rg_ic_turn_lf_2branch_right=0x7f080818;
  public static final int nsdk_drawable_rg_ic_turn_lf_3branch_center=0x7f080819;
  public static final int nsdk_drawable_rg_ic_turn_lf_3branch_left=0x7f08081a;
  public static final int nsdk_drawable_rg_ic_turn_lf_3branch_right=0x7f08081b;
  public static final int nsdk_drawable_rg_ic_turn_lf_notl=0x7f08081c;
  public static final int nsdk_drawable_rg_ic_turn_rb_2branch_left=0x7f08081d;
  public static final int nsdk_drawable_rg_ic_turn_rb_2branch_right=0x7f08081e;
  public static final int nsdk_drawable_rg_ic_turn_rb_3branch_center=0x7f08081f;
  public static final int nsdk_drawable_rg_ic_turn_rb_3branch_left=0x7f080820;
  public static final int nsdk_drawable_rg_ic_turn_rb_3branch_right=0x7f080821;
  public static final int nsdk_drawable_rg_ic_turn_rb_notback=0x7f080822;
  public static final int nsdk_drawable_rg_ic_turn_rf_2branch_left=0x7f080823;
  public static final int nsdk_drawable_rg_ic_turn_rf_2branch_right=0x7f080824;
  public static final int nsdk_drawable_rg_ic_turn_rf_3branch_center=0x7f080825;
  public static final int nsdk_drawable_rg_ic_turn_rf_3branch_left=0x7f080826;
  public static final int nsdk_drawable_rg_ic_turn_rf_3branch_right=0x7f080827;
  public static final int nsdk_drawable_rg_ic_turn_rf_notr=0x7f080828;
  public static final int nsdk_drawable_rg_ic_turn_right=0x7f080829;
  public static final int nsdk_drawable_rg_ic_turn_right_2branch_left=0x7f08082a;
  public static final int nsdk_drawable_rg_ic_turn_right_2branch_right=0x7f08082b;
  public static final int nsdk_drawable_rg_ic_turn_right_3branch_center=0x7f08082c;
  public static final int nsdk_drawable_rg_ic_turn_right_3branch_left=0x7f08082d;
  public static final int nsdk_drawable_rg_ic_turn_right_3branch_middle=0x7f08082e;
  public static final int nsdk_drawable_rg_ic_turn_right_3branch_right=0x7f08082f;
  public static final int nsdk_drawable_rg_ic_turn_right_back=0x7f080830;
  public static final int nsdk_drawable_rg_ic_turn_right_front=0x7f080831;
  public static final int nsdk_drawable_rg_ic_turn_right_side=0x7f080832;
  public static final int nsdk_drawable_rg_ic_turn_right_side_ic=0x7f080833;
  public static final int nsdk_drawable_rg_ic_turn_right_side_main=0x7f080834;
  /**
   * The ten ring entries, 0x7f080835 to 0x7f08083e, are in alphabetical order (ring, front, left,
   * leftback, leftfront, out, right, rightback, rightfront, turnback), not in order around the
   * ring.
   */
  public static final int nsdk_drawable_rg_ic_turn_ring=0x7f080835;
  public static final int nsdk_drawable_rg_ic_turn_ring_front=0x7f080836;
  public static final int nsdk_drawable_rg_ic_turn_ring_left=0x7f080837;
  public static final int nsdk_drawable_rg_ic_turn_ring_leftback=0x7f080838;
  public static final int nsdk_drawable_rg_ic_turn_ring_leftfront=0x7f080839;
  public static final int nsdk_drawable_rg_ic_turn_ring_out=0x7f08083a;
  public static final int nsdk_drawable_rg_ic_turn_ring_right=0x7f08083b;
  public static final int nsdk_drawable_rg_ic_turn_ring_rightback=0x7f08083c;
  public static final int nsdk_drawable_rg_ic_turn_ring_rightfront=0x7f08083d;
  public static final int nsdk_drawable_rg_ic_turn_ring_turnback=0x7f08083e;
  public static final int nsdk_drawable_rg_ic_turn_start=0x7f08083f;
  public static final int nsdk_drawable_rg_ic_turn_tollgate=0x7f080840;
  public static final int nsdk_drawable_rg_ic_turn_via_1=0x7f080841;
  public static final int nsdk_drawable_rg_ic_turn_via_1_s=0x7f080842;
  /**
   * With single-digit suffixes, string order equals numeric order, so label_n = 0x7f080843 + (n −
   * 1) for n from 1 to 3. Worked example: label_3 = 0x7f080845.
   */
  public static final int nsdk_drawable_rg_label_1=0x7f080843;
  public static final int nsdk_drawable_rg_label_2=0x7f080844;
  public static final int nsdk_drawable_rg_label_3=0x7f080845;
  public static final int nsdk_drawable_rg_loc_progress=0x7f080846;
  public static final int nsdk_drawable_rg_loc_progress_bar=0x7f080847;
  public static final int nsdk_drawable_rg_mapmode_bluetooth_usb_guide_blue_oval=0x7f080848;
  /**
   * menu_close_default and menu_close_pressed (0x7f080849 and 0x7f08084a) come before menu_default
   * (0x7f08084b) because "close" sorts before "default". In both pairs, pressed = default + 1.
   */
  public static final int nsdk_drawable_rg_menu_close_default=0x7f080849;
  public static final int nsdk_drawable_rg_menu_close_pressed=0x7f08084a;
  public static final int nsdk_drawable_rg_menu_default=0x7f08084b;
  public static final int nsdk_drawable_rg_menu_pressed=0x7f08084c;
  public static final int nsdk_drawable_rg_more_setting_new_function_bg=0x7f08084d;
  public static final int nsdk_drawable_rg_more_setting_toogle_button_bg=0x7f08084e;
  public static final int nsdk_drawable_rg_more_setting_toogle_button_left_bg=0x7f08084f;
  public static final int nsdk_drawable_rg_more_setting_toogle_button_middle_bg=0x7f080850;
  public static final int nsdk_drawable_rg_more_setting_toogle_button_right_bg=0x7f080851;
  public static final int nsdk_drawable_rg_no_voice_icon=0x7f080852;
  public static final int nsdk_drawable_rg_operable_notification_cancel_btn=0x7f080853;
  public static final int nsdk_drawable_rg_operable_notification_confirm_btn=0x7f080854;
  public static final int nsdk_drawable_rg_pickpoint_bg=0x7f080855;
  public static final int nsdk_drawable_rg_pickpoint_btn_right=0x7f080856;
  public static final int nsdk_drawable_rg_popup_bg=0x7f080857;
  public static final int nsdk_drawable_rg_popup_pointer_button=0x7f080858;
  public static final int nsdk_drawable_rg_quit=0x7f080859;
  public static final int nsdk_drawable_rg_quit_default=0x7f08085a;
  public static final int nsdk_drawable_rg_route_desc_bg_above=0x7f08085b;
  public static final int nsdk_drawable_rg_route_desc_bg_below=0x7f08085c;
  public static final int nsdk_drawable_rg_route_desc_end_point=0x7f08085d;
  /**
   * The route search icons and the close and title_icon entries share one alphabetical run,
   * 0x7f08085e to 0x7f080868, so close (0x7f080860) sits between charging_station and gas_station.
   */
  public static final int nsdk_drawable_rg_route_search_bank=0x7f08085e;
  public static final int nsdk_drawable_rg_route_search_charging_station=0x7f08085f;
  public static final int nsdk_drawable_rg_route_search_close=0x7f080860;
  public static final int nsdk_drawable_rg_route_search_gas_station=0x7f080861;
  public static final int nsdk_drawable_rg_route_search_hotel=0x7f080862;
  public static final int nsdk_drawable_rg_route_search_park=0x7f080863;
  public static final int nsdk_drawable_rg_route_search_restaurant=0x7f080864;
  public static final int nsdk_drawable_rg_route_search_service=0x7f080865;
  public static final int nsdk_drawable_rg_route_search_spots=0x7f080866;
  public static final int nsdk_drawable_rg_route_search_title_icon=0x7f080867;
  public static final int nsdk_drawable_rg_route_search_toilet=0x7f080868;
  public static final int nsdk_drawable_rg_route_switch_button=0x7f080869;
  public static final int nsdk_drawable_rg_scenic_broadcast_tip=0x7f08086a;
  public static final int nsdk_drawable_rg_selected_route_sort_default_tips_bg=0x7f08086b;
  public static final int nsdk_drawable_rg_setting_car3d=0x7f08086c;
  public static final int nsdk_drawable_rg_setting_north2d=0x7f08086d;
  public static final int nsdk_drawable_rg_setting_page_card_bg=0x7f08086e;
  public static final int nsdk_drawable_rg_street_view_icon=0x7f08086f;
  public static final int nsdk_drawable_rg_switch_bottom=0x7f080870;
  public static final int nsdk_drawable_rg_switch_frame=0x7f080871;
  public static final int nsdk_drawable_rg_switch_mask=0x7f080872;
  public static final int nsdk_drawable_rg_ugc_view_unselected=0x7f080873;
  public static final int nsdk_drawable_rg_vector_map_car=0x7f080874;
  public static final int nsdk_drawable_rg_view_not_selected=0x7f080875;
  public static final int nsdk_drawable_rg_view_not_selected_disable=0x7f080876;
  public static final int nsdk_drawable_rg_view_unselected=0x7f080877;
  public static final int nsdk_drawable_rg_voice_state_progressbar=0x7f080878;
  public static final int nsdk_drawable_rg_voume_icon=0x7f080879;
  public static final int nsdk_drawable_rg_weather_item_bg=0x7f08087a;
  public static final int nsdk_drawable_rg_weather_panel_bg=0x7f08087b;
  public static final int nsdk_drawable_roadcondition_carpoint=0x7f08087c;
  public static final int nsdk_drawable_roadcondition_fg=0x7f08087d;
  public static final int nsdk_drawable_route_nearby_search_popup_add_right_red=0x7f08087e;
  public static final int nsdk_drawable_route_nearby_search_popup_down_arrow=0x7f08087f;
  public static final int nsdk_drawable_route_result_back_to_map=0x7f080880;
  public static final int nsdk_drawable_route_result_back_way=0x7f080881;
  public static final int nsdk_drawable_route_result_base_pop=0x7f080882;
  public static final int nsdk_drawable_route_result_bottom_background=0x7f080883;
  public static final int nsdk_drawable_route_result_bottom_nav_bar_background=0x7f080884;
  public static final int nsdk_drawable_route_result_charging_station=0x7f080885;
  public static final int nsdk_drawable_route_result_dest_pop_bg_right_blue=0x7f080886;
  public static final int nsdk_drawable_route_result_dest_pop_bg_right_red=0x7f080887;
  public static final int nsdk_drawable_route_result_dest_pop_icon=0x7f080888;
  public static final int nsdk_drawable_route_result_drive_suggest=0x7f080889;
  public static final int nsdk_drawable_route_result_eta_panel_to_future_trip=0x7f08088a;
  public static final int nsdk_drawable_route_result_extreme_weather_city_name_background=0x7f08088b;
  public static final int nsdk_drawable_route_result_extreme_weather_city_name_background_green=0x7f08088c;
  /**
   * The off/on pair is favorite_route_off 0x7f08088d and favorite_route_on 0x7f08088e. The name at
   * 0x7f08088f starts with a different spelling, so a name built from "favorite_route_" plus
   * "unusable" matches no constant here.
   */
  public static final int nsdk_drawable_route_result_favorite_route_off=0x7f08088d;
  public static final int nsdk_drawable_route_result_favorite_route_on=0x7f08088e;
  public static final int nsdk_drawable_route_result_favourite_route_unusable=0x7f08088f;
  public static final int nsdk_drawable_route_result_future_trip=0x7f080890;
  public static final int nsdk_drawable_route_result_future_trip_bubble=0x7f080891;
  public static final int nsdk_drawable_route_result_history_eta=0x7f080892;
  public static final int nsdk_drawable_route_result_icon_through_node=0x7f080893;
  public static final int nsdk_drawable_route_result_intelli_drive_change_dest=0x7f080894;
  public static final int nsdk_drawable_route_result_intelli_drive_guide_down=0x7f080895;
  public static final int nsdk_drawable_route_result_intelli_drive_guide_up=0x7f080896;
  public static final int nsdk_drawable_route_result_intelli_drive_weather_default=0x7f080897;
  public static final int nsdk_drawable_route_result_loading_card_item_background=0x7f080898;
  public static final int nsdk_drawable_route_result_long_distance_refresh_btn_icon_pressed=0x7f080899;
  public static final int nsdk_drawable_route_result_long_distance_refresh_left_btn_background=0x7f08089a;
  public static final int nsdk_drawable_route_result_long_distance_refresh_left_btn_color=0x7f08089b;
  public static final int nsdk_drawable_route_result_long_distance_refresh_left_btn_icon_normal=0x7f08089c;
  public static final int nsdk_drawable_route_result_long_distance_refresh_right_btn_background=0x7f08089d;
  public static final int nsdk_drawable_route_result_long_distance_refresh_right_btn_icon_normal=0x7f08089e;
  public static final int nsdk_drawable_route_result_more=0x7f08089f;
  public static final int nsdk_drawable_route_result_nearby_search=0x7f0808a0;
  public static final int nsdk_drawable_route_result_nearby_search_add_viapoint=0x7f0808a1;
  public static final int nsdk_drawable_route_result_nearby_search_del_viapoint=0x7f0808a2;
  public static final int nsdk_drawable_route_result_nearby_search_popup_add_left=0x7f0808a3;
  public static final int nsdk_drawable_route_result_nearby_search_popup_add_right=0x7f0808a4;
  public static final int nsdk_drawable_route_result_nearby_search_unusable=0x7f0808a5;
  public static final int nsdk_drawable_route_result_offline_approach_point=0x7f0808a6;
  public static final int nsdk_drawable_route_result_offline_city_line=0x7f0808a7;
  public static final int nsdk_drawable_route_result_offline_download_arrow=0x7f0808a8;
  public static final int nsdk_drawable_route_result_offline_download_card_background=0x7f0808a9;
  public static final int nsdk_drawable_route_result_offline_download_progress=0x7f0808aa;
  public static final int nsdk_drawable_route_result_offline_end_point=0x7f0808ab;
  public static final int nsdk_drawable_route_result_offline_start_point=0x7f0808ac;
  /**
   * passport_limit and vehicle_limit each have three forms: base, _open at base + 1, _unusable at
   * base + 2 (0x7f0808ad to 0x7f0808af and 0x7f0808d6 to 0x7f0808d8). road_condition has only the
   * base and _open forms (0x7f0808be and 0x7f0808bf).
   */
  public static final int nsdk_drawable_route_result_passport_limit=0x7f0808ad;
  public static final int nsdk_drawable_route_result_passport_limit_open=0x7f0808ae;
  public static final int nsdk_drawable_route_result_passport_limit_unusable=0x7f0808af;
  public static final int nsdk_drawable_route_result_pavement_freeze=0x7f0808b0;
  public static final int nsdk_drawable_route_result_pavement_snow=0x7f0808b1;
  public static final int nsdk_drawable_route_result_pavement_wet=0x7f0808b2;
  /**
   * In each of the rect, thumb and tri pairs, the focus form is one below the normal form, because
   * "focus" sorts before "normal": rect_focus 0x7f0808b3 and rect_normal 0x7f0808b4.
   */
  public static final int nsdk_drawable_route_result_prediction_rect_focus=0x7f0808b3;
  public static final int nsdk_drawable_route_result_prediction_rect_normal=0x7f0808b4;
  public static final int nsdk_drawable_route_result_prediction_thumb_focused=0x7f0808b5;
  public static final int nsdk_drawable_route_result_prediction_thumb_normal=0x7f0808b6;
  public static final int nsdk_drawable_route_result_prediction_tri_focus=0x7f0808b7;
  public static final int nsdk_drawable_route_result_prediction_tri_normal=0x7f0808b8;
  public static final int nsdk_drawable_route_result_rc_prediction=0x7f0808b9;
  public static final int nsdk_drawable_route_result_rc_prediction_entry_icon=0x7f0808ba;
  public static final int nsdk_drawable_route_result_rc_prediction_entry_min_icon=0x7f0808bb;
  public static final int nsdk_drawable_route_result_regeo_poiont=0x7f0808bc;
  public static final int nsdk_drawable_route_result_report_error=0x7f0808bd;
  public static final int nsdk_drawable_route_result_road_condition=0x7f0808be;
  public static final int nsdk_drawable_route_result_road_condition_open=0x7f0808bf;
  public static final int nsdk_drawable_route_result_road_condition_prediction_progress=0x7f0808c0;
  public static final int nsdk_drawable_route_result_route_tab_split_line=0x7f0808c1;
  public static final int nsdk_drawable_route_result_route_tabs_item_background=0x7f0808c2;
  public static final int nsdk_drawable_route_result_setting=0x7f0808c3;
  public static final int nsdk_drawable_route_result_share=0x7f0808c4;
  public static final int nsdk_drawable_route_result_simulation_nav=0x7f0808c5;
  public static final int nsdk_drawable_route_result_slide_bar_background=0x7f0808c6;
  public static final int nsdk_drawable_route_result_slide_bar_bubble=0x7f0808c7;
  public static final int nsdk_drawable_route_result_slide_bar_illegal_camera=0x7f0808c8;
  public static final int nsdk_drawable_route_result_slide_bar_parking=0x7f0808c9;
  public static final int nsdk_drawable_route_result_slide_bar_route_detail=0x7f0808ca;
  public static final int nsdk_drawable_route_result_slide_bar_time=0x7f0808cb;
  public static final int nsdk_drawable_route_result_slide_bar_weather=0x7f0808cc;
  public static final int nsdk_drawable_route_result_tab_background=0x7f0808cd;
  public static final int nsdk_drawable_route_result_tab_scroll_indicator_arrow=0x7f0808ce;
  public static final int nsdk_drawable_route_result_tab_scroll_indicator_line=0x7f0808cf;
  public static final int nsdk_drawable_route_result_time_out=0x7f0808d0;
  public static final int nsdk_drawable_route_result_toolbox_item_new_add=0x7f0808d1;
  public static final int nsdk_drawable_route_result_toolbox_red_circle=0x7f0808d2;
  public static final int nsdk_drawable_route_result_toolbox_red_circle2=0x7f0808d3;
  public static final int nsdk_drawable_route_result_toolbox_red_point=0x7f0808d4;
  public static final int nsdk_drawable_route_result_update_mileage_new_engine=0x7f0808d5;
  public static final int nsdk_drawable_route_result_vehicle_limit=0x7f0808d6;
  public static final int nsdk_drawable_route_result_vehicle_limit_open=0x7f0808d7;
  public static final int nsdk_drawable_route_result_vehicle_limit_unusable=0x7f0808d8;
  /**
   * The weather run holds 21 entries from 0x7f0808d9 to 0x7f0808ed. The three _dark forms (cloudy,
   * shower, sunny) sit directly after their base icons.
   */
  public static final int nsdk_drawable_route_result_weather_cloudy=0x7f0808d9;
  public static final int nsdk_drawable_route_result_weather_cloudy_dark=0x7f0808da;
  public static final int nsdk_drawable_route_result_weather_float_dust=0x7f0808db;
  public static final int nsdk_drawable_route_result_weather_foggy=0x7f0808dc;
  public static final int nsdk_drawable_route_result_weather_hail=0x7f0808dd;
  public static final int nsdk_drawable_route_result_weather_haze=0x7f0808de;
  public static final int nsdk_drawable_route_result_weather_heavy_rain=0x7f0808df;
  public static final int nsdk_drawable_route_result_weather_heavy_snow=0x7f0808e0;
  public static final int nsdk_drawable_route_result_weather_light_rain=0x7f0808e1;
  public static final int nsdk_drawable_route_result_weather_light_snow=0x7f0808e2;
  public static final int nsdk_drawable_route_result_weather_moderate_rain=0x7f0808e3;
  public static final int nsdk_drawable_route_result_weather_moderate_snow=0x7f0808e4;
  public static final int nsdk_drawable_route_result_weather_overcast=0x7f0808e5;
  public static final int nsdk_drawable_route_result_weather_sand_storm=0x7f0808e6;
  public static final int nsdk_drawable_route_result_weather_shower=0x7f0808e7;
  public static final int nsdk_drawable_route_result_weather_shower_dark=0x7f0808e8;
  public static final int nsdk_drawable_route_result_weather_sleet=0x7f0808e9;
  public static final int nsdk_drawable_route_result_weather_storm_rain=0x7f0808ea;
  public static final int nsdk_drawable_route_result_weather_sunny=0x7f0808eb;
  public static final int nsdk_drawable_route_result_weather_sunny_dark=0x7f0808ec;
  public static final int nsdk_drawable_route_result_weather_thunder_shower=0x7f0808ed;
  /**
   * white_round2_corner_bg (0x7f0808ee) comes before white_round_corner_bg (0x7f0808ef) because
   * the digit 2 sorts before the underscore.
   */
  public static final int nsdk_drawable_route_result_white_round2_corner_bg=0x7f0808ee;

  public static final int nsdk_drawable_route_result_white_round_corner_bg = 0x7f0808ef;

  public static final int nsdk_drawable_route_result_white_round_corner_press_bg = 0x7f0808f0;

  public static final int nsdk_drawable_route_result_yellow_banner_describe_background = 0x7f0808f1;

  public static final int nsdk_drawable_route_result_yellow_message = 0x7f0808f2;

  /**
   * Across all seven route_sort groups, _selected = _normal + 1, for example
   * avoid_traffic_jam_normal 0x7f0808f3 and _selected 0x7f0808f4. The groups do not all have the
   * same size: default has four entries because of tips_bg, and distance_first has only normal and
   * selected. So the step from one group to the next is not fixed.
   */
  public static final int nsdk_drawable_route_sort_avoid_traffic_jam_normal = 0x7f0808f3;

  public static final int nsdk_drawable_route_sort_avoid_traffic_jam_selected = 0x7f0808f4;

  public static final int nsdk_drawable_route_sort_avoid_traffic_jam_white = 0x7f0808f5;

  public static final int nsdk_drawable_route_sort_default_normal = 0x7f0808f6;

  public static final int nsdk_drawable_route_sort_default_selected = 0x7f0808f7;

  /**
   * nsdk_drawable_route_sort_default_tips_bg (0x7f0808f8) and
   * nsdk_drawable_rg_selected_route_sort_default_tips_bg (0x7f08086b) are separate constants with
   * different values, even though their names end the same way.
   */
  public static final int nsdk_drawable_route_sort_default_tips_bg = 0x7f0808f8;

  public static final int nsdk_drawable_route_sort_default_white = 0x7f0808f9;

  public static final int nsdk_drawable_route_sort_distance_first_normal = 0x7f0808fa;

  public static final int nsdk_drawable_route_sort_distance_first_selected = 0x7f0808fb;

  public static final int nsdk_drawable_route_sort_nohighway_normal = 0x7f0808fc;

  public static final int nsdk_drawable_route_sort_nohighway_selected = 0x7f0808fd;

  public static final int nsdk_drawable_route_sort_nohighway_white = 0x7f0808fe;

  public static final int nsdk_drawable_route_sort_notoll_normal = 0x7f0808ff;

  public static final int nsdk_drawable_route_sort_notoll_selected = 0x7f080900;

  public static final int nsdk_drawable_route_sort_notoll_white = 0x7f080901;

  public static final int nsdk_drawable_route_sort_road_first_normal = 0x7f080902;

  public static final int nsdk_drawable_route_sort_road_first_selected = 0x7f080903;

  public static final int nsdk_drawable_route_sort_road_first_white = 0x7f080904;

  public static final int nsdk_drawable_route_sort_time_first_normal = 0x7f080905;

  public static final int nsdk_drawable_route_sort_time_first_selected = 0x7f080906;

  public static final int nsdk_drawable_route_sort_time_first_white = 0x7f080907;

  public static final int nsdk_drawable_route_trip_setting = 0x7f080908;

  public static final int nsdk_drawable_rr_bottom_button_click_mask = 0x7f080909;

  public static final int nsdk_drawable_rr_button_click_mask = 0x7f08090a;

  public static final int nsdk_drawable_rr_car_his_eta_fail = 0x7f08090b;

  public static final int nsdk_drawable_rr_car_touch_eta_mid = 0x7f08090c;

  public static final int nsdk_drawable_rr_dynamic_card_button_down_arrow = 0x7f08090d;

  public static final int nsdk_drawable_rr_dynamic_card_button_right_arrow = 0x7f08090e;

  public static final int nsdk_drawable_rr_dynamic_card_button_up_arrow = 0x7f08090f;

  /**
   * The four tangle shapes sort as plain text, so the forms ending in 2 come before the green
   * ones: tangle_shape 0x7f080910, _2 0x7f080911, _green 0x7f080912, _green_2 0x7f080913.
   */
  public static final int nsdk_drawable_rr_dynamic_card_column_item_tangle_shape = 0x7f080910;

  public static final int nsdk_drawable_rr_dynamic_card_column_item_tangle_shape_2 = 0x7f080911;

  public static final int nsdk_drawable_rr_dynamic_card_column_item_tangle_shape_green = 0x7f080912;

  public static final int nsdk_drawable_rr_dynamic_card_column_item_tangle_shape_green_2 = 0x7f080913;

  /**
   * The six bubble shapes run left_big, left_small, middle, middle_single, right_big, right_small,
   * from 0x7f080914 to 0x7f080919.
   */
  public static final int nsdk_drawable_rr_dynamic_card_left_big_bubble = 0x7f080914;

  public static final int nsdk_drawable_rr_dynamic_card_left_small_bubble = 0x7f080915;

  public static final int nsdk_drawable_rr_dynamic_card_middle_bubble = 0x7f080916;

  public static final int nsdk_drawable_rr_dynamic_card_middle_single_bubble = 0x7f080917;

  public static final int nsdk_drawable_rr_dynamic_card_right_big_bubble = 0x7f080918;

  public static final int nsdk_drawable_rr_dynamic_card_right_small_bubble = 0x7f080919;

  public static final int nsdk_drawable_rr_dynamic_card_time_hl_bg = 0x7f08091a;

  public static final int nsdk_drawable_rr_dynamic_card_time_hl_bg_green = 0x7f08091b;

  public static final int nsdk_drawable_rr_dynamic_card_via_point_count_bg = 0x7f08091c;

  public static final int nsdk_drawable_rr_dynamic_card_via_point_count_bg_1 = 0x7f08091d;

  public static final int nsdk_drawable_rr_dynamic_card_via_selected = 0x7f08091e;

  public static final int nsdk_drawable_rr_eta_dash_shape = 0x7f08091f;

  public static final int nsdk_drawable_rr_eta_select_time_bg = 0x7f080920;

  public static final int nsdk_drawable_rr_eta_tangle_empty_shape = 0x7f080921;

  public static final int nsdk_drawable_rr_eta_tangle_shape = 0x7f080922;

  public static final int nsdk_drawable_rr_eta_tangle_shape_2 = 0x7f080923;

  public static final int nsdk_drawable_rr_eta_time_left_shape = 0x7f080924;

  public static final int nsdk_drawable_rr_eta_time_right_shape = 0x7f080925;

  public static final int nsdk_drawable_rr_nomal_button_mask = 0x7f080926;

  public static final int nsdk_drawable_rr_road_condition_prediction_thumb = 0x7f080927;

  public static final int nsdk_drawable_rr_single_button_click_mask = 0x7f080928;

  public static final int nsdk_drawable_rr_top_button_click_mask = 0x7f080929;

  public static final int nsdk_drawable_rr_yellow_message_bg = 0x7f08092a;

  public static final int nsdk_drawable_seekbar_primary_alpha = 0x7f08092b;

  public static final int nsdk_drawable_seekbar_range = 0x7f08092c;

  public static final int nsdk_drawable_seekbar_thumb = 0x7f08092d;

  public static final int nsdk_drawable_select_bg = 0x7f08092e;

  public static final int nsdk_drawable_select_no_bg = 0x7f08092f;

  public static final int nsdk_drawable_single_image_dialog_background = 0x7f080930;

  public static final int nsdk_drawable_single_img_dialog_close = 0x7f080931;

  public static final int nsdk_drawable_speedy_preference_normal = 0x7f080932;

  public static final int nsdk_drawable_speedy_preference_selected = 0x7f080933;

  /**
   * The three default and three selected backgrounds list left, middle, right in the same order,
   * so selected = default + 3 for the same position. Worked example: default middle 0x7f080935 + 3
   * = 0x7f080938, the selected middle.
   */
  public static final int nsdk_drawable_statusbtn_default_bg_left_carmode = 0x7f080934;

  public static final int nsdk_drawable_statusbtn_default_bg_middle_carmode = 0x7f080935;

  public static final int nsdk_drawable_statusbtn_default_bg_right_carmode = 0x7f080936;

  public static final int nsdk_drawable_statusbtn_selected_bg_left_carmode = 0x7f080937;

  public static final int nsdk_drawable_statusbtn_selected_bg_middle_carmode = 0x7f080938;

  public static final int nsdk_drawable_statusbtn_selected_bg_right_carmode = 0x7f080939;

  /**
   * Every status button has its _carmode form one above it: left 0x7f08093a and 0x7f08093b, mid
   * 0x7f08093c and 0x7f08093d, right 0x7f08093e and 0x7f08093f. The textcolor pair after them
   * (0x7f080940 and 0x7f080941) follows the same rule.
   */
  public static final int nsdk_drawable_statusbutton_left_button = 0x7f08093a;

  public static final int nsdk_drawable_statusbutton_left_button_carmode = 0x7f08093b;

  public static final int nsdk_drawable_statusbutton_mid_button = 0x7f08093c;

  public static final int nsdk_drawable_statusbutton_mid_button_carmode = 0x7f08093d;

  public static final int nsdk_drawable_statusbutton_right_button = 0x7f08093e;

  public static final int nsdk_drawable_statusbutton_right_button_carmode = 0x7f08093f;

  public static final int nsdk_drawable_statusbutton_textcolor = 0x7f080940;

  public static final int nsdk_drawable_statusbutton_textcolor_carmode = 0x7f080941;

  public static final int nsdk_drawable_stravel_share_bg = 0x7f080942;

  public static final int nsdk_drawable_stravel_share_bg_pressed = 0x7f080943;

  public static final int nsdk_drawable_switch_auxiliary_road = 0x7f080944;

  public static final int nsdk_drawable_switch_main_road = 0x7f080945;

  public static final int nsdk_drawable_switch_on_bridge = 0x7f080946;

  public static final int nsdk_drawable_switch_under_bridge = 0x7f080947;

  public static final int nsdk_drawable_tips_select_bg = 0x7f080948;

  public static final int nsdk_drawable_tips_select_no_bg = 0x7f080949;

  public static final int nsdk_drawable_toolbox_beam_chart = 0x7f08094a;

  public static final int nsdk_drawable_toolbox_broadcast_content = 0x7f08094b;

  public static final int nsdk_drawable_toolbox_car3d_mode = 0x7f08094c;

  /**
   * In the toolbox run, closed comes before open because "closed" sorts before "open":
   * car_plate_closed 0x7f08094d and car_plate_open 0x7f08094e. power_saver further down does the
   * same (0x7f08095c and 0x7f08095d).
   */
  public static final int nsdk_drawable_toolbox_car_plate_closed = 0x7f08094d;

  public static final int nsdk_drawable_toolbox_car_plate_open = 0x7f08094e;

  public static final int nsdk_drawable_toolbox_fullview_state = 0x7f08094f;

  public static final int nsdk_drawable_toolbox_guide_voice = 0x7f080950;

  public static final int nsdk_drawable_toolbox_icon_close_toolbox = 0x7f080951;

  /**
   * Each toolbox icon with a _land form has it one above: open_toolbox 0x7f080952 and _land
   * 0x7f080953, and quit_nav 0x7f080954 and _land 0x7f080955. close_toolbox (0x7f080951) has no
   * _land constant beside it.
   */
  public static final int nsdk_drawable_toolbox_icon_open_toolbox = 0x7f080952;

  public static final int nsdk_drawable_toolbox_icon_open_toolbox_land = 0x7f080953;

  public static final int nsdk_drawable_toolbox_icon_quit_nav = 0x7f080954;

  public static final int nsdk_drawable_toolbox_icon_quit_nav_land = 0x7f080955;

  public static final int nsdk_drawable_toolbox_more_setting_bg_normal = 0x7f080956;

  public static final int nsdk_drawable_toolbox_more_setting_bg_selected = 0x7f080957;

  public static final int nsdk_drawable_toolbox_more_setting_bg_selector = 0x7f080958;

  public static final int nsdk_drawable_toolbox_north2d_mode = 0x7f080959;

  /**
   * Landscape comes before portrait for both orientation (0x7f08095a and 0x7f08095b) and
   * traffic_light (0x7f080963 and 0x7f080964), again by plain text order.
   */
  public static final int nsdk_drawable_toolbox_orientation_changed_landscape = 0x7f08095a;

  public static final int nsdk_drawable_toolbox_orientation_changed_portrait = 0x7f08095b;

  public static final int nsdk_drawable_toolbox_power_saver_closed = 0x7f08095c;

  public static final int nsdk_drawable_toolbox_power_saver_open = 0x7f08095d;

  public static final int nsdk_drawable_toolbox_report = 0x7f08095e;

  public static final int nsdk_drawable_toolbox_route_share = 0x7f08095f;

  public static final int nsdk_drawable_toolbox_route_sort = 0x7f080960;

  public static final int nsdk_drawable_toolbox_speak_mode = 0x7f080961;

  public static final int nsdk_drawable_toolbox_speak_mode_tip_shape = 0x7f080962;

  public static final int nsdk_drawable_toolbox_traffic_light_landscape = 0x7f080963;

  public static final int nsdk_drawable_toolbox_traffic_light_portrait = 0x7f080964;

  public static final int nsdk_drawable_toolbox_way_search = 0x7f080965;

  public static final int nsdk_drawable_truck_bottom_challenge_icon = 0x7f080966;

  public static final int nsdk_drawable_truck_restricted_zone_icon_normal = 0x7f080967;

  public static final int nsdk_drawable_truck_type_bg = 0x7f080968;

  public static final int nsdk_drawable_tunnel_tips_dialog = 0x7f080969;

  public static final int nsdk_drawable_ugc_chat_agree_btn_bg = 0x7f08096a;

  /**
   * The eleven yellow message icons sort as strings: ic1, ic11, ic13, ic15, ic17, ic19, ic20, ic3,
   * ic5, ic7, ic9, from 0x7f08096b to 0x7f080975. Worked example: ic3 is 0x7f080972, seven above
   * ic1, so the number in a name does not give its id.
   */
  public static final int nsdk_drawable_yellow_message_btn_ic1 = 0x7f08096b;

  public static final int nsdk_drawable_yellow_message_btn_ic11 = 0x7f08096c;

  public static final int nsdk_drawable_yellow_message_btn_ic13 = 0x7f08096d;

  public static final int nsdk_drawable_yellow_message_btn_ic15 = 0x7f08096e;

  public static final int nsdk_drawable_yellow_message_btn_ic17 = 0x7f08096f;

  public static final int nsdk_drawable_yellow_message_btn_ic19 = 0x7f080970;

  public static final int nsdk_drawable_yellow_message_btn_ic20 = 0x7f080971;

  public static final int nsdk_drawable_yellow_message_btn_ic3 = 0x7f080972;

  public static final int nsdk_drawable_yellow_message_btn_ic5 = 0x7f080973;

  public static final int nsdk_drawable_yellow_message_btn_ic7 = 0x7f080974;

  public static final int nsdk_drawable_yellow_message_btn_ic9 = 0x7f080975;

  /**
   * Names are ordered by their exact characters. nsdk_drawale_rr_car_eta_line (0x7f080976)
   * therefore comes after every nsdk_drawable_ name, and
   * nsdk_drawble_location_share_group_destination_bg (0x7f080977) comes after it.
   */
  public static final int nsdk_drawale_rr_car_eta_line = 0x7f080976;

  public static final int nsdk_drawble_location_share_group_destination_bg = 0x7f080977;

  public static final int nsdk_driving_habit_right_arrow = 0x7f080978;

  public static final int nsdk_energy_set_checkin_icon = 0x7f080979;

  public static final int nsdk_energy_set_checkout_icon = 0x7f08097a;

  public static final int nsdk_future_trip_add_to_assistant_selector = 0x7f08097b;

  public static final int nsdk_future_trip_light = 0x7f08097c;

  public static final int nsdk_future_trip_loading = 0x7f08097d;

  public static final int nsdk_future_trip_toll = 0x7f08097e;

  /**
   * The hicar land icons come in checked/normal pairs, with checked one below normal: map_switch
   * 0x7f08097f and 0x7f080980, road_condition 0x7f080981 and 0x7f080982.
   */
  public static final int nsdk_hicar_map_switch_checked_land = 0x7f08097f;

  public static final int nsdk_hicar_map_switch_normal_land = 0x7f080980;

  public static final int nsdk_hicar_road_condition_checked_land = 0x7f080981;

  public static final int nsdk_hicar_road_condition_normal_land = 0x7f080982;

  public static final int nsdk_ic_dest_arrive_reminder = 0x7f080983;

  public static final int nsdk_ic_explain_default_n = 0x7f080984;

  public static final int nsdk_ic_explain_default_s = 0x7f080985;

  /**
   * Nine lane icons come in threes of base, _bright and _gray, so bright = base + 1 and gray =
   * base + 2. Worked example: 2cross_left_straight 0x7f080986, bright 0x7f080987, gray 0x7f080988.
   * This holds only inside those threes: 2cross_turn_left has no variants, and 3cross has only
   * bright and gray (0x7f08098e and 0x7f08098f).
   */
  public static final int nsdk_ic_lane_2cross_left_straight = 0x7f080986;

  public static final int nsdk_ic_lane_2cross_left_straight_bright = 0x7f080987;

  public static final int nsdk_ic_lane_2cross_left_straight_gray = 0x7f080988;

  public static final int nsdk_ic_lane_2cross_right_straight = 0x7f080989;

  public static final int nsdk_ic_lane_2cross_right_straight_bright = 0x7f08098a;

  public static final int nsdk_ic_lane_2cross_right_straight_gray = 0x7f08098b;

  public static final int nsdk_ic_lane_2cross_turn_left = 0x7f08098c;

  public static final int nsdk_ic_lane_2cross_turn_right = 0x7f08098d;

  public static final int nsdk_ic_lane_3cross_bright = 0x7f08098e;

  public static final int nsdk_ic_lane_3cross_gray = 0x7f08098f;

  public static final int nsdk_ic_lane_3cross_straight = 0x7f080990;

  public static final int nsdk_ic_lane_3cross_turn_left = 0x7f080991;

  public static final int nsdk_ic_lane_3cross_turn_right = 0x7f080992;

  public static final int nsdk_ic_lane_around_and_left = 0x7f080993;

  public static final int nsdk_ic_lane_around_and_left_bright = 0x7f080994;

  public static final int nsdk_ic_lane_around_and_left_gray = 0x7f080995;

  public static final int nsdk_ic_lane_around_and_right = 0x7f080996;

  public static final int nsdk_ic_lane_around_and_right_bright = 0x7f080997;

  public static final int nsdk_ic_lane_around_and_right_gray = 0x7f080998;

  public static final int nsdk_ic_lane_around_and_straight = 0x7f080999;

  public static final int nsdk_ic_lane_around_and_straight_bright = 0x7f08099a;

  public static final int nsdk_ic_lane_around_and_straight_gray = 0x7f08099b;

  public static final int nsdk_ic_lane_around_left_right = 0x7f08099c;

  public static final int nsdk_ic_lane_around_left_right_bright = 0x7f08099d;

  public static final int nsdk_ic_lane_around_left_right_gray = 0x7f08099e;

  public static final int nsdk_ic_lane_around_left_right_straight = 0x7f08099f;

  public static final int nsdk_ic_lane_around_left_right_straight_bright = 0x7f0809a0;

  public static final int nsdk_ic_lane_around_left_right_straight_gray = 0x7f0809a1;

  public static final int nsdk_ic_lane_around_left_straight = 0x7f0809a2;

  public static final int nsdk_ic_lane_around_left_straight_bright = 0x7f0809a3;

  public static final int nsdk_ic_lane_around_left_straight_gray = 0x7f0809a4;

  public static final int nsdk_ic_lane_around_right_straight = 0x7f0809a5;

  public static final int nsdk_ic_lane_around_right_straight_bright = 0x7f0809a6;

  public static final int nsdk_ic_lane_around_right_straight_gray = 0x7f0809a7;

  /**
   * The bus lane icons do not sit at a fixed distance from their non-bus counterparts.
   * bus_around_and_left_bright − around_and_left_bright = 0x7f0809ac − 0x7f080994 = 24, while
   * bus_3cross_bright − 3cross_bright = 0x7f0809aa − 0x7f08098e = 28.
   */
  public static final int nsdk_ic_lane_bus_2cross_left_straight_bright = 0x7f0809a8;

  public static final int nsdk_ic_lane_bus_2cross_right_straight_bright = 0x7f0809a9;

  public static final int nsdk_ic_lane_bus_3cross_bright = 0x7f0809aa;

  public static final int nsdk_ic_lane_bus_3cross_gray = 0x7f0809ab;

  public static final int nsdk_ic_lane_bus_around_and_left_bright = 0x7f0809ac;

  public static final int nsdk_ic_lane_bus_around_and_left_gray = 0x7f0809ad;

  public static final int nsdk_ic_lane_bus_around_and_right_bright = 0x7f0809ae;

  public static final int nsdk_ic_lane_bus_around_and_right_gray = 0x7f0809af;

  public static final int nsdk_ic_lane_bus_around_and_straight_bright = 0x7f0809b0;

  public static final int nsdk_ic_lane_bus_around_and_straight_gray = 0x7f0809b1;

  public static final int nsdk_ic_lane_bus_around_left_right_bright = 0x7f0809b2;

  public static final int nsdk_ic_lane_bus_around_left_right_gray = 0x7f0809b3;

  public static final int nsdk_ic_lane_bus_around_left_straight_bright = 0x7f0809b4;

  public static final int nsdk_ic_lane_bus_around_left_straight_gray = 0x7f0809b5;

  public static final int nsdk_ic_lane_bus_around_right_straight_bright = 0x7f0809b6;

  public static final int nsdk_ic_lane_bus_around_right_straight_gray = 0x7f0809b7;

  public static final int nsdk_ic_lane_bus_back = 0x7f0809b8;

  public static final int nsdk_ic_lane_bus_front = 0x7f0809b9;

  public static final int nsdk_ic_lane_bus_left = 0x7f0809ba;

  public static final int nsdk_ic_lane_bus_left_and_right_bright = 0x7f0809bb;

  public static final int nsdk_ic_lane_bus_left_and_right_gray = 0x7f0809bc;

  public static final int nsdk_ic_lane_bus_left_straight_gray = 0x7f0809bd;

  public static final int nsdk_ic_lane_bus_right = 0x7f0809be;

  public static final int nsdk_ic_lane_bus_right_straight_gray = 0x7f0809bf;

  public static final int nsdk_ic_lane_bus_straight_gray = 0x7f0809c0;

  public static final int nsdk_ic_lane_bus_text = 0x7f0809c1;

  public static final int nsdk_ic_lane_bus_turn_around_left_gray = 0x7f0809c2;

  public static final int nsdk_ic_lane_bus_turn_left_90_gray = 0x7f0809c3;

  public static final int nsdk_ic_lane_bus_turn_right_90_gray = 0x7f0809c4;

  public static final int nsdk_ic_lane_dotted_line = 0x7f0809c5;

  public static final int nsdk_ic_lane_hov = 0x7f0809c6;

  public static final int nsdk_ic_lane_hov_bright = 0x7f0809c7;

  public static final int nsdk_ic_lane_left_and_around = 0x7f0809c8;

  public static final int nsdk_ic_lane_left_and_right = 0x7f0809c9;

  public static final int nsdk_ic_lane_left_and_right_bright = 0x7f0809ca;

  public static final int nsdk_ic_lane_left_and_right_gray = 0x7f0809cb;

  public static final int nsdk_ic_lane_left_around_right = 0x7f0809cc;

  public static final int nsdk_ic_lane_left_around_right_straight = 0x7f0809cd;

  public static final int nsdk_ic_lane_left_around_straight = 0x7f0809ce;

  public static final int nsdk_ic_lane_right_and_around = 0x7f0809cf;

  public static final int nsdk_ic_lane_right_and_left = 0x7f0809d0;

  public static final int nsdk_ic_lane_right_around_left = 0x7f0809d1;

  public static final int nsdk_ic_lane_right_around_left_straight = 0x7f0809d2;

  public static final int nsdk_ic_lane_right_around_straight = 0x7f0809d3;

  public static final int nsdk_ic_lane_straight = 0x7f0809d4;

  public static final int nsdk_ic_lane_straight_and_around = 0x7f0809d5;

  public static final int nsdk_ic_lane_straight_around_left_right = 0x7f0809d6;

  public static final int nsdk_ic_lane_straight_gray = 0x7f0809d7;

  public static final int nsdk_ic_lane_straight_left_around = 0x7f0809d8;

  public static final int nsdk_ic_lane_straight_right_around = 0x7f0809d9;

  /**
   * The six tidal forms (available, back, front, left, right, text) each have _bright one above,
   * filling 0x7f0809da to 0x7f0809e5.
   */
  public static final int nsdk_ic_lane_tidal_available = 0x7f0809da;

  public static final int nsdk_ic_lane_tidal_available_bright = 0x7f0809db;

  public static final int nsdk_ic_lane_tidal_back = 0x7f0809dc;

  public static final int nsdk_ic_lane_tidal_back_bright = 0x7f0809dd;

  public static final int nsdk_ic_lane_tidal_front = 0x7f0809de;

  public static final int nsdk_ic_lane_tidal_front_bright = 0x7f0809df;

  public static final int nsdk_ic_lane_tidal_left = 0x7f0809e0;

  public static final int nsdk_ic_lane_tidal_left_bright = 0x7f0809e1;

  public static final int nsdk_ic_lane_tidal_right = 0x7f0809e2;

  public static final int nsdk_ic_lane_tidal_right_bright = 0x7f0809e3;

  public static final int nsdk_ic_lane_tidal_text = 0x7f0809e4;

  public static final int nsdk_ic_lane_tidal_text_bright = 0x7f0809e5;

  /**
   * These three icons have only a _gray form, which sits at base + 1: turn_around_left 0x7f0809e6
   * and 0x7f0809e7, turn_left_90 0x7f0809e8 and 0x7f0809e9, turn_right_90 0x7f0809ea and
   * 0x7f0809eb. In the base, bright, gray threes above, gray is base + 2, so the offset depends on
   * which variants a name has.
   */
  public static final int nsdk_ic_lane_turn_around_left = 0x7f0809e6;

  public static final int nsdk_ic_lane_turn_around_left_gray = 0x7f0809e7;

  public static final int nsdk_ic_lane_turn_left_90 = 0x7f0809e8;

  public static final int nsdk_ic_lane_turn_left_90_gray = 0x7f0809e9;

  public static final int nsdk_ic_lane_turn_right_90 = 0x7f0809ea;

  public static final int nsdk_ic_lane_turn_right_90_gray = 0x7f0809eb;

  public static final int nsdk_ic_lane_variable = 0x7f0809ec;

  public static final int nsdk_ic_lane_variable_bright = 0x7f0809ed;

  public static final int nsdk_ic_light_navi_guide = 0x7f0809ee;

  public static final int nsdk_ic_limit_height = 0x7f0809ef;

  public static final int nsdk_ic_limit_weight = 0x7f0809f0;

  public static final int nsdk_ic_limit_width = 0x7f0809f1;

  public static final int nsdk_ic_lot_of_trucks = 0x7f0809f2;

  public static final int nsdk_ic_man = 0x7f0809f3;

  public static final int nsdk_ic_ne_route_result_road_toll_select = 0x7f0809f4;

  public static final int nsdk_ic_ne_route_result_traffic_light_select = 0x7f0809f5;

  /**
   * play, ready and recognition use single-digit frames, so frame n = frame 1 + (n − 1). Worked
   * example: play_4 = 0x7f0809f6 + 3 = 0x7f0809f9. recognition stops at 3 (0x7f080a00).
   */
  public static final int nsdk_ic_notify_voice_play_1 = 0x7f0809f6;

  public static final int nsdk_ic_notify_voice_play_2 = 0x7f0809f7;

  public static final int nsdk_ic_notify_voice_play_3 = 0x7f0809f8;

  public static final int nsdk_ic_notify_voice_play_4 = 0x7f0809f9;

  public static final int nsdk_ic_notify_voice_ready_1 = 0x7f0809fa;

  public static final int nsdk_ic_notify_voice_ready_2 = 0x7f0809fb;

  public static final int nsdk_ic_notify_voice_ready_3 = 0x7f0809fc;

  public static final int nsdk_ic_notify_voice_ready_4 = 0x7f0809fd;

  public static final int nsdk_ic_notify_voice_recognition_1 = 0x7f0809fe;

  public static final int nsdk_ic_notify_voice_recognition_2 = 0x7f0809ff;

  public static final int nsdk_ic_notify_voice_recognition_3 = 0x7f080a00;

  /**
   * speech has two-digit frames that are not zero-padded, so the string order is 1, 10, 11, 2 to
   * 8: speech_1 0x7f080a01, speech_10 0x7f080a02, speech_11 0x7f080a03, speech_2 0x7f080a04. Frame
   * n cannot be reached by adding n to speech_1.
   */
  public static final int nsdk_ic_notify_voice_speech_1 = 0x7f080a01;

  public static final int nsdk_ic_notify_voice_speech_10 = 0x7f080a02;

  public static final int nsdk_ic_notify_voice_speech_11 = 0x7f080a03;

  public static final int nsdk_ic_notify_voice_speech_2 = 0x7f080a04;

  public static final int nsdk_ic_notify_voice_speech_3 = 0x7f080a05;

  public static final int nsdk_ic_notify_voice_speech_4 = 0x7f080a06;

  public static final int nsdk_ic_notify_voice_speech_5 = 0x7f080a07;

  public static final int nsdk_ic_notify_voice_speech_6 = 0x7f080a08;

  public static final int nsdk_ic_notify_voice_speech_7 = 0x7f080a09;

  /**
   * 0x7f080a0a is the last value of this nsdk_drawable_ and nsdk_ic_ run. The next constant in the
   * class is 0x7f080c7b.
   */
  public static final int nsdk_ic_notify_voice_speech_8 = 0x7f080a0a;

  /**
   * 0x7f080c7b equals 2131233915, with low 16 bits 0xc7b, or 3195. The ugc entries keep the
   * one-per-entry, alphabetical pattern from here on.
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
  /**
   * The eight report button icons fill 0x7f080c8b to 0x7f080c92 in alphabetical order of their
   * last word, so any category code must be mapped to them by name.
   */
  public static final int nsdk_ugc_report_btn_icon_fenglu = 0x7f080c8b;
  public static final int nsdk_ugc_report_btn_icon_jishui = 0x7f080c8c;
  public static final int nsdk_ugc_report_btn_icon_jixue = 0x7f080c8d;
  public static final int nsdk_ugc_report_btn_icon_shigong = 0x7f080c8e;
  public static final int nsdk_ugc_report_btn_icon_shigu = 0x7f080c8f;
  public static final int nsdk_ugc_report_btn_icon_weixian = 0x7f080c90;
  public static final int nsdk_ugc_report_btn_icon_wu = 0x7f080c91;
  public static final int nsdk_ugc_report_btn_icon_yongdu = 0x7f080c92;
  public static final int nsdk_ugc_report_camera_icon = 0x7f080c93;
  /**
   * Each cancel button form has its _gray form one above: nomal 0x7f080c94 and 0x7f080c95,
   * pressdown 0x7f080c96 and 0x7f080c97.
   */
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
  /**
   * The six update button forms run nomal, nomal_50radius, pressdown, pressdown_50radius,
   * unclickable_nomal, unclickable_pressdown, from 0x7f080cac to 0x7f080cb1. So _50radius = base +
   * 1 for both the nomal and pressdown forms.
   */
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
  /**
   * useful and useless each have normal and selected forms, with selected one above: 0x7f080cbe
   * and 0x7f080cbf, then 0x7f080cc0 and 0x7f080cc1.
   */
  public static final int nsdk_ugc_useful_normal = 0x7f080cbe;
  public static final int nsdk_ugc_useful_selected = 0x7f080cbf;
  public static final int nsdk_ugc_useless_normal = 0x7f080cc0;
  public static final int nsdk_ugc_useless_selected = 0x7f080cc1;
  /**
   * The three signal frames are zero-padded (01 to 03), so their order is numeric (0x7f080cc2 to
   * 0x7f080cc4). signal_animation follows at 0x7f080cc5.
   */
  public static final int nsdk_vdr_location_signal_01 = 0x7f080cc2;
  public static final int nsdk_vdr_location_signal_02 = 0x7f080cc3;
  public static final int nsdk_vdr_location_signal_03 = 0x7f080cc4;
  public static final int nsdk_vdr_location_signal_animation = 0x7f080cc5;
  public static final int nsdk_video_play = 0x7f080cc6;
  public static final int nsdk_voice_aid_close = 0x7f080cc7;
  /**
   * The 17 awake frames are zero-padded, so string order and numeric order agree, and frame n =
   * 0x7f080cc8 + n for n from 0 to 16. Worked example: frame 00010 = 0x7f080cc8 + 10 = 0x7f080cd2.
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
   * The 27 forbid_awake frames follow the same zero-padded rule: frame n = 0x7f080cd9 + n for n
   * from 0 to 26. Worked example: 00026 = 0x7f080cd9 + 0x1a = 0x7f080cf3. Frame 00000 is one above
   * the last awake frame.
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
   * The two entry animations are one apart: awake 0x7f080cfa and forbid_awake 0x7f080cfb.
   */
  public static final int nsdk_xd_voice_entry_awake_animation = 0x7f080cfa;
  public static final int nsdk_xd_voice_entry_forbid_awake_animation = 0x7f080cfb;
  /**
   * The yellow banner run holds 53 entries, 0x7f080cfc to 0x7f080d30, in alphabetical order. Each
   * color-suffixed form sits directly after its base: buzougaosu and _yellow (0x7f080cfe and
   * 0x7f080cff), gaosuyouxian and _yellow (0x7f080d0e and 0x7f080d0f), shijian and _white
   * (0x7f080d24 and 0x7f080d25), xianxing and _red (0x7f080d2c and 0x7f080d2d).
   */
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
  /**
   * onsdk_ names come straight after the last nsdk_ name because "o" follows "n". There is no gap:
   * nsdk_yellow_message_button_anim is 0x7f080d31 and onsdk_drawable_reservation_end_point is
   * 0x7f080d32.
   */
  public static final int onsdk_drawable_reservation_end_point = 0x7f080d32;
  public static final int onsdk_drawable_reservation_start_point = 0x7f080d33;
  public static final int overlay_breathe_white = 0x7f080d34;
  /**
   * The overlay car forms sort as gray, gray2, gray3, white, white2, white3, white_full,
   * white_full_gray (0x7f080d35 to 0x7f080d3c). white_full therefore comes after white3, not after
   * white.
   */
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
  /**
   * prefer_setting_btn_off (0x7f080d4c) and amap_navi_prefer_setting_btn_off (0x7f08013b, or
   * 2131231035) are separate ids. Each of off and on has its _night form one above it, up to
   * 0x7f080d4f.
   */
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
  /**
   * Each of the four route camera backgrounds has day then night, with night = day + 1, filling
   * 0x7f080d57 to 0x7f080d5e.
   */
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
  /**
   * The four scan corners are in alphabetical order, bottom_left, bottom_right, top_left,
   * top_right (0x7f080d77 to 0x7f080d7a), not in drawing order.
   */
  public static final int scan_corner_bottom_left = 0x7f080d77;
  public static final int scan_corner_bottom_right = 0x7f080d78;
  public static final int scan_corner_top_left = 0x7f080d79;
  public static final int scan_corner_top_right = 0x7f080d7a;
  public static final int scan_fail = 0x7f080d7b;
  /**
   * flashlight, history and photo each come as base, _normal, _pressed, so normal = base + 1 and
   * pressed = base + 2. Worked example: photo 0x7f080d83, normal 0x7f080d84, pressed 0x7f080d85.
   * scan_laser (0x7f080d82) sits between history and photo.
   */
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
  /**
   * The setting entries from here to setting_radio_item_unselect_bg_night are ten day/night pairs,
   * 20 ids from 0x7f080d88 to 0x7f080d9b. The _night form is always the _day form + 1.
   */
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
  /**
   * The status bar battery, bluetooth and volume icons are day/night pairs with night one above
   * day, for example battery_bg 0x7f080d9d and 0x7f080d9e. The three gps icons (network, strong,
   * weak, 0x7f080da9 to 0x7f080dab) have no day/night split.
   */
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
  public static final int text_color_black_primary = 0x7f080db5;
  public static final int text_color_blue_white = 0x7f080db6;
  public static final int text_color_primary_dark = 0x7f080db7;
  public static final int thumb_unfocus = 0x7f080db8;
  public static final int toast_frame = 0x7f080db9;
  public static final int toast_icon_bluetooth = 0x7f080dba;
  public static final int toast_icon_voice_low = 0x7f080dbb;
  public static final int toast_icon_voice_silence = 0x7f080dbc;
  /**
   * The tooltip frames follow the dark-before-light order: dark 0x7f080dbd, light 0x7f080dbe.
   */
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
   * 0x7f080dc8 equals 2131234248, the largest value in the class. With a top byte of 0x7f, every
   * constant here is positive and below Integer.MAX_VALUE (2147483647). No two constants share a
   * value, so any set of them can serve as distinct case labels in one switch.
   */
  public static final int wheel_val = 0x7f080dc8;

  // Drawable resource IDs only; instances are not meant to be created.
  private R$drawable() {}
}
