/*
 * Maps string resource names to ids under the 0x7f08 prefix, covering 88 entries from 0x0000 to
 * 0x0057 with none missing or repeated. The ids are not listed in numeric order, so a value's
 * position in the file says nothing about its entry; URL_STR, second in the list, is entry 0x09.
 * Each value must match what the build assigned to that string, or a text lookup with it would
 * return a different string or fail.
 */
package in.belverio.seldelix.poojara.view;

/**
 * This class holds resources id of all the strings.
 * 
 */
public final class StringResources {
	public static final int app_name=0x7f080000;
	public static final int URL_STR=0x7f080009;
    public static final int Update=0x7f08000a;
    public static final int exitConiformation_title=0x7f080004;
    public static final int exitConiformation_content=0x7f080005;
    public static final int yes=0x7f080006;
    public static final int no=0x7f080007;
    public static final int cancel=0x7f080008;
    public static final int pleaseWait=0x7f080002;
    public static final int loadingData=0x7f080003;
    public static final int SD_card_not_found=0x7f080001;
    public static final int error_stacktrace_title=0x7f08000b;
    public static final int error_message_title=0x7f08000c;
    public static final int error_report=0x7f08000d;
    public static final int exception_message=0x7f08000e;
    public static final int exception_title=0x7f08000f;
    public static final int error_assigned_user=0x7f080010;
    public static final int ok=0x7f080011;
    public static final int download=0x7f080012;
    public static final int tc_title=0x7f080013;
    public static final int tc_agree=0x7f080014;
    public static final int tc_disagree=0x7f080015;
    public static final int no_connectivity=0x7f080016;
    public static final int data_not_downloaded=0x7f080017;
    public static final int no_data=0x7f080018;
    /**
     * The names name, model, phone, address, quantity and query also exist in ViewIds with 0x7f0b
     * values. StringResources.phone (0x7f08001e) and ViewIds.phone (0x7f0b0005) name different
     * resources and cannot be swapped.
     */
    public static final int name=0x7f080019;
    public static final int model=0x7f08001a;
    public static final int color=0x7f08001b;
    public static final int phone=0x7f08001e;
    public static final int emial=0x7f08001d;
    public static final int confirmation_mail_id=0x7f08001c;
    public static final int address=0x7f08001f;
    public static final int quantity=0x7f080020;
    public static final int total_amount=0x7f080021;
    public static final int query=0x7f080022;
    public static final int order=0x7f080023;
    public static final int orderSent=0x7f080024;
    public static final int orderSent_error=0x7f080025;
    public static final int orderPhoneNumber=0x7f080026;
    public static final int orderNoConnectivity=0x7f080027;
    public static final int call=0x7f080028;
    /**
     * The blank_ ids take the consecutive entries 0x29 to 0x2d, one each for name, phone, address,
     * email and quantity.
     */
    public static final int blank_name=0x7f080029;
    public static final int blank_phone=0x7f08002a;
    public static final int blank_address=0x7f08002b;
    public static final int blank_email=0x7f08002c;
    public static final int blank_quantity=0x7f08002d;
    /**
     * The option_menu_ strings occupy 0x2e to 0x34. They pair by name with the option_menu_ ids in
     * ViewIds, which sit at 0x7f0b0051 to 0x7f0b0057; the two sets are different resource types
     * with separate values.
     */
    public static final int option_menu_aboutus=0x7f08002e;
    public static final int option_menu_help=0x7f08002f;
    public static final int option_menu_update=0x7f080030;
    public static final int option_menu_exit=0x7f080031;
    public static final int option_menu_compare=0x7f080032;
    public static final int option_menu_search=0x7f080033;
    public static final int option_menu_settings=0x7f080034;
    /**
     * Only the id of this string is held here, and the resource it names is text. Any interval it
     * gives has to be parsed from that text by the caller.
     */
    public static final int update_interval_in_seconds=0x7f080035;
    public static final int paramater=0x7f080036;
    public static final int compare=0x7f080039;
    public static final int compare_vs=0x7f08003a;
    public static final int search_hint=0x7f080038;
    public static final int specification=0x7f080037;
    public static final int data_err=0x7f08003b;
    public static final int no_data_found=0x7f08003c;
    public static final int support_address=0x7f08003d;
    public static final int version=0x7f08003e;
    public static final int support_email=0x7f08003f;
    public static final int support_phone=0x7f080040;
    public static final int store_locator_link=0x7f080041;
    public static final int color_list_title=0x7f080043;
    public static final int confirmation_mail_title=0x7f080042;
    public static final int qunatity_title=0x7f080044;
    public static final int no_previous=0x7f080045;
    public static final int no_next=0x7f080046;
    public static final int trans_id_title=0x7f080047;
    public static final int trans_id_message=0x7f080048;
    public static final int logo_link=0x7f080049;
    public static final int email_sender_name=0x7f08004b;
    public static final int email_subject=0x7f08004a;
    public static final int email_mailhost=0x7f08004c;
    public static final int email_username=0x7f08004d;
    public static final int email_to_address=0x7f08004e;
    public static final int email_password=0x7f08004f;
    public static final int tag_phone=0x7f080050;
    public static final int price_label=0x7f080051;
    public static final int facebook_link=0x7f080052;
    public static final int twitter_link=0x7f080053;
    public static final int settings_enabled=0x7f080054;
    public static final int server_settings=0x7f080055;
    public static final int sync_server_summary=0x7f080056;
    /**
     * sync_server_title holds the top entry, 0x57. It sits beside the sync_server_ arrays in
     * SyncResources, which use the separate 0x7f06 prefix.
     */
    public static final int sync_server_title=0x7f080057;
}
