/*
 * Shapes letters only (LETTERS_SHAPE), leaving digits and order alone; on an
 * ArabicShapingException the input comes back unchanged.
 */
package com.example.last_remaining;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/**
 * Puts the Persian and Arabic letters of a text in their joined presentation forms, for screens
 * that draw the letters one by one.
 */
public class PersianReshape {

	public static String reshape(String text) {
		try {
			return new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(text);
		} catch (ArabicShapingException e) {
			return text;
		}
	}
}
