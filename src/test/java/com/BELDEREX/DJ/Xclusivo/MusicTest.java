/*
 * Drives the Music tab through the activity that the AppRun helpers build: the category list, one
 * category's song list, playback from a row, back navigation, and starring and deleting
 * favourites. The tests assert on widget texts and visibilities and on the activity's own fields
 * (mediaPlayer, current_songs_list, favorites_table, getSongs_list). Stored favourites are checked
 * by opening a BDWork directly, so what is saved can be told apart from what the screen shows. The
 * expected titles and counts are the catalogue the app loads in these tests, so they change with
 * that data.
 */
package com.BELDEREX.DJ.Xclusivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.DB.BDWork;
import com.BELDEREX.DJ.Xclusivo.Data.Song;
import com.torroza.djxclusivo.R;

import org.junit.Test;

import java.util.ArrayList;

public class MusicTest extends AppRun {

    /**
     * Finds the view with this id inside a list row and returns its text. It throws
     * ClassCastException if that view is not a TextView, and NullPointerException if the row has
     * no view with that id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Each call opens and closes its own BDWork. That lets it be polled repeatedly inside waitFor
     * without leaving a connection open, and it always reads the database rather than the
     * activity's lists.
     */
    private ArrayList<Song> favouritesInDb() {
        BDWork db = new BDWork(activity);
        db.open(false);
        ArrayList<Song> songs = db.getFavoriteSongs();
        db.close();
        return songs;
    }

    @Test
    public void categoriesThenSongsThenPlayAndBack() {
        startApp();
        clickTab(1);
        ListView categories = list(R.id.categories_list);
        // There are two categories: row 0 is House Sets, and row 1, clicked below, is Chill Out.
        assertEquals(2, categories.getAdapter().getCount());
        assertEquals("House Sets", text(row(categories, 0), R.id.name));

        clickItem(categories, 1);
        ListView songs = list(R.id.songs_list);
        // The song screen's title shows the chosen category, and each row repeats it in cat_title.
        assertEquals("Chill Out", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(2, songs.getAdapter().getCount());
        View first = row(songs, 0);
        // The number column is 1-based, so row 0 shows "1".
        assertEquals("1", text(first, R.id.number));
        assertEquals("Ocean Breeze", text(first, R.id.title));
        assertEquals("Chill Out", text(first, R.id.cat_title));

        clickItem(songs, 1);
        // Playback starts asynchronously, so the test waits for the player instead of asserting
        // right after the click. Row 1 of Chill Out is Midnight Lounge.
        waitFor(() -> activity.mediaPlayer != null && activity.mediaPlayer.isPlaying());
        assertEquals("Midnight Lounge", activity.current_songs_list.get(activity.current_song_position).getTitle());

        // Back from the song list returns to the category list and takes the song list's view out
        // of the hierarchy.
        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.categories_list) != null);
        assertEquals(null, activity.findViewById(R.id.songs_list));
    }

    @Test
    public void starAddsFavouriteAndDeleteRemovesItAndItsStar() {
        startApp();
        clickTab(2);
        // With nothing stored, the Favourites tab shows its empty-state layout. The test relies on
        // starting with an empty database.
        waitFor(() -> activity.findViewById(R.id.no_favorites_LL) != null
                && activity.findViewById(R.id.no_favorites_LL).getVisibility() == View.VISIBLE);

        clickTab(1);
        clickItem(list(R.id.categories_list), 0);
        ListView songs = list(R.id.songs_list);
        // Row 1 is starred before row 0, so the stored order differs from the list order and the
        // two can be told apart.
        row(songs, 1).findViewById(R.id.favorite).performClick();
        row(songs, 0).findViewById(R.id.favorite).performClick();
        // Starring sets the flag on the Song objects in getSongs_list. Both flags must be set
        // before the database is read.
        waitFor(() -> activity.getSongs_list().get(0).getFavorite() && activity.getSongs_list().get(1).getFavorite());
        ArrayList<Song> stored = favouritesInDb();
        assertEquals(2, stored.size());
        // In the order they were starred.
        assertEquals("Warehouse Nights", stored.get(0).getTitle());
        assertEquals("Sunrise Groove", stored.get(1).getTitle());

        clickTab(2);
        ListView favourites = list(R.id.favorites_list);
        waitFor(() -> favourites.getAdapter() != null && favourites.getAdapter().getCount() == 2);
        assertEquals("Warehouse Nights", text(row(favourites, 0), R.id.title));
        // Delete buttons stay hidden until edit mode is on.
        assertEquals(View.GONE, row(favourites, 0).findViewById(R.id.delete).getVisibility());

        // The edit toggle relabels itself Done and shows each row's delete button.
        activity.findViewById(R.id.edit).performClick();
        assertEquals("Done", ((TextView) activity.findViewById(R.id.edit_text)).getText().toString());
        View firstRow = row(favourites, 0);
        assertEquals(View.VISIBLE, firstRow.findViewById(R.id.delete).getVisibility());
        firstRow.findViewById(R.id.delete).performClick();
        // Deleting Warehouse Nights also clears the star on row 1 of the song list, where that
        // song sits in the first category.
        waitFor(() -> activity.favorites_table.size() == 1);
        assertEquals("Sunrise Groove", activity.favorites_table.get(0).getTitle());
        assertFalse(activity.getSongs_list().get(1).getFavorite());
        assertEquals(1, favouritesInDb().size());

        // A tap plays from the favourites.
        clickItem(favourites, 0);
        waitFor(() -> activity.mediaPlayer != null && activity.mediaPlayer.isPlaying());
        assertEquals("Sunrise Groove", activity.current_songs_list.get(activity.current_song_position).getTitle());

        // Edit mode is still on, so the delete button is visible. Removing the last favourite
        // brings back the empty-state layout.
        row(favourites, 0).findViewById(R.id.delete).performClick();
        waitFor(() -> activity.findViewById(R.id.no_favorites_LL).getVisibility() == View.VISIBLE);
        assertTrue(favouritesInDb().isEmpty());

        // Two deletes in quick succession each remove their own song.
        clickTab(1);
        songs = list(R.id.songs_list);
        row(songs, 0).findViewById(R.id.favorite).performClick();
        row(songs, 1).findViewById(R.id.favorite).performClick();
        waitFor(() -> favouritesInDb().size() == 2);
        clickTab(2);
        ListView again = list(R.id.favorites_list);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == 2);
        activity.findViewById(R.id.edit).performClick();
        // Both rows are taken before either delete. The second click therefore acts on a row
        // captured before the list changed, and each click must still remove its own song.
        View first = row(again, 0), second = row(again, 1);
        first.findViewById(R.id.delete).performClick();
        second.findViewById(R.id.delete).performClick();
        waitFor(() -> favouritesInDb().isEmpty() && activity.favorites_table.isEmpty());
        assertFalse(activity.getSongs_list().get(0).getFavorite() || activity.getSongs_list().get(1).getFavorite());
    }
}
