/*
 * Shows the content rows of one fixed section, those whose sub_title equals the
 * menu_item_aghl_know string, as a list with a share button per row. onCreate opens NedaDbAdapter
 * before displayListView queries it, and onDestroy closes the list cursor and then the database.
 * CustomViewBinder takes over the is_share column to show or hide the share button and wire it to
 * shareTextUrl.
 */
package com.example.last_remaining;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class Mojeze_qadir extends ListActivity {

	private NedaDbAdapter dbHelper;
	private SimpleCursorAdapter adapter;

	public String fonts = "tahoma.ttf";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.neda);
		dbHelper = new NedaDbAdapter(this);
		dbHelper.open();

		// Generate ListView from SQLite Database
		displayListView();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adapter.getCursor().close();
		dbHelper.close();
	}

	@SuppressLint("NewApi")
	private void displayListView() {

		String title = getResources().getString(
				R.string.menu_item_aghl_know);

		Cursor cursor = dbHelper.fetchContentByName(title);

		// Before Honeycomb only the constructor without flags exists; from Honeycomb on, the flags
		// value 0 keeps the adapter from requerying or observing the cursor on its own.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			adapter = new SimpleCursorAdapter(this, R.layout.neda_info, cursor,
					new String[] { NedaDbAdapter.KEY_HEADER,
							NedaDbAdapter.KEY_CONTENT,
							NedaDbAdapter.KEY_SHARE,
							NedaDbAdapter.KEY_REF }, new int[] { R.id.header,
							R.id.content, R.id.share, R.id.refrence });

		} else {
			adapter = new SimpleCursorAdapter(getBaseContext(),
					R.layout.neda_info, cursor, new String[] {
							NedaDbAdapter.KEY_HEADER,
							NedaDbAdapter.KEY_CONTENT, NedaDbAdapter.KEY_SHARE,
							NedaDbAdapter.KEY_REF }, new int[] { R.id.header,
							R.id.content, R.id.share, R.id.refrence }, 0);
		}

		adapter.setViewBinder(new CustomViewBinder());

		setListAdapter(adapter);

		Typeface face = Typeface
				.createFromAsset(getAssets(), "font/" + fonts);

		TextView txt_title = (TextView) findViewById(R.id.TextView01);
		txt_title.setTypeface(face);
		txt_title
				.setText(PersianReshape.reshape(getResources().getString(
						R.string.menu_item_aghl_know)));

		// The filter ignores the typed constraint and reruns the same fixed-section query, so
		// filtering always yields this section's full list.
		adapter.setFilterQueryProvider(new FilterQueryProvider() {
			@Override
			public Cursor runQuery(CharSequence constraint) {
				return dbHelper.fetchContentByName(getResources()
						.getString(R.string.menu_item_aghl_know));
			}
		});

	}

	private void shareTextUrl(String content_txt, String header_txt) {

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		share.putExtra(Intent.EXTRA_SUBJECT, header_txt);
		// The shared text is the header, a colon, a newline, the content and then the site address
		// on its own line.
		share.putExtra(Intent.EXTRA_TEXT, header_txt + ":" + "\n"
				+ content_txt + "\nwww.app-site.example");
		startActivity(Intent
				.createChooser(
						share,
						"\u00d8\u00a7\u00d8\u00b4\u00d8\u00aa\u00d8\u00b1\u00d8\u00a7\u00da\u00a9 \u00d8\u00b9\u00d8\u00a7\u00d9\u201a\u00d9\u201e\u00d8\u00a7\u00d9\u2020\u00d9\u2021!"));

	}

	private class CustomViewBinder implements SimpleCursorAdapter.ViewBinder {

		@Override
		public boolean setViewValue(View view, Cursor cursor, int columnIndex) {

			// Only the is_share column is handled here; returning false for any other column lets
			// the adapter bind it as plain text. A value of 1 shows the button and any other value
			// hides it. The click reads the header and content views through the button's parent,
			// so the button must sit directly in that row.
			if (columnIndex == cursor
					.getColumnIndex(NedaDbAdapter.KEY_SHARE)) {

				ImageView button = (ImageView) view.findViewById(R.id.share);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						View row = (View) v.getParent();
						TextView content = (TextView) row.findViewById(R.id.content);
						TextView header = (TextView) row.findViewById(R.id.header);
						shareTextUrl(content.getText().toString(), header
								.getText().toString());
					}

				});

				int is_share = cursor.getInt(columnIndex);
				if (is_share == 1) {
					view.setVisibility(View.VISIBLE);
				} else {
					view.setVisibility(View.GONE);
				}

			} else {
				return false;
			}

			return true;
		}
	}

}
