/*
 * List adapter that shows each string of the given array as one row, keeping each row's text view
 * in a holder set as the view tag so recycled rows skip inflation and lookup.
 */
package com.prirelor.xrayscannerprank;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class CategoryAdapter extends BaseAdapter {
	public Activity activity;
	public LayoutInflater inflater;
	String[] items;
	public CategoryAdapter(Activity a,String[] items) {
		activity = a;
		this.items=items;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public static class ViewHolder {
		/**
		 * This is the same-package TextView, so the row layout's name view must be that class for
		 * the cast in getView to succeed.
		 */
		TextView nameView;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		ViewHolder viewHolder;
		// A null convertView means there is no row to recycle, so one is inflated and its holder
		// is stored as the tag; otherwise the tag already holds the holder.
		if(convertView==null) {

			viewHolder=new ViewHolder();
			vi = inflater.inflate(R.layout.maincategory_list, null);
			viewHolder.nameView=(TextView)vi.findViewById(R.id.name); 
			vi.setTag(viewHolder);
		}
		else {
			viewHolder=(ViewHolder)vi.getTag();
		}
		

		viewHolder.nameView.setText(items[position]);
		return vi;
	}
}
