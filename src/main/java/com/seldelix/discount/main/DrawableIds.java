/*
 * Holds int constants named after drawables, one per field, for code that refers to them by name.
 * Most are set inline in ascending order. Six are set in static blocks with values that fill gaps
 * in that order, so no two fields share a value.
 */
package com.seldelix.discount.main;

/**
 * <h4>Class summary</h4><br/>
 * This class contains all the ids of the drawables used in the application.<br>
 *
 *
 */
public final class DrawableIds {

	/**
	 * These inline values are compile-time constants, so other classes inline them and can use
	 * them as switch case labels.
	 */
	public static final int about_us = 0x7f020000;
	public static final int aboutus_btn = 0x7f020001;
	public static final int back_btn = 0x7f020002;
	public static final int back_ovr_btn = 0x7f020003;
	public static final int buy = 0x7f020004;
	public static final int buy_icon = 0x7f020005;
	public static final int buy_ovr_icon = 0x7f020006;
	public static final int cashondelivery = 0x7f020007;
	public static final int close_icon = 0x7f020008;
	public static final int compare_menu_style = 0x7f020009;
	public static final int connectivity_status = 0x7f02000a;
	public static final int belverio_logo = 0x7f02000b;
	public static final int customer_logo = 0x7f02000c;
	public static final int customer_logo_sm = 0x7f02000d;
	public static final int facebook_icon = 0x7f02000e;
	public static final int header_back_arrow = 0x7f02000f;
	public static final int ic_menu_compare = 0x7f020010;
	public static final int ic_menu_exit = 0x7f020011;
	public static final int ic_menu_exit_hdpi = 0x7f020012;
	public static final int ic_menu_exit_ldpi = 0x7f020013;
	public static final int ic_menu_exit_mdpi = 0x7f020014;
	public static final int icon_arrow_black = 0x7f020016;
	public static final int icon_arrow_white = 0x7f020017;
	public static final int logo_bg = 0x7f020018;
	public static final int mail_icon = 0x7f020019;
	public static final int main_menu_style = 0x7f02001a;
	public static final int mainmenu_bg = 0x7f02001b;
	public static final int mainmenu_ovr_bg = 0x7f02001c;
	public static final int mainpage_bg = 0x7f02001d;
	public static final int no_internet = 0x7f02001f;
	public static final int phone_icon = 0x7f020020;
	public static final int prod_img_bg = 0x7f020021;
	public static final int prod_name_bg = 0x7f020022;
	public static final int progress = 0x7f020023;
	public static final int rupee_icon = 0x7f020024;
	public static final int spec_bg = 0x7f020026;
	public static final int spinner_black = 0x7f020029;
	public static final int splashscreen_bg = 0x7f02002a;
	public static final int storelocator = 0x7f02002b;
	public static final int sub_menu_style = 0x7f02002c;
	public static final int submenu_bg = 0x7f02002d;
	public static final int submenu_ovr_bg = 0x7f02002e;
	public static final int test = 0x7f02002f;
	public static final int twitter_icon = 0x7f020030;
	public static final int update_btn = 0x7f020032;
	public static final int update_ovr_btn = 0x7f020033;
	public static final int youtube = 0x7f020035;
	public static final int youtube_icon = 0x7f020036;
	public static final int youtube_ovr_icon = 0x7f020037;
	public static final int zoom_icon = 0x7f020038;

	/**
	 * Assigned in a static initializer rather than inline, so this field is not a compile-time
	 * constant. It cannot serve as a switch case label, and readers load it at run time when the
	 * class initializes.
	 */
	public static final int searchlens_icon;
	static {
		searchlens_icon = 0x7f020025;
	}

	public static final int wifi_icon;
	static {
		wifi_icon = 0x7f020034;
	}

	public static final int update_available_btn;
	static {
		update_available_btn = 0x7f020031;
	}
	
	/**
	 * Same static-block form as above, so this and spec_sel_icon are not compile-time constants
	 * either.
	 */
	public static final int spec_icon;
	static {
		spec_icon = 0x7f020027;
	}
	
	public static final int spec_sel_icon;
	static {
		spec_sel_icon = 0x7f020028;
	}

	/**
	 * The lowest static-block value; it fills the gap between ic_menu_exit_mdpi and
	 * icon_arrow_black.
	 */
	public static final int icon;
	static {
		icon = 0x7f020015;
	}

}
