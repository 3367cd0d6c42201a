/*
 * Gives Android view ids, the kind passed to findViewById, all under the 0x7f0b prefix. The
 * entries run from 0x0000 to 0x0057, 88 in all, each used once. The list is only partly in numeric
 * order; from 0x42 up to 0x4f it runs backwards. Being constant ints, every value is inlined where
 * it is used, so a change here needs the users recompiled.
 */
package in.belverio.seldelix.poojara.view;

/**
 * This class holds resources id of all views.
 * 
 */
public final class ViewIds {
	public static final int header=0x7f0b0000;
    public static final int customer_logo=0x7f0b0001;
    public static final int version=0x7f0b0002;
    public static final int linearLayout1=0x7f0b0003;
    public static final int support_mail=0x7f0b0004;
    public static final int phone=0x7f0b0005;
    public static final int facebook=0x7f0b0006;
    public static final int twitter=0x7f0b0007;
    public static final int creative_logo=0x7f0b0008;
    public static final int compareRLayout=0x7f0b0009;
    public static final int compareTxt=0x7f0b000a;
    public static final int comparePhone=0x7f0b000b;
    public static final int listView=0x7f0b000c;
    /**
     * parameter is entry 0x0e, yet tableHeader, entry 0x0d, is listed after it and after
     * firstPhone and secondPhone (0x0f and 0x10). Keep the values in step with the build, not the
     * positions.
     */
    public static final int parameter=0x7f0b000e;
    public static final int firstPhone=0x7f0b000f;
    public static final int secondPhone=0x7f0b0010;
    public static final int tableHeader=0x7f0b000d;
    public static final int tableLayout=0x7f0b0011;
    public static final int row=0x7f0b0012;
    public static final int heading=0x7f0b0013;
    public static final int firstText=0x7f0b0014;
    public static final int secondText=0x7f0b0015;
    public static final int title=0x7f0b0016;
    public static final int imageView1=0x7f0b0017;
    public static final int contentLayout=0x7f0b0019;
    /**
     * header1 (0x1a) is a different id from header (0x00). LayoutResources.header, 0x7f03000b, is
     * a layout rather than a view, so none of the three can stand in for another.
     */
    public static final int header1=0x7f0b001a;
    public static final int relativeLayout=0x7f0b001b;
    public static final int headerImage=0x7f0b001c;
    public static final int headerProgressBar=0x7f0b001d;
    /**
     * imageview (0x18) and imageView1 (0x17) differ only in case and suffix, yet Java treats them
     * as separate names and they hold distinct ids.
     */
    public static final int imageview=0x7f0b0018;
    public static final int loadContent=0x7f0b001f;
    public static final int flipper=0x7f0b001e;
    public static final int contentImage=0x7f0b0020;
    public static final int headerBar=0x7f0b0021;
    public static final int name=0x7f0b0024;
    public static final int zoomImage=0x7f0b0022;
    public static final int specificationLayout=0x7f0b0023;
    public static final int specificationData=0x7f0b0025;
    public static final int priceLayout=0x7f0b0026;
    public static final int tableLayout1=0x7f0b0027;
    public static final int actualPriceLabel=0x7f0b0028;
    public static final int actualPrice=0x7f0b0029;
    public static final int discountPriceLabel=0x7f0b002a;
    public static final int discountPrice=0x7f0b002b;
    public static final int lastUpdatedLabel=0x7f0b002c;
    public static final int lastUpdateTime=0x7f0b002d;
    public static final int buyButton=0x7f0b002e;
    public static final int youTube=0x7f0b002f;
    public static final int toggleButton=0x7f0b0030;
    public static final int specificationTableRow=0x7f0b0031;
    public static final int value=0x7f0b0032;
    public static final int progressBar=0x7f0b0033;
    public static final int blink=0x7f0b0034;
    public static final int error_row=0x7f0b0035;
    public static final int error_message=0x7f0b0036;
    public static final int stacktrace_message=0x7f0b0037;
    public static final int report_error=0x7f0b0038;
    /**
     * cancel here (0x7f0b0039) and cancelButton (0x7f0b004e) are separate views.
     * StringResources.cancel, 0x7f080008, is a string id.
     */
    public static final int cancel=0x7f0b0039;
    public static final int viewer=0x7f0b003a;
    public static final int relativeLayout1=0x7f0b003b;
    public static final int headerLeftImage=0x7f0b003c;
    public static final int headerRightImage=0x7f0b003d;
    public static final int menuTicker=0x7f0b0040;
    public static final int text=0x7f0b0041;
    public static final int connectivityStatus=0x7f0b003f;
    public static final int aboutUs=0x7f0b003e;
    /**
     * The seven option_menu_ ids take the top entries, 0x51 to 0x57, after webview at 0x50. The
     * menu resource in MenuResources has a separate id, 0x7f0a0000.
     */
    public static final int option_menu_aboutUs=0x7f0b0051;
    public static final int option_menu_help=0x7f0b0052;
    public static final int option_menu_update=0x7f0b0053;
    public static final int option_menu_exit=0x7f0b0054;
    public static final int option_menu_compare=0x7f0b0055;
    public static final int option_menu_search=0x7f0b0056;
    public static final int option_menu_settings=0x7f0b0057;
    public static final int webview=0x7f0b0050;
    public static final int touchImageZoom=0x7f0b004f;
    public static final int orderButton=0x7f0b004d;
    public static final int cancelButton=0x7f0b004e;
    public static final int query=0x7f0b004c;
    public static final int totalAmount=0x7f0b004b;
    public static final int quantity=0x7f0b004a;
    public static final int address=0x7f0b0049;
    public static final int mailList=0x7f0b0048;
    public static final int colorList=0x7f0b0047;
    public static final int colorListText=0x7f0b0046;
    public static final int model=0x7f0b0045;
    public static final int image=0x7f0b0044;
    public static final int closeButton=0x7f0b0043;
    /**
     * actionButton holds entry 0x42, the low end of the reversed run that climbs back up to
     * touchImageZoom at 0x4f.
     */
    public static final int actionButton=0x7f0b0042;
}
