/*
 * Holds int layout resource ids that are passed to setContentView or LayoutInflater.inflate. An id
 * with no matching layout makes Android throw Resources.NotFoundException.
 */
package com.seldelix.discount.main;

public final class LayoutIds {

	/**
	 * MenuAdapter inflates this layout for each category row. It must hold an ImageView with id
	 * ViewIds.imageview, because getView casts that view to ImageView.
	 */
	public static final int main_menu_row = 2130903052;
	public static final int sub_menu_row = 2130903059;
	public static final int message = 2130903054;
	public static final int webview = 2130903061;
	public static final int exception = 2130903049;
	public static final int content_spec_row = 2130903047;
	/**
	 * MainMenu.loadMenu sets this layout only once a catalog exists, and it must contain the
	 * ListView with id ViewIds.listView.
	 */
	public static final int mainmenu =2130903053;
	public static final int submenu = 2130903060;
	public static final int header = 2130903051;
	public static final int content_dynamic =2130903046;
	public static final int pinch_zoom = 2130903056;
	public static final int download = 2130903048;
	public static final int remove = 2130903057;
	public static final int aboutus = 2130903040;
	public static final int content = 2130903045;
	public static final int compare = 2130903041;
	public static final int compare_row = 2130903044;
	public static final int compare_difference = 2130903042;
	public static final int compare_difference_row =2130903043;
	public static final int gallery = 2130903050;
	public static final int search_result = 2130903058;
	public static final int order = 2130903055;
	public static final int welcome = 2130903062;
	
	
}
