/*
 * Holds int view ids that code passes to findViewById and to Menu methods to reach widgets and
 * menu items declared in resources. findViewById returns null when the current view tree lacks the
 * id. Each id must therefore belong to the layout set by setContentView, or to the row just
 * inflated, before it is looked up. Values are compared only as ints, so the field names carry no
 * link to the views themselves.
 */
package com.seldelix.discount.main;

public final class ViewIds {

	/**
	 * MainMenu.init looks this up right after setContentView(LayoutIds.mainmenu) and casts it to
	 * ListView. If the layout lacks it, the null result fails at setAdapter in loadMenu.
	 */
	public static final int listView = 2131427340;
	public static final int aboutUs = 2131427390;
	public static final int actionButton = 2131427394;
	public static final int actualPrice = 2131427369;
	public static final int actualPriceLabel = 2131427368;
	public static final int address = 2131427401;
	public static final int blink = 2131427380;
	public static final int buyButton = 2131427374;
	public static final int cancel = 2131427385;
	public static final int closeButton = 2131427395;
	public static final int cancelButton = 2131427406;
	public static final int colorList = 2131427399;
	public static final int colorListText = 2131427398;
	public static final int comparePhone = 2131427339;
	public static final int connectivityStatus = 2131427391;
	public static final int contentImage = 2131427360;
	public static final int contentLayout = 2131427353;
	public static final int creative_logo = 2131427336;
	public static final int customer_logo = 2131427329;
	public static final int discountPrice = 2131427371;
	public static final int discountPriceLabel = 2131427370;
	public static final int error_message = 2131427382;
	public static final int error_row = 2131427381;
	public static final int facebook = 2131427334;
	public static final int firstPhone = 2131427343;
	public static final int firstText = 2131427348;
	public static final int flipper = 2131427358;
	public static final int header = 2131427328;
	public static final int header1 = 2131427354;
	public static final int headerBar = 2131427361;
	public static final int headerImage = 2131427356;
	public static final int headerLeftImage = 2131427388;
	public static final int headerRightImage = 2131427389;
	public static final int headerProgressBar = 2131427357;
	public static final int heading = 2131427347;
	public static final int image = 2131427396;
	public static final int imageView1 = 2131427351;
	/**
	 * This is the icon inside the LayoutIds.main_menu_row row. MenuAdapter finds it once per
	 * inflated row, keeps it in IconHolder and sets the category bitmap on it on every getView
	 * call. It is a different id from imageView1, whose value differs.
	 */
	public static final int imageview = 2131427352;
	public static final int lastUpdateTime = 2131427373;
	public static final int lastUpdatedLabel = 2131427372;
	public static final int linearLayout1 = 2131427331;
	public static final int loadContent = 2131427359;
	public static final int menuTicker = 2131427392;
	public static final int mailList = 2131427400;
	public static final int model = 2131427397;
	public static final int name = 2131427364;
	/**
	 * These are menu item ids, not strings. onPrepareOptionsMenu removes the compare and search
	 * items on every call, and removes the settings item unless StringIds.settings_enabled reads
	 * true. Menu.removeItem does nothing for an id the menu lacks, so repeated calls are harmless.
	 */
	public static final int option_menu_aboutUs = 2131427409;
	public static final int option_menu_compare = 2131427413;
	public static final int option_menu_exit = 2131427412;
	public static final int option_menu_help = 2131427410;
	public static final int option_menu_search = 2131427414;
	public static final int option_menu_settings = 2131427415;
	public static final int orderButton = 2131427405;
	public static final int parameter = 2131427342;
	
	public static final int phone = 2131427333;
	public static final int priceLayout = 2131427366;
	
	/**
	 * This sits apart from the other option_menu ids, but its placement in the class has no
	 * effect. Only the value matters when a menu item is matched.
	 */
	public static final int option_menu_update = 2131427411;

	public static final int progressBar = 2131427379;
	public static final int quantity = 2131427402;
	public static final int query = 2131427404;
	public static final int relativeLayout = 2131427355;
	public static final int report_error = 2131427384;
	public static final int row = 2131427346;
	public static final int secondPhone = 2131427344;
	public static final int secondText = 2131427349;
	public static final int specificationData = 2131427365;
	public static final int specificationLayout = 2131427363;
	public static final int stacktrace_message = 2131427383;
	public static final int support_mail = 2131427332;
	public static final int tableLayout = 2131427345;
	public static final int tableLayout1 = 2131427367;
	public static final int text = 2131427393;
	public static final int title = 2131427350;
	public static final int toggleButton = 2131427376;
	public static final int totalAmount = 2131427403;
	public static final int touchImageZoom = 2131427407;
	public static final int twitter = 2131427335;
	public static final int value = 2131427378;
	public static final int version = 2131427330;
	public static final int webview = 2131427408;
	public static final int youTube = 2131427375;
	public static final int viewer = 2131427386;
	public static final int relativeLayout1 = 2131427387;
	public static final int compareRLayout = 2131427337;
	public static final int compareTxt = 2131427338;
	public static final int tableHeader = 2131427341;
	public static final int specificationTableRow = 2131427377;
	public static final int zoomImage = 2131427362;
}
