/*
 * Both fields start as empty strings rather than null, so an item whose setters were never called
 * still gives CustomAdapter non-null values.
 */
package com.example.last_remaining;

/**
 * One section of the main menu: its title and the name of its drawable.
 */
public class ListModel {

	private String title = "";
	private String image = "";

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
