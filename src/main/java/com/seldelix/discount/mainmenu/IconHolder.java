/*
 * Keeps a row's icon view, stored as the row tag by MenuAdapter.
 */
package com.seldelix.discount.mainmenu;

import android.widget.ImageView;

class IconHolder {
	
	ImageView icon;
	
}
