package com.seldelix.discount.mainmenu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.ListView;

import com.seldelix.catalog.sync.Catalog;
import com.seldelix.discount.common.BaseActivity;
import com.seldelix.discount.content.Content;
import com.seldelix.discount.custom.Message;
import com.seldelix.discount.gallery.GalleryActivity;
import com.seldelix.discount.main.LayoutIds;
import com.seldelix.discount.main.StringIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.util.AppConfig;
import com.seldelix.discount.util.AppConstants;
import com.seldelix.discount.util.CommonUtils;

import java.util.List;

/**
 * The main activity of the app.
 * This activity enlists all categories.
 * On clicking any category it loads subcategories or content to display.
 *
 */
public class MainMenu extends BaseActivity {
	
	
	/** The list view of categories. */
	private ListView listView             	= null;
	
	/** The Menu Adapter object to load data from master data catalog in category list. */
	private MenuAdapter adapter           	= null;
	
	/**
	 * The Discount repository object to load master data for 
	 * category with sub categories and contents.
	 */
	private Catalog repository       	= null;
	
	/**
	 * Set in onCreate before the delayed loader runs. Every intent, adapter and dialog in this
	 * activity uses it as its context.
	 */
	Context context;
	
	/** The menu items. */
	List  menuItems                     	= null;
	
	/**
	 * start content activity for selected content.
	 * 
	 * @param index the index
	 */
	private void startContent(int index){
		Intent contentIntent=new Intent(context, Content.class);
		// Content reads the position under the same key.
		contentIntent.putExtra(AppConstants.KEY_CONTENT_POSITION, index);
		startActivity(contentIntent);
	}
	
	
	/**
	 *  Initialize views.
	 */
	private void init(){
		listView=(ListView)findViewById(ViewIds.listView);
		
	}
	/**
	 * Start gallery activity for selected category.
	 * 
	 * @param index the index
	 */
	private void startGallery(int index){
		Intent galleryIntent=new Intent(context, GalleryActivity.class);
		galleryIntent.putExtra(AppConstants.KEY_CONTENT_POSITION, index);
		startActivity(galleryIntent);
	}
        
	
	/**
	 * Load menu.
	 */
	final void loadMenu(){
		
		// A null catalog means there is no catalog to show. The welcome layout then stays, and only
		// the message activity opens.
		repository	= AppConfig.getCatalog();
		if (repository!=null) {		
			// Must come before init, because findViewById searches only the layout that is
			// currently set.
			setContentView(LayoutIds.mainmenu);
			init();
			menuItems 	= repository.getCategories();
			adapter 	= new MenuAdapter(context, LayoutIds.main_menu_row, menuItems);
			listView.setAdapter(adapter);			
			bindItemClick();
		} else {
			// Opens the no data message with its retry.
			CommonUtils.openMessageActivity(context, Message.TYPE_NO_DATA_RETRY);
		}
}
	
	/**
	 * binds list view item click event to Item click listener.
   
	 */
	private void bindItemClick() {

		listView.setOnItemClickListener(	
				new ItemClickListener(this)
				);

	}
	
	/**
	 * Called when the activity is first created.
	 * Set default layout for main menu.
	 * Load categories menu after a delay.
	 * 
	 * @param savedInstanceState the saved instance state
	 */
	   @Override
	    protected void onCreate(Bundle savedInstanceState) {
	    	super.onCreate(savedInstanceState);
	    	context 	= this;
	    	setContentView(LayoutIds.welcome);
	    	// Shows the welcome layout for 2000 ms. The Handler belongs to the main thread, so
	    	// loadMenu also runs on the UI thread.
	    	new Handler().postDelayed(new MenuLoader(this), 2000L);
	    	
	    	
	    }
	   
	   
	   
	   /* (non-Javadoc)
   	 * @see android.app.Activity#onPrepareOptionsMenu(android.view.Menu)
   	 */
   	public boolean onPrepareOptionsMenu(Menu menu) {
	    	
	    	// Compare and search are always hidden on this screen. Settings is hidden unless the
	    	// flag string says true.
	    	menu.removeItem(ViewIds.option_menu_compare);
	    	menu.removeItem(ViewIds.option_menu_search);
	    	boolean optionMenu_settings=Boolean.parseBoolean(getString(StringIds.settings_enabled));
	    	if(!optionMenu_settings)
	    	{	
	    		menu.removeItem(ViewIds.option_menu_settings);
	    	}
	      return true;
	    }

	   

	   /* (non-Javadoc)
   	 * @see android.app.Activity#onKeyUp(int, android.view.KeyEvent)
   	 */
   	public boolean onKeyUp(int keyCode, KeyEvent event) {

	    	// Consumes the search key so that no search starts from this screen.
	    	if (keyCode == KeyEvent.KEYCODE_SEARCH) {
	    		
	    		return true;
	    	}
	      
	    	// The back key only shows the confirmation. Exiting is left to the positive button's
	    	// listener.
	    	if (keyCode == KeyEvent.KEYCODE_BACK) {
	    		AlertDialog.Builder exitDialogBuilder=new AlertDialog.Builder(context);
	    		exitDialogBuilder.setTitle(StringIds.exitConiformation_title);
	    		exitDialogBuilder.setMessage(StringIds.exitConiformation_content);
	    		exitDialogBuilder.setPositiveButton(StringIds.yes, new ExitConfirmListener(this))
	    				.setNegativeButton(StringIds.no, new ExitDialogListener(this));
	    		exitDialogBuilder.show();
	    	}

	    	// Also returned after the exit dialog is shown.
	    	return false;
	    }
}
