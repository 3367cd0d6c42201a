/*
 * Holds int ids for the XML resources named settings and searchable.
 */
package com.seldelix.discount.main;

public final class XmlIds {

	public static final int settings = 2131034113;
	public static final int searchable = 2131034112;
}
