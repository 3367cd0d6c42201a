package com.seldelix.catalog.sync;

/**
 * Contants used in various catalog sync operations
 */
public class Constants {

	/**
	 * The name for the Offers folder
	 */
	public static final String OFFERS_FOLDER = "OFFERS" ;
	
	/**
	 * The standard category image filename 
	 */
	public static final String CATEGORY_IMAGE_FILE = "category.png";
	
	/**
	 * The name of the category id key in the catalog xml files
	 */
	public static final String  CATEGORY_ID_KEY =  "categoryid"; 
	
	/**
	 * The name of the checksum key in a channel/catalog
	 */
	public static final String CHECKSUM_KEY = "checksum";

	/**
	 * The capitalized category image filename
	 */
	public static final String CATEGORY_IMAGE_FILE_CAPITALIZED = "Category.png";

	/**
	 * The name of the category folder
	 */
	public static final String CATEGORY_FOLDER = "category";
	
}
