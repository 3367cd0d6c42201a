/*
 * Holds the row's ImageView as a view tag, so recycled rows skip findViewById.
 */
package com.seldelix.discount.submenu;

import android.widget.ImageView;

class ViewHolder {
	ImageView imageView;
}
