/*
 * Value object for one contact: name, title, email and phone are passed in once and only read back
 * through the getters. Nothing here checks them for null.
 */
package com.BELDEREX.DJ.Xclusivo.Data;

/**
 * Holds one contact entry. All fields are set once in the constructor and have no setters.
 */
public class DJ_Contact {
	private String name;
	private String title;
	private String email;
	private String phone;
	public DJ_Contact(String name, String title, String email, String phone) {
		super();
		this.name = name;
		this.title = title;
		this.email = email;
		this.phone = phone;
	}
	public String getName() {
		return name;
	}
	public String getTitle() {
		return title;
	}
	public String getEmail() {
		return email;
	}
	public String getPhone() {
		return phone;
	}
}
