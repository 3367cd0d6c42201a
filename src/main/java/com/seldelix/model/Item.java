/*
 * Holds one item element: child element texts go into `properties` by element name, and category
 * elements go into a list of strings. Specification elements fill a name-to-value map from their
 * attributes, with "colors" also kept on its own. The handler gives each item its position in the
 * document and hands it to the channel under its categoryid value. The getters read fixed keys and
 * convert the text on each call.
 */
package com.seldelix.model;

import com.seldelix.rss.parser.RssTags;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class Item implements Serializable{
	private static final long serialVersionUID = -2822669103969887197L;
	private HashMap properties = new HashMap();
	/**
	 * Maps each specification's name attribute to its value attribute; a later specification with
	 * the same name replaces the earlier value.
	 */
	private HashMap specifications = new HashMap();
	/**
	 * Holds category texts as strings, not `Category` objects; the handler appends to the list
	 * returned by `getCategories`, so it is shared, not a copy.
	 */
	private List categories = new ArrayList();
	/**
	 * Starts as "" so items with no colors specification never return null here.
	 */
	private String colors = "";
	/**
	 * Zero-based order of the item among all items in the document, assigned by the handler as
	 * each item opens.
	 */
	private int index;
	/**
	 * RSS dates use English day and month names. Shared by every item, so parses lock it.
	 */
	static SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
	
	public HashMap getProperties(){
		return properties;
	}
	
	public void setIndex(int index){
		this.index = index;
	}
	
	public void setColors(String colors){
		this.colors = colors;
	}
	
	public void setProperty(String name, Object value){
		properties.put(name, value);
	}
	
	public void setCategories(List categories){
		this.categories = categories;
	}
	
	public boolean getBooleanProperty(String key, boolean defaultValue){
		// `Boolean.parseBoolean` accepts only "true" in any letter case, so "TRUE" gives true,
		// while "yes" or "1" gives false; the default applies only when the key is missing.
		return (properties.get(key) != null ? Boolean.parseBoolean(properties.get(key).toString()) : defaultValue);		
	}	
	
	public Object getProperty(String key){
		return properties.get(key);
	}
	
	public String getColors(){
		return colors;
	}
	
	public String getTitle(){
		// Uses the channel title key, which is the same "title" string as the item title tag, so
		// it finds the item's own title.
		return (String)properties.get(RssTags.CHANNEL_TITLE);
	}

	public String getStringProperty(String key){
		return (properties.get(key) != null ? properties.get(key).toString() : "");
	}

	public URL getLink() {
		try {
			if(properties.get(RssTags.CHANNEL_LINK) != null)
				return new URL((String)properties.get(RssTags.CHANNEL_LINK));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getDescription(){
		return (String)properties.get(RssTags.CHANNEL_DESCRIPTION);
	}
	
	public String getAuthor(){
		return (String)properties.get(RssTags.ITEM_AUTHOR);
	}

	/**
	 * Reads the "pubDate" entry; absent gives null, and text not matching the shared pattern
	 * throws an unchecked exception wrapping the `ParseException`.
	 */
	public Date getPubDate(){
		try {
			synchronized (dateFormat) {
				return properties.get(RssTags.CHANNEL_PUB_DATE) != null ? dateFormat.parse((String)properties.get(RssTags.CHANNEL_PUB_DATE)) : null;
			}
		} catch ( ParseException e) {
			throw new RuntimeException(e);
		}
	}
	
	public List getCategories(){
		return categories;
	}

	public URL getComments() {
		try {
			if(properties.get(RssTags.ITEM_COMMENTS) != null)
				return new URL((String)properties.get(RssTags.ITEM_COMMENTS));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public String getEnclosure(){
		return (String)properties.get(RssTags.ITEM_ENCLOSURE);
	}
	
	public String getGuid(){
		return (String)properties.get(RssTags.ITEM_GUID);
	}
	
	public String getSource(){
		return (String)properties.get(RssTags.ITEM_SOURCE);
	}
	
	public HashMap getSpecifications(){
		return specifications;
	}
	
	public int getIndex(){
		return index;
	}
	
	public String toString(){
		StringBuffer buffer = new StringBuffer();
		buffer.append("Title = " + getTitle());
		buffer.append("\nlink = " + getProperty(RssTags.CHANNEL_LINK));
		buffer.append("\ncategoryid = " + getProperty(RssTags.CATEGORY_ID_TAG));
		buffer.append("\nchecksum = " + getProperty(RssTags.CHECKSUM_TAG));
		buffer.append("\ndescription = " + getProperty(RssTags.CHANNEL_DESCRIPTION));
		buffer.append("\ncity = " + getProperty(RssTags.CITY_TAG));
		buffer.append("\narea = " + getProperty(RssTags.AREA_TAG));
		buffer.append("\naddress = " + getProperty(RssTags.ADDRESS_TAG));
		buffer.append("\npubDate = " + getProperty(RssTags.CHANNEL_PUB_DATE));
		buffer.append("\n");
		return buffer.toString();
	}
}
