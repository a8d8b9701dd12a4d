package com.yw.hansong;

// This excerpt shows one section of the resource-id constants for drawables. The other sections of the class are not included here.
public final class R$drawable {
	/**
	 * Each id packs three fields as 0xPPTTEEEE: package 0x7f, type 0x08 for every drawable here,
	 * and an entry index in the low 16 bits. For 0x7f0802b4 the entry index is 0x02b4 = 692. These
	 * are compile-time constants, so Java copies the value into every class that reads them. Code
	 * compiled against one set of values keeps the old numbers until it is rebuilt.
	 */
	public static final int bnav_drawable_challenge_guide_panel_img_bg = 0x7f0802b4;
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
	public static final int bnav_moresetting_map_switch_land_selector = 0x7f0802fe;
	public static final int bnav_moresetting_map_switch_selector = 0x7f0802ff;
	/**
	 * The entry index carries from 0x02ff to 0x0300 here as a plain increment. The type byte 0x08
	 * does not change, so range checks on the low 16 bits still hold.
	 */
	public static final int bnav_moresetting_road_condition_bar_land_selector = 0x7f080300;
	public static final int bnav_moresetting_road_condition_bar_selector = 0x7f080301;
	public static final int bnav_navi_car_logo_standard = 0x7f080302;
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
	public static final int bnav_rg_guide_top_panel_base_backgroud = 0x7f08032f;
	public static final int bnav_rg_guide_top_panel_base_backgroud_land = 0x7f080330;
	public static final int bnav_rg_route_name_bg = 0x7f080331;
	public static final int bnav_rg_setting_page_bg = 0x7f080332;
	public static final int bnav_rg_toolbox_bottombar_land_item_bg = 0x7f080333;
	public static final int bnav_rg_toolbox_main_menu_pressed_bg = 0x7f080334;
	public static final int bnav_rg_toolbox_main_menu_pressed_bg_night = 0x7f080335;
	public static final int bnav_rg_toolbox_quit_pressed_bg = 0x7f080336;
	public static final int bnav_rg_toolbox_quit_pressed_bg_night = 0x7f080337;
	public static final int bnav_rg_voice_panel_guide_info = 0x7f080338;
	public static final int bnav_rg_voice_panel_voice_info = 0x7f080339;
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
	/**
	 * Names sort by plain character order, not by word. "button_bg" comes before "button_blue_bg"
	 * because 'g' sorts before 'l'. Where a new name lands, and so which ids move, follows that
	 * order.
	 */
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
	/**
	 * The "_1" and "_green" variants are separate resources with their own ids. Picking one is
	 * done by choosing the constant, not by changing a suffix on a value at run time.
	 */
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
	public static final int bnav_xd_wakeup_notification_icon = 0x7f08037c;
	/**
	 * The names without the "bnav_" prefix continue the same numbering with no gap. The prefix
	 * does not mark a separate id block, so code must not infer a drawable's group from its id
	 * range.
	 */
	public static final int breath_blue = 0x7f08037d;
	public static final int btn_blue = 0x7f08037e;
	public static final int btn_blue_line = 0x7f08037f;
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
	 * Digits sort before the underscore, so "bubble_midd1" through "bubble_midd3_can_del" come
	 * before "bubble_midd_can_del". Adding "bubble_midd4" would shift "bubble_midd_can_del" and
	 * everything after it.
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
	public static final int camera_speed_left_top = 0x7f0803a3;
	public static final int camera_speed_left_top_red = 0x7f0803a4;
	/**
	 * Day and "_night" forms are distinct ids and are not adjacent in a fixed pattern: here the
	 * night names sort between "left_top_red" and "normal". Switching themes means choosing
	 * between two named constants, never adding an offset to an id.
	 */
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
	/**
	 * This run of sign-in button drawables follows the same naming rule as the rest. Each focused,
	 * normal, disabled and background state has its own id, and the ids give no way to derive one
	 * state from another.
	 */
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
	/**
	 * The numbers in "compass_car_256" and "compass_car_opacity_126" are part of the name only.
	 * They have no link to the id value or to any size the code can read from it.
	 */
	public static final int compass_car_256 = 0x7f0803db;
	public static final int compass_car_256_gray = 0x7f0803dc;
	public static final int compass_car_opacity_126 = 0x7f0803dd;
	public static final int compass_car_opacity_126_gray = 0x7f0803de;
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
	public static final int compass_east = 0x7f0803e9;
	public static final int compass_line = 0x7f0803ea;
	public static final int compass_north = 0x7f0803eb;
	public static final int compass_shadow_breathe_blue_256 = 0x7f0803ec;
	public static final int compass_south = 0x7f0803ed;
	public static final int compass_steeringwheel_north_28 = 0x7f0803ee;
	public static final int compass_steeringwheel_north_28_night = 0x7f0803ef;
	public static final int compass_west = 0x7f0803f0;
	/**
	 * An underscore sorts before a lowercase letter, so these run-together "compassicon..." names
	 * come after "compass_west". They keep their spelling exactly as written, because renaming
	 * changes both the constant and its position.
	 */
	public static final int compassiconrediddrivesmartposcircle = 0x7f0803f1;
	public static final int compassiconresiddriveplanposcararcgray = 0x7f0803f2;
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
	 * Entry 0x0402 is the last in this section, giving 0x7f080402 = 2131231746. Every id here
	 * stays below 0x80000000, so all of them are positive as a Java int. Signed comparisons and
	 * zero-means-none checks behave as expected.
	 */
	public static final int cruise_ground_slippery = 0x7f080402;
}
