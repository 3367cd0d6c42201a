package com.seldelix.discount.custom;

import android.view.View;

/*
 * Interface to be implemented for executing action based 
 * on action and close button clicks
 */
public interface MessageActions
{
	/**
	 * Method to handle click events on action button
	 */
	public void onActionButtonClick(View view);
	
	/**
	 * Method to handle click events on close button 
	 */
	public void onCloseButtonClick(View view);
}
