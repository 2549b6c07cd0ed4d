/*
 * Feeds ListModel items to a ListView, turning each stored drawable name into a resource id
 * through getIdentifier only when a row is drawn, so the list holds names rather than ids. The
 * constructor keeps the caller's list itself, not a copy, so later changes to it show after the
 * adapter is notified.
 */
package com.example.last_remaining;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The main menu's adapter: each ListModel in a tabitem row, its image found by name, and a tap on
 * the row handed to the activity's onItemClick.
 */
public class CustomAdapter extends BaseAdapter {

	private CustomListViewAndroidExample activity;
	private ArrayList<ListModel> data;
	private Resources res;

	public CustomAdapter(CustomListViewAndroidExample activity, ArrayList<ListModel> data, Resources res) {
		this.activity = activity;
		this.data = data;
		this.res = res;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow order and change if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with the parent for layout params but not attached, because the ListView
			// adds the returned row itself.
			convertView = activity.getLayoutInflater().inflate(R.layout.tabitem, parent, false);
		}
		ListModel item = data.get(position);
		((TextView) convertView.findViewById(R.id.text)).setText(item.getTitle());
		((ImageView) convertView.findViewById(R.id.image)).setImageResource(
				res.getIdentifier(item.getImage(), "drawable", activity.getPackageName()));
		// A new listener is set on every call, recycled rows included, so a reused view always
		// reports its current position rather than the one it was first built for.
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.onItemClick(position);
			}
		});
		return convertView;
	}
}
