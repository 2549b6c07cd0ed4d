/*
 * Shows four fixed titles with one shared drawable in a StepCustomAdapter list and, on a tap,
 * opens NedaActivity for that title. Rows are built in onCreate from the parallel titles and
 * images arrays. onItemClick picks the row by position and checks its title, ignoring case,
 * against string resources sign1 to sign4. The matching resource text goes into the "Title" extra.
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

public class Akharin_sokhanrani extends Activity implements AdapterView.OnItemClickListener  
{  

	public static final String[] titles = new String[] {
		"غدیر: آخرین سفر آخرین سفیر",	"مقدمات پیامی سرنوشت ساز",
		"آنچه از غدیر شنیده ایم" , "مهم ترین پیام غدیر" };

    /**
     * One drawable per title; a shorter array would throw ArrayIndexOutOfBoundsException in the
     * row-building loop.
     */
    public static final Integer[] images = {R.drawable.barg,R.drawable.barg
    	, R.drawable.barg , R.drawable.barg };
    
    List<RowItem> rowItems;
    ListView listView;
    Intent myIntent = new Intent();
    String title;
    
    @Override  
    public void onCreate(Bundle savedInstanceState)  
    {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.sign);  
        
        rowItems = new ArrayList<RowItem>();
        // The order here fixes each row's position, which onItemClick uses to index rowItems.
        for (int i = 0; i < titles.length; i++) {
            RowItem item = new RowItem(images[i], titles[i]);
            rowItems.add(item);
        }
        
        listView = (ListView)findViewById(R.id.listView);  
        
        StepCustomAdapter adapter = new StepCustomAdapter(this, R.layout.step_list, rowItems);  
        listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(this);  
    
    }  
    
    @Override  
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
    {  
    	RowItem tempValues = rowItems.get(position);    
    	// The branches differ only in the resource id. A row whose title equals none of sign1 to
    	// sign4 falls through without starting anything.
    	if(tempValues.getTitle().equalsIgnoreCase(getResources().getString(R.string.sign1)))
		{
			// The extra carries the resource string, which must equal the row's literal title for
			// this branch to be reached at all.
			myIntent = new Intent(getApplicationContext(), NedaActivity.class);
			title  = (getResources().getString(R.string.sign1));
			myIntent.putExtra("Title",title);
			startActivity(myIntent);
		}
    	else if(tempValues.getTitle().equalsIgnoreCase(getResources().getString(R.string.sign2)))
		{
			myIntent = new Intent(getApplicationContext(), NedaActivity.class);
			title  = (getResources().getString(R.string.sign2));
			myIntent.putExtra("Title",title);
			startActivity(myIntent);
		}
    	else if(tempValues.getTitle().equalsIgnoreCase(getResources().getString(R.string.sign3)))
		{
			myIntent = new Intent(getApplicationContext(), NedaActivity.class);
			title  = (getResources().getString(R.string.sign3));
			myIntent.putExtra("Title",title);
			startActivity(myIntent);
		}
    	else if(tempValues.getTitle().equalsIgnoreCase(getResources().getString(R.string.sign4)))
		{
			myIntent = new Intent(getApplicationContext(), NedaActivity.class);
			title  = (getResources().getString(R.string.sign4));
			myIntent.putExtra("Title",title);
			startActivity(myIntent);
		}

    }
}
