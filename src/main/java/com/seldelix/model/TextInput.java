/*
 * Holds a channel's textInput element as a map of child element texts keyed by element name. The
 * handler fills it and attaches it to the channel when the element closes. Getters read fixed
 * keys, and `getLink` builds a URL.
 */
package com.seldelix.model;

import com.seldelix.rss.parser.RssTags;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class TextInput implements Serializable{
	private static final long serialVersionUID = -6923241189872364467L;
	/**
	 * Package-private, so other classes in this package can reach the map directly as well as
	 * through the accessors.
	 */
	HashMap properties = new HashMap();
	
	public Object getProperty(String key) {
		return properties.get(key);
	}
	
	public HashMap getProperties(){
		return this.properties;
	}
	
	public void setProperty(String key, Object value) {
		properties.put(key, value);
	}
	
	public String getTitle() {
		return (String)properties.get(RssTags.TEXT_INPUT_TITLE);
	}
	
	/**
	 * Null when the link is absent or not a valid URL; the malformed case prints its stack trace.
	 */
	public URL getLink() {
		try {
			if(properties.get(RssTags.TEXT_INPUT_LINK) != null)
				return new URL((String)properties.get(RssTags.TEXT_INPUT_LINK));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public String getDescription() {
		return (String)properties.get(RssTags.TEXT_INPUT_DESCRIPTION);
	}
	
	public String getName() {
		return (String)properties.get(RssTags.TEXT_INPUT_NAME);
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Title = " + getTitle());
		buffer.append("\nLink = " + getLink());
		buffer.append("\nDescription = " + getDescription());
		buffer.append("\nName = " + getName());
		buffer.append("\n");
		return buffer.toString();
	}
}
