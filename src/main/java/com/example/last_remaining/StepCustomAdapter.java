/*
 * An ArrayAdapter whose row layout is chosen by the caller. The layout id goes both to the
 * superclass and to a field, because getView inflates it itself. getItem comes from ArrayAdapter,
 * so the list given to the constructor is the one shown.
 */
package com.example.last_remaining;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each RowItem of a section list in the given layout, which holds image_step and text_step.
 */
public class StepCustomAdapter extends ArrayAdapter<RowItem> {

	private int layout;

	public StepCustomAdapter(Context context, int layout, List<RowItem> items) {
		super(context, layout, items);
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled convertView skips inflation and is simply refilled below; the new row is
			// not attached, since the ListView adds it.
			convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
		}
		RowItem item = getItem(position);
		((ImageView) convertView.findViewById(R.id.image_step)).setImageResource(item.getImageId());
		((TextView) convertView.findViewById(R.id.text_step)).setText(item.getTitle());
		return convertView;
	}
}
