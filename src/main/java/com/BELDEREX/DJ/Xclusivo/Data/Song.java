/*
 * A song entry used for listings and for the favorites table. BDWork stores only id_song, id_cat,
 * title, song_url and cat_title and builds a Song from them again when reading. favorite is the
 * only field with a setter.
 */
package com.BELDEREX.DJ.Xclusivo.Data;

public class Song {
	int id_song;
	int id_app;
	int id_cat;
	String title;
	String song_url;
	String itunes_url;
	String tags;
	String upload_time;
	String downloads;
	int featured; 
	String cat_title;
	boolean favorite;
	/**
	 * The dowloads argument is stored in downloads. BDWork passes 0 for id_app and featured and ""
	 * for itunes_url, tags, upload_time and dowloads.
	 */
	public Song(int id_song, int id_app, int id_cat, String title,
			String song_url, String itunes_url,
			String tags, String upload_time, String dowloads, int featured, String cat_title, boolean favorite) {
		super();
		this.id_song = id_song;
		this.id_app = id_app;
		this.id_cat = id_cat;
		this.title = title;
		this.song_url = song_url;
		this.itunes_url = itunes_url;
		this.tags = tags;
		this.upload_time = upload_time;
		this.downloads = dowloads;
		this.featured = featured;
		this.cat_title = cat_title;
		this.favorite =favorite;
	}
	public int getId_song() {
		return id_song;
	}
	public int getId_app() {
		return id_app;
	}
	public int getId_cat() {
		return id_cat;
	}
	public String getTitle() {
		return title;
	}
	public String getSong_url() {
		return song_url;
	}
	public String getItunes_url() {
		return itunes_url;
	}
	public String getTags() {
		return tags;
	}
	public String getUpload_time() {
		return upload_time;
	}
	public String getDownloads() {
		return downloads;
	}
	public int getFeatured() {
		return featured;
	}
	public String getCat_title() {
		return cat_title;
	}
	public boolean getFavorite() {
		return favorite;
	}
	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}
}
