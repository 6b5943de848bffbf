/*
 * Lists favorite songs with a 1-based number, title and category title, and lets the user remove
 * one when the adapter is built with onDel true. getCount also tells the activity whether the list
 * is empty. A delete tap runs AddDelFavoriteSongsTask with the DEL operation and the song's id. On
 * success the callback clears the favorite flag on matching songs in the activity's main list and
 * removes the song here, and then the activity's favorites adapter is notified. Rows alternate two
 * backgrounds by position.
 */
package com.BELDEREX.DJ.Xclusivo.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.DB.BDWork;
import com.BELDEREX.DJ.Xclusivo.Data.Song;
import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.BELDEREX.DJ.Xclusivo.Task.AddDelFavoriteSongsTask;
import com.BELDEREX.DJ.Xclusivo.Utils.OnAddDelCompleteInterface;
import com.torroza.djxclusivo.R;

import java.util.ArrayList;

public class FavoritesSongsListViewAdapter extends BaseAdapter {

    protected MainActivity activity;
    private ArrayList<Song> favorites_songs = new ArrayList<Song>();

    private LayoutInflater inflater = null;
    /**
     * Created in the constructor from the activity; getView does not use it.
     */
    BDWork bdWork ;
    /**
     * Fixed at construction: true shows the delete icon on every row, and false hides it and shows
     * a spacer text instead.
     */
    boolean onDel;

    public FavoritesSongsListViewAdapter(MainActivity activity, ArrayList<Song> favorites_songs, boolean onDel) {
        this.favorites_songs = favorites_songs;
        this.activity = activity;
        bdWork = new BDWork(activity);
        this.onDel = onDel;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * The list calls this whenever it lays out, so the activity's no-favorites flag tracks the
     * list size. For example, size 0 sets it true and size 3 sets it false.
     */
    public int getCount() {
        if (favorites_songs.size() > 0) {
            activity.set_no_favorites(false);
        } else { activity.set_no_favorites(true);}
        return favorites_songs.size();
    }

    public Object getItem(int position) {
        return favorites_songs.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolderFavorites holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.favorites_list_item, null);
            holder = new ViewHolderFavorites();


            holder.SongLL = (LinearLayout) convertView.findViewById(R.id.SongLL);
            holder.number = (TextView) convertView.findViewById(R.id.number);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.cat_title = (TextView) convertView.findViewById(R.id.cat_title);
             holder.delete = (ImageView) convertView.findViewById(R.id.delete);
            holder.text_margin = (TextView) convertView.findViewById(R.id.text_margin);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolderFavorites) convertView.getTag();
        }


        try {

            // Display numbers start at 1, so position 0 shows "1".
            int number = position + 1;
            holder.number.setText(Integer.toString(number));

            final String title = favorites_songs.get(position).getTitle();
            holder.title.setText(title);

            final String cat_title = favorites_songs.get(position).getCat_title();
            holder.cat_title.setText(cat_title);

            // Each branch sets both views because a recycled row may carry the other visibility
            // state.
            if (onDel) {
                holder.delete.setVisibility(View.VISIBLE);
                holder.text_margin.setVisibility(View.GONE);
            }else {
                holder.delete.setVisibility(View.GONE);
                holder.text_margin.setVisibility(View.VISIBLE);
            }

            // The song itself is kept, not its position, which can change before the task ends.
            final Song song = favorites_songs.get(position);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AddDelFavoriteSongsTask ad = new AddDelFavoriteSongsTask(activity);
                    ad.execute(activity, new OnAddDelCompleteInterface() {
                               @Override
                               public void OnLoadComplete(boolean isSuccess) {
                                   if (isSuccess) {
                                       // Every song in the main list with the same id is
                                       // unflagged, so all copies of that song stop showing as
                                       // favorites.
                                       for (int i = 0; i < activity.getSongs_list().size(); i++) {
                                           if (activity.getSongs_list().get(i).getId_song() == song.getId_song()) {
                                               activity.getSongs_list().get(i).setFavorite(false);
                                           }
                                       }
                                       // remove(Object) drops the first element equal to the kept
                                       // Song, so the right item goes even if positions shifted
                                       // while the task ran.
                                       favorites_songs.remove(song);
                                   }
                                       // Runs on failure too, which redraws the list unchanged.
                                       activity.favorites_adapter.notifyDataSetChanged();
                               }
                           }, AddDelFavoriteSongsTask.TYPE_ADD_DEL_OPERATION.DEL,
                            song.getId_song());
                }
            });



            // Even positions get row_bg1 and odd ones get row_bg2, so position 0 uses row_bg1 and
            // position 1 uses row_bg2. The background is set on each bind so it overwrites what
            // the recycled row had.
            if (position % 2 == 0) {
                holder.SongLL.setBackgroundResource(R.drawable.row_bg1);
            } else {
                holder.SongLL.setBackgroundResource(R.drawable.row_bg2);
            }



        } catch (Exception e) {
            Log.e("AAAAAAAAAAAAAAAAAAAA", "BEDA");
            e.printStackTrace();
        }


        return convertView;
    }
}
