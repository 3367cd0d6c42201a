/*
 * Holds an attribute id array, plus the index 0 of its single entry.
 */
package com.seldelix.discount.main;

public final class StyleableIds {

	public static final int[] FlipperSpace = { 0x7F010000 };

	public static final int FlipperSpace_default_screen = 0;
}
