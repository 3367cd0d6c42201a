/*
 * Pairs a name with a list of items; `update` replaces both, and neither can be read back through
 * this class.
 */
package com.seldelix.model;

import java.io.Serializable;
import java.util.List;

public class ItemGroup implements Serializable{
	private static final long serialVersionUID = 7031034790760972932L;
	private String name;
	private List items;
	
	public void update(String name, List items){
		this.name = name;
		this.items = items;
	}
}
