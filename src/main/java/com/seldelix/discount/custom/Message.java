/*
 * Message screen whose text, image and buttons are filled by a MessageActions handler picked from
 * the intent's message type. Both button clicks go to that handler. The screen finishes whenever
 * it pauses, and hides the compare and search menu items.
 */
package com.seldelix.discount.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldelix.discount.common.BaseActivity;
import com.seldelix.discount.main.LayoutIds;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.util.AppConstants;

/*
 * Activity with initing the variables and setting values 
 * to all the views based on Action and Close button click 
 */
public class Message extends BaseActivity 
{
	/**
	 * Values of the KEY_MESSAGE_TYPE extra; NO_DATA and NO_DATA_RETRY share one handler.
	 */
	public static final int TYPE_NO_CONNECTIVITY = 1;
	public static final int TYPE_NO_DATA = 2;
	public static final int TYPE_NO_DATA_RETRY = 3;
	public static final int TYPE_ORDER_NO_CONNECTIVITY = 4;
	public static final int TYPE_NO_DATA_FOUND = 5;
	
	Context context;	
	private MessageActions actionHandler = null;
	private int messageType = 0;
	TextView messageText = null;
	Button actionButton = null;
	Button closeButton = null;
	ImageView messageImage = null;
	
	/**
	 * Leaves the app for the home screen by starting the launcher's main activity; the no-data
	 * handler's close button calls it.
	 */
	final void init()
	{
		Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
	}
	
	/**
	 * Method to handle click events on action button
	 */
	public void onActionButtonClick(View view)
	{
		actionHandler.onActionButtonClick(view);
	}
	
	/**
	 * Method to handle click events on close button 
	 */
	public void onCloseButtonClick(View view)
	{
		actionHandler.onCloseButtonClick(view);
	}

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.message);
        context = this;
        
        // Views are bound before the switch because each handler's constructor writes to these
        // fields at once.
        messageText = (TextView)findViewById(ViewIds.text);
        actionButton = (Button)findViewById(ViewIds.actionButton);
        closeButton = (Button)findViewById(ViewIds.closeButton);
        messageImage = (ImageView)findViewById(ViewIds.image);
        
        // A missing extra reads as 0, which matches no case below and leaves actionHandler null.
        messageType = getIntent().getIntExtra(AppConstants.KEY_MESSAGE_TYPE, 0);
        
        switch(messageType)
        {
	        case(TYPE_NO_CONNECTIVITY):
	        {
	        	actionHandler = new NoConnectivityMessageHandler(this);
	        	break;
	        }
	        case(TYPE_NO_DATA_FOUND):
	        {
	        	actionHandler = new NoDataFoundMessageHandler(this);
	        	break;
	        }
	        case(TYPE_NO_DATA):
	        {
	        	actionHandler = new NoDataMessageHandler(this);
	        	break;
	        }
	        case(TYPE_NO_DATA_RETRY):
	        {
	        	actionHandler = new NoDataMessageHandler(this);
	        	break;
	        }
	        case(TYPE_ORDER_NO_CONNECTIVITY):
	        {
	        	actionHandler = new OrderNoConnectivityMessageHandler(
	        		this); 
	        	break;
	        }
        } 
    }
	
	@Override
	protected void onPause()
	{
		//On pause Activity to be closed
		super.onPause();
		// Finishing on pause means that moving to the dialer or download screen discards this one
		// instead of keeping it to return to.
		finish();
	}
	
    @Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
	    menu.removeItem(ViewIds.option_menu_compare);
	    menu.removeItem(ViewIds.option_menu_search);
	    return true;
	}
}
