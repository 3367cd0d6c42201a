/*
 * Holds a channel's image element as a map of child element texts keyed by element name. The
 * handler fills the map until the image closes, then attaches the image to the channel. The
 * getters turn the text into URLs and ints on each call.
 */
package com.seldelix.model;

import com.seldelix.rss.parser.RssTags;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class Image implements Serializable{
	private static final long serialVersionUID = 5100575789654342556L;
	/**
	 * Package-private, so other classes in this package can reach the map directly as well as
	 * through the accessors.
	 */
	HashMap properties = new HashMap();
	
	public Object getProperty(String key) {
		return properties.get(key);
	}
	
	public HashMap getProperties(){
		return properties;
	}
	
	public void setProperty(String key, Object value) {
		properties.put(key, value);
	}

	public String getTitle() {
		return (String)properties.get(RssTags.IMAGE_TITLE);
	}
	
	/**
	 * Null when the link is absent or is not a valid URL; a bad URL also prints its stack trace.
	 */
	public URL getLink() {
		try {
			if(properties.get(RssTags.IMAGE_LINK) != null)
				return new URL((String)properties.get(RssTags.IMAGE_LINK));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public URL getUrl() {
		try {
			if(properties.get(RssTags.URL_TAG) != null)
				return new URL((String)properties.get(RssTags.URL_TAG));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return null;
	}	
	
	public String getDescription() {
		return (String)properties.get(RssTags.IMAGE_DESCRIPTION);
	}

	public int getWidth() {
		// Absent gives 0; text such as "88px" throws `NumberFormatException` rather than being
		// read as 88.
		return properties.get(RssTags.IMAGE_WIDTH) != null ? Integer.parseInt((String)properties.get(RssTags.IMAGE_WIDTH)) : 0;
	}
	
	public int getHeight() {
		return properties.get(RssTags.IMAGE_HEIGHT) != null ? Integer.parseInt((String)properties.get(RssTags.IMAGE_HEIGHT)) : 0;
	}
	
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("URL = " + getUrl());
		buffer.append("\nTitle = " + getTitle());
		buffer.append("\nLink = " + getLink());
		buffer.append("\nWidth = " + getWidth());
		buffer.append("\nDescription = " + getDescription());
		buffer.append("\n");
		return buffer.toString();
	}
}
