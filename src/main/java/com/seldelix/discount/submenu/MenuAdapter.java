/*
 * List adapter for submenu rows that shows only an image for each Category. Each row's bitmap is
 * read from disk at cacheDirectory/channelVersion/categoryId/imageName, built from AppConfig's
 * cache directory, the channel's version and the category's id and image. Rows are recycled
 * through a ViewHolder tag, so findViewById runs once per inflated row.
 */
package com.seldelix.discount.submenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.seldelix.model.Category;
import com.seldelix.model.Channel;
import com.seldelix.discount.main.ViewIds;
import com.seldelix.discount.util.AppConfig;
import com.seldelix.discount.util.CommonUtils;

import java.io.File;
import java.util.List;

public class MenuAdapter extends ArrayAdapter {

	private Context context = null;

	private int layoutId = 0;

	private List items;

	private Channel channel = null;

	private LayoutInflater inflater = null;

	public MenuAdapter(Context context, int layoutId, List items, Channel channel) {
		super(context, layoutId, items);
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.channel = channel;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(layoutId, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView
					.findViewById(ViewIds.imageview);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// items is the same list passed to super, so position indexes the displayed row.
		Category item = (Category) items.get(position);
		
		
		// For example, cache directory /c, version 3, id 12 and image a.png give /c/3/12/a.png.
		StringBuilder path = new StringBuilder(AppConfig.getCacheDirectory().getAbsolutePath())
				.append(File.separator).append(channel.getVersion())
				.append(File.separator).append(item.getId())
				.append(File.separator).append(item.getImage());
		
		// The bitmap is decoded from the file on every getView call, including calls for recycled
		// rows.
		holder.imageView.setImageBitmap(CommonUtils.decodeBitmapFile(path.toString()));
		return convertView;
	}
}
