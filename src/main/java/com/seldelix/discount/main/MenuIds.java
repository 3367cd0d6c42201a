/*
 * Holds the int id of the menu resource named menu.
 */
package com.seldelix.discount.main;

public final class MenuIds {

	public static final int menu = 2131361792;
}
