/*
 * Holds the attributes of a channel's cloud element in a map keyed by attribute name. The handler
 * copies the attributes in when the element starts, and the getters read fixed keys from the map.
 */
package com.seldelix.model;

import com.seldelix.rss.parser.RssTags;

import java.io.Serializable;
import java.util.HashMap;

public class Cloud implements Serializable{
	private static final long serialVersionUID = 5134041229479820545L;
	/**
	 * Keys are the qualified attribute names as the feed wrote them, so getters find values only
	 * when the attribute names match the tag constants exactly.
	 */
	private HashMap properties = new HashMap();
	
	public Object getProperty(String key) {
		return properties.get(key);
	}
	
	public HashMap getProperties(){
		return properties;
	}
	
	public void setProperty(String key, Object value) {
		properties.put(key, value);
	}
	
	public String getDomain() {
		return (String)properties.get(RssTags.DOMAIN_TAG);
	}
	
	public int getPort() {
		// Gives 0 when no port attribute was stored; text that is not an integer throws
		// `NumberFormatException`.
		return properties.get(RssTags.PORT_TAG) != null ? Integer.parseInt((String)properties.get(RssTags.PORT_TAG)) : 0;
	}
	
	public String getPath() {
		return (String)properties.get(RssTags.PATH_TAG);
	}
	
	public String getRegisterProcedure() {
		return (String)properties.get(RssTags.REGISTER_PROCEDURE_TAG);
	}
	
	public String getProtocol() {
		return (String)properties.get(RssTags.PROTOCOL_TAG);
	}	

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Domain = " + getDomain());
		buffer.append("\nPort = " + getPort());
		buffer.append("\nPath = " + getPath());
		buffer.append("\nRegisterProcedure = " + getRegisterProcedure());
		buffer.append("\nProtocol = " + getProtocol());
		buffer.append("\n");
		return buffer.toString();
	}
}
