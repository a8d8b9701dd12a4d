package com.yw.hansong;

// Generated resource ids for drawables: route guidance and route result icons.
public final class R$drawable {
  /**
   * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, then a
   * 16-bit entry index. For 0x7f0807e2 that is package 0x7f, type 0x08, and entry 0x07e2, which is
   * 2018. Every field here shares the 0x7f08 prefix, so only the entry index tells them apart.
   * These are static final int compile-time constants, so javac copies the number into every class
   * that reads them. A class compiled against an older copy of this file keeps the old number
   * until it is rebuilt, and can then load the wrong drawable. Being constants, they can also be
   * used as switch case labels.
   */
  public static final int nsdk_drawable_rg_ic_pass_restaurant=0x7f0807e2;
  public static final int nsdk_drawable_rg_ic_pass_road=0x7f0807e3;
  public static final int nsdk_drawable_rg_ic_pass_service=0x7f0807e4;
  public static final int nsdk_drawable_rg_ic_pass_tolit=0x7f0807e5;
  public static final int nsdk_drawable_rg_ic_pass_weather=0x7f0807e6;
  public static final int nsdk_drawable_rg_ic_quit=0x7f0807e7;
  public static final int nsdk_drawable_rg_ic_rem_dist=0x7f0807e8;
  public static final int nsdk_drawable_rg_ic_rem_time=0x7f0807e9;
  /**
   * The three satellite ids are consecutive only because "green" < "red" < "yellow" sort that way.
   * Adding another colour name, for example one between "green" and "red", would renumber the
   * later ones.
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
  /**
   * This entry follows the 3branch entries because the digit '3' sorts before the letter 'r'. In
   * the same way, every "back_2branch"/"back_3branch" name lands ahead of "back_right".
   */
  public static final int nsdk_drawable_rg_ic_turn_back_right=0x7f0807f6;
  public static final int nsdk_drawable_rg_ic_turn_branch_center=0x7f0807f7;
  public static final int nsdk_drawable_rg_ic_turn_branch_left=0x7f0807f8;
  public static final int nsdk_drawable_rg_ic_turn_branch_left_straight=0x7f0807f9;
  public static final int nsdk_drawable_rg_ic_turn_branch_right=0x7f0807fa;
  public static final int nsdk_drawable_rg_ic_turn_branch_right_straight=0x7f0807fb;
  public static final int nsdk_drawable_rg_ic_turn_dest=0x7f0807fc;
  public static final int nsdk_drawable_rg_ic_turn_dest_s=0x7f0807fd;
  public static final int nsdk_drawable_rg_ic_turn_front=0x7f0807fe;
  public static final int nsdk_drawable_rg_ic_turn_front_2branch_left=0x7f0807ff;
  /**
   * The entry index carries from 0x07ff to 0x0800 here, and the type byte stays 0x08. The 16-bit
   * entry field holds the carry, so the ids remain plain consecutive integers across this line.
   */
  public static final int nsdk_drawable_rg_ic_turn_front_2branch_right=0x7f080800;
  public static final int nsdk_drawable_rg_ic_turn_front_3branch_left=0x7f080801;
  public static final int nsdk_drawable_rg_ic_turn_front_3branch_middle=0x7f080802;
  public static final int nsdk_drawable_rg_ic_turn_front_3branch_right=0x7f080803;
  public static final int nsdk_drawable_rg_ic_turn_inferry=0x7f080804;
  public static final int nsdk_drawable_rg_ic_turn_lb_2branch_left=0x7f080805;
  public static final int nsdk_drawable_rg_ic_turn_lb_2branch_right=0x7f080806;
  public static final int nsdk_drawable_rg_ic_turn_lb_3branch_center=0x7f080807;
  public static final int nsdk_drawable_rg_ic_turn_lb_3branch_left=0x7f080808;
  public static final int nsdk_drawable_rg_ic_turn_lb_3branch_right=0x7f080809;
  /**
   * The notback/notl/notr entries are distinct names and do not pair by id with any turn entry.
   * Their position only reflects where "n" falls in name order within each lb/lf/rb/rf group.
   */
  public static final int nsdk_drawable_rg_ic_turn_lb_notback=0x7f08080a;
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
  /**
   * The "_s" variant is its own resource with its own id, one above the plain name because "_s"
   * sorts right after the shorter name.
   */
  public static final int nsdk_drawable_rg_ic_turn_via_1=0x7f080841;
  public static final int nsdk_drawable_rg_ic_turn_via_1_s=0x7f080842;
  public static final int nsdk_drawable_rg_label_1=0x7f080843;
  public static final int nsdk_drawable_rg_label_2=0x7f080844;
  public static final int nsdk_drawable_rg_label_3=0x7f080845;
  public static final int nsdk_drawable_rg_loc_progress=0x7f080846;
  public static final int nsdk_drawable_rg_loc_progress_bar=0x7f080847;
  public static final int nsdk_drawable_rg_mapmode_bluetooth_usb_guide_blue_oval=0x7f080848;
  /**
   * The _default/_pressed pairs here and below are separate drawables with separate ids. Any
   * pressed-state switching has to reference both fields; one id does not imply the other.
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
  /**
   * Ids are handed out in byte order of the full name, not by feature prefix. "roadcondition"
   * sorts before "route" because 'a' < 'u', so these two sit between the rg_ entries and the
   * route_result_ entries. Adding, removing or renaming any drawable whose name sorts before
   * another shifts that other one's id. Persist the name, not the number, if a drawable choice
   * must survive a rebuild.
   */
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
  public static final int nsdk_drawable_route_result_favorite_route_off=0x7f08088d;
  public static final int nsdk_drawable_route_result_favorite_route_on=0x7f08088e;
  /**
   * "favourite_route_unusable" comes after both "favorite_route_" entries because 'r' < 'u' at the
   * first differing character. The two spellings are separate names, each with its own file. Code
   * that builds a name from a prefix must use the exact spelling shown.
   */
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
  /**
   * The "_color" entry sits in the drawable type (0x08) like its neighbours. It is looked up as a
   * drawable through this field, whatever its name says.
   */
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
   * The limit/limit_open/limit_unusable triples here and at 250 keep the base name first, because
   * a shorter name sorts before any longer name it prefixes.
   */
  public static final int nsdk_drawable_route_result_passport_limit=0x7f0808ad;
  public static final int nsdk_drawable_route_result_passport_limit_open=0x7f0808ae;
  public static final int nsdk_drawable_route_result_passport_limit_unusable=0x7f0808af;
  public static final int nsdk_drawable_route_result_pavement_freeze=0x7f0808b0;
  public static final int nsdk_drawable_route_result_pavement_snow=0x7f0808b1;
  public static final int nsdk_drawable_route_result_pavement_wet=0x7f0808b2;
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
   * This is the last id in the run, entry 0x08ee = 2286. From 0x07e2 through 0x08ee is 0x10c + 1 =
   * 269 consecutive ids with no gaps, one per field.
   */
  public static final int nsdk_drawable_route_result_white_round2_corner_bg=0x7f0808ee;
}
