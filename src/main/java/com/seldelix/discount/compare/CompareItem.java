/*
 * Serializable value for one comparable entry, so it can travel between activities in an Intent
 * extra. It holds the display name and title, the cached file paths, the source Item and the
 * entry's list position. Equality depends only on name and title, which lets Compare.init drop
 * duplicates with List.contains. describe flattens the entry into one space-separated text.
 */
package com.seldelix.discount.compare;

import com.seldelix.model.Item;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

public class CompareItem implements Serializable {
	private static final long serialVersionUID = 9051463850902295112L;

	private Item details = null;

	private String name = null;
	private String title = null;
	private String linkPath = null;
	private String logoPath = null;

	/**
	 * The index in Compare's list, set by Compare.init. It is not part of equality.
	 */
	private int position;

	public Item getDetails() {
		return details;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setDetails(Item details) {
		this.details = details;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return this.title;
	}

	public void setLinkPath(String linkPath) {
		this.linkPath = linkPath;
	}

	public String getLinkPath() {
		return linkPath;
	}

	public void setLogoPath(String logoPath) {
		this.logoPath = logoPath;
	}

	public int getPosition() {
		return this.position;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CompareItem other = (CompareItem) obj;
		// Names and titles are compared after trimming, and a null on both sides counts as equal.
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.trim().equals(other.name.trim()))
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.trim().equals(other.title.trim()))
			return false;
		return true;
	}

	public String getLogoPath() {
		return logoPath;
	}

	/**
	 * The text starts with name and title, then every specification value in the map's iteration
	 * order, then the actual and discount prices, each followed by a space. For example, name "A",
	 * title "B", one spec "8GB" and prices "10" and "9" give "A B8GB 10 9 ".
	 */
	public String describe() {

		HashMap<String, String> specifications = this.getDetails()
				.getSpecifications();

		Set<String> hashMapKeys = specifications.keySet();
		String details = "";
		details = details
				.concat(getName() + " " + getTitle());

		for (String key : hashMapKeys) {
			details = details.concat(specifications.get(key) + " ");
		}
		details = details.concat(this.getDetails().getStringProperty("actualPrice")+ " ");
		details = details.concat(this.getDetails().getStringProperty("discountPrice")+ " ");

		return details;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses the same two fields as equals. Compare.init trims both before storing them.
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}

}
