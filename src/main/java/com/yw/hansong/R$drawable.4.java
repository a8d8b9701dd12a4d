package com.yw.hansong;

/**
 * Holds the integer IDs of drawable resources, one public static final int per resource. These are
 * compile-time constants, so the Java compiler copies each value into every class that reads it
 * instead of reading this field at run time. A class compiled against an older copy of this file
 * keeps the old numbers, so every class that uses these IDs has to be rebuilt together with this
 * one.
 */
public final class R$drawable {
  /**
   * Each ID follows the Android resource ID layout 0xPPTTEEEE: a package byte, a type byte, then
   * an entry index. For example, 0x7f0808ef splits into package 0x7f, type 0x08 and entry 0x08ef,
   * which is 2287. Every constant here shares the 0x7f08 prefix, so only the entry part differs.
   * Entries run one apart with no gaps and follow resource-name order. A new resource whose name
   * sorts among these shifts every later ID up by one. So an ID should not be written as a literal
   * or kept across builds in preferences, databases or saved state. The resource name is the
   * stable key.
   */
  public static final int nsdk_drawable_route_result_white_round_corner_bg = 0x7f0808ef;

  public static final int nsdk_drawable_route_result_white_round_corner_press_bg = 0x7f0808f0;

  public static final int nsdk_drawable_route_result_yellow_banner_describe_background = 0x7f0808f1;

  public static final int nsdk_drawable_route_result_yellow_message = 0x7f0808f2;

  public static final int nsdk_drawable_route_sort_avoid_traffic_jam_normal = 0x7f0808f3;

  public static final int nsdk_drawable_route_sort_avoid_traffic_jam_selected = 0x7f0808f4;

  public static final int nsdk_drawable_route_sort_avoid_traffic_jam_white = 0x7f0808f5;

  public static final int nsdk_drawable_route_sort_default_normal = 0x7f0808f6;

  public static final int nsdk_drawable_route_sort_default_selected = 0x7f0808f7;

  public static final int nsdk_drawable_route_sort_default_tips_bg = 0x7f0808f8;

  public static final int nsdk_drawable_route_sort_default_white = 0x7f0808f9;

  public static final int nsdk_drawable_route_sort_distance_first_normal = 0x7f0808fa;

  public static final int nsdk_drawable_route_sort_distance_first_selected = 0x7f0808fb;

  public static final int nsdk_drawable_route_sort_nohighway_normal = 0x7f0808fc;

  public static final int nsdk_drawable_route_sort_nohighway_selected = 0x7f0808fd;

  public static final int nsdk_drawable_route_sort_nohighway_white = 0x7f0808fe;

  public static final int nsdk_drawable_route_sort_notoll_normal = 0x7f0808ff;

  /**
   * The entry index carries from 0x8ff to 0x900 with no gap, and the type byte stays 0x08.
   */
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

  public static final int nsdk_drawable_rr_dynamic_card_column_item_tangle_shape = 0x7f080910;

  public static final int nsdk_drawable_rr_dynamic_card_column_item_tangle_shape_2 = 0x7f080911;

  public static final int nsdk_drawable_rr_dynamic_card_column_item_tangle_shape_green = 0x7f080912;

  public static final int nsdk_drawable_rr_dynamic_card_column_item_tangle_shape_green_2 = 0x7f080913;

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
   * The left, middle and right button backgrounds for the default and selected states each form
   * adjacent runs because of name order: default left, middle, right, then selected left, middle,
   * right. A selected ID is three past its default counterpart only while no other name sorts
   * between the two groups. Adding one breaks that spacing.
   */
  public static final int nsdk_drawable_statusbtn_default_bg_left_carmode = 0x7f080934;

  public static final int nsdk_drawable_statusbtn_default_bg_middle_carmode = 0x7f080935;

  public static final int nsdk_drawable_statusbtn_default_bg_right_carmode = 0x7f080936;

  public static final int nsdk_drawable_statusbtn_selected_bg_left_carmode = 0x7f080937;

  public static final int nsdk_drawable_statusbtn_selected_bg_middle_carmode = 0x7f080938;

  public static final int nsdk_drawable_statusbtn_selected_bg_right_carmode = 0x7f080939;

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

  /**
   * The toolbox drawables sort together under the nsdk_drawable_toolbox_ prefix. Paired names such
   * as _closed and _open, or _landscape and _portrait, end up one apart because of alphabetical
   * order, not because of any link between them. Choosing one from the other by adding or
   * subtracting one only holds while nothing new sorts between them.
   */
  public static final int nsdk_drawable_toolbox_beam_chart = 0x7f08094a;

  public static final int nsdk_drawable_toolbox_broadcast_content = 0x7f08094b;

  public static final int nsdk_drawable_toolbox_car3d_mode = 0x7f08094c;

  public static final int nsdk_drawable_toolbox_car_plate_closed = 0x7f08094d;

  public static final int nsdk_drawable_toolbox_car_plate_open = 0x7f08094e;

  public static final int nsdk_drawable_toolbox_fullview_state = 0x7f08094f;

  public static final int nsdk_drawable_toolbox_guide_voice = 0x7f080950;

  public static final int nsdk_drawable_toolbox_icon_close_toolbox = 0x7f080951;

  public static final int nsdk_drawable_toolbox_icon_open_toolbox = 0x7f080952;

  public static final int nsdk_drawable_toolbox_icon_open_toolbox_land = 0x7f080953;

  public static final int nsdk_drawable_toolbox_icon_quit_nav = 0x7f080954;

  public static final int nsdk_drawable_toolbox_icon_quit_nav_land = 0x7f080955;

  public static final int nsdk_drawable_toolbox_more_setting_bg_normal = 0x7f080956;

  public static final int nsdk_drawable_toolbox_more_setting_bg_selected = 0x7f080957;

  public static final int nsdk_drawable_toolbox_more_setting_bg_selector = 0x7f080958;

  public static final int nsdk_drawable_toolbox_north2d_mode = 0x7f080959;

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

  public static final int nsdk_drawable_yellow_message_btn_ic1 = 0x7f08096b;

  /**
   * Names sort by character, not by numeric value. ic11 through ic19 and ic20 come before ic3, so
   * ic1 (0x7f08096b) is followed by ic11 (0x7f08096c), and ic3 lands at 0x7f080972. Adding a
   * number to ic1's ID to reach another icon gives the wrong drawable. Code that needs these in
   * numeric order has to list the constants explicitly.
   */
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
   * Comparing this name with the nsdk_drawable_ names, the first difference after "nsdk_drawa" is
   * 'l' against 'b', so it sorts after the whole nsdk_drawable_ group and its ID follows the
   * yellow_message entries. Renaming it would move it within the sort order and renumber every
   * entry between its old and new positions.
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

  public static final int nsdk_hicar_map_switch_checked_land = 0x7f08097f;

  public static final int nsdk_hicar_map_switch_normal_land = 0x7f080980;

  public static final int nsdk_hicar_road_condition_checked_land = 0x7f080981;

  public static final int nsdk_hicar_road_condition_normal_land = 0x7f080982;

  public static final int nsdk_ic_dest_arrive_reminder = 0x7f080983;

  public static final int nsdk_ic_explain_default_n = 0x7f080984;

  public static final int nsdk_ic_explain_default_s = 0x7f080985;

  /**
   * Where a lane icon has _bright and _gray variants, all three sit next to each other because the
   * plain name sorts first, then _bright, then _gray. Here that gives 0x7f080986, 0x7f080987 and
   * 0x7f080988. Not every base name has both variants: 2cross_turn_left below is followed directly
   * by 2cross_turn_right. Deriving a variant as base + 1 or base + 2 is therefore not reliable
   * across the set.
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
   * The bus icons form their own block under the nsdk_ic_lane_bus_ prefix and do not line up
   * one-to-one with the plain lane icons above. Index positions in one block say nothing about the
   * other, so any mapping between them has to name each constant.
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
   * The play, ready, recognition and speech sequences are consecutive only while their suffixes
   * stay single digits. A suffix of 10 or more sorts between 1 and 2, as the speech group below
   * shows, and pushes every later frame one ID further.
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

  /**
   * The entry index carries from 0x9ff to 0xa00 here, still with no gap. Code that relies on the
   * upper hex digits of these IDs, for example to group or range-check them, would treat entries
   * on either side of this boundary differently.
   */
  public static final int nsdk_ic_notify_voice_recognition_3 = 0x7f080a00;

  public static final int nsdk_ic_notify_voice_speech_1 = 0x7f080a01;

  /**
   * speech_10 and speech_11 sort between speech_1 and speech_2. As a result, speech_2 is
   * 0x7f080a04, three past speech_1 at 0x7f080a01, not one past it. Stepping through the frames by
   * ID arithmetic would play 1, 10, 11, 2, … instead of 1, 2, 3, …. An ordered array of these
   * constants is needed to play them in numeric order.
   */
  public static final int nsdk_ic_notify_voice_speech_10 = 0x7f080a02;

  public static final int nsdk_ic_notify_voice_speech_11 = 0x7f080a03;

  public static final int nsdk_ic_notify_voice_speech_2 = 0x7f080a04;

  public static final int nsdk_ic_notify_voice_speech_3 = 0x7f080a05;

  public static final int nsdk_ic_notify_voice_speech_4 = 0x7f080a06;

  public static final int nsdk_ic_notify_voice_speech_5 = 0x7f080a07;

  public static final int nsdk_ic_notify_voice_speech_6 = 0x7f080a08;

  public static final int nsdk_ic_notify_voice_speech_7 = 0x7f080a09;

  public static final int nsdk_ic_notify_voice_speech_8 = 0x7f080a0a;
}
