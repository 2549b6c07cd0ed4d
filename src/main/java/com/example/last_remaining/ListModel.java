package com.example.last_remaining;

/**
 * One section of the main menu: its name and the name of its drawable.
 */
public class ListModel {

	private String companyName = "";
	private String image = "";

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
