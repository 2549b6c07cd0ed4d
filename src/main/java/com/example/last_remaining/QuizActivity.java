/*
 * Base activity that only defines the shared preferences file name.
 */
package com.example.last_remaining;

import android.app.Activity;

public class QuizActivity extends Activity {

	public static final String GAME_PREFERENCES = "GamePrefs";

}
