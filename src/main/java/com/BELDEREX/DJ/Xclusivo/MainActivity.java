/*
 * Hosts a five-tab bottom menu that swaps fragments in one frame, loads each kind of content from
 * a remote JSON API, and drives a single MediaPlayer over a song list. Each getXXX method starts
 * an AsyncGetRequest tagged with a type constant. Its onPostExecute parses the reply into a shared
 * list, builds that list's adapter the first time, and tells the owning fragment to show it; a
 * failed reply instead opens a retry dialog that calls the same getXXX again. Fragments reach the
 * lists, adapters and setting through public fields and getters. Playback runs play_pause, then
 * prepareAsync, then onPrepared, which starts the player, the once-a-second progress runnable and
 * the player service; the runnable moves to the next or a shuffled track once the remaining time
 * formats as zero.
 */
package com.BELDEREX.DJ.Xclusivo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.BELDEREX.DJ.Xclusivo.Adapters.CategoriesListViewAdapter;
import com.BELDEREX.DJ.Xclusivo.Adapters.ContactsListViewAdapter;
import com.BELDEREX.DJ.Xclusivo.Adapters.EventsListViewAdapter;
import com.BELDEREX.DJ.Xclusivo.Adapters.FavoritesSongsListViewAdapter;
import com.BELDEREX.DJ.Xclusivo.Adapters.GalleryGridAdapter;
import com.BELDEREX.DJ.Xclusivo.Adapters.SocialLinksListViewAdapter;
import com.BELDEREX.DJ.Xclusivo.Adapters.SongsListViewAdapter;
import com.BELDEREX.DJ.Xclusivo.Adapters.VideosListViewAdapter;
import com.BELDEREX.DJ.Xclusivo.DB.DJSQLiteHelper;
import com.BELDEREX.DJ.Xclusivo.Data.DJ_Contact;
import com.BELDEREX.DJ.Xclusivo.Data.DJ_Setting;
import com.BELDEREX.DJ.Xclusivo.Data.DJ_Social;
import com.BELDEREX.DJ.Xclusivo.Data.Event;
import com.BELDEREX.DJ.Xclusivo.Data.Gallery;
import com.BELDEREX.DJ.Xclusivo.Data.Song;
import com.BELDEREX.DJ.Xclusivo.Data.SongsCategories;
import com.BELDEREX.DJ.Xclusivo.Data.VideoGallery;
import com.BELDEREX.DJ.Xclusivo.Fragments.EventsFragment;
import com.BELDEREX.DJ.Xclusivo.Fragments.FavoritesFragment;
import com.BELDEREX.DJ.Xclusivo.Fragments.HomeFragment;
import com.BELDEREX.DJ.Xclusivo.Fragments.MoreFragment;
import com.BELDEREX.DJ.Xclusivo.Fragments.MusicFragment;
import com.BELDEREX.DJ.Xclusivo.Fragments.SplashFragment;
import com.BELDEREX.DJ.Xclusivo.Task.AbstractAsyncRequestGet;
import com.BELDEREX.DJ.Xclusivo.Task.GetFavoriteSongsTask;
import com.BELDEREX.DJ.Xclusivo.Utils.Constants;
import com.BELDEREX.DJ.Xclusivo.Utils.DialogUtility;
import com.BELDEREX.DJ.Xclusivo.Utils.JsonParser;
import com.BELDEREX.DJ.Xclusivo.Utils.OnGetFavoritesCompleteInterface;
import com.BELDEREX.DJ.Xclusivo.Utils.PrefData;
import com.BELDEREX.DJ.Xclusivo.Utils.Utility;
import com.BELDEREX.tabslinearlayoutlib.TabCustom;
import com.BELDEREX.tabslinearlayoutlib.TabsLinearLayout;
import com.crashlytics.android.Crashlytics;
import com.torroza.djxclusivo.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

/**
 * The class registers itself as the prepared, completion and buffering listener in play_pause, so
 * every player callback lands in this class.
 */
public class MainActivity extends FragmentActivity implements 
		MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
		MediaPlayer.OnBufferingUpdateListener {
	
	private static final String TAG = MainActivity.class.getSimpleName();
	/**
	 * Cached in onCreate and used for every tab swap and for the tag lookups in onBackPressed;
	 * popBackStack fetches its own manager instead.
	 */
	FragmentManager currentFragmentManager;
	
	//Fragments
	protected HomeFragment homeFragment;
	/**
	 * The fragments are created once in onCreate and reused on every tab switch, so each tab gets
	 * back the same fragment object each time it is shown.
	 */
	protected MusicFragment musicFragment;
	protected FavoritesFragment favoritesFragment;
	protected EventsFragment eventsFragment;
	public MoreFragment moreFragment;
	
	
	//SQLite
	public SQLiteDatabase db;
	/**
	 * Kept so onDestroy can close it; db is the writable database opened from it in onCreate.
	 */
	private DJSQLiteHelper dbh;
	
	/**
	 * Disabled while an AsyncGetRequest is running and re-enabled when it finishes;
	 * hide_menu(false) makes it visible once the setting reply is parsed.
	 */
	private TabsLinearLayout tabs_bottom_menu;
	
	//Categories Lists Variables
	private ArrayList<SongsCategories> categories_list = new ArrayList<SongsCategories>();
	/**
	 * Each adapter is built only on the first successful reply, around the list object itself;
	 * later replies clear and refill that same list instead of building a new adapter.
	 */
	private CategoriesListViewAdapter categories_adapter;
	//Songs Lists Variables
	private ArrayList<Song> songs_list = new ArrayList<Song>();
	private SongsListViewAdapter songs_adapter;
	//Favorites Lists
	public ArrayList<Song> favorites_table = null;
	/**
	 * Stays null until the favorites task first completes, and is replaced by the task's list each
	 * time rather than refilled.
	 */
	public FavoritesSongsListViewAdapter favorites_adapter;
	//Event List Variables
	public ArrayList<Event> events = new ArrayList<Event>();
	public EventsListViewAdapter events_adapter;
	//Contacts List Variables
	public ArrayList<DJ_Contact> contacts = new ArrayList<DJ_Contact>();
	public ContactsListViewAdapter contacts_adapter;
	//Social Links Variables
	public ArrayList<DJ_Social> social_links = new ArrayList<DJ_Social>();
	public SocialLinksListViewAdapter social_links_adapter;
	//Photos
	public ArrayList<Gallery> gallery = new ArrayList<Gallery>();
	public GalleryGridAdapter gallery_adapter;
	//Videos
	public ArrayList<VideoGallery> video_gallery = new ArrayList<VideoGallery>();
	public VideosListViewAdapter video_gallery_adapter;
	
	/**
	 * play_pause, next_previous_track, shuffle_track and onPrepared all index this list with
	 * current_song_position, so that position must stay below its size.
	 */
	public ArrayList<Song> current_songs_list = new ArrayList<Song>();
	/**
	 * Null until the TYPE_SETTING_JSON reply is parsed; startMap_Activity and getSetting return or
	 * read whatever has arrived by then.
	 */
	private DJ_Setting setting;
	/**
	 * Shown by play_pause while a new song prepares and dismissed in onPrepared.
	 */
	private Dialog music_wait_Dialog;
	
	/**
	 * Created on the first play_pause call, then released and set to null in onDestroy.
	 */
	public MediaPlayer mediaPlayer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Crashlytics.start(this);
		
		setContentView(R.layout.main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		currentFragmentManager = getSupportFragmentManager();
		// The splash screen goes in before the database and fragments exist; it is only replaced
		// when the setting reply arrives and ShowHomeFragment runs.
		SplashFragment();
		
		//Load SQLite 
		dbh = new DJSQLiteHelper(this);
		db = dbh.getWritableDatabase();
		
		//Create fragments
		homeFragment = new HomeFragment();
		musicFragment = new MusicFragment();
		favoritesFragment = new FavoritesFragment();
		eventsFragment = new EventsFragment();
		moreFragment = new MoreFragment();
		
		//Menu Bottom
		tabs_bottom_menu = (TabsLinearLayout) findViewById(R.id.tabs_bottom_menu);
		// The Constants.TYPE_MENU_* value passed to each addTab is the tag handed back to
		// OnTabClick below.
		tabs_bottom_menu.addTab(-1,R.drawable.home_touch,R.drawable.home,
				R.string.home,R.string.home,
				R.color.menu_active,R.color.menu_inactive, 4, 0,0, TabCustom.ICON_PLACE_ENUM.UNKNOWN,Constants.TYPE_MENU_HOME,null);
		tabs_bottom_menu.addTab(-1,R.drawable.music_touch,R.drawable.music,
				R.string.music,R.string.music,
				R.color.menu_active,R.color.menu_inactive, 4, 0,0, TabCustom.ICON_PLACE_ENUM.UNKNOWN,Constants.TYPE_MENU_MUSIC,null);
		tabs_bottom_menu.addTab(-1,R.drawable.favorites_touch,R.drawable.favorites,
				R.string.favorites,R.string.favorites,
				R.color.menu_active,R.color.menu_inactive, 4, 0,0, TabCustom.ICON_PLACE_ENUM.UNKNOWN,Constants.TYPE_MENU_FAVORITES,null);
		tabs_bottom_menu.addTab(-1,R.drawable.calendar_touch,R.drawable.calendar,
				R.string.events,R.string.events,
				R.color.menu_active,R.color.menu_inactive, 4, 0,0, TabCustom.ICON_PLACE_ENUM.UNKNOWN,Constants.TYPE_MENU_EVENTS,null);
		tabs_bottom_menu.addTab(-1,R.drawable.more_touch,R.drawable.more,
				R.string.more,R.string.more,
				R.color.menu_active,R.color.menu_inactive, 4, 0,0, TabCustom.ICON_PLACE_ENUM.UNKNOWN,Constants.TYPE_MENU_MORE,null);
		tabs_bottom_menu.setOnTabClickListener(new TabsLinearLayout.OnTabClickListener() {
			@Override
			public void OnTabClick(int tag) {
				switch(tag){
				case Constants.TYPE_MENU_HOME: ShowHomeFragment(); break;
				case Constants.TYPE_MENU_MUSIC: ShowMusicFragment(); break;
				// The favorites tab does not switch screens at once: getFAVORITES first loads the
				// favorites, and its callback shows the fragment.
				case Constants.TYPE_MENU_FAVORITES: getFAVORITES(); break;
				case Constants.TYPE_MENU_EVENTS: ShowEventsFragment(); break;
				case Constants.TYPE_MENU_MORE: ShowMoreFragment(); break;
				}
			}
		});
	}

	/**
	 * commitAllowingStateLoss lets the swap commit even after the activity has saved its state,
	 * for example when an async reply arrives late; a lost change is accepted instead of an
	 * exception.
	 */
	public void SplashFragment(){
		getSupportFragmentManager()
			.beginTransaction().replace(R.id.main_frame, new SplashFragment()).commitAllowingStateLoss();
	}
	
	public void ShowHomeFragment(){
		FragmentTransaction ft = currentFragmentManager.beginTransaction();
		// The tag is what onBackPressed looks up to decide which fragment gets the back press.
		ft.replace(R.id.main_frame,  homeFragment, "HomeFragment");
		ft.commitAllowingStateLoss();
	}
	
	public void ShowMusicFragment(){
		FragmentTransaction ft = currentFragmentManager.beginTransaction();
		ft.replace(R.id.main_frame,  musicFragment, "MusicFragment");
		ft.commitAllowingStateLoss();
	}
	
	public void ShowFavoritesFragment(){
		tabs_bottom_menu.setActiveTab(Constants.TYPE_MENU_FAVORITES);
		FragmentTransaction ft = currentFragmentManager.beginTransaction();
		ft.replace(R.id.main_frame,  favoritesFragment, "FavoritesFragment");
		ft.commitAllowingStateLoss();
	}
	
	public void ShowEventsFragment(){
		FragmentTransaction ft = currentFragmentManager.beginTransaction();
		ft.replace(R.id.main_frame,  eventsFragment, "EventsFragment");
		ft.commitAllowingStateLoss();
	}
	
	public void ShowMoreFragment(){
		FragmentTransaction ft = currentFragmentManager.beginTransaction();
		ft.replace(R.id.main_frame,  moreFragment, "MoreFragment");
		ft.commitAllowingStateLoss();
	}
	
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	public void getFAVORITES(){
		
		// The task loads the favorites in the background; the callback stores the returned list in
		// favorites_table and only then shows the favorites screen.
		GetFavoriteSongsTask gft = new GetFavoriteSongsTask(this);		
		gft.execute(this, new OnGetFavoritesCompleteInterface() {
			
			@Override
			public void OnLoadComplete(ArrayList<Song> favorites) {
				favorites_table = favorites;
				ShowFavoritesFragment();
			}
		});
	}

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	public void getSETTING(){
		
		// The type constant tells onPostExecute how to parse the reply and which screen to show,
		// and it also tells NotAccessDialog which getXXX to retry.
		new AsyncGetRequest(this,Constants.TYPE_SETTING_JSON)
			.execute(this,
					AbstractAsyncRequestGet.TYPE_GET_OPERATION.NONE, 
					"http://music-cms.example/cms/index.php/api/extras/app/key/YOUR_API_KEY/sort/asc");
	}
	
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	public void getCATEGORIES(){
		
		new AsyncGetRequest(this,Constants.TYPE_CATEGORIES_JSON)
			.execute(this,
					AbstractAsyncRequestGet.TYPE_GET_OPERATION.NONE, 
					"http://music-cms.example/cms/index.php/api/categories/all/key/YOUR_API_KEY/sort/asc");
	}

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	public void getSONGS(String id, String title){
		
		// The id becomes a path segment of the request. The id and title are kept on the request,
		// so a failed fetch can be retried for the same category through NotAccessDialog.
		new AsyncGetRequest(this,Constants.TYPE_SONGS_JSON,id,title)
			.execute(this,
					AbstractAsyncRequestGet.TYPE_GET_OPERATION.NONE, 
					"http://music-cms.example/cms/index.php/api/music/songs/id_cat/" + id
					+ "/key/YOUR_API_KEY");
	}
	
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	public void getPHOTOS(){
		
		new AsyncGetRequest(this,Constants.TYPE_PHOTOS_JSON)
			.execute(this,
					AbstractAsyncRequestGet.TYPE_GET_OPERATION.NONE, 
					"http://music-cms.example/cms/index.php/api/photos/all/key/YOUR_API_KEY");
	}
	
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	public void getEVENTS(){
		
		new AsyncGetRequest(this,Constants.TYPE_EVENTS_JSON)
			.execute(this,
					AbstractAsyncRequestGet.TYPE_GET_OPERATION.NONE, 
					"http://music-cms.example/cms/index.php/api/events/all/key/YOUR_API_KEY");
	}
	
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	public void getBIOGRAPHY(){
		
		new AsyncGetRequest(this,Constants.TYPE_BIOGRAPHY_JSON)
			.execute(this,
					AbstractAsyncRequestGet.TYPE_GET_OPERATION.NONE, 
					"http://music-cms.example/cms/index.php/api/extras/bio/key/YOUR_API_KEY/sort/asc");
	}
	
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	public void getSOCIAL(){
		
		new AsyncGetRequest(this,Constants.TYPE_SOCIAL_JSON)
			.execute(this,
					AbstractAsyncRequestGet.TYPE_GET_OPERATION.NONE, 
					"http://music-cms.example/cms/index.php/api/extras/social/key/YOUR_API_KEY/sort/asc");
	}

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	public void getVIDEOS(){
		
		new AsyncGetRequest(this,Constants.TYPE_VIDEOS_JSON)
			.execute(this,
					AbstractAsyncRequestGet.TYPE_GET_OPERATION.NONE, 
					"http://music-cms.example/cms/index.php/api/videos/all/key/YOUR_API_KEY/sort/asc");
	}
	
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	public void getCONTACTS(){
		
		new AsyncGetRequest(this,Constants.TYPE_CONTACTS_JSON)
			.execute(this,
					AbstractAsyncRequestGet.TYPE_GET_OPERATION.NONE, 
					"http://music-cms.example/cms/index.php/api/extras/contacts/key/YOUR_API_KEY");
	}
	
	/**
	 * The position indexes the events list as it was last loaded. The venue fields and the theme
	 * colour from the loaded setting are passed to MapActivity as extras.
	 */
	public void startMap_Activity(int position){
		Intent intent = new Intent();
		intent.putExtra("venue_name", events.get(position).getVenue().getVenue_name());
		intent.putExtra("address", events.get(position).getVenue().getAddress());
		intent.putExtra("full_address", events.get(position).getVenue().getFullAddress());
		intent.putExtra("color_theme", setting.getTheme_color_rgb());
		intent.setClass(this,MapActivity.class);
        startActivity(intent);
	}
	
	/**
	 * One request per content type: the base class fetches the URL, and this class turns the reply
	 * into list contents, adapters and fragment calls on the activity.
	 */
	private class AsyncGetRequest extends AbstractAsyncRequestGet{
    	Context context;
    	Dialog dialog;
    	int type;
    	/**
    	 * These are set only by the four-argument constructor (used for songs, with the category
    	 * id and title) and are null otherwise; they pass unchanged to the retry dialog.
    	 */
    	String param_1,param_2;
    	    	
    	public AsyncGetRequest(Context context, int type){
    		this.context = context;
    		this.type = type;
    	}
    	
    	public AsyncGetRequest(Context context, int type, String param_1, String param_2){
    		this.context = context;
    		this.type = type;
    		this.param_1 = param_1;
    		this.param_2 = param_2;
    	}
	    
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The tab bar stays disabled until onPostExecute, which re-enables it whether or not
			// the reply succeeds.
			tabs_bottom_menu.setEnabled(false);
			dialog = DialogUtility.getWaitDialog(context, context.getString(R.string.wait_loading), true);
		}
    	
		@Override
		protected void onPostExecute(final String result) {
			super.onPostExecute(result);
			// A null reply is logged as the text "null", because the concatenation turns it into a
			// string.
			Log.e(TAG, "" + result);
			tabs_bottom_menu.setEnabled(true);
			if (dialog != null && dialog.isShowing()){
				dialog.dismiss();
			}
			// A null or empty reply counts as a failed request. The blocking dialog then offers
			// either the same request again or closing the app.
			if (result == null || result.length() == 0){
				NotAccessDialog(context, type, param_1, param_2);
			}else {
				// parseJsonError returns a message found in the reply. Any non-empty message is
				// shown as a toast, and nothing is parsed or shown for that request.
				String error = JsonParser.parseJsonError(result);
				if(error != null && error.length() > 0){
					Utility.showToast(context, error);
				}else{
					switch (type) {
						case Constants.TYPE_SETTING_JSON: 
							if(result != null){
								// Once settings arrive, the menu is shown and the home fragment
								// replaces the splash screen.
								hide_menu(false);
								setting = JsonParser.parseJsonSetting(result); 
								ShowHomeFragment(); 
							}
							break;
						case Constants.TYPE_CATEGORIES_JSON: 
							categories_list.clear();
							categories_list.addAll(JsonParser.parseJsonCategories(result));
								
							if(categories_adapter == null)
								categories_adapter = new CategoriesListViewAdapter(context, categories_list);
								
							musicFragment.ShowMusicCategoriesFragment();
							break;
						case Constants.TYPE_SONGS_JSON: 
					
							// The songs reply is held until the favorites load, so parseJsonSongs
							// gets both the reply and the current favorites. result is final so
							// the callback can capture it.
							GetFavoriteSongsTask gft = new GetFavoriteSongsTask(MainActivity.this);		
							gft.execute(MainActivity.this, new OnGetFavoritesCompleteInterface() {
								
								@Override
								public void OnLoadComplete(ArrayList<Song> favorites) {
									songs_list.clear();
									songs_list.addAll(JsonParser.parseJsonSongs(result,favorites));
			
									if(songs_adapter == null)
										songs_adapter = new SongsListViewAdapter(MainActivity.this, songs_list);
									// param_2 is the category title given to getSONGS, handed to
									// the songs screen.
									musicFragment.ShowMusicSongsFragment(param_2);
								}
							});
							break;
						case Constants.TYPE_PHOTOS_JSON:
							gallery.clear();
							gallery.addAll(JsonParser.parseJsonPhotos(result));
							if(gallery_adapter == null)
								gallery_adapter = new GalleryGridAdapter(MainActivity.this, gallery);
							moreFragment.ShowMorePhotosFragment();
							break;
						case Constants.TYPE_EVENTS_JSON: 
							events.clear();
							events.addAll(JsonParser.parseJsonEvents(result));
					
							if(events_adapter == null)
								events_adapter = new EventsListViewAdapter(MainActivity.this, events);
							eventsFragment.ShowEventsListFragment();
							break;
						case Constants.TYPE_BIOGRAPHY_JSON:
							// The biography is a single value read from the reply under the key
							// "bio" and passed straight to the fragment.
							moreFragment.ShowMoreMoreBiographyFragment(JsonParser.parseJsonSimpleItem(result,"bio"));
							break;
						case Constants.TYPE_SOCIAL_JSON:	
							social_links.clear();
							social_links.addAll(JsonParser.parseJsonSocails(result));
						
							if(social_links_adapter == null)
								social_links_adapter = new SocialLinksListViewAdapter(context, social_links);
							moreFragment.ShowMoreSocialLinksFragment();
							break;
						case Constants.TYPE_VIDEOS_JSON:
							video_gallery.clear();
							video_gallery.addAll(JsonParser.parseJsonVideos(result));
							
							if(video_gallery_adapter == null)
								video_gallery_adapter = new VideosListViewAdapter(context, video_gallery);
								
							moreFragment.ShowMoreVideosFragment();
							break;
						case Constants.TYPE_CONTACTS_JSON: 
							contacts.clear();
							contacts.addAll(JsonParser.parseJsonContacts(result));
						
							if(contacts_adapter == null)
								contacts_adapter = new ContactsListViewAdapter(MainActivity.this, contacts);
							
							moreFragment.ShowMoreContactsFragment();
							break;
						default: 
							break;
					}
				}
			}
		}
    }
	
	
	/**
	 * The dialog cannot be cancelled, so the user must pick either Try again, which re-sends the
	 * request named by type (with the songs parameters), or Close, which finishes the activity.
	 */
	public void NotAccessDialog(Context context, final int type, final String param_1,final String param_2){
		
		Resources res = context.getResources();
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
 
        alertDialog.setTitle(R.string.error_00);
        alertDialog.setMessage(res.getString(R.string.error_01));
 
        alertDialog.setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	dialog.cancel();
                switch (type) {
				case Constants.TYPE_SETTING_JSON: getSETTING();break;
				case Constants.TYPE_CATEGORIES_JSON: getCATEGORIES(); break;
				case Constants.TYPE_SONGS_JSON: getSONGS(param_1,param_2); break;
				case Constants.TYPE_PHOTOS_JSON: getPHOTOS(); break;
				case Constants.TYPE_EVENTS_JSON: getEVENTS(); break;
				case Constants.TYPE_BIOGRAPHY_JSON: getBIOGRAPHY(); break;
				case Constants.TYPE_SOCIAL_JSON: getSOCIAL(); break;
				case Constants.TYPE_VIDEOS_JSON: getVIDEOS(); break;
				case Constants.TYPE_CONTACTS_JSON: getCONTACTS(); break;
				default: break;
				}
            }
        });
        
        alertDialog.setNegativeButton(R.string.close_app, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	dialog.cancel();
            	// Finishing leads to onDestroy, which stops the service, releases the player and
            	// closes the database.
            	finish();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();  	
	}
	
	/**
	 * These getters return the live lists and adapters, so callers see later refills.
	 */
	public ArrayList<SongsCategories> getCategories_list() {
		return categories_list;
	}
	public CategoriesListViewAdapter getCategories_adapter() {
		return categories_adapter;
	}
	public ArrayList<Song> getSongs_list() {
		return songs_list;
	}
	public SongsListViewAdapter getSongs_adapter() {
		return songs_adapter;
	}
	/**
	 * Forwards the flag to the favorites fragment, which decides whether its empty screen is
	 * shown.
	 */
	public void set_no_favorites(boolean no_favorites) {
		favoritesFragment.set_no_favorites_screen(no_favorites);
	}
	
	/**
	 * Time of the last back press at the root screen. A second press within 2000 ms exits: a press
	 * at t=10000 shows the toast, and one at 11500 passes 10000+2000 > 11500 and finishes. Because
	 * the field starts at 0, the first press always shows the toast.
	 */
	private long back_pressed;
	@Override
	public void onBackPressed() {
		
		boolean main_back = true;
		
		// Each tab replaces the frame, so at most one of these tags is found. That tab's fragment
		// handles the back press first, and its return value decides whether the activity goes on
		// to handle it; on Home and Favorites, main_back stays true.
		if(currentFragmentManager.findFragmentByTag("MusicFragment") != null)
			main_back = musicFragment.onBackPressed();
		else if(currentFragmentManager.findFragmentByTag("MoreFragment") != null)
			main_back = moreFragment.onBackPressed();
		else if(currentFragmentManager.findFragmentByTag("EventsFragment") != null)
			main_back = eventsFragment.onBackPressed();
		
		if(main_back){
			// With an empty activity back stack, leaving takes a double press; otherwise super
			// pops the top transaction.
			if(currentFragmentManager.getBackStackEntryCount() == 0){
					if (back_pressed + 2000 > System.currentTimeMillis()){
						super.onBackPressed();
						finish();
					}
			     	else Toast.makeText(getBaseContext(), R.string.go_exit, Toast.LENGTH_SHORT).show();
					back_pressed = System.currentTimeMillis();
			}else{
				super.onBackPressed();
			}
		}
	}
	
	/**
	 * A count of -1 pops every entry at once. Any other count requests up to count single pops,
	 * each only while an entry is counted. The return value reports whether entries are still
	 * counted afterwards.
	 */
	public boolean popBackStack(int count){
		
		FragmentManager fm = getSupportFragmentManager();
		if(count != -1){
			for(int i = 0; i < count; i++){
				if(fm.getBackStackEntryCount() > 0)
					fm.popBackStack();
			}
		}else{
			if(fm.getBackStackEntryCount() > 0)
				fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
		return fm.getBackStackEntryCount() > 0 ? true : false ;
	}
	
	public void hide_menu(boolean hide){
		if(hide){
			tabs_bottom_menu.setVisibility(View.GONE);
		}else{
			tabs_bottom_menu.setVisibility(View.VISIBLE);
		}
	}
	
	//----------------------MUSIC PLAYER CONTROL -------------------------------
	public int current_song_position;
	public int current_event_position;
	public boolean volume_vis = false;
	
	/**
	 * The handler is created with the activity, so mRunnable runs on the activity's thread and can
	 * call homeFragment directly.
	 */
	final Handler mHandler = new Handler();
	// Updates the progress once per second and moves to the next track when the current one ends;
	// the next track's onPrepared starts it again
	Runnable mRunnable = new Runnable() {
		@SuppressLint("SimpleDateFormat")
		@Override
		public void run() {
			if (mediaPlayer != null) {
				// Durations, not clock times: formatted in UTC, so no zone offset is added
				SimpleDateFormat mm_ss = new SimpleDateFormat("mm:ss");
				mm_ss.setTimeZone(TimeZone.getTimeZone("UTC"));
				// With a duration of 215000 and a position of 95000, left is 120000, shown as
				// "02:00". Under 1000 ms left, the text becomes "00:00", the same as Date(0), so
				// the track is treated as finished.
				long left = (mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition());
				String time_left = mm_ss.format(new Date(left));
		  		if (time_left.equals(mm_ss.format(new Date(0))) == false ) {
		  			// procent is one percent of the duration, so the position divided by it gives
		  			// the percentage played: 95000 / 2150.0 gives 44.
		  			double procent = mediaPlayer.getDuration() / 100.0;
		  			long passed = mediaPlayer.getCurrentPosition();
		  			String time_passed = mm_ss.format(new Date(passed));
		  			int mCurrentPosition = (int) (mediaPlayer.getCurrentPosition() / procent);
		  			homeFragment.set_progress_seek(mCurrentPosition, time_passed, time_left);
		  		}else{
		  			// At the end of a track, the next or a random track is chosen according to the
		  			// shuffle preference. Both paths call play_pause(true), and return stops this
		  			// tick from reposting; onPrepared restarts it for the new song.
		  			if(PrefData.getShuffle() == false){
		  				next_previous_track(true);
		  			}else{
		  				shuffle_track();
		  			}
		  			return;
		  		}
			}
			// This line is also reached when mediaPlayer is null, so the tick keeps polling once a
			// second until its callbacks are removed.
			mHandler.postDelayed(this, 1000);
		}
	};

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.i(TAG,"Completion");
		homeFragment.change_play_pause(false);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.i(TAG,"onPrepared");
		// Closes the wait dialog that play_pause opened for this song.
		if(music_wait_Dialog != null && music_wait_Dialog.isShowing())
			music_wait_Dialog.dismiss();
		mediaPlayer.start();
		homeFragment.change_play_pause(false);
		// The callbacks are removed before run() so that only one tick chain is ever queued, since
		// each run reposts itself.
		mHandler.removeCallbacks(mRunnable);
		mRunnable.run();
		
		// The service is stopped and started again with the details of the song now playing;
		// LargeLogoURL is passed empty.
		stop_service();
		StartService(current_songs_list.get(current_song_position).getTitle(),
 				current_songs_list.get(current_song_position).getCat_title(), 
 				current_songs_list.get(current_song_position).getSong_url(), 
 				"");
		
		Log.i(TAG,"onPrepared " + mediaPlayer.getDuration());
	}
	
	/**
	 * Muting only sets the volume to zero: playback and the progress tick keep going.
	 */
	public void MusicOff() {
        mediaPlayer.setVolume(0f, 0f);
    }
	
	public void MusicOn() {
        mediaPlayer.setVolume(1f, 1f);
    }
	
	/**
	 * The player is released and then set to null, so a later play_pause would build a fresh
	 * player with its listeners registered again.
	 */
	private void releaseMP() {
        if (mediaPlayer!=null) {
            try {
           	    mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
	
	/**
	 * The index wraps around. With 5 songs, next from index 4 goes to 0, and previous from 0 goes
	 * to 4. The new song then starts with play_pause(true).
	 */
	public void next_previous_track(boolean next){
		if(current_songs_list == null || current_songs_list.size() <= 0) return;
		
  		if(next){
  			if(current_song_position == current_songs_list.size()-1){
  				current_song_position = 0;
 			}else{
				current_song_position++;
			}
 		}else{
 			if(current_song_position == 0){
 				current_song_position = current_songs_list.size()-1;
 			}else{
 				current_song_position--;
 			}
 		}
  		homeFragment.change_status(current_songs_list.get(current_song_position).getTitle());
  		play_pause(true);
	}
	
	/**
	 * Picks a random index different from the current one. With a single song the loop is skipped
	 * and that song plays again. An empty list returns early, which keeps nextInt from being
	 * called with 0.
	 */
	public void shuffle_track(){
		if(current_songs_list == null || current_songs_list.size() <= 0) return;
		
		Random randomGenerator = new Random();
		int n = current_song_position;
		while(n == current_song_position && current_songs_list.size() > 1){
			n = randomGenerator.nextInt(current_songs_list.size());
		}
  		// The assignment inside get() updates current_song_position before the title is looked up.
  		homeFragment.change_status(current_songs_list.get(current_song_position = n).getTitle());
  		play_pause(true);
	}
	
	/**
	 * Pausing and seeking to 0 keeps the prepared song loaded, so a later start plays it from the
	 * beginning. mediaPlayer must already exist.
	 */
	public void stop_player(){
		mediaPlayer.pause();
		mediaPlayer.seekTo(0);
	}
	
	public void play_pause(boolean new_song){
		// With an empty list, nothing happens, not even a play/pause toggle.
		if(current_songs_list == null || current_songs_list.size() <= 0) return;
		
		// The player is built on the first call, with this activity registered once as all three
		// listeners.
		if(mediaPlayer == null){
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnCompletionListener(this);
		}
		
		if(new_song){
			//Start New
			try {	
				// No progress while the new song prepares: onPrepared starts it again
				mHandler.removeCallbacks(mRunnable);
				// reset returns the player to the idle state, so setDataSource can be called even
				// while a song is playing.
				mediaPlayer.reset();
				mediaPlayer.setDataSource(current_songs_list.get(current_song_position).getSong_url());
				// prepareAsync returns immediately; playback starts in onPrepared, which also
				// closes the dialog opened next.
				mediaPlayer.prepareAsync();
				
				music_wait_Dialog = DialogUtility.getWaitDialog(this, getString(R.string.wait_loading), true);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				Utility.showToast(this, R.string.error_00);
			} catch (SecurityException e) {
				e.printStackTrace();
				Utility.showToast(this, R.string.error_00);
			} catch (IllegalStateException e) {
				e.printStackTrace();
				Utility.showToast(this, R.string.error_00);
			} catch (IOException e) {
				e.printStackTrace();
				Utility.showToast(this, R.string.error_00);
			}
		}else{
			//Play or Pause
			if(mediaPlayer.isPlaying() == true){
				mediaPlayer.pause();
				homeFragment.change_play_pause(true);
			}
			else{
				mediaPlayer.start();
				homeFragment.change_play_pause(false);
			}
		}
	}
	
	/**
	 * The volume keys are consumed here and routed to the home fragment, so the system volume
	 * handling does not see them.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	  switch (keyCode) {
	  case KeyEvent.KEYCODE_VOLUME_DOWN:
		  homeFragment.VolumeDown();
	    return true;
	  case KeyEvent.KEYCODE_VOLUME_UP:
		  homeFragment.VolumeUp();
	    return true;
	  default:
	    return super.onKeyDown(keyCode, event);
	  }
	}
	
	/**
	 * The song details travel to ServicePlayer as intent extras; startService delivers them to the
	 * service.
	 */
	public void StartService(String title, String name, String StreamURL, String LargeLogoURL){
		
		  Intent myIntent = new Intent(this, ServicePlayer.class).putExtra("title", title).putExtra("name", name).
			putExtra("StreamURL",StreamURL).putExtra("LargeLogoURL", LargeLogoURL);
		  startService(myIntent);
	 }
	
	public void stop_service(){
		  stopService(new Intent(this, ServicePlayer.class));
	}
	
	 //-----------------SETTING-----------------------------------
	 public DJ_Setting getSetting() {
		return setting;
	}
	 // - - - - - - - - - LIFE CYCLE - - - - - - - - - - - - -
		@Override
		protected void onStop() {
			super.onStop();
		}

		@Override
		protected void onPause() {
			super.onPause();
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			// The tick is stopped before the player is released, so it cannot run against a
			// released player; then the database closes, the service stops and the player is
			// freed.
			mHandler.removeCallbacks(mRunnable);
			dbh.close();
			stop_service();
			releaseMP();
			Log.i("d", "MainActivity: onDestroy()");
		}
}
