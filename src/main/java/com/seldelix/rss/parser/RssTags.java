package com.seldelix.rss.parser;

/**
 * Names the element and attribute strings that the handler matches and that the model classes use
 * as map keys. Being interface fields, they are all implicitly public static final. Several names
 * share one string, for example each "title" and "link" constant, `ID_KEY_TAG` with
 * `SPECIFICATION_ID_TAG`, and `CATEGORY_TAG` with `ITEM_CATEGORY`. The handler tells shared names
 * apart by which section is open.
 */
public interface RssTags{
	static final String URL_TAG = "url";
	
	static final String IMAGE_TITLE = "title";
	static final String IMAGE_LINK = "link";
	static final String IMAGE_WIDTH = "width";
	static final String IMAGE_HEIGHT = "height";
	static final String IMAGE_DESCRIPTION = "description";

	static final String RATING_TAG = "rating";
	
	/**
	 * The handler matches element names ignoring case, but the getters look up map keys exactly.
	 * An element spelled "textinput" opens the section, yet a child spelled "Title" would not be
	 * found by `getTitle`.
	 */
	static final String TEXT_INPUT_TAG = "textInput";
	static final String TEXT_INPUT_TITLE = "title";
	static final String TEXT_INPUT_DESCRIPTION = "description";
	static final String TEXT_INPUT_NAME = "name";
	static final String TEXT_INPUT_LINK = "link";
	
	static final String SKIP_HOURS_TAG = "skipHours";
	static final String SKIP_DAYS_TAG = "skipDays";
	
	static final String ITEM_TAG = "item";
	static final String ITEM_TITLE = "title";
	static final String ITEM_LINK = "link";
	static final String ITEM_DESCRIPTION = "description";
	static final String ITEM_AUTHOR = "author";
	static final String ITEM_CATEGORY = "category";
	static final String ITEM_COMMENTS = "comments";
	static final String ITEM_ENCLOSURE = "enclosure";
	static final String ITEM_GUID = "guid";
	static final String ITEM_PUB_DATE = "pubDate";
	static final String ITEM_SOURCE = "source";
	/**
	 * Items name their category through this element's text, which must equal a parsed category's
	 * "id" value for the item to be stored.
	 */
	static final String CATEGORY_ID_TAG = "categoryid";
	static final String CHANNEL_TAG = "channel";
	static final String CHECKSUM_TAG = "checksum";
	
	static final String CITY_TAG = "city";
	static final String AREA_TAG = "area";
	static final String ADDRESS_TAG = "address";
	static final String ACTUAL_PRICE_LABEL_TAG = "actualPriceLabel";
	static final String ACTUAL_PRICE_TAG = "actualPrice";
	static final String DISCOUNT_PRICE_LABEL_TAG = "discountPriceLabel";
	static final String DISCOUNT_PRICE_TAG = "discountPrice";
	static final String YOUTUBE_TAG = "youtube";
	static final String SHOW_SPECIFICATION_TAG = "showSpecification";
	
	/**
	 * Specification elements carry their data in the name, value and id attributes below rather
	 * than in element text.
	 */
	static final String SPECIFICATION_TAG = "specification";
	static final String PROPERTY_NAME_TAG = "name";
	static final String PROPERTY_VALUE_TAG = "value";
	static final String SPECIFICATION_ID_TAG = "id";
	static final String COLORS_TAG = "colors";
	
	static final String CHANNEL_TITLE = "title";
	static final String CHANNEL_LINK = "link";
	static final String CHANNEL_DESCRIPTION = "description";
	static final String LANGUAGE_TAG = "language";
	static final String COPYRIGHT_TAG = "copyright";
	static final String MANAGING_EDITOR_TAG = "managingEditor";
	static final String WEB_MASTER_TAG = "webMaster";
	/**
	 * Channel and item dates are both stored under this key and parsed with the pattern "EEE, dd
	 * MMM yyyy HH:mm:ss Z".
	 */
	static final String CHANNEL_PUB_DATE = "pubDate";
	static final String LAST_BUILD_DATE_TAG = "lastBuildDate";
	static final String CATEGORIES_TAG = "categories";
	static final String CATEGORY_TAG = "category";
	/**
	 * The "id" child of a category element, read by `Category.getId` and matched by
	 * `Category.equals`.
	 */
	static final String ID_KEY_TAG = "id";
	static final String NAME_TAG = "name";
	static final String IMG_TAG = "img";
	static final String LOGO_TAG = "logo";
	
	static final String GENERATOR_TAG = "generator";
	static final String DOCS_TAG = "docs";
	/**
	 * Read from attributes, not child elements; the handler copies the first five attributes under
	 * their own names.
	 */
	static final String CLOUD_TAG = "cloud";
	static final String DOMAIN_TAG = "domain";
	static final String PORT_TAG = "port";
	static final String PATH_TAG = "path";
	static final String REGISTER_PROCEDURE_TAG = "registerProcedure";
	static final String PROTOCOL_TAG = "protocol";
	static final String TTL_TAG = "ttl";
	static final String IMAGE_TAG = "image";
}
