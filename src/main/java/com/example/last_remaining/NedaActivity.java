/*
 * Lists the content rows whose sub_title equals the Title extra passed by the caller, such as the
 * menu lists that start it, and lets each row be shared. The database is opened in onCreate before
 * displayListView queries it, and is closed along with the list cursor in onDestroy. The title
 * view shows the extra as is. CustomViewBinder handles only the is_share column, showing the share
 * button for 1 and hiding it otherwise, while other columns fall back to the adapter's own text
 * binding.
 */
package com.example.last_remaining;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class NedaActivity extends ListActivity {

	private NedaDbAdapter dbHelper;
	private SimpleCursorAdapter adapter;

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
		Bundle bundle = this.getIntent().getExtras();
		// A null or empty Title makes fetchContentByName return every row of the table.
		String title = bundle.getString("Title");
		Cursor cursor = dbHelper.fetchContentByName(title);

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

		TextView txt_title = (TextView) findViewById(R.id.TextView01);
		txt_title.setText(title);

		// Here the constraint itself is used as the sub_title, so filtering with another title
		// swaps in that section's rows.
		adapter.setFilterQueryProvider(new FilterQueryProvider() {
			@Override
			public Cursor runQuery(CharSequence constraint) {
				return dbHelper.fetchContentByName(constraint
						.toString());
			}
		});

	}

	private void shareTextUrl(String content_txt, String header_txt,
			String refrence) {

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		share.putExtra(Intent.EXTRA_SUBJECT, header_txt);
		// The shared text is header, content and reference on separate lines, followed by the site
		// address.
		share.putExtra(Intent.EXTRA_TEXT, header_txt + "\n"
				+ content_txt + "\n" + refrence
				+ "\nwww.app-site.example");
		startActivity(Intent
				.createChooser(
						share,
						"\u00c7\u00d4\u00ca\u00d1\u00c7\u00df \u00da\u00c7\u00de\u00e1\u00c7\u00e4\u00e5!"));

	}

	private class CustomViewBinder implements SimpleCursorAdapter.ViewBinder {

		@Override
		public boolean setViewValue(View view, Cursor cursor, int columnIndex) {

			if (columnIndex == cursor
					.getColumnIndex(NedaDbAdapter.KEY_SHARE)) {

				ImageView button = (ImageView) view.findViewById(R.id.share);

				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The header, content and reference views are found through the button's
						// parent, so the share button must be a direct child of the row that holds
						// them.
						View row = (View) v.getParent();
						TextView content = (TextView) row.findViewById(R.id.content);
						TextView header = (TextView) row.findViewById(R.id.header);
						TextView refrence = (TextView) row.findViewById(R.id.refrence);
						shareTextUrl(content.getText().toString(), header
								.getText().toString(), refrence.getText()
								.toString());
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
