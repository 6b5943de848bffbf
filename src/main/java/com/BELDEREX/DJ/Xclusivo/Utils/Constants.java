/*
 * Holds app-wide fixed values. These are a connection timeout, menu-type ids, the paired string
 * and drawable resources for the "more" list, request-type ids for each JSON feed, and the path
 * pieces used to build request URLs. API_JSON is the base an endpoint path follows. API_KEY and
 * API_SORT begin with a slash so they can follow a path or id directly. The songs path ends in
 * id_cat/, so a category id must be appended after it.
 */
package com.BELDEREX.DJ.Xclusivo.Utils;

import com.torroza.djxclusivo.R;

public class Constants {

	/* GLOBAL */
	public final static int CONNECTION_TIMEOUT = 15 * 1000;

	/**
	 * Favorites is 2, between MUSIC (1) and EVENTS (3), so the five TYPE_MENU values cover 0 to 4
	 * with no gap.
	 */
	public final static int TYPE_MENU_FAVORITES = 2;

	/* MENUS */
	public final static int TYPE_MENU_HOME = 0;
	public final static int TYPE_MENU_MUSIC = 1;
	public final static int TYPE_MENU_EVENTS = 3;
	public final static int TYPE_MENU_MORE = 4;

	/* MORE ITEMS */
	public final static int[] MORE_ITEMS = { R.string.share, R.string.photos, R.string.social_links,
			R.string.contacts, R.string.biography, R.string.videos, R.string.support };
	/**
	 * Must keep the same length and order as MORE_ITEMS, since entry i of one pairs with entry i
	 * of the other; both hold seven entries.
	 */
	public final static int[] MORE_IMAGES = { R.drawable.share, R.drawable.photos, R.drawable.social_links,
			R.drawable.contacts, R.drawable.biography, R.drawable.videos, R.drawable.support };

	/* TYPE JSON REQUEST */
	public final static int TYPE_SETTING_JSON = 0;
	public final static int TYPE_CATEGORIES_JSON = 1;
	public final static int TYPE_SONGS_JSON = 2;
	public final static int TYPE_PHOTOS_JSON = 3;
	public final static int TYPE_EVENTS_JSON = 4;
	public final static int TYPE_BIOGRAPHY_JSON = 5;
	public final static int TYPE_SOCIAL_JSON = 6;
	public final static int TYPE_VIDEOS_JSON = 7;
	public final static int TYPE_CONTACTS_JSON = 8;

	/**
	 * Comes after the nine feed ids 0 to 8 and pairs with API_GOOGLE_GEOCODE, a full URL that does
	 * not use the API_JSON base.
	 */
	public final static int TYPE_GOOGLE_GEOCODE = 9;

	/* API JSON */

	public final static String API_JSON = "http://cms.example/cms/index.php/api/";
	public final static String API_KEY = "/key/API_KEY_PLACEHOLDER";
	public final static String API_SORT = "/sort/asc";

	// API URL SETTING
	public final static String API_SETTING_JSON = "extras/app";

	// API URL CATEGORIES
	public final static String API_CATEGORIES_JSON = "categories/all";

	// API URL SONGS
	public final static String API_SONGS_JSON = "music/songs/id_cat/";

	// API URL PHOTOS
	public final static String API_PHOTOS_JSON = "photos/all";

	// API URL EVENTS
	public final static String API_EVENTS_JSON = "events/all";

	// API URL BIOGRAPHY
	public final static String API_BIOGRAPHY_JSON = "extras/bio";

	// API URL SOCIAL
	public final static String API_SOCIAL_JSON = "extras/social";

	// API URL VIDEOS
	public final static String API_VIDEOS_JSON = "videos/all";

	// API URL CONTACTS
	public final static String API_CONTACTS_JSON = "extras/contacts";

	// API URL GOOGLE GEOCODE
	public final static String API_GOOGLE_GEOCODE = "http://maps.google.com/maps/api/geocode/json";

}
