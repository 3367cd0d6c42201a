/*
 * Holds a parsed catalog: the root channel, plus the full category channels that
 * CatalogManager.fetchCatalog appends in root order, plus a cached item total.
 */
package com.seldelix.catalog.sync;

import com.seldelix.model.Channel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Catalog implements Serializable{
	private static final long serialVersionUID = -4859569485847621250L;
	private Channel root;
	private List categories = new ArrayList();
	private int count = 0;
	
	public Channel getRoot() {
		return root;
	}
	public void setRoot(Channel root) {
		this.root = root;
	}
	
	public void setCategories(List categories) {
		this.categories = categories;
	}
	public List getCategories() {
		return categories;
	}
	public void addCategory(Channel category) {
		this.categories.add(category);
	}
	/**
	 * Adds each category's item list size and its item count, and keeps the sum in count for later
	 * calls; a sum of 0 is recomputed on every call.
	 */
	public int computeCount() {
		if (this.count ==0){
			for (Iterator iter = categories.iterator(); iter.hasNext();) {
				Channel category = (Channel) iter.next();
				count+=category.getItems().size();
				count+=category.getItemCount();
			}
		}
		return count;
	}
	
	public int getRootItemCount() {
		int count=0;
		count+=root.getItems().size();
		count+= root.getItems().size();
		return count;
	}
}
