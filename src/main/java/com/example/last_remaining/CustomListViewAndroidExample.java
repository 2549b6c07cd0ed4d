/*
 * Serves as the main menu. onCreate fills CustomListViewValuesArr with six titled items for
 * CustomAdapter, prepares the bundled database, wires the image buttons to other screens or a
 * share chooser, and starts LongOperation on a fixed server URL. LongOperation posts a body in the
 * background, collects the reply as text, then on the UI thread parses its "Android" array and
 * inserts each message whose id the database reports as unknown. New inserts accumulate in
 * OutputData1 and OutputData2, which drive a status-bar notification and open sokhan_ba_akharin;
 * onResume clears both. onItemClick(int) takes a row position and maps that row's title to the
 * next screen.
 */
package com.example.last_remaining;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomListViewAndroidExample extends Activity{
	Cursor c = null;
	private DataBaseHelper database;
	/**
	 * Text of newly inserted messages. OutputData1 gathers a label per inserted id, OutputData2
	 * keeps only the last inserted content, and both must be non-empty before notifyMe runs.
	 */
	public String OutputData1 = "";
	public String OutputData2 = "";
	String outlet;
	/**
	 * Set to this in onCreate and handed to CustomAdapter as its activity.
	 */
	public CustomListViewAndroidExample CustomListView = null;
	public ArrayList<ListModel> CustomListViewValuesArr = new ArrayList<ListModel>();
	ListView list;
    CustomAdapter adapter;
    private DataBaseHelper db;
    /**
     * Counts notifications posted by this instance; its value becomes the notification's number.
     */
    private int count=0;
    private NotificationManager mgr= null;
    /**
     * A fixed id, so every notifyMe replaces the same notification and clearNotification can
     * cancel it.
     */
    private static final int NOTIFY_ME_ID=1337;
    public String fonts="tahoma.ttf";
    
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_list_view_android_example);
		CustomListView = this;
		setListData();
		Resources res =getResources();
	    list= ( ListView )findViewById( R.id.list );  
	    adapter=new CustomAdapter(CustomListView ,CustomListViewValuesArr,res);
	    list.setAdapter( adapter );
	    db = new DataBaseHelper(this);
		 // If createDataBase throws, an Error stops startup instead of continuing without the
		 // database that the fetch writes into.
		 try 
		{
			db.createDataBase();
		}
		catch (IOException ioe) 
		{
			throw new Error("Unable to create database");
		}
		String urlString1="http://app-service.example/webservice/GetMoreWiser/Send_ghadir_Message.php";
	    // Runs asynchronously, so onCreate returns and the screen appears before the server
	    // replies.
	    new LongOperation().execute(urlString1);
	    // Assigned after execute but still in time for notifyMe, because onPostExecute is posted
	    // to the main thread, which is busy with onCreate until it returns.
	    mgr=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
	    ImageView contact_us = (ImageView)findViewById(R.id.contact_us);
	    contact_us.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				startActivity(new Intent(CustomListViewAndroidExample.this, Help.class));
			}
		});
	    
	    ImageView ketabname = (ImageView)findViewById(R.id.ketabname);
	    ketabname.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				startActivity(new Intent(CustomListViewAndroidExample.this, Aghl_last.class));
			}
		});
	    
	    ImageView developer = (ImageView)findViewById(R.id.developer);
	    developer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				startActivity(new Intent(CustomListViewAndroidExample.this, Aghl_dev.class));
			}
		});
	    ImageView main_share = (ImageView)findViewById(R.id.main_share);
	    main_share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// The friend raw resource becomes the share text; if reading throws, text keeps
				// its initial value.
				String text = "";
			    try {
			    	InputStream is = getResources().openRawResource(R.raw.friend);
			        int size = is.available();
			        byte[] buffer = new byte[size];
			        is.read(buffer);
			        is.close();
			        text = new String(buffer);
			    } catch (IOException e) {

			    }
				shareTextUrl(PersianReshape.reshape(text), getResources().getString(R.string.app_name));
			}
		});
	    
	}

	private void shareTextUrl(String content_txt, String app_name) 
	{
		    Intent share = new Intent(Intent.ACTION_SEND);
		    share.setType("text/plain");
		    // Marks the chooser so it is cleared from this task when the task is reset from the
		    // launcher.
		    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		    share.putExtra(Intent.EXTRA_SUBJECT, app_name);
		    // The site address is appended on its own line after the shared text.
		    share.putExtra(Intent.EXTRA_TEXT, content_txt + "\n" + "www.app-service.example");
		    startActivity(Intent.createChooser(share,"معرفی به دوستان!"));
	}
    
    @Override
	protected void onResume() 
    {
		super.onResume();
		// Clears the notification texts each time the screen comes back to the foreground, so new
		// labels are not appended to old ones.
		this.OutputData1 = "";
		this.OutputData2 = "";
	}
    
    @Override
    public void onBackPressed()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so only the two buttons close the dialog; the positive one finishes the
        // activity.
        builder.setCancelable(false);
        builder.setMessage(getResources().getString(R.string.exit));
        builder.setPositiveButton("بله", new DialogInterface.OnClickListener() 
        {
               @Override
               public void onClick(DialogInterface dialog, int which) 
               {
                     finish();
               }
        });
        builder.setNegativeButton("\u062e\u064a\u0631", new DialogInterface.OnClickListener() 
        {
               @Override
               public void onClick(DialogInterface dialog, int which) 
               {
                     // Just close the window.
            	   dialog.cancel();
               }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.gameoptions,menu);
		// Each menu item carries its own Intent, which onOptionsItemSelected starts directly.
		menu.findItem(R.id.help_menu_item).setIntent(new Intent(this, Help.class));
		menu.findItem(R.id.last_menu_item).setIntent(new Intent(this, Aghl_last.class));
		return true;
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item)
    {
		super.onOptionsItemSelected(item);
		// Every selection, whatever its id, goes to startActivity with the Intent attached in
		// onCreateOptionsMenu.
		startActivity(item.getIntent());
		return true;
	}
    
    public void setListData() 
	{
	    // Builds six rows in a fixed order, all with the same image name. The loop bound and the
	    // branches must change together to add a row.
	    for (int i = 0; i < 6;i++) 
	    {
	    	final ListModel item = new ListModel();
	    	if (i==0)
	    	{
	    		item.setTitle(getResources().getString(R.string.menu_item_1));
				item.setImage("image0");
	    	}
	    	else if(i==1)
	    	{
	    		item.setTitle(getResources().getString(R.string.menu_item_aghl_sign));
				item.setImage("image0");
	    	}
	    	else if (i==2)
	    	{
	    		item.setTitle(getResources().getString(R.string.menu_item_aghl_know));
				item.setImage("image0");
	    	}
	    	else if (i==3)
	    	{
	    		item.setTitle(getResources().getString(R.string.menu_item_aghl_steps));
				item.setImage("image0");
	    	}
	    	else if(i==4)
	    	{
	    		item.setTitle(getResources().getString(R.string.menu_item_aghl_search));
				item.setImage("image0");
	    	}
	    	else if (i==5)
	    	{
	    		item.setTitle(getResources().getString(R.string.menu_item_aghl_test1));
				item.setImage("image0");
	    	}
			// The order of this list is the order CustomAdapter receives.
			CustomListViewValuesArr.add( item );
	    }
    }
    
    /**
     * Dispatch goes by title text, not position, so the branch order need not follow the list
     * order. For example, position 3 holds menu_item_aghl_steps and opens Payam_qarn21.
     */
    public void onItemClick(int mPosition) 
    {  
    	ListModel  tempValues = CustomListViewValuesArr.get(mPosition);    	    
    	if(tempValues.getTitle().equalsIgnoreCase(getResources().getString(R.string.menu_item_1)))
		{
    		startActivity(new Intent(this, Masir_khoshbakhti.class));
		}
    	else if(tempValues.getTitle().equalsIgnoreCase(getResources().getString(R.string.menu_item_aghl_sign)))
		{
    		startActivity(new Intent(this, Akharin_sokhanrani.class));
		}
    	else if (tempValues.getTitle().equalsIgnoreCase(getResources().getString(R.string.menu_item_aghl_steps)))
		{
    		startActivity(new Intent(this, Payam_qarn21.class));
		}
    	else if (tempValues.getTitle().equalsIgnoreCase(getResources().getString(R.string.menu_item_aghl_search)))
		{
    		startActivity(new Intent(this, Akharin_baghimande.class));
		}
    	else if (tempValues.getTitle().equalsIgnoreCase(getResources().getString(R.string.menu_item_aghl_know)))
		{
    		startActivity(new Intent(this, Mojeze_qadir.class));
		}
    	else if (tempValues.getTitle().equalsIgnoreCase(getResources().getString(R.string.menu_item_aghl_test1)))
		{
    		startActivity(new Intent(this, sokhan_ba_akharin.class));
		}


    } 
    
    /**
     * The Notification constructor and setLatestEventInfo are deprecated platform APIs, hence the
     * suppression.
     */
    @SuppressWarnings("deprecation")
    public void notifyMe(String Output1,String Output2)
    {
         Notification note=new Notification(R.drawable.icon,Output1,System.currentTimeMillis());
         // Tapping the notification opens sokhan_ba_akharin.
         PendingIntent i=PendingIntent.getActivity(this, 0,new Intent(this, sokhan_ba_akharin.class),0);
         
        
         note.setLatestEventInfo(this, (getResources().getString(R.string.menu_item_aghl_test1)), Output2,i);
         // Pre-incremented, so the first notification shows 1, the next 2.
         note.number=++count;

         note.defaults|=Notification.DEFAULT_SOUND;   	
         // Pattern in milliseconds: wait 500, vibrate 200, wait 200, vibrate 500.
         note.vibrate = new long[] { 500, 200, 200, 500 };
         // The notification is removed from the status bar when tapped.
         note.flags |= Notification.FLAG_AUTO_CANCEL;
         mgr.notify(NOTIFY_ME_ID,note);
    }
    
    /**
     * The View argument is unused; the call cancels the single NOTIFY_ME_ID notification.
     */
    public void clearNotification(View v) 
    {
         mgr.cancel(NOTIFY_ME_ID);
    }
    
    
    // Fetches new messages from the server and stores them in the local database
	private class LongOperation extends AsyncTask<String, Void, Void> 
	{
		private final HttpClient Client = new DefaultHttpClient();
	    private String Content;
	    private String Error = null;
	    private ProgressDialog Dialog = new ProgressDialog(CustomListViewAndroidExample.this);
	    /**
	     * The body written to the request; it stays empty, so the POST carries no fields.
	     */
	    String data = "";
	    int sizeData = 0;
	    
	    @Override
	    protected void onPreExecute() 
	    {
	        
	    }
	       
	    @Override
	    protected Void doInBackground(String... urls)
	    {
	    	BufferedReader reader = null;
			try {
		          // SEND THE ACTUAL HTTP POST REQUEST.
	        	//Send data
	                URL url = new URL(urls[0]);
	                URLConnection conn = url.openConnection();
	                // Enabling output is what makes URLConnection send the written body as a POST.
	                conn.setDoOutput(true);
	                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
	                wr.write( data );
	                wr.flush();
	                wr.close();
	                 
	                //Get the Response
	                reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "iso-8859-1"),8);
	                // Each line read as ISO-8859-1 gets a newline appended, so Content ends in
	                // one; JSONObject ignores that trailing whitespace.
	                StringBuilder sb = new StringBuilder();
	                String line = null;
	                 
	                while((line = reader.readLine()) != null)
	                {
	                    sb.append(line + "\n");
	                }
	                Content = sb.toString();
	                
	        } catch (Exception ex) {
	        	// Any failure, such as a bad URL or no network, is kept in Error, so onPostExecute
	        	// skips parsing and the database.
	        	Error = ex.getMessage();
	        }
			finally{ 
		            try{
		                  
		                reader.close();
		            }

		            catch(Exception ex) {}
		      }
			return null;
	    }
	           
	    @Override
	    protected void onPostExecute(Void unused) 
	    {
	    	Dialog.dismiss();
	        if (Error == null)
	        {
	        	//Open local database
	        	database = new DataBaseHelper(CustomListViewAndroidExample.this);
	        	database.getWritableDatabase();
	            try {
	                // Content must be a JSON object whose "Android" array holds objects with a
	                // required m_title and optional id and content. A missing m_title throws
	                // JSONException, which ends the loop; rows inserted before it remain.
	                JSONObject jsonRootObject = new JSONObject(Content);
	                //Get the instance of JSONArray that contains JSONObjects
	                JSONArray jsonArray = jsonRootObject.getJSONArray("Android");
	                int lengthJsonArr = jsonArray.length();
	                for(int i=0; i < lengthJsonArr; i++)
	                {
	                    JSONObject jsonChildNode = jsonArray.getJSONObject(i);
	                    String title = jsonChildNode.getString("m_title");
	                    String id = jsonChildNode.optString("id");
	                    String content = jsonChildNode.optString("content");
	                    //skip messages whose id is already stored
	                    if (database.getExcId(id) == 0)
	                    {
	                    	//add the new message to the database
	                    	database.insertData(title, content, id);
						// Labels join without a separator. With ids 7 and 8 inserted, OutputData1
						// holds the prefix and 7, then the prefix and 8, while OutputData2 keeps
						// only message 8's content.
						OutputData1 += "پیام شماره: "+id;
						OutputData2 = content;
	                    }
	                 }
	                // Nothing is shown when no new id was inserted, or when the last inserted
	                // content was empty.
	                if (!OutputData1.isEmpty() && !OutputData2.isEmpty())
	                {
	                	notifyMe(OutputData1, OutputData2);
	                	startActivity(new Intent(CustomListViewAndroidExample.this, sokhan_ba_akharin.class));
	                }

						} 
		                
	            catch (JSONException e) {e.printStackTrace();}
	            finally {
					// Both helpers are closed after parsing, whether or not it failed; db is the
					// one createDataBase used in onCreate.
					database.close();
					db.close();
	            }
	        }
 	    } 
	}
}
