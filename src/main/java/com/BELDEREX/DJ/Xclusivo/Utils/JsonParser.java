/*
 * Turns server JSON responses into app data objects and single values. Each list method parses the
 * root, finds its array key and passes every element that has the identifying key to a one-item
 * parser. That parser reads the required fields and returns null on any JSONException, and nulls
 * are dropped, so one bad element is skipped while the loop goes on. A bad root or array element
 * ends parsing and returns what was collected, so callers always get a non-null list or setting.
 * Songs are also matched against favourites, and parseLatLng reads geocoding results.
 */
package com.BELDEREX.DJ.Xclusivo.Utils;

import android.graphics.Color;
import android.util.Log;

import com.BELDEREX.DJ.Xclusivo.Data.DJ_Contact;
import com.BELDEREX.DJ.Xclusivo.Data.DJ_Setting;
import com.BELDEREX.DJ.Xclusivo.Data.DJ_Social;
import com.BELDEREX.DJ.Xclusivo.Data.Event;
import com.BELDEREX.DJ.Xclusivo.Data.Gallery;
import com.BELDEREX.DJ.Xclusivo.Data.Song;
import com.BELDEREX.DJ.Xclusivo.Data.SongsCategories;
import com.BELDEREX.DJ.Xclusivo.Data.Venue;
import com.BELDEREX.DJ.Xclusivo.Data.VideoGallery;
import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

	private static final String TAG = "JsonParser";

	/**
	 * These formatters are public and static, so every caller shares one instance each, and each
	 * uses the device's default locale.
	 */
	public static SimpleDateFormat dateParseFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
			Locale.getDefault());

	public static SimpleDateFormat dateParseFormatterWithMs = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",
			Locale.getDefault());

	public static SimpleDateFormat dateFormatter = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

	/**
	 * Despite the name, this pattern puts the month first, while dateFormatter above puts the day
	 * first.
	 */
	public static SimpleDateFormat dateFormatterEU = new SimpleDateFormat("MM.dd.yyyy", Locale.getDefault());

	public static SimpleDateFormat dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

	public static SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());

	/**
	 * Returns the "error" value as text, or null when the key is absent or the input is not a JSON
	 * object; the exception is swallowed, so null does not tell these cases apart.
	 */
	public static String parseJsonError(String json) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has("error")) {
				result = jsonObject.getString("error");
			}
		} catch (JSONException e) {
		}
		return result;
	}

	/**
	 * Same as parseJsonError for any top-level key; getString converts non-string values, so
	 * {"a":5} with item "a" gives "5".
	 */
	public static String parseJsonSimpleItem(String json, String item) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has(item)) {
				result = jsonObject.getString(item);
			}
		} catch (JSONException e) {
		}
		return result;
	}

	/**
	 * Always returns a DJ_Setting. Its fields are filled only when "app" contains "loading_image".
	 * All five fields must then exist, because every read happens before any setter, and one
	 * missing key leaves the setting empty.
	 */
	public static DJ_Setting parseJsonSetting(String json) {
		DJ_Setting setting = new DJ_Setting();
		try {
			JSONObject jsonObject = new JSONObject(json);

			if (jsonObject.has("app")) {

				jsonObject = jsonObject.getJSONObject("app");

				if (jsonObject.has("loading_image")) {

					String loading_image = jsonObject.getString("loading_image");
					String main_image = jsonObject.getString("main_image");
					String music_image = jsonObject.getString("music_image");
					String bio_image = jsonObject.getString("bio_image");
					// theme_color_rgb is a comma-separated triple such as "12,34,56", giving
					// Color.rgb(12, 34, 56). Spaces or fewer than three parts throw
					// NumberFormatException or ArrayIndexOutOfBoundsException, which the
					// JSONException handler does not catch.
					String[] colors = jsonObject.getString("theme_color_rgb").split(",");

					int theme_color_rgb = Color.rgb(Integer.parseInt(colors[0]), Integer.parseInt(colors[1]),
							Integer.parseInt(colors[2]));

					setting.setLoading_image(loading_image);
					setting.setMain_image(main_image);
					setting.setMusic_image(music_image);
					setting.setBio_image(bio_image);
					setting.setTheme_color_rgb(theme_color_rgb);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return setting;
	}

	public static ArrayList<SongsCategories> parseJsonCategories(String json) {
		ArrayList<SongsCategories> categories = new ArrayList<SongsCategories>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has("Categories")) {
				JSONArray jsonArray = jsonObject.getJSONArray("Categories");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject tempJsonObject = jsonArray.getJSONObject(i);

					// Elements without id_cat are skipped here, and parseJsonCategory checks
					// again, so it can also be called on its own.
					if (tempJsonObject.has("id_cat")) {
						SongsCategories category = parseJsonCategory(tempJsonObject);

						if (category != null) {
							categories.add(category);
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return categories;
	}

	/**
	 * Needs id_cat, title, description and total_songs. getInt also accepts numeric strings such
	 * as "7". Any missing field makes the result null.
	 */
	public static SongsCategories parseJsonCategory(JSONObject jsonObject) {
		SongsCategories category = null;
		try {
			if (jsonObject.has("id_cat")) {
				int id_cat = jsonObject.getInt("id_cat");
				String title = jsonObject.getString("title");
				String description = jsonObject.getString("description");
				int total_songs = jsonObject.getInt("total_songs");

				category = new SongsCategories(id_cat, title, description, total_songs);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return category;
	}

	/**
	 * favorites must not be null, since parseJsonSong reads its size for every song; pass an empty
	 * list when nothing is saved.
	 */
	public static ArrayList<Song> parseJsonSongs(String json, ArrayList<Song> favorites) {
		ArrayList<Song> songs = new ArrayList<Song>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has("Songs")) {
				JSONArray jsonArray = jsonObject.getJSONArray("Songs");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject tempJsonObject = jsonArray.getJSONObject(i);

					if (tempJsonObject.has("id_song")) {
						Song song = parseJsonSong(tempJsonObject, favorites);

						if (song != null) {
							songs.add(song);
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return songs;
	}

	public static Song parseJsonSong(JSONObject jsonObject, ArrayList<Song> favorites) {
		Song song = null;
		try {
			if (jsonObject.has("id_song")) {
				// All eleven fields are required. upload_time and downloads stay as strings, while
				// id_song, id_app, id_cat and featured must be integers.
				int id_song = jsonObject.getInt("id_song");
				int id_app = jsonObject.getInt("id_app");
				int id_cat = jsonObject.getInt("id_cat");
				String title = jsonObject.getString("title");
				String song_url = jsonObject.getString("song_url");
				String itunes_url = jsonObject.getString("itunes_url");
				String tags = jsonObject.getString("tags");
				String upload_time = jsonObject.getString("upload_time");
				String downloads = jsonObject.getString("downloads");
				int featured = jsonObject.getInt("featured");
				String cat_title = jsonObject.getString("cat_title");

				boolean favorite = false;
				// Linear scan by id_song. For example, song 12 against favourites with ids 3 and
				// 12 sets favorite on the second comparison and stops.
				for (int i = 0; i < favorites.size(); i++) {
					if (favorites.get(i).getId_song() == id_song) {
						favorite = true;
						break;
					}
				}

				song = new Song(id_song, id_app, id_cat, title, song_url, itunes_url, tags, upload_time, downloads,
						featured, cat_title, favorite);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return song;
	}

	public static ArrayList<DJ_Contact> parseJsonContacts(String json) {
		ArrayList<DJ_Contact> contacts = new ArrayList<DJ_Contact>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has("Contacts")) {
				JSONArray jsonArray = jsonObject.getJSONArray("Contacts");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject tempJsonObject = jsonArray.getJSONObject(i);

					// Contacts are recognised by "name" rather than an id, and title, email and
					// phone must also be present or the entry is dropped.
					if (tempJsonObject.has("name")) {
						DJ_Contact contact = parseJsonContact(tempJsonObject);

						if (contact != null) {
							contacts.add(contact);
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return contacts;
	}

	public static DJ_Contact parseJsonContact(JSONObject jsonObject) {
		DJ_Contact contact = null;
		try {
			if (jsonObject.has("name")) {
				String name = jsonObject.getString("name");
				String title = jsonObject.getString("title");
				String email = jsonObject.getString("email");
				String phone = jsonObject.getString("phone");

				contact = new DJ_Contact(name, title, email, phone);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return contact;
	}

	public static ArrayList<DJ_Social> parseJsonSocails(String json) {
		ArrayList<DJ_Social> socials_links = new ArrayList<DJ_Social>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has("social_links")) {
				JSONArray jsonArray = jsonObject.getJSONArray("social_links");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject tempJsonObject = jsonArray.getJSONObject(i);

					// Social links are keyed on "type"; value and label are also required.
					if (tempJsonObject.has("type")) {
						DJ_Social social_link = parseJsonSocail(tempJsonObject);

						if (social_link != null) {
							socials_links.add(social_link);
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return socials_links;
	}

	public static DJ_Social parseJsonSocail(JSONObject jsonObject) {
		DJ_Social social_link = null;
		try {
			if (jsonObject.has("type")) {
				String type = jsonObject.getString("type");
				String value = jsonObject.getString("value");
				String label = jsonObject.getString("label");

				social_link = new DJ_Social(type, value, label);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return social_link;
	}

	public static ArrayList<Gallery> parseJsonPhotos(String json) {
		ArrayList<Gallery> gallery = new ArrayList<Gallery>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has("Photos")) {
				JSONArray jsonArray = jsonObject.getJSONArray("Photos");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject tempJsonObject = jsonArray.getJSONObject(i);

					// Photos need id_photo, title, photo_url and thumb_url; a missing field drops
					// only that photo.
					if (tempJsonObject.has("id_photo")) {
						Gallery photo = parseJsonPhoto(tempJsonObject);

						if (photo != null) {
							gallery.add(photo);
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return gallery;
	}

	public static Gallery parseJsonPhoto(JSONObject jsonObject) {
		Gallery photo = null;
		try {
			if (jsonObject.has("id_photo")) {
				int id_photo = jsonObject.getInt("id_photo");
				String title = jsonObject.getString("title");
				String photo_url = jsonObject.getString("photo_url");
				String thumb_url = jsonObject.getString("thumb_url");

				photo = new Gallery(id_photo, title, photo_url, thumb_url);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return photo;
	}

	public static ArrayList<VideoGallery> parseJsonVideos(String json) {
		ArrayList<VideoGallery> videos = new ArrayList<VideoGallery>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has("Videos")) {
				JSONArray jsonArray = jsonObject.getJSONArray("Videos");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject tempJsonObject = jsonArray.getJSONObject(i);

					// Videos follow the photo rules with video_url in place of photo_url.
					if (tempJsonObject.has("id_video")) {
						VideoGallery video = parseJsonVideo(tempJsonObject);

						if (video != null) {
							videos.add(video);
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return videos;
	}

	public static VideoGallery parseJsonVideo(JSONObject jsonObject) {
		VideoGallery video = null;
		try {

			if (jsonObject.has("id_video")) {
				int id_video = jsonObject.getInt("id_video");
				String title = jsonObject.getString("title");
				String video_url = jsonObject.getString("video_url");
				String thumb_url = jsonObject.getString("thumb_url");

				video = new VideoGallery(id_video, title, video_url, thumb_url);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return video;
	}

	public static ArrayList<Event> parseJsonEvents(String json) {
		ArrayList<Event> events = new ArrayList<Event>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has("Events")) {
				JSONArray jsonArray = jsonObject.getJSONArray("Events");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject tempJsonObject = jsonArray.getJSONObject(i);

					if (tempJsonObject.has("id_event")) {
						Event event = parseJsonEvent(tempJsonObject);

						if (event != null) {
							events.add(event);
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return events;
	}

	public static Event parseJsonEvent(JSONObject jsonObject) {
		Event event = null;
		try {
			if (jsonObject.has("id_event")) {
				int id_event = jsonObject.getInt("id_event");

				Log.v("id_event", "id_event=" + id_event);

				String title = jsonObject.getString("title");
				String description = jsonObject.getString("description");
				String event_date = jsonObject.getString("event_date");
				String event_time = jsonObject.getString("event_time");
				String recurring = jsonObject.getString("recurring");

				// "venue" must be a JSON object, or the whole event is dropped. A venue object
				// without id_venue still yields the event, but with a null venue.
				JSONObject venueJsonObject = jsonObject.getJSONObject("venue");
				Venue venue = parseJsonVenue(venueJsonObject);

				event = new Event(id_event, title, description, event_date, event_time, recurring, venue);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return event;
	}

	public static Venue parseJsonVenue(JSONObject jsonObject) {
		Venue venue = null;
		try {
			if (jsonObject.has("id_venue")) {
				int id_venue = jsonObject.getInt("id_venue");

				Log.v("id_venue", "id_venue=" + id_venue);

				String venue_name = jsonObject.getString("venue_name");
				String address = jsonObject.getString("address");
				String city = jsonObject.getString("city");
				String state = jsonObject.getString("state");
				String zip = jsonObject.getString("zip");

				LatLng latLng = new LatLng(44.000000, 44.000000);

				venue = new Venue(id_venue, venue_name, address, city, state, zip, latLng);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return venue;
	}

	/**
	 * Starts at (0, 0). That value is returned unchanged when no result has geometry.location with
	 * both lat and lng, or when the JSON fails to parse.
	 */
	public static LatLng parseLatLng(String json) {
		LatLng lat_lng = new LatLng(0, 0);
		try {
			JSONObject jsonObject = new JSONObject(json);

			if (jsonObject.has("results")) {
				JSONArray jsonArray = jsonObject.getJSONArray("results");
				// Results are scanned in order and the first complete one wins. Results missing
				// geometry, location, lat or lng are passed over, not treated as errors.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject tempJsonObject = jsonArray.getJSONObject(i);

					if (tempJsonObject.has("geometry")) {
						tempJsonObject = tempJsonObject.getJSONObject("geometry");

						if (tempJsonObject.has("location")) {
							tempJsonObject = tempJsonObject.getJSONObject("location");

							if (tempJsonObject.has("lat") && tempJsonObject.has("lng")) {

								// getDouble also accepts numeric strings; a value that is not a
								// number throws and ends the scan with (0, 0).
								lat_lng = new LatLng(tempJsonObject.getDouble("lat"), tempJsonObject.getDouble("lng"));

								Log.v(TAG, "lat=" + lat_lng.latitude + " lng=" + lat_lng.longitude);
								// The first result is the most relevant one
								break;

							}
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return lat_lng;
	}

}
