/*
 * Groups named int resource identifiers into nested static classes, one per kind: drawables,
 * colors, dimensions, view ids, layouts, strings, animations and styles. There are no methods, so
 * callers read the fields directly. Each nested class keeps its values in its own numeric band,
 * and the bands do not overlap, so no int appears in two classes. The same field name can still
 * recur in different classes with different values. All fields but one are compile-time constants,
 * which Java copies into the bytecode of the classes that read them, so changing a value here
 * means recompiling those readers.
 */
package com.ralsarex.resources;

/**
 * Final, so it cannot be subclassed. Its nested classes are static, so they are reached as
 * Resources2.DrawableRes, Resources2.IdRes and so on, without creating any Resources2 instance.
 */
public final class Resources2 {
	/**
	 * Drawable ids run from gradient at 2130837765 up to umeng_socialize_x_button at 2130838323.
	 * The four fields declared first, and share_umeng_icon at 2130838178, all sit below the long
	 * run that starts at 2130838243.
	 */
	public static final class DrawableRes {
		public static final int ic_logo = 2130837788;
		/**
		 * A blank final, so the static block at the end of this class must assign it exactly once,
		 * and the compiler rejects the class if that assignment is dropped or repeated. It is not
		 * a constant expression, so it cannot be a switch case label, and the first read from
		 * another class runs DrawableRes's static initialization.
		 */
		public static final int share_umeng_icon;
		/**
		 * Lowest value in DrawableRes, 2130837765. Every other drawable id here is larger, up to
		 * 2130838323.
		 */
		public static final int gradient = 2130837765;
		/**
		 * At 2130838186 it is eight above share_umeng_icon's 2130838178, although the two are
		 * declared apart and only this one is a constant expression.
		 */
		public static final int sina_web_default = 2130838186;
		/**
		 * This field and the selector below are adjacent, 2130838235 and 2130838236. The
		 * umeng_common_ gradients that follow resume at 2130838243, which leaves six values,
		 * 2130838237 to 2130838242, unused in this class.
		 */
		public static final int tb_munion_icon = 2130838235;
		public static final int tb_munion_item_selector = 2130838236;
		/** @drawable/umeng_common_gradient_green */
		public static final int umeng_common_gradient_green = 2130838243;
		/** @drawable/umeng_common_gradient_orange */
		public static final int umeng_common_gradient_orange = 2130838244;
		/** @drawable/umeng_common_gradient_red */
		public static final int umeng_common_gradient_red = 2130838245;
		/**
		 * From umeng_common_gradient_green at 2130838243 through umeng_socialize_x_button at
		 * 2130838323, each field is one above the one declared before it, 81 ids in all. A new
		 * entry placed inside this run therefore needs a value no field already holds, for example
		 * 2130838324, not the value of the field it follows plus one.
		 */
		public static final int umeng_socialize_action_back = 2130838246;
		public static final int umeng_socialize_action_back_normal = 2130838247;
		public static final int umeng_socialize_action_back_selected = 2130838248;
		public static final int umeng_socialize_at_button = 2130838249;
		public static final int umeng_socialize_at_normal = 2130838250;
		public static final int umeng_socialize_at_selected = 2130838251;
		public static final int umeng_socialize_bind_bg = 2130838252;
		/**  @drawable/umeng_socialize_button_blue */
		public static final int umeng_socialize_button_blue = 2130838253;
		/**  @drawable/umeng_socialize_button_grey */
		public static final int umeng_socialize_button_grey = 2130838254;
		/**  @drawable/umeng_socialize_button_grey_blue */
		public static final int umeng_socialize_button_grey_blue = 2130838255;
		/**  @drawable/umeng_socialize_button_login */
		public static final int umeng_socialize_button_login = 2130838256;
		/**  @drawable/umeng_socialize_button_login_normal */
		public static final int umeng_socialize_button_login_normal = 2130838257;
		/**  @drawable/umeng_socialize_button_login_pressed */
		public static final int umeng_socialize_button_login_pressed = 2130838258;
		/**  @drawable/umeng_socialize_button_red */
		public static final int umeng_socialize_button_red = 2130838259;
		/**  @drawable/umeng_socialize_button_red_blue */
		public static final int umeng_socialize_button_red_blue = 2130838260;
		/**  @drawable/umeng_socialize_button_white */
		public static final int umeng_socialize_button_white = 2130838261;
		/**  @drawable/umeng_socialize_button_white_blue */
		public static final int umeng_socialize_button_white_blue = 2130838262;
		/**  @drawable/umeng_socialize_default_avatar */
		public static final int umeng_socialize_default_avatar = 2130838263;
		/**  @drawable/umeng_socialize_douban_off */
		public static final int umeng_socialize_douban_off = 2130838264;
		/**  @drawable/umeng_socialize_douban_on */
		public static final int umeng_socialize_douban_on = 2130838265;
		/**  @drawable/umeng_socialize_facebook */
		public static final int umeng_socialize_facebook = 2130838266;
		/**  @drawable/umeng_socialize_fetch_image */
		public static final int umeng_socialize_fetch_image = 2130838267;
		/**  @drawable/umeng_socialize_follow_check */
		public static final int umeng_socialize_follow_check = 2130838268;
		/**  @drawable/umeng_socialize_follow_off */
		public static final int umeng_socialize_follow_off = 2130838269;
		/**  @drawable/umeng_socialize_follow_on */
		public static final int umeng_socialize_follow_on = 2130838270;
		/**  @drawable/umeng_socialize_google */
		public static final int umeng_socialize_google = 2130838271;
		/**  @drawable/umeng_socialize_light_bar_bg */
		public static final int umeng_socialize_light_bar_bg = 2130838272;
		/**  @drawable/umeng_socialize_light_bar_bg_pad */
		public static final int umeng_socialize_light_bar_bg_pad = 2130838273;
		/**  @drawable/umeng_socialize_location_ic */
		public static final int umeng_socialize_location_ic = 2130838274;
		/**  @drawable/umeng_socialize_location_off */
		public static final int umeng_socialize_location_off = 2130838275;
		/**  @drawable/umeng_socialize_location_on */
		public static final int umeng_socialize_location_on = 2130838276;
		/**  @drawable/umeng_socialize_nav_bar_bg */
		public static final int umeng_socialize_nav_bar_bg = 2130838277;
		/**  @drawable/umeng_socialize_nav_bar_bg_pad */
		public static final int umeng_socialize_nav_bar_bg_pad = 2130838278;
		/**  @drawable/umeng_socialize_oauth_check */
		public static final int umeng_socialize_oauth_check = 2130838279;
		/**  @drawable/umeng_socialize_oauth_check_off */
		public static final int umeng_socialize_oauth_check_off = 2130838280;
		/**  @drawable/umeng_socialize_oauth_check_on */
		public static final int umeng_socialize_oauth_check_on = 2130838281;
		/**  @drawable/umeng_socialize_qq_off */
		public static final int umeng_socialize_qq_off = 2130838282;
		/**  @drawable/umeng_socialize_qq_on */
		public static final int umeng_socialize_qq_on = 2130838283;
		/**  @drawable/umeng_socialize_qzone_off */
		public static final int umeng_socialize_qzone_off = 2130838284;
		/**  @drawable/umeng_socialize_qzone_on */
		public static final int umeng_socialize_qzone_on = 2130838285;
		/**  @drawable/umeng_socialize_refersh */
		public static final int umeng_socialize_refersh = 2130838286;
		/**  @drawable/umeng_socialize_renren_off */
		public static final int umeng_socialize_renren_off = 2130838287;
		/**  @drawable/umeng_socialize_renren_on */
		public static final int umeng_socialize_renren_on = 2130838288;
		/**  @drawable/umeng_socialize_search_icon */
		public static final int umeng_socialize_search_icon = 2130838289;
		/**  @drawable/umeng_socialize_shape_solid_black */
		public static final int umeng_socialize_shape_solid_black = 2130838290;
		/**  @drawable/umeng_socialize_shape_solid_grey */
		public static final int umeng_socialize_shape_solid_grey = 2130838291;
		/**  @drawable/umeng_socialize_share_music */
		public static final int umeng_socialize_share_music = 2130838292;
		/**  @drawable/umeng_socialize_share_pic */
		public static final int umeng_socialize_share_pic = 2130838293;
		/**  @drawable/umeng_socialize_share_to_button */
		public static final int umeng_socialize_share_to_button = 2130838294;
		/**  @drawable/umeng_socialize_share_transparent_corner */
		public static final int umeng_socialize_share_transparent_corner = 2130838295;
		/**  @drawable/umeng_socialize_share_video */
		public static final int umeng_socialize_share_video = 2130838296;
		/**  @drawable/umeng_socialize_shareboard_item_background */
		public static final int umeng_socialize_shareboard_item_background = 2130838297;
		/**  @drawable/umeng_socialize_sidebar_normal */
		public static final int umeng_socialize_sidebar_normal = 2130838298;
		/**  @drawable/umeng_socialize_sidebar_selected */
		public static final int umeng_socialize_sidebar_selected = 2130838299;
		/**  @drawable/umeng_socialize_sidebar_selector */
		public static final int umeng_socialize_sidebar_selector = 2130838300;
		/**  @drawable/umeng_socialize_sina_off */
		public static final int umeng_socialize_sina_off = 2130838301;
		/**  @drawable/umeng_socialize_sina_on */
		public static final int umeng_socialize_sina_on = 2130838302;
		/**  @drawable/umeng_socialize_title_back_bt */
		public static final int umeng_socialize_title_back_bt = 2130838303;
		/**  @drawable/umeng_socialize_title_back_bt_normal */
		public static final int umeng_socialize_title_back_bt_normal = 2130838304;
		/**  @drawable/umeng_socialize_title_back_bt_selected */
		public static final int umeng_socialize_title_back_bt_selected = 2130838305;
		/**  @drawable/umeng_socialize_title_right_bt */
		public static final int umeng_socialize_title_right_bt = 2130838306;
		/**  @drawable/umeng_socialize_title_right_bt_normal */
		public static final int umeng_socialize_title_right_bt_normal = 2130838307;
		/**  @drawable/umeng_socialize_title_right_bt_selected */
		public static final int umeng_socialize_title_right_bt_selected = 2130838308;
		/**  @drawable/umeng_socialize_title_tab_button_left */
		public static final int umeng_socialize_title_tab_button_left = 2130838309;
		/**  @drawable/umeng_socialize_title_tab_button_right */
		public static final int umeng_socialize_title_tab_button_right = 2130838310;
		/**  @drawable/umeng_socialize_title_tab_left_normal */
		public static final int umeng_socialize_title_tab_left_normal = 2130838311;
		/**  @drawable/umeng_socialize_title_tab_left_pressed */
		public static final int umeng_socialize_title_tab_left_pressed = 2130838312;
		/**  @drawable/umeng_socialize_title_tab_right_normal */
		public static final int umeng_socialize_title_tab_right_normal = 2130838313;
		/**  @drawable/umeng_socialize_title_tab_right_pressed */
		public static final int umeng_socialize_title_tab_right_pressed = 2130838314;
		/**  @drawable/umeng_socialize_twitter */
		public static final int umeng_socialize_twitter = 2130838315;
		/**  @drawable/umeng_socialize_tx_off */
		public static final int umeng_socialize_tx_off = 2130838316;
		/**  @drawable/umeng_socialize_tx_on */
		public static final int umeng_socialize_tx_on = 2130838317;
		/**  @drawable/umeng_socialize_wechat */
		public static final int umeng_socialize_wechat = 2130838318;
		/**  @drawable/umeng_socialize_wechat_gray */
		public static final int umeng_socialize_wechat_gray = 2130838319;
		/**  @drawable/umeng_socialize_window_shadow_pad */
		public static final int umeng_socialize_window_shadow_pad = 2130838320;
		/**  @drawable/umeng_socialize_wxcircle */
		public static final int umeng_socialize_wxcircle = 2130838321;
		/**  @drawable/umeng_socialize_wxcircle_gray */
		public static final int umeng_socialize_wxcircle_gray = 2130838322;
		/**  @drawable/umeng_socialize_x_button */
		public static final int umeng_socialize_x_button = 2130838323;

		// assigned at class initialization, so it is not inlined as a compile-time constant
		static {
			// Runs once, when DrawableRes is initialized. Java finishes that initialization before
			// any read of this non-constant field, so no reader sees the default zero.
			share_umeng_icon = 2130838178;
		}
	}

	/**
	 * Holds 14 color ids. tb_munion_item_force sits at 2131624095, followed by a gap of eight
	 * values. The 13 umeng_socialize_ entries then fill 2131624104 through 2131624116 in
	 * declaration order with no gap.
	 */
	public final static class ColorRes {
		public static final int tb_munion_item_force = 2131624095;

		public static final int umeng_socialize_color_group = 2131624104;
		public static final int umeng_socialize_comments_bg = 2131624105;
		/**
		 * The same name exists in Style with value 2131427800. Static-importing this name from
		 * both classes makes the bare name ambiguous, so uses must qualify it as ColorRes or
		 * Style.
		 */
		public static final int umeng_socialize_divider = 2131624106;
		public static final int umeng_socialize_edit_bg = 2131624107;
		public static final int umeng_socialize_grid_divider_line = 2131624108;
		public static final int umeng_socialize_list_item_bgcolor = 2131624109;
		public static final int umeng_socialize_list_item_textcolor = 2131624110;
		public static final int umeng_socialize_text_friends_list = 2131624111;
		public static final int umeng_socialize_text_share_content = 2131624112;
		public static final int umeng_socialize_text_time = 2131624113;
		/**
		 * umeng_socialize_text_ucenter also appears in StringRes, at 2131230948. Both are plain
		 * int, so passing the color id where the string id is expected still compiles.
		 */
		public static final int umeng_socialize_text_title = 2131624114;
		public static final int umeng_socialize_text_ucenter = 2131624115;
		public static final int umeng_socialize_ucenter_bg = 2131624116;
	}

	/**
	 * Not in numeric order: alphabet_size, declared last at 2131361869, is 41 below the two
	 * pad-window dimensions, 2131361910 and 2131361911.
	 */
	public static final class DimenRes {
		/** umeng_socialize_pad_window_height */
		public static final int umeng_socialize_pad_window_height = 2131361910;
		/** umeng_socialize_pad_window_width */
		public static final int umeng_socialize_pad_window_width = 2131361911;
		/** alphabet_size */
		public static final int alphabet_size = 2131361869;
	}

	/**
	 * Its 53 fields use every value from 2131690732 to 2131690784 exactly once, but the
	 * declaration order does not follow the numbers. The next free id is 2131690785. Adding one to
	 * the last declared field, webView at 2131690758, gives 2131690759, which progress_bar_parent
	 * already holds.
	 */
	public static final class IdRes {
		public static final int ad_image = 2131690732;

		/** R.id.umeng_common_icon_view*/
		public static final int umeng_common_icon_view = 2131690733;
		/**
		 * Together with the two fields above, the umeng_common_ ids here are consecutive, running
		 * from 2131690732 for ad_image to 2131690740 for umeng_common_progress_bar.
		 */
		public static final int umeng_common_notification_controller = 2131690734;
		public static final int umeng_common_rich_notification_continue = 2131690735;
		public static final int umeng_common_rich_notification_cancel = 2131690736;
		public static final int umeng_common_notification = 2131690737;
		public static final int umeng_common_title = 2131690738;
		public static final int umeng_common_progress_text = 2131690739;
		public static final int umeng_common_progress_bar = 2131690740;

		/**
		 * 2131690759 sits between webView (2131690758) and umeng_socialize_share_root
		 * (2131690760), although the three are declared far apart.
		 */
		public static final int progress_bar_parent=2131690759;

		/**
		 * Declared in reverse of their numbers: second_area_title (2131690749) and second_area
		 * (2131690750) come before first_area (2131690748).
		 */
		public static final int umeng_socialize_first_area_title=2131690747;
		public static final int umeng_socialize_second_area_title=2131690749;
		public static final int umeng_socialize_second_area = 2131690750;
		public static final int umeng_socialize_first_area = 2131690748;
		public static final int umeng_xp_ScrollView=2131690746;
		public static final int umeng_socialize_full_alert_dialog_divider=2131690754;
		public static final int umeng_socialize_titlebar=2131690755;
		public static final int umeng_socialize_follow=2131690756;
		/**
		 * Shares its name with DrawableRes.umeng_socialize_follow_check (2130838268) but not its
		 * value. One is a view id and the other a drawable id, and both are plain int, so mixing
		 * them up is not a compile error.
		 */
		public static final int umeng_socialize_follow_check=2131690757;

		public static final int umeng_socialize_full_alert_dialog_item_icon=2131690751;
		public static final int umeng_socialize_full_alert_dialog_item_text=2131690752;
		public static final int umeng_socialize_full_alert_dialog_item_status=2131690753;
		public static final int umeng_socialize_share_bottom_area=2131690762;
		public static final int umeng_socialize_follow_layout=2131690763;
		/**
		 * Same name as DrawableRes.umeng_socialize_location_ic, which is 2130838274. This view id
		 * is 2131690765, so it must be qualified when both classes are in scope.
		 */
		public static final int umeng_socialize_location_ic=2131690765;
		public static final int umeng_socialize_location_progressbar=2131690766;

		public static final int umeng_socialize_share_at=2131690767;
		public static final int umeng_socialize_share_image=2131690768;
		public static final int umeng_socialize_share_previewImg=2131690769;
		/**
		 * Declared before umeng_socialize_share_previewImg_remove even though it is one higher,
		 * 2131690771 against 2131690770.
		 */
		public static final int umeng_socialize_share_previewImg_progressbar=2131690771;
		public static final int umeng_socialize_share_previewImg_remove=2131690770;
		public static final int umeng_socialize_share_edittext=2131690772;
		public static final int umeng_socialize_share_word_num=2131690773;
		/** R.id.umeng_socialize_share_root;	*/
		public static final int umeng_socialize_share_root=2131690760;
		public static final int umeng_socialize_share_titlebar=2131690761;

		public static final int umeng_socialize_share_location=2131690764;
		
		public static final int umeng_socialize_title_bar_leftBt=2131690778;
		public static final int umeng_socialize_title_bar_middleTv=2131690779;
		public static final int umeng_socialize_title_bar_middle_tab=2131690780;
		/**
		 * The right-hand id, 2131690782, is declared before the left-hand one, 2131690781. The
		 * surrounding title-bar ids run 2131690778 to 2131690784.
		 */
		public static final int umeng_socialize_title_middle_right = 2131690782;
		public static final int umeng_socialize_title_middle_left = 2131690781;
		public static final int umeng_socialize_title_bar_rightBt=2131690783;
		public static final int umeng_socialize_title_bar_rightBt_progress=2131690784;
		
		/** R.id.umeng_socialize_shareboard_image */
		public static final int umeng_socialize_shareboard_image = 2131690774;
		/** R.id.umeng_socialize_shareboard_pltform_name */
		public static final int umeng_socialize_shareboard_pltform_name = 2131690775;
		public static final int umeng_socialize_tipinfo = 2131690741;
		public static final int umeng_socialize_title=2131690745;
		public static final int umeng_socialize_spinner_img = 2131690776;
		public static final int umeng_socialize_spinner_txt = 2131690777;

		public static final int umeng_socialize_alert_body = 2131690742;
		/** R.id.umeng_socialize_alert_footer */
		public static final int umeng_socialize_alert_footer = 2131690743;

		public static final int umeng_socialize_alert_button = 2131690744;

		/**
		 * Declared last but not the largest id. The largest is
		 * umeng_socialize_title_bar_rightBt_progress at 2131690784.
		 */
		public static final int webView = 2131690758;
	}
	/**
	 * tb_munion_aditem (2130968978) stands apart. The other twelve layouts fill 2130968981 through
	 * 2130968992 with no gap, though umeng_socialize_simple_spinner_item (2130968991) is declared
	 * out of its numeric place.
	 */
	public static final class LayoutRes {
		public static final int tb_munion_aditem = 2130968978;
		public static final int umeng_socialize_simple_spinner_item = 2130968991;
		public static final int umeng_common_download_notification=2130968981;
		
		public static final int umeng_socialize_base_alert_dialog = 2130968982;
		public static final int umeng_socialize_base_alert_dialog_button = 2130968983;
		public static final int umeng_socialize_failed_load_page = 2130968984;
		public static final int umeng_socialize_full_alert_dialog = 2130968985;
		public static final int umeng_socialize_full_alert_dialog_item = 2130968986;
		public static final int umeng_socialize_full_curtain = 2130968987;
		public static final int umeng_socialize_oauth_dialog=2130968988;
		public static final int umeng_socialize_post_share = 2130968989;
		public static final int umeng_socialize_shareboard_item = 2130968990;
		
		/**
		 * Highest layout id, 2130968992, one above umeng_socialize_simple_spinner_item.
		 */
		public static final int umeng_socialize_titile_bar = 2130968992;
	}
	/**
	 * The largest nested class. The 14 umeng_common_ action, download and notification strings
	 * fill 2131230750 through 2131230763. From umeng_common_icon (2131230893) through
	 * umeng_socialize_ucenter_login_title_platform (2131230970), each of the 78 values is used
	 * exactly once.
	 */
	public final static class StringRes {
		public static final int tb_munion_tip_download_prefix = 2131230855;
		/**
		 * A different id from umeng_socialize_network_break_alert (2131230909), even though the
		 * names differ only in their prefix.
		 */
		public static final int umeng_common_network_break_alert = 2131230758;
		public static final int umeng_common_download_failed = 2131230754;
		public static final int umeng_common_download_finish = 2131230755;
		public static final int umeng_common_download_notification_prefix = 2131230756;
		public static final int umeng_common_pause_notification_prefix = 2131230760;
		public static final int umeng_common_start_download_notification = 2131230762;

		/**
		 * Lowest string id in this class, 2131230740, ten below the first umeng_common_ string.
		 */
		public final static int app_name = 2131230740;

		/**
		 * The four pull_to_refresh_ labels, including the tap label declared below, take the
		 * consecutive values 2131230835 to 2131230838.
		 */
		public final static int pull_to_refresh_pull_label = 2131230835;
		public final static int pull_to_refresh_refreshing_label = 2131230836;
		public final static int pull_to_refresh_release_label = 2131230837;

		/** pull_to_refresh_tap_label*/
		public final static int pull_to_refresh_tap_label = 2131230838;
		
		/** umeng_common_icon*/
		public final static int umeng_common_icon = 2131230893;

		/**@string/umeng_example_home_btn_plus */
		public static final int umeng_example_home_btn_plus = 2131230894;

		/**
		 * These four take the first four values, 2131230750 to 2131230753, of the umeng_common_
		 * run whose other entries are declared above and below.
		 */
		public static final int umeng_common_action_cancel = 2131230750;
		public static final int umeng_common_action_continue = 2131230751;
		public static final int umeng_common_action_info_exist = 2131230752;
		public static final int umeng_common_action_pause = 2131230753;
		
		public static final int umeng_common_info_interrupt = 2131230757;
		public static final int umeng_common_patch_finish = 2131230759;
		public static final int umeng_common_silent_download_finish = 2131230761;
		public static final int umeng_common_start_patch_notification = 2131230763;

		public static final int umeng_socialize_share = 2131230912;

		public static final int umeng_socialize_mail = 2131230904;
		public static final int umeng_socialize_sms = 2131230915;
		public static final int umeng_socialize_login_qq = 2131230903;

		public static final int umeng_socialize_share_content = 2131230913;
		public static final int umeng_socialize_img_des = 2131230901;
		/** evernote */
		public static final int umeng_socialize_text_evernote_key=2131230922;

		public static final int umeng_socialize_comment = 2131230897;
		public static final int umeng_socialize_msg_hor=2131230905;
		public static final int umeng_socialize_msg_sec=2131230907;
		public static final int umeng_socialize_msg_min=2131230906;

		public static final int umeng_socialize_text_visitor=2131230950;
		public static final int umeng_socialize_text_qq_key=2131230937;
		//R.string.umeng_socialize_back
		public static final int umeng_socialize_back = 2131230895;
		public static final int umeng_socialize_friends = 2131230900;

		/**
		 * At 2131230953, this is lifted out of the ascending waitting_ sequence further down,
		 * where the values jump from 2131230952 to 2131230954.
		 */
		public static final int umeng_socialize_text_waitting_qq = 2131230953;
		
		public static final int umeng_socialize_text_waitting_share = 2131230956;
		/**
		 * Declared before umeng_socialize_tip_blacklist even though it is one higher, 2131230968
		 * against 2131230967.
		 */
		public static final int umeng_socialize_tip_loginfailed = 2131230968;
		public static final int umeng_socialize_tip_blacklist= 2131230967;

		public static final int umeng_socialize_cancel_btn_str = 2131230896;
		public static final int umeng_socialize_comment_detail = 2131230898;
		public static final int umeng_socialize_content_hint = 2131230899;
		public static final int umeng_socialize_login = 2131230902;
		public static final int umeng_socialize_near_At = 2131230908;
		public static final int umeng_socialize_network_break_alert = 2131230909;
		public static final int umeng_socialize_send = 2131230910;
		public static final int umeng_socialize_send_btn_str = 2131230911;
		public static final int umeng_socialize_sina = 2131230914;
		/**
		 * From here to the end of the class, fields are declared in ascending order one apart,
		 * 2131230916 to 2131230970. The run skips only the values already taken by fields above:
		 * 2131230922, 2131230937, 2131230950, 2131230953, 2131230956, 2131230967 and 2131230968.
		 */
		public static final int umeng_socialize_text_add_custom_platform = 2131230916;
		public static final int umeng_socialize_text_alipay_key = 2131230917;
		public static final int umeng_socialize_text_authorize = 2131230918;
		public static final int umeng_socialize_text_choose_account = 2131230919;
		public static final int umeng_socialize_text_comment_hint = 2131230920;
		public static final int umeng_socialize_text_douban_key = 2131230921;
		public static final int umeng_socialize_text_facebook_key = 2131230923;
		public static final int umeng_socialize_text_flickr_key = 2131230924;
		public static final int umeng_socialize_text_foursquare_key = 2131230925;
		public static final int umeng_socialize_text_friend_list = 2131230926;
		public static final int umeng_socialize_text_googleplus_key = 2131230927;
		public static final int umeng_socialize_text_instagram_key = 2131230928;
		public static final int umeng_socialize_text_kakao_key = 2131230929;
		public static final int umeng_socialize_text_laiwangdynamic_key = 2131230930;
		public static final int umeng_socialize_text_line_key = 2131230931;
		public static final int umeng_socialize_text_linkedin_key = 2131230932;
		public static final int umeng_socialize_text_loading_message = 2131230933;
		public static final int umeng_socialize_text_login_fail = 2131230934;
		public static final int umeng_socialize_text_pinterest_key = 2131230935;
		public static final int umeng_socialize_text_pocket_key = 2131230936;
		public static final int umeng_socialize_text_qq_zone_key = 2131230938;
		public static final int umeng_socialize_text_renren_key = 2131230939;
		public static final int umeng_socialize_text_sina_key = 2131230940;
		public static final int umeng_socialize_text_tencent_key = 2131230941;
		public static final int umeng_socialize_text_tencent_no_connection = 2131230942;
		public static final int umeng_socialize_text_tencent_no_install = 2131230943;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131230944;
		public static final int umeng_socialize_text_tencent_version_no_match = 2131230945;
		public static final int umeng_socialize_text_tumblr_key = 2131230946;
		public static final int umeng_socialize_text_twitter_key = 2131230947;
		/**
		 * ColorRes has a field of the same name with value 2131624115. Because both are plain int,
		 * the compiler cannot tell them apart, so choose the class deliberately.
		 */
		public static final int umeng_socialize_text_ucenter = 2131230948;
		public static final int umeng_socialize_text_unauthorize = 2131230949;
		public static final int umeng_socialize_text_waitting = 2131230951;
		public static final int umeng_socialize_text_waitting_message = 2131230952;
		public static final int umeng_socialize_text_waitting_qzone = 2131230954;
		public static final int umeng_socialize_text_waitting_redirect = 2131230955;
		public static final int umeng_socialize_text_waitting_weixin = 2131230957;
		public static final int umeng_socialize_text_waitting_weixin_circle = 2131230958;
		public static final int umeng_socialize_text_waitting_yixin = 2131230959;
		public static final int umeng_socialize_text_waitting_yixin_circle = 2131230960;
		public static final int umeng_socialize_text_weixin_circle_key = 2131230961;
		public static final int umeng_socialize_text_weixin_key = 2131230962;
		public static final int umeng_socialize_text_whatsapp_key = 2131230963;
		public static final int umeng_socialize_text_ydnote_key = 2131230964;
		public static final int umeng_socialize_text_yixin_key = 2131230965;
		public static final int umeng_socialize_text_yixincircle_key = 2131230966;
		public static final int umeng_socialize_ucenter_login_title_guide = 2131230969;
		public static final int umeng_socialize_ucenter_login_title_platform = 2131230970;
	}
	/**
	 * Six ids, 2131034142 through 2131034147, with no gap. The shareboard pair is declared first,
	 * although the fade pair holds the two lowest values.
	 */
	public static final class AnimRes {
		public static final int umeng_socialize_shareboard_animation_in = 2131034144;
		public static final int umeng_socialize_shareboard_animation_out = 2131034145;
		public static final int umeng_socialize_fade_in = 2131034142;
		public static final int umeng_socialize_fade_out = 2131034143;
		public static final int umeng_socialize_slide_in_from_bottom = 2131034146;
		public static final int umeng_socialize_slide_out_from_bottom = 2131034147;
	}
	
	/**
	 * Theme_UMDefault and Theme_UMDialog are adjacent, 2131427677 and 2131427678, and ACPLDialog
	 * is lower at 2131427455. The eleven umeng_socialize_ styles fill 2131427795 through
	 * 2131427805 with no gap, but they are not declared in numeric order.
	 */
	public final static class Style {
		public static final int Theme_UMDefault = 2131427677;
		public static final int ACPLDialog = 2131427455;
		public static final int Theme_UMDialog = 2131427678;

		public static final int umeng_socialize_edit_padding = 2131427801;
		public static final int umeng_socialize_popup_dialog_anim = 2131427804;
		public static final int umeng_socialize_popup_dialog = 2131427803;
		
		public static final int umeng_socialize_shareboard_animation = 2131427805;
		/**
		 * Same name as ColorRes.umeng_socialize_divider (2131624106) with a different value, so
		 * any code that uses both must qualify each reference with its class.
		 */
		public static final int umeng_socialize_divider = 2131427800;
		
		public static final int umeng_socialize_dialog_animations = 2131427799;
		public static final int umeng_socialize_action_bar_item_im = 2131427795;
		public static final int umeng_socialize_action_bar_item_tv = 2131427796;
		public static final int umeng_socialize_action_bar_itemlayout = 2131427797;
		public static final int umeng_socialize_dialog_anim_fade = 2131427798;
		public static final int umeng_socialize_list_item = 2131427802;
	}
}
