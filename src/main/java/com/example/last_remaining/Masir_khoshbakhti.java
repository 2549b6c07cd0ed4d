/*
 * Lists three fixed topics and, when one is tapped, opens NedaActivity with the matching
 * string-resource title as its Title extra. The titles and images arrays are paired by index into
 * RowItem entries that StepCustomAdapter renders with the step_list row layout. A click looks up
 * the row by position, then compares its title case-insensitively against the masir1, masir2 and
 * masir3 resources. A row opens content only if its array title equals one of those resources; a
 * row that matches none does nothing.
 */
package com.example.last_remaining;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class Masir_khoshbakhti extends Activity implements AdapterView.OnItemClickListener {

	public static final String[] titles = new String[] {
			"زندگانی عاقلانه",

			"مراجعه به فرستادگان آسمانی", "توجه به آخرین فرستاده" };

	/**
	 * Must hold at least as many entries as titles, because onCreate indexes both arrays with the
	 * same counter.
	 */
	public static final Integer[] images = { R.drawable.barg, R.drawable.barg,
			R.drawable.barg };

	List<RowItem> rowItems;

	ListView listView;

	Intent myIntent = new Intent();

	String title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.def);

		rowItems = new ArrayList<RowItem>();
		for (int i = 0; i < titles.length; i++) {
			RowItem item = new RowItem(images[i], titles[i]);
			rowItems.add(item);
		}

		listView = (ListView) findViewById(R.id.listView);
		StepCustomAdapter adapter = new StepCustomAdapter(this, R.layout.step_list,
				rowItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		RowItem tempValues = rowItems.get(position);

		if (tempValues.getTitle().equalsIgnoreCase(
				getResources().getString(R.string.masir1))) {

			myIntent = new Intent(getApplicationContext(), NedaActivity.class);
			title = getResources().getString(R.string.masir1);
			myIntent.putExtra("Title", title);
			startActivity(myIntent);

		} else if (tempValues.getTitle().equalsIgnoreCase(
				getResources().getString(R.string.masir2))) {

			myIntent = new Intent(getApplicationContext(), NedaActivity.class);
			title = getResources().getString(R.string.masir2);
			myIntent.putExtra("Title", title);
			startActivity(myIntent);

		} else if (tempValues.getTitle().equalsIgnoreCase(
				getResources().getString(R.string.masir3))) {

			myIntent = new Intent(getApplicationContext(), NedaActivity.class);
			title = getResources().getString(R.string.masir3);
			myIntent.putExtra("Title", title);
			startActivity(myIntent);

		}
	}
}
