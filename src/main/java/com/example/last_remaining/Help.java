/*
 * Shows the bundled help text: the raw help resource is read into one string, reshaped for Persian
 * display and put into a scrolling text view set in the asset font.
 */
package com.example.last_remaining;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class Help extends QuizActivity {

	public String fonts = "tahoma.ttf";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);

		String helpDocument = "";
		try {
			InputStream in_s = getResources().openRawResource(R.raw.help);
			// The buffer is sized from available(), and a single read call fills it before the
			// bytes are decoded with the platform default charset.
			int size = in_s.available();
			byte[] buffer = new byte[size];
			in_s.read(buffer);
			in_s.close();
			helpDocument = new String(buffer);
		} catch (IOException e) {
		}

		Typeface face = Typeface.createFromAsset(getAssets(), "font/" + fonts);

		TextView textview = (TextView) findViewById(R.id.TextView_HelpText);
		textview.setMovementMethod(new ScrollingMovementMethod());
		textview.setTypeface(face);
		textview.setText(PersianReshape.reshape(helpDocument));

	}

}
