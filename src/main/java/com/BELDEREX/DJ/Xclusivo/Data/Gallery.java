/*
 * A photo entry with its id, title, full-size URL and thumbnail URL. The constructor sets them
 * once, and after that they are only read through getters.
 */
package com.BELDEREX.DJ.Xclusivo.Data;

public class Gallery {
	private int id_photo;
	private String title;
	private String photo_url;
	private String thumb_url;
	public Gallery(int id_photo, String title, String photo_url,
			String thumb_url) {
		super();
		this.id_photo = id_photo;
		this.title = title;
		this.photo_url = photo_url;
		this.thumb_url = thumb_url;
	}
	public int getId_photo() {
		return id_photo;
	}
	public String getPhoto_url() {
		return photo_url;
	}
	public String getThumb_url() {
		return thumb_url;
	}
	public String getTitle() {
		return title;
	}
	
}
