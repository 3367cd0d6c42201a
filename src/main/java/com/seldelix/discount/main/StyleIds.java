/*
 * Holds the int id of the style named styleOrderText.
 */
package com.seldelix.discount.main;

public final class StyleIds {

	public static final int styleOrderText= 2131296256;
}
