package com.seldelix.discount.util;

import android.util.DisplayMetrics;

import java.io.File;

import com.seldelix.model.Channel;
import com.seldelix.catalog.sync.Catalog;

/**
 * Holds process-wide settings in static fields: the content folder, cache directory, loaded
 * catalog, screen density and selected channel. Callers set the values and read them back
 * unchanged. Nothing is persisted, so after a process restart they are empty or null again.
 */
public class AppConfig {

	public static String densityHdpi = "hdpi";
	public static String densityLdpi = "ldpi";
	public static String densityMdpi = "mdpi";
	public static String densityXhdpi = "xhdpi";
	public static String densityDefault = "hdpi";
	private static String contentFolder = "";
	private static File cacheDirectory = null;
	private static Catalog catalog = null;
	private static String screenDensity = null;
	private static Channel selectedChannel;
	
	public static String getContentFolder() {
		return contentFolder;
	}

	public static void setCacheDirectory(File cacheDirectory) {
		AppConfig.cacheDirectory = cacheDirectory;
	}

	public static void setContentFolder(String contentFolder) {
		AppConfig.contentFolder = contentFolder;
	}

	public static void setCatalog(Catalog catalog) {
		AppConfig.catalog = catalog;
	}
	
	public static void setSelectedChannel(Channel selectedChannel) {
		AppConfig.selectedChannel = selectedChannel;
	}

	public static File getCacheDirectory() {
		return cacheDirectory;
	}

	public static void setScreenDensity(String screenDensity) {
		AppConfig.screenDensity = screenDensity;
	}

	public static Catalog getCatalog() {
		return catalog;
	}
	
	
	
	public static String getDensityName(){
		// screenDensity must already hold a decimal number such as the dpi value, otherwise
		// parsing throws.
		int density = Integer.parseInt(screenDensity);
		// Compares against the platform density constants: 240 gives hdpi, 120 gives ldpi and 160
		// gives mdpi. Any other value, including 320, falls back to densityDefault, which is hdpi.
		if(density==DisplayMetrics.DENSITY_HIGH)
			return densityHdpi;
		else if(density==DisplayMetrics.DENSITY_LOW)
			return densityLdpi;
		else if(density==DisplayMetrics.DENSITY_MEDIUM)
			return densityMdpi;
		else 
			return densityDefault;
	}

	public static Channel getSelectedChannel() {
		return selectedChannel;
		}

}
