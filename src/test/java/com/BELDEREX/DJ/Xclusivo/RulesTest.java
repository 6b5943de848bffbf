/*
 * Plain Robolectric tests with no activity. They call Utility, JsonParser, LoadImageUtility,
 * FastBlur and BDWork directly and check what comes back. NATIVE graphics mode gives real Bitmap
 * pixels, so pixel reads show what the drawing code produced.
 */
package com.BELDEREX.DJ.Xclusivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.BELDEREX.DJ.Xclusivo.DB.BDWork;
import com.BELDEREX.DJ.Xclusivo.Data.Song;
import com.BELDEREX.DJ.Xclusivo.Data.Venue;
import com.BELDEREX.DJ.Xclusivo.Utils.FastBlur;
import com.BELDEREX.DJ.Xclusivo.Utils.JsonParser;
import com.BELDEREX.DJ.Xclusivo.Utils.LoadImageUtility;
import com.BELDEREX.DJ.Xclusivo.Utils.Utility;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** The rules the jobs rest on: the geocode query and result, the home image's shaping, the favourites table. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {

    @Test
    public void geocodeQueryEncodesTheFullAddressAndTheFirstResultIsTaken() {
        Venue venue = new Venue(12, "Lakeside Hall", "7 Shore Road", "Lakeview", "", "97630");
        // The full address runs postcode, city, street, name, with no trace of the empty field,
        // and words are joined with '+'. The boolean becomes the sensor parameter.
        assertEquals("?address=97630+Lakeview+7+Shore+Road+Lakeside+Hall&sensor=false",
                Utility.generateGeocodeAddress(venue.getFullAddress(), false));
        // Values are form-encoded as UTF-8: '&' becomes %26, a space becomes '+', and é becomes
        // the two bytes %C3%A9.
        assertEquals("?address=A%26B+%C3%A9&sensor=true", Utility.generateGeocodeAddress("A&B é", true));

        // Only the first entry of results is read; the second, at 10, 20, is ignored.
        LatLng place = JsonParser.parseLatLng("{\"results\":[{\"geometry\":{\"location\":{\"lat\":40.8,\"lng\":-124.1}}},"
                + "{\"geometry\":{\"location\":{\"lat\":10,\"lng\":20}}}]}");
        // A delta of 0 demands exact equality.
        assertEquals(40.8, place.latitude, 0);
        assertEquals(-124.1, place.longitude, 0);
    }

    @Test
    public void homeImageIsCroppedSquareRingedAndBlurred() {
        Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.WHITE);
        for (int y = 0; y < 100; y++) wide.setPixel(100, y, Color.BLACK);
        // A 200x100 bitmap is cropped to its centred 100x100 square. The offset is 50, so the
        // black column at x=100 lands at x=50.
        Bitmap square = LoadImageUtility.BitmapCrop(wide, false);
        assertEquals(100, square.getWidth());
        assertEquals(100, square.getHeight());
        // The centre column stays in the middle of the square.
        assertEquals(Color.BLACK, square.getPixel(50, 50));

        // The arguments are height then width: (60, 40) gives a bitmap 40 wide and 60 high.
        Bitmap resized = LoadImageUtility.getResizeBitmap(square, 60, 40);
        assertEquals(40, resized.getWidth());
        assertEquals(60, resized.getHeight());

        // The ringed copy keeps the 100 px size. The corner outside the circle is transparent, the
        // colour sits one pixel in from the edge, and the image shows inside.
        Bitmap ringed = LoadImageUtility.getCroppedBitmapWithColor(square, Color.RED);
        assertEquals(100, ringed.getWidth());
        assertEquals(0, Color.alpha(ringed.getPixel(0, 0)));
        assertEquals(Color.RED, ringed.getPixel(50, 1));
        assertEquals(Color.WHITE, ringed.getPixel(30, 50));

        Bitmap blurred = FastBlur.doBlur(wide, 5, false);
        assertEquals(200, blurred.getWidth());
        assertEquals(100, blurred.getHeight());
        // A value strictly between 0 and 255 shows the black column was mixed with the white
        // around it.
        int middle = Color.red(blurred.getPixel(100, 50));
        assertTrue(middle > 0 && middle < 255);
        // The line spreads over the radius and no further.
        assertEquals(middle, Color.red(blurred.getPixel(105, 50)));
        assertEquals(Color.WHITE, blurred.getPixel(106, 50));
        // The source is left as it was.
        assertEquals(Color.BLACK, wide.getPixel(100, 50));
    }

    private static Song song(int id, String title) {
        // Only the id and title vary between calls. The favourite flag is passed as false.
        return new Song(id, 1, 2, title, "http://media.example/" + id + ".mp3", "", "", "", "", 0, "Chill Out", false);
    }

    @Test
    public void favouritesKeepTheirOrderAndDeleteGoesById() {
        BDWork db = new BDWork(RuntimeEnvironment.getApplication());
        // The test relies on a fresh application database that starts with no favourites.
        db.open(true);
        assertTrue(db.getFavoriteSongs().isEmpty());
        assertTrue(db.addFavoriteSong(song(202, "Midnight Lounge")));
        assertTrue(db.addFavoriteSong(song(201, "Ocean Breeze")));
        // Adding an id that is already there inserts a second row instead of replacing the first,
        // so three rows come back in insertion order.
        assertTrue(db.addFavoriteSong(song(202, "Midnight Lounge")));

        ArrayList<Song> stored = db.getFavoriteSongs();
        assertEquals(3, stored.size());
        assertEquals(202, stored.get(0).getId_song());
        assertEquals(201, stored.get(1).getId_song());
        // Rows read back are marked favourite even though the song was built with false.
        assertTrue(stored.get(1).getFavorite());
        assertEquals("Chill Out", stored.get(1).getCat_title());

        // Every row of that song goes; deleting an absent id still succeeds.
        assertTrue(db.deleteFavoriteSong(202));
        assertTrue(db.deleteFavoriteSong(999));
        stored = db.getFavoriteSongs();
        assertEquals(1, stored.size());
        assertEquals("Ocean Breeze", stored.get(0).getTitle());
        db.close();
    }
}
