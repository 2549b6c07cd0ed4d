/*
 * Immutable pair set once by the constructor; the image is a drawable resource id that
 * StepCustomAdapter passes straight to setImageResource.
 */
package com.example.last_remaining;

/**
 * One entry of a section list: its image and its title.
 */
public class RowItem {

	private Integer imageId;
	private String title;

	public RowItem(Integer imageId, String title) {
		this.imageId = imageId;
		this.title = title;
	}

	public Integer getImageId() {
		return imageId;
	}

	public String getTitle() {
		return title;
	}
}
