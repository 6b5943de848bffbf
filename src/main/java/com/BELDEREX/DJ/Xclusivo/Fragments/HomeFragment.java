/*
 * Builds the player screen: a banner ad, the home image with a blurred copy as background,
 * transport buttons, shuffle and volume toggles, a time seek bar and a volume seek bar. Playback
 * itself lives in MainActivity. This fragment forwards taps to the activity's methods and exposes
 * setters such as change_play_pause, change_status and set_progress_seek so the activity can
 * update the display. Volume is set on the system music stream: VolumeChange maps the bar to a
 * stream level and SeekBarVolumeChange maps the level back. onResume restores preferences and
 * brings the title, icon and volume bar back in line with the player state.
 */
package com.BELDEREX.DJ.Xclusivo.Fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.BELDEREX.DJ.Xclusivo.Utils.FastBlur;
import com.BELDEREX.DJ.Xclusivo.Utils.LoadImageUtility;
import com.BELDEREX.DJ.Xclusivo.Utils.PrefData;
import com.BELDEREX.DJ.Xclusivo.Utils.Utility;
import com.torroza.djxclusivo.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class HomeFragment extends Fragment{
	
	  
	  /** HomeFragment*/
	  static final String TAG = "HomeFragment:";

	  /** MainActivity*/
	  private MainActivity activity;

	  /** instances*/
	  private TextView status;
	  private TextView time_passed;
	  private TextView time_left;

	  private SeekBar seekBar_volume;
	  private SeekBar seekBar_time;
	  
	  private ImageView play_pause;
	  private ImageView shuffle;

	  private LinearLayout volumeLL;
    
	  private Resources res;

	  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		  //inflate the layout
		  View view = inflater.inflate(R.layout.home_fragment, container, false);
		  activity = (MainActivity) getActivity();
		  res = activity.getResources();

        // Loads stored preferences before set_image_shuffle below reads the shuffle state.
        PrefData.restore(activity);
		  
		//google admob
		  AdView adView = new AdView(getActivity());
		  // The ad unit id comes from a string resource, and the ad view is added to the adMob
		  // container before the request is sent.
		  adView.setAdSize(AdSize.SMART_BANNER);
		  adView.setAdUnitId(this.getResources().getString(R.string.admob_publisher_id));
		  LinearLayout layout = (LinearLayout)view.findViewById(R.id.adMob);
		  layout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

		  volumeLL= (LinearLayout)view.findViewById(R.id.volumeLL);
		  
		  seekBar_volume = (SeekBar)view.findViewById(R.id.seekBar_volume);
		  seekBar_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// This fires for user drags and for programmatic setProgress alike, so
				// SeekBarVolumeChange also writes the volume back through here.
				VolumeChange(progress);
			}
		  });
		  seekBar_time = (SeekBar)view.findViewById(R.id.seekBar_time);
		  seekBar_time.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) { }
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) { }
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Progress is treated as a percent of the track: with a 200000 ms duration and
				// progress 25, procent is 2000.0 and the seek goes to 50000 ms.
				if (activity.mediaPlayer!=null && fromUser ) {
					double procent = activity.mediaPlayer.getDuration () / 100.0;
					activity.mediaPlayer.seekTo ((int)(procent*progress) );
				} else {
					// With no player, a user drag snaps the bar back to zero; programmatic updates
					// are left alone.
					if (activity.mediaPlayer==null && fromUser) {
						seekBar_time.setProgress(0);
					}
				}
			}
		  });
		  
		status = (TextView)view.findViewById(R.id.status);
		time_passed = (TextView)view.findViewById(R.id.time_passed);
		time_left = (TextView)view.findViewById(R.id.time_left);

		play_pause = (ImageView)view.findViewById(R.id.play_pause);
		  
		shuffle = (ImageView)view.findViewById(R.id.shuffle);
		set_image_shuffle();
		shuffle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The preference is flipped first, then the icon is read again from it.
				PrefData.change_shuffle(activity);
				set_image_shuffle();
			}
		});
		ImageView backward = (ImageView)view.findViewById(R.id.backward);
		backward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.next_previous_track(false);
			}
		});
		ImageView stop = (ImageView)view.findViewById(R.id.stop);
		stop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passing true shows the play icon, since playback is stopping.
				change_play_pause(true);
				activity.stop_player();
			}
		});
		ImageView forward = (ImageView)view.findViewById(R.id.forward);
		forward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.next_previous_track(true);
			}
		});
		final ImageView volume = (ImageView)view.findViewById(R.id.volume);
		// The visibility flag lives on the activity, so it outlives this fragment's view when the
		// view is re-created.
		show_hide_volume(volume,activity.volume_vis);
		volume.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (activity.volume_vis) {
					activity.volume_vis=false;
				} else {
					activity.volume_vis=true;
				}
				show_hide_volume(volume,activity.volume_vis);
			}
		});

		//change home image
		final ImageView main_image = (ImageView)view.findViewById(R.id.main_image);
		final LinearLayout  main_layout = (LinearLayout)view.findViewById(R.id.main_layout);
		// The callback runs with the loaded bitmap; every step is inside the try, so a failure
		// leaves the image and background as they were.
		LoadImageUtility.SimpleLoadImage(activity, main_image, new LoadImageUtility.OnCalc() {
			@Override
			public void OnComplete(final Bitmap bitmap) {
				try {
					Bitmap croppedbitmap= LoadImageUtility.BitmapCrop(bitmap, false);
					Point screenSize = Utility.getDisplaySize(activity);
					int height_screen = screenSize.y;
					// The foreground image is a square whose side is half the screen height; for
					// example, a 960 px tall screen gives 480 x 480.
					int imageHeight = (int) (height_screen / 2F);
					int imageWidth = imageHeight;
					LoadImageUtility.slideIn(activity, main_image);

					croppedbitmap= LoadImageUtility.getResizeBitmap(croppedbitmap, imageHeight, imageWidth);
					croppedbitmap= LoadImageUtility.getCroppedBitmapWithColor(croppedbitmap, activity.getSetting().getTheme_color_rgb());

					main_image.setImageBitmap(croppedbitmap);

					// The background uses the original, uncropped bitmap blurred with radius 50.
					Bitmap bitmap2=FastBlur.doBlur(bitmap, 50, false);
					main_layout.setBackgroundDrawable(new BitmapDrawable(activity.getResources(),bitmap2));
				}
				catch(Exception e) {}
			}
		}, activity.getSetting().getMain_image());

		  play_pause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.play_pause(false);
			}
		  });
		return view;
	}	  
	  
	   public void set_image_shuffle() {
		   if (shuffle!=null) {
               if (PrefData.getShuffle()) {
	    		    shuffle.setImageResource(R.drawable.shuffle_up);
	    	  } else  {
	    		    shuffle.setImageResource(R.drawable.shuffle);
	    	  }	   
		   }
	   }

		/**
		 * The flag names the icon to show: true shows play and false shows pause.
		 */
		public void change_play_pause(boolean play) {
			if (play) {
	    		  play_pause.setImageResource(R.drawable.play);
			} else {
	    		  play_pause.setImageResource(R.drawable.pause);
			}
		}

		public void change_status(String status_string) {
		    status.setText(status_string);
		}

		/**
		 * The position is expected on the bar's 0 to 100 scale; because fromUser is false here,
		 * the seek listener does not move the player.
		 */
		public void set_progress_seek(int mCurrentPosition,String time_passed_text,String time_left_text) {
		    seekBar_time.setProgress(mCurrentPosition);
		    time_passed.setText(time_passed_text);
		    time_left.setText(time_left_text);
		}

		public void show_hide_volume(ImageView volume,boolean volume_vis) {
            if (!volume_vis) {
          	  volume.setImageResource(R.drawable.volume);
          	  volumeLL.setVisibility(View.GONE);
            } else {
          	  volume.setImageResource(R.drawable.volume_up);
          	  volumeLL.setVisibility(View.VISIBLE);
            }
		}
		public  void VolumeChange(int progress){
		    AudioManager manager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
		    // One is added to the stream maximum, so the bar maps onto max+1 steps; for example,
		    // max 15 gives 16, and progress 50 becomes 8.0, rounded to 8.
		    int  MaxVolume=manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)+1;
		    double i=((double)MaxVolume*progress)/(double)100;
		    int volume=(int)Math.round(i);    
		    manager.setStreamVolume(AudioManager.STREAM_MUSIC,
		    volume, 0);
		}
		public  void VolumeUp(){
		    AudioManager manager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
		    int MaxVolume=manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		    int  CurrentVolume=manager.getStreamVolume(AudioManager.STREAM_MUSIC);

		    // At the maximum the level stays the same but is still written, so the system volume
		    // panel is shown either way.
		    if(CurrentVolume<MaxVolume){
		        CurrentVolume+=1;
		    }
		    manager.setStreamVolume(AudioManager.STREAM_MUSIC,
		    CurrentVolume,AudioManager.FLAG_SHOW_UI);

		    SeekBarVolumeChange();
		}
		public  void VolumeDown(){
		    AudioManager manager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
		    int  CurrentVolume=manager.getStreamVolume(AudioManager.STREAM_MUSIC);
		    // Stops at zero; the system panel is shown and the bar is updated each time.
		    if(CurrentVolume>0){
		        CurrentVolume-=1;
		    }
		    manager.setStreamVolume(AudioManager.STREAM_MUSIC,
		    CurrentVolume,     AudioManager.FLAG_SHOW_UI);
		    SeekBarVolumeChange();
		}

		public void SeekBarVolumeChange() {
		    AudioManager manager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
		    // Uses the same max+1 scale as VolumeChange: level 8 with max 15 gives 8*100/16 = 50,
		    // with integer division truncating.
		    int MaxVolume=manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)+1;
		    int CurrentVolume=manager.getStreamVolume(AudioManager.STREAM_MUSIC);
		    seekBar_volume.setProgress(CurrentVolume*100/MaxVolume);		
		}
		
		@Override
		public void onResume(){
			super.onResume();
            PrefData.restore(activity);
			SeekBarVolumeChange();
			// The title lookup requires current_song_position to be a valid index into the current
			// list.
			if (activity.current_songs_list!=null && activity.current_songs_list.size()>0) {
				status.setText(activity.current_songs_list.get(activity.current_song_position).getTitle());
				if (activity.mediaPlayer!=null && activity.mediaPlayer.isPlaying()) {
		    		  play_pause.setImageResource(R.drawable.pause);
				} else {
					// With no player, the icon is left as it is.
					if (activity.mediaPlayer!=null && !activity.mediaPlayer.isPlaying()) {
		    		  play_pause.setImageResource(R.drawable.play);
					}
				}
			} else {
				// A null or empty list shows the no-song message and the play icon.
				status.setText(res.getString(R.string.no_song));
	    		  play_pause.setImageResource(R.drawable.play);
			}
        }
}
