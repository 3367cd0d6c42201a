package com.seldelix.discount.mainmenu;

/**
 * The Class MenuLoader to load the menu items
 * of the main activity.
 */
class MenuLoader implements Runnable {

	final MainMenu activity;
	
	/*
	 * @param activity the main activity object
	 */
	MenuLoader(MainMenu activity){
		this.activity	= activity;
	}
	 
	/**
	 * Runs on the main thread's looper, so it may replace the content view.
	 */
	@Override
	public void run() {
		activity.loadMenu();
		
	}
  
}
