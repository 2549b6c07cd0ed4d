/*
 * Shows every row of a database table as a list, using a NedaDbAdapter opened in onCreate and a
 * cursor adapter that maps four columns onto the views of each row. A custom view binder formats
 * the row header and shows or hides each row's share icon from its flag. Tapping that icon builds
 * a share intent from the row's own text. The cursor and the database helper are both closed in
 * onDestroy, and the adapter must already exist by then.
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

public class sokhan_ba_akharin extends ListActivity{
	  
    private NedaDbAdapter dbHelper;
    private SimpleCursorAdapter adapter;
    /**
     * Asset file name under the font folder, used for the title typeface.
     */
    public String fonts="tahoma.ttf";
  
    @SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	private void displayListView()
    {
    	
    	Cursor cursor = dbHelper.fetchContentAllId();
    	 
    	// Before Honeycomb the constructor without a flags argument is used; from Honeycomb on,
    	// flags 0 is passed, which asks the adapter for neither automatic requery nor a content
    	// observer.
    	if( Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ) {
    	 adapter = new SimpleCursorAdapter(this, R.layout.neda_info, cursor, new String[] {
        		"link", "content", "is_share","refrence"}, new int[] {
                R.id.header, R.id.content,R.id.share,R.id.refrence});
    	}else{

    		adapter = new SimpleCursorAdapter(getBaseContext(), R.layout.neda_info, cursor, new String[] {
            		"link", "content", "is_share","refrence"}, new int[] {
                    R.id.header, R.id.content,R.id.share,R.id.refrence}, 0 );
    		
    	}
 
        adapter.setViewBinder(new CustomViewBinder());
        setListAdapter(adapter);
    
		Typeface bFont = Typeface.createFromAsset(getAssets(),
				"font/" + fonts);
		TextView txt_title = (TextView) findViewById(R.id.TextView01);
		txt_title.setTypeface(bFont);

		txt_title.setText(PersianReshape.reshape(getResources().getString(
				R.string.menu_item_aghl_test1)));
        // The provider ignores the constraint and returns the same full query, so any filtering
        // still yields every row.
        adapter.setFilterQueryProvider(new FilterQueryProvider() {
        public Cursor runQuery(CharSequence constraint) {
        return dbHelper.fetchContentAllId();
        }
        });
    }
 
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.neda);
        dbHelper = new NedaDbAdapter(this);
        dbHelper.open();
        displayListView();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The adapter's cursor is closed before the helper, so the cursor is released while its
        // database is still open.
        adapter.getCursor().close();
        dbHelper.close();
    }
	
    /**
     * The text sent is the header, a colon, a newline, the content, a newline and a fixed site
     * line; the header alone is also the subject.
     */
    private void shareTextUrl(String content_txt,String header_txt) {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		share.putExtra(Intent.EXTRA_SUBJECT, header_txt);
		share.putExtra(Intent.EXTRA_TEXT,header_txt +":"+"\n"+content_txt+"\n"+"www.sample-portal.example");

		startActivity(Intent.createChooser(share, "معرفی به دوستان!")); // هرنوع
																	// برنامه‌ای
																	// را برای
																	// ارسال
																	// یک
																	// متن
																	// انتخاب
																	// میکنه.
	}
 
    private class CustomViewBinder implements SimpleCursorAdapter.ViewBinder
    {
        public boolean setViewValue(View view, Cursor cursor, int columnIndex)
        {
             
        	// Returning true tells the adapter this column is handled here; the false at the end
        	// leaves content and refrence to the default text binding.
        	if (columnIndex == cursor.getColumnIndex("link")) {
                TextView header_txt = (TextView) view.findViewById(R.id.header);
                String header =  cursor.getString(columnIndex);
                header_txt.setText("پیام شماره: "+ header);
                return true;
              }
    
        	 else if(columnIndex == cursor.getColumnIndex("is_share")){
        		final ImageView button = (ImageView)view.findViewById(R.id.share);
        				
        		button.setOnClickListener(new View.OnClickListener() {
        		    public void onClick(View v) {
        		    	// The content and header views are found through the icon's parent, so the
        		    	// icon must sit in the same parent as both of them.
        		    	View row = (View) v.getParent();
        		    	TextView content =(TextView) row.findViewById(R.id.content);
        		    	TextView header =(TextView) row.findViewById(R.id.header);
        		       	shareTextUrl(content.getText().toString(), header.getText().toString());
        		    }
        		});
                final  int is_share = cursor.getInt(columnIndex);
 
                // Only a value of exactly 1 shows the icon; 0 or any other number removes it from
                // the layout with GONE.
                if(is_share==1)
                	{
                	view.setVisibility(View.VISIBLE);
                	}
                	else
                	{
                	view.setVisibility(View.GONE);
                	}
             	return true;
        		}
        
            return false;
        }
    }
    
}
