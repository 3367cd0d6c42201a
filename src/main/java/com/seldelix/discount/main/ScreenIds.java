/*
 * Holds a single int constant named for the default screen.
 */
package com.seldelix.discount.main;

public final class ScreenIds {
	
	public static final int default_screen = 0x7f010000;
}
