package com.seldelix.discount.mainmenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.seldelix.model.Channel;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.util.AppConfig;
import com.seldelix.discount.util.CommonUtils;

import java.io.File;
import java.util.List;

/**
 * The Adapter class to load and display data on category list in main menu. 
 * 
 */
public class MenuAdapter extends ArrayAdapter {
	
	private Context context        = null;
	private int layoutResId        = 0;
	private LayoutInflater inflater= null;
	
	private List items;
	

/*
 * Instantiates a new menu adapter.
 * Get LayoutInflater service for current context.
 * 
 * @param context the context
 * @param layoutResId the layout resource id
 * @param items the items to display on category list which are in catalog
 */
	public MenuAdapter( Context context, int layoutResId, List items ) {
		// The same list goes to ArrayAdapter, so getCount and getView index the same items.
		super( context, layoutResId, items );
		
		this.context  	= context;
		this.layoutResId= layoutResId;
		this.items    	= items;
		
		inflater  = ( LayoutInflater ) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
	}
	
	/**
	 * Returns the view having discount category item at position.
	 * 
	 * @param position The position of the item within the adapter's data set 
	 * of the item whose view we want.
	 * @param convertView The old view to reuse, if possible.
	 * @param parent The parent that this view will eventually be attached to.
	 */
	public View getView( int position, View convertView, ViewGroup parent ) {
		
		IconHolder holder;
		 
	    // A new row is inflated only when no recycled view exists. The holder is kept in the tag
	    // so recycled rows skip findViewById.
	    if (convertView == null) {
	      convertView 	= inflater.inflate(layoutResId, null );

	      holder       	= new IconHolder();
	      holder.icon   =(ImageView)convertView.findViewById(ViewIds.imageview);
	      
	      convertView.setTag( holder );
	      
	    } else {
	      holder = ( IconHolder ) convertView.getTag();

	    }
		
		Channel menu = ( Channel ) items.get( position );
		// The icon is <cache>/<version>/<version>.png. For example, version "12" gives
		// <cache>/12/12.png.
		String iconPath =  AppConfig.getCacheDirectory().getAbsolutePath()+File.separator +menu.getVersion()+File.separator+menu.getVersion()+".png";
		// The file is decoded on every bind, on the UI thread.
		Bitmap bitmap = CommonUtils.decodeBitmapFile(iconPath);
		holder.icon.setImageBitmap(bitmap);
		
		return convertView;
	  }
}
