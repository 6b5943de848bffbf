/*
 * A song category with its id, title, description and song count. The constructor sets them once,
 * and there are no setters.
 */
package com.BELDEREX.DJ.Xclusivo.Data;

public class SongsCategories {
	int id_cat;
	String title;
	String description;
	int total_songs;
	public SongsCategories(int id_cat, String title, String description,
			int total_songs) {
		super();
		this.id_cat = id_cat;
		this.title = title;
		this.description = description;
		this.total_songs = total_songs;
	}
	public int getId_cat() {
		return id_cat;
	}
	public String getTitle() {
		return title;
	}
	public String getDescription() {
		return description;
	}
	public int getTotal_songs() {
		return total_songs;
	}
	
}
