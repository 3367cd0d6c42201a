/*
 * Holds int string resource ids that code hands to getString, to toasts and to dialog builders,
 * which resolve them to text for the current locale. The int overloads of
 * AlertDialog.Builder.setTitle, setMessage and the button setters take these ids directly, so
 * MainMenu never calls getString for its exit dialog. Several names, such as address, phone, name,
 * download and order, also appear in ViewIds or LayoutIds with different values. The class prefix
 * therefore decides which kind of resource is meant, and mixing them looks up the wrong resource.
 */
package com.seldelix.discount.main;

public final class StringIds {

	public static final int app_name = 2131230720;
	public static final int loadingData = 2131230723;
	public static final int no = 2131230727;
	public static final int cancel = 2131230728;
	public static final int URL_STR = 2131230729;
	public static final int Update = 2131230730;
	public static final int error_stacktrace_title = 2131230731;
	public static final int error_message_title = 2131230732;
	public static final int error_report = 2131230733;
	/**
	 * These are the title and content of the exit confirmation that MainMenu.onKeyUp shows when
	 * the back key is released. Its positive and negative buttons are labelled with the yes and no
	 * strings.
	 */
	public static final int exitConiformation_title = 2131230724;
	public static final int exitConiformation_content = 2131230725;
	public static final int yes = 2131230726;
	public static final int exception_message = 2131230734;
	public static final int exception_title = 2131230735;
	public static final int error_assigned_user = 2131230736;
	public static final int ok = 2131230737;
	public static final int download = 2131230738;
	public static final int tc_title = 2131230739;
	public static final int tc_agree = 2131230740;
	public static final int tc_disagree = 2131230741;
	public static final int no_connectivity = 2131230742;
	public static final int data_not_downloaded = 2131230743;
	public static final int no_data = 2131230744;
	public static final int name = 2131230745;
	public static final int model = 2131230746;
	public static final int color = 2131230747;
	public static final int confirmation_mail_id = 2131230748;
	public static final int emial = 2131230749;
	public static final int phone = 2131230750;
	public static final int address = 2131230751;
	public static final int quantity = 2131230752;
	public static final int total_amount = 2131230753;
	public static final int query = 2131230754;
	public static final int order = 2131230755;
	public static final int orderSent = 2131230756;
	public static final int orderSent_error = 2131230757;
	public static final int orderPhoneNumber = 2131230758;
	public static final int orderNoConnectivity = 2131230759;
	public static final int call = 2131230760;
	public static final int blank_name = 2131230761;
	public static final int blank_phone = 2131230762;
	public static final int blank_address = 2131230763;
	public static final int blank_email = 2131230764;
	public static final int blank_quantity = 2131230765;

	/**
	 * These option_menu strings are separate from the ViewIds entries with similar names.
	 * Menu.removeItem needs the ViewIds ids, as onPrepareOptionsMenu passes them, not these
	 * values.
	 */
	public static final int option_menu_help = 2131230767;

	public static final int option_menu_update = 2131230768;

	public static final int option_menu_exit = 2131230769;

	public static final int option_menu_aboutus = 2131230766;

	public static final int option_menu_compare = 2131230770;

	public static final int option_menu_search = 2131230771;

	public static final int option_menu_settings = 2131230772;

	public static final int update_interval_in_seconds = 2131230773;

	public static final int paramater = 2131230774;

	public static final int specification = 2131230775;

	public static final int search_hint = 2131230776;
	
	public static final int compare = 2131230777;

	public static final int compare_vs = 2131230778;
	
	/**
	 * ItemClickTask shows this as a toast when the chosen category has no items, right after it
	 * dismisses the wait dialog.
	 */
	public static final int data_err = 2131230779;
	public static final int no_data_found = 2131230780;
	public static final int support_address = 2131230781;
	public static final int version = 2131230782;
	public static final int support_email = 2131230783;
	public static final int support_phone = 2131230784;
	public static final int store_locator_link = 2131230785;
	public static final int confirmation_mail_title = 2131230786;
	public static final int color_list_title = 2131230787;
	public static final int qunatity_title = 2131230788;
	public static final int no_previous = 2131230789;
	
	public static final int no_next = 2131230790;
	public static final int trans_id_title = 2131230791;
	public static final int trans_id_message = 2131230792;
	public static final int logo_link = 2131230793;
	public static final int email_subject = 2131230794;
	public static final int email_sender_name = 2131230795;
	public static final int email_mailhost = 2131230796;
	public static final int email_username = 2131230797;
	 public static final int email_to_address = 2131230798;
	 public static final int email_password = 2131230799;
	 public static final int tag_phone = 2131230800;
	 public static final int price_label = 2131230801;
	 public static final int facebook_link = 2131230802;
	 
	 public static final int twitter_link = 2131230803;
	 /**
	  * MainMenu.onPrepareOptionsMenu reads this through Boolean.parseBoolean. Only the text true,
	  * in any letter case, keeps the settings item; text such as yes or 1 parses as false and
	  * removes it.
	  */
	 public static final int settings_enabled = 2131230804;
	 public static final int server_settings = 2131230805;
	 public static final int sync_server_summary = 2131230806;
	 public static final int sync_server_title = 2131230807;
	 /**
	  * Fields are looked up by value only, so declaration order carries no meaning. These two are
	  * listed last although their values come right after app_name.
	  */
	 public static final int SD_card_not_found = 2131230721;
	 public static final int pleaseWait = 2131230722;
	
}
