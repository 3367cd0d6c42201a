/*
 * Holds three int constants for sync settings; quantity_items is set in a static block.
 */
package com.seldelix.discount.main;

public final class SyncSettingIds {

	public static final int sync_server_frequency = 0x7f060000;
	public static final int sync_server_values = 0x7f060001;
	public static final int quantity_items;
	static {
		quantity_items = 0x7f060002;
	}
}
