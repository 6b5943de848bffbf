/*
 * Holds the four image URLs and the theme color that set the app's look. The no-argument
 * constructor fills built-in URLs and a red theme. The other constructor and the setters replace
 * any value as given, without checks. The fields are package-private, so classes in the same
 * package can also change them directly.
 */
package com.BELDEREX.DJ.Xclusivo.Data;

import android.graphics.Color;

public class DJ_Setting {
	
	String loading_image;
	String main_image;
	String music_image;
	String bio_image;
	/**
	 * A packed ARGB int as made by Color.rgb; the default rgb(255, 0, 0) gives alpha 255 and red
	 * 255, that is 0xFFFF0000.
	 */
	int theme_color_rgb;
	
	public DJ_Setting() {
		super();
		loading_image = "http://media.example/cms/uploads/1/loading_image.png"; 
		main_image = "http://media.example/cms/uploads/1/main_image.png"; 
		music_image = "http://media.example/cms/uploads/1/music_image.png"; 
		bio_image = "http://media.example/cms/uploads/1/bio_image.png"; 
		theme_color_rgb = Color.rgb(255, 0, 0);
	}
	
	public DJ_Setting(String loading_image, String main_image,
			String music_image, String bio_image, int theme_color_rgb) {
		super();
		this.loading_image = loading_image;
		this.main_image = main_image;
		this.music_image = music_image;
		this.bio_image = bio_image;
		this.theme_color_rgb = theme_color_rgb;
	}
	
	
	public String getBio_image() {
		return bio_image;
	}
	public void setBio_image(String bio_image) {
		this.bio_image = bio_image;
	}
	public String getLoading_image() {
		return loading_image;
	}
	public void setLoading_image(String loading_image) {
		this.loading_image = loading_image;
	}
	public String getMain_image() {
		return main_image;
	}
	public void setMain_image(String main_image) {
		this.main_image = main_image;
	}
	public String getMusic_image() {
		return music_image;
	}
	public void setMusic_image(String music_image) {
		this.music_image = music_image;
	}
	public int getTheme_color_rgb() {
		return theme_color_rgb;
	}
	public void setTheme_color_rgb(int theme_color_rgb) {
		this.theme_color_rgb = theme_color_rgb;
	}
}
