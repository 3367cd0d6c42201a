/*
 * Holds one category element parsed from the feed as a map of its child element texts, keyed by
 * element name, plus a list of the items filed under it. Identity rests only on the "id" entry:
 * `equals` compares ids, and `Channel` finds a category by building a probe `Category` with just
 * that id and searching its list. Ordering compares the stored names.
 */
package com.seldelix.model;

import com.seldelix.rss.parser.RssTags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Category implements Serializable, Comparable{
	private static final long serialVersionUID = -775664169414304355L;
	/**
	 * Filled by the handler with each child element's text under that element's name; `getId`,
	 * `getName` and `getImage` read fixed keys from it.
	 */
	private HashMap attributes = new HashMap();
	private List items = new ArrayList();
	
	public Category(){
	}

	public Category(String key){
		attributes.put(RssTags.ID_KEY_TAG, key);
	}

    /**
     * The argument's name is compared against this one's, so a sort that uses `compareTo` puts
     * names in descending order; for example "Books" sorts after "Toys".
     */
    public int compareByName(Category category) {
        return category.getName().compareTo(getName());        
    }

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public HashMap getAttributes(){
		return this.attributes;
	}
	
	public void addItem(Item item){
		items.add(item);
	}
	
	public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }
	
	public String getId(){
		return (String)attributes.get(RssTags.ID_KEY_TAG);
	}
	
	public String getString(String key){
		// A missing key gives "" rather than null, and any stored value is turned to text with
		// `toString`.
		return (attributes.get(key) != null ? attributes.get(key).toString() : "");
	}
	
	public String getName(){
		return (String)attributes.get(RssTags.NAME_TAG);
	}
	
	@Override
	public int compareTo(Object o) {
        return this.compareByName((Category)o);
	}
	
	public String getImage() {
        return (String)attributes.get(RssTags.IMG_TAG);
    }
	
	public List getItems(){
		return items;
	}
	
	@Override
	public boolean equals(Object object){
		if(object == null || !(object instanceof Category)) return false;
		// Only the ids are compared, so two categories with the same id but different names are
		// equal; `List.contains` and `indexOf` in `Channel` depend on this.
		return ((Category)object).getId().equals(this.getId());
	}
	
	@Override
	public String toString(){
		StringBuffer buffer = new StringBuffer();
		buffer.append("Id = " + getId());
		buffer.append("\nName = " + getName());
		buffer.append("\nImg = " + getImage());
		buffer.append("\n");
		return buffer.toString();
	}
}
