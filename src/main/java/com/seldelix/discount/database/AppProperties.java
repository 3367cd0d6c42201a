/*
 * Loads the four stored app properties from the key/value properties table into fields, using
 * DatabaseTable's getValue and getBoolean, and exposes them through getters only.
 */
package com.seldelix.discount.database;

import android.content.Context;

public class AppProperties extends DatabaseTable
{

	private String appVersion;
	private String contentPath;
	private boolean tcAgreed;
	private String lastUpdated;

	/**
	 * The super call opens the database. With updateData false, the fields keep their defaults
	 * (empty strings and false) and the connection stays open. With true, all four values are read
	 * and then the connection is closed.
	 */
	public AppProperties(Context context,boolean updateData)
	{
		super(DbConstants.TABLE_PROPERTIES, context);
		appVersion = "";
		contentPath = "";
		tcAgreed = false;
		lastUpdated = "";
		
		if(updateData){
			this.appVersion = this.getValue(DbConstants.KEY_APP_VERSION);
			this.contentPath = this.getValue(DbConstants.KEY_CONTENT_PATH);
			// The stored value counts as agreed only if it parses as true, ignoring case. A
			// missing row yields an empty string and so gives false.
			this.tcAgreed = this.getBoolean(DbConstants.KEY_TC_AGREED);
			this.lastUpdated = this.getValue(DbConstants.KEY_LAST_UPDATED);
			this.close();
			
		}
	}

	
	public String getAppVersion(){
		return appVersion;
	}
	public String getContentPath()
	{
		return contentPath;
	}

	public boolean isTcAgreed()
	{
		return tcAgreed;
	}

	public String getLastUpdated()
	{
		return lastUpdated;
	}

	@Override
	public String toString()
	{
		return "Properties [app_version=" + appVersion + ", contentPath="
				+ contentPath + ", isTCAgreed=" + tcAgreed
				+ ", lastUpdatedValue=" + lastUpdated + "]";
	}

}
