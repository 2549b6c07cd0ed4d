/*
 * Reads the raw resource last into one String with the default charset and reshapes it with
 * PersianReshape.reshape. It is shown in TextView_HelpText with scrolling on and the typeface from
 * assets font/tahoma.ttf.
 */
package com.example.last_remaining;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class Aghl_last extends QuizActivity {
	
	public String fonts="tahoma.ttf";
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.last);
	    
	    String text = "";
	    try {
	    	// An IOException leaves text at its initial value, and the screen still opens.
	    	InputStream is = getResources().openRawResource(R.raw.last);
	        int size = is.available();
	        byte[] buffer = new byte[size];
	        is.read(buffer);
	        is.close();
	        text = new String(buffer);
	    } catch (IOException e) {

	    }
	    Typeface tf = Typeface.createFromAsset(getAssets(), "font/" + fonts);
		TextView scroll = (TextView) findViewById(R.id.TextView_HelpText);
		scroll.setMovementMethod(new ScrollingMovementMethod());
		scroll.setTypeface(tf);
		scroll.setText(PersianReshape.reshape(text));
		
	}

}
