/*
 * Holds one parsed channel: the handler stores each channel-level element's text in `properties`
 * by element name. It also attaches the image, text input and cloud objects and builds the
 * category list, with items filed under their categories. The typed getters read fixed keys from
 * `properties` and convert the text on each call, to URL, date or int. Items reach the channel
 * only through a category whose id they name.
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

public class Channel implements Serializable{
	private static final long serialVersionUID = 2873398394943408664L;
	/**
	 * Despite the name, this list holds `Category` objects; the handler appends one each time a
	 * category element closes.
	 */
	private List items = new ArrayList();
	/**
	 * Counts every `addItem` call, including items that found no matching category and so were not
	 * stored.
	 */
	private int itemCount = 0;
	private Cloud cloud;
	private Image image;
	private TextInput textInput = new TextInput();
	private HashMap properties = new HashMap();
	private String version;
	/**
	 * The pattern matches RSS day-name, day, month, year, time and zone-offset dates, with English
	 * day and month names. One instance is shared by every channel, so parses lock it.
	 */
	static SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);

	public List<Category> getItems(){
		return items;
	}
	
	/**
	 * Looks up the category by building a probe `Category` carrying only the id and relying on
	 * id-only equality. If no category in the list has that id, the result is null, not an empty
	 * list.
	 */
	public List getCategoryItems(String categoryId){
		int index = -1;
		List categoryItems = null;
		Category category = new Category(categoryId); 
		if(items.contains(category)){
			index = items.indexOf(category); 
			if(index >= 0) categoryItems = ((Category)items.get(index)).getItems();
		}
		return categoryItems;
	}
	
	public void setCloud(Cloud cloud){
		this.cloud = cloud;
	}
	
	public void setImage(Image image){
		this.image = image;
	}
	
	public void setTextInput(TextInput textInput){
		this.textInput = textInput;
	}
	
	/**
	 * The item is stored only if a category with this id is already in the list. Otherwise it is
	 * dropped, although the count still rises. Categories must therefore be parsed before the
	 * items that name them.
	 */
	public void addItem(String name, Item item){
		Category category = new Category(name);
		int index = -1;
		if(items.contains(category)){
			index = items.indexOf(category); 
			if(index >= 0) ((Category)items.get(index)).addItem(item);
		}
		itemCount++;
	}
	
	public void setProperty(String key, Object value) {
		properties.put(key, value);
	}
	
	public Image getImage(){
		return this.image;
	}
	
	public Object getProperty(String key) {
		return this.properties.get(key);
	}
	
	public Cloud getCloud(){
		return this.cloud;
	}
	
	public void setVersion(String version) {
		this.version =version;
	}
	
	public TextInput getTextInput(){
		return this.textInput;
	}

    public HashMap getProperties() {
        return properties;
    }

	public String getTitle() {
		return (String)properties.get(RssTags.CHANNEL_TITLE);
	}
	
	/**
	 * Gives null both when the link is absent and when the text is not a valid URL; in the second
	 * case the stack trace is printed.
	 */
	public URL getLink() {
		try {
			if(properties.get(RssTags.CHANNEL_LINK) != null)
				return new URL((String)properties.get(RssTags.CHANNEL_LINK));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public String getDescription() {
		return (String)properties.get(RssTags.CHANNEL_DESCRIPTION);
	}
	
	public String getLanguage() {
		return (String)properties.get(RssTags.LANGUAGE_TAG);
	}

	public String getCopyright() {
		return (String)properties.get(RssTags.COPYRIGHT_TAG);
	}

	public String getManagingEditor() {
		return (String)properties.get(RssTags.MANAGING_EDITOR_TAG);
	}
	
	public String getWebMaster() {
		return (String)properties.get(RssTags.WEB_MASTER_TAG);
	}
	
	/**
	 * Absent text gives null. Text that does not fit the shared pattern throws an unchecked
	 * `RuntimeException` wrapping the `ParseException`, so `toString` can throw as well.
	 */
	public Date getPubDate() {
		try {
			synchronized (dateFormat) {
				return properties.get(RssTags.CHANNEL_PUB_DATE) != null ? dateFormat.parse((String)properties.get(RssTags.CHANNEL_PUB_DATE)) : null;
			}
		} catch ( ParseException e) {
			throw new RuntimeException(e);
		}
	}
	
	public Date getLastBuildDate() {
		try {
			synchronized (dateFormat) {
				return properties.get(RssTags.LAST_BUILD_DATE_TAG) != null ? dateFormat.parse((String)properties.get(RssTags.LAST_BUILD_DATE_TAG)) : null;
			}
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}
	
	public String getGenerator() {
		return (String)properties.get(RssTags.GENERATOR_TAG);
	}
	
	public URL getDocs() {
		try {
			if(properties.get(RssTags.DOCS_TAG) != null)
				return new URL((String)properties.get(RssTags.DOCS_TAG));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Absent gives 0; non-numeric text, including surrounding spaces, throws
	 * `NumberFormatException`.
	 */
	public int getTtl() {
		return properties.get(RssTags.TTL_TAG) != null ? Integer.parseInt((String)properties.get(RssTags.TTL_TAG)) : 0;
	}
	
	public String getRating() {
		return (String)properties.get(RssTags.RATING_TAG);
	}
	
	public String getSkipDays() {
		return (String)properties.get(RssTags.SKIP_DAYS_TAG);
	}

	public String getSkipHours() {
		return (String)properties.get(RssTags.SKIP_HOURS_TAG);
	}

	public String getVersion() {
		return version;
	}
	
	public int getItemCount() {
		return this.itemCount;
	}
	
	public String toString(){
		StringBuffer buffer = new StringBuffer();
		buffer.append("Title = " + getTitle());
		buffer.append("\nLink = " + getLink());
		buffer.append("\nDescription = " + getDescription());
		buffer.append("\nLanguage = " + getLanguage());
		buffer.append("\nCopyright = " + getCopyright());
		buffer.append("\nDocs = " + getDocs());
		buffer.append("\nManagingEditor = " + getManagingEditor());
		buffer.append("\nWebMaster = " + getWebMaster());
		buffer.append("\nPubdate = " + getPubDate());
		buffer.append("\nTTL = " + getTtl());
		buffer.append("\nLast Build Date = " + getLastBuildDate());
		buffer.append("\nGenerator = " + getGenerator());
		buffer.append("\nRating = " + getRating());
		buffer.append("\nSkipHours = " + getSkipHours());
		buffer.append("\nSkipDays = " + getSkipDays());
		buffer.append("\n");
		return buffer.toString();
	}
}
