/*
 * Holds layout resource ids under the 0x7f03 prefix: 23 entries from 0x0000 to 0x0016, listed in
 * ascending order with no gaps. Like the other holders, the values are inlined into callers at
 * compile time.
 */
package in.belverio.seldelix.poojara.view;

/**
 * This class holds resources id of all the layouts.
 * 
 */
public final class LayoutResources {
	public static final int aboutus=0x7f030000;
    public static final int compare=0x7f030001;
    public static final int compare_difference=0x7f030002;
    public static final int compare_difference_row=0x7f030003;
    public static final int compare_row=0x7f030004;
    public static final int content=0x7f030005;
    public static final int content_dynamic=0x7f030006;
    public static final int content_spec_row=0x7f030007;
    public static final int download=0x7f030008;
    public static final int exception=0x7f030009;
    public static final int gallery=0x7f03000a;
    /**
     * The names header and webview also appear in ViewIds with other values (0x7f0b0000 and
     * 0x7f0b0050). The class a constant is taken from decides whether it names a layout or a view.
     */
    public static final int header=0x7f03000b;
    public static final int main_menu_row=0x7f03000c;
    public static final int mainmenu=0x7f03000d;
    public static final int message=0x7f03000e;
    public static final int order=0x7f03000f;
    public static final int pinch_zoom=0x7f030010;
    public static final int remove=0x7f030011;
    public static final int search_result=0x7f030012;
    public static final int sub_menu_row=0x7f030013;
    public static final int submenu=0x7f030014;
    public static final int webview=0x7f030015;
    public static final int welcome=0x7f030016;
}
