/*
 * Checks the Events tab against the stub server's events: the list and its row layout, the info
 * screen reached by a tap, the back button, and the map opened from a venue address. Both tests
 * start at Home and open the fourth tab. The expected texts come from the server's data, so
 * changing that data means changing these assertions.
 */
package com.BELDEREX.DJ.Xclusivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.Data.Event;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.torroza.djxclusivo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class EventsTest extends AppRun {

    /**
     * Reads a TextView's text by id under the given view. A missing id ends in a
     * NullPointerException rather than a null result.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listThenInfoThenBack() {
        startApp();
        clickTab(3);
        ListView events = list(R.id.events_list);
        // The server serves two events, and row 1 is the second of them.
        assertEquals(2, events.getAdapter().getCount());
        View row = row(events, 1);
        assertEquals("Thu, Dec. 31", text(row, R.id.date_event));
        assertEquals("New Year Party", text(row, R.id.name_event));
        assertEquals("Lakeside Hall", text(row, R.id.venue_event));
        // An event with no venue and a date in another form, shown in that recycled row.
        activity.events.add(new Event(3, "Open Air", "", "TBA", "20:00", "0", null));
        // Passing row as convertView reuses the view built for position 1, so the asserts also
        // prove that every field is overwritten, including the empty venue.
        events.getAdapter().getView(2, row, events);
        assertEquals("TBA", text(row, R.id.date_event));
        assertEquals("Open Air", text(row, R.id.name_event));
        assertEquals("", text(row, R.id.venue_event));
        activity.events.remove(2);

        // The tap opens the info screen. event_title exists only there, so waiting for it marks
        // the switch.
        clickItem(events, 1);
        waitFor(() -> activity.findViewById(R.id.event_title) != null);
        View info = activity.getWindow().getDecorView();
        assertEquals("New Year Party", text(info, R.id.title));
        assertEquals("Lakeside Hall", text(info, R.id.event_venue));
        assertEquals("7 Shore Road", text(info, R.id.event_address));
        assertEquals("Lakeview", text(info, R.id.event_city));
        assertEquals("Thu, Dec. 31", text(info, R.id.event_date));
        assertEquals("21:30", text(info, R.id.event_time));

        activity.findViewById(R.id.back).performClick();
        // Back is complete when the list is shown again and the info view is gone.
        waitFor(() -> activity.findViewById(R.id.events_list) != null && activity.findViewById(R.id.event_title) == null);
    }

    @Test
    public void addressOpensTheVenueOnTheMap() {
        startApp();
        clickTab(3);
        // Row 0 is the first event, and its venue is what the map screen must show.
        clickItem(list(R.id.events_list), 0);
        waitFor(() -> activity.findViewById(R.id.event_address_LL) != null);
        activity.findViewById(R.id.event_address_LL).performClick();
        // The address tap starts MapActivity instead of switching fragments, so the started intent
        // is built into a second activity by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<MapActivity> map = Robolectric.buildActivity(MapActivity.class, intent).setup();
        MapActivity mapActivity = map.get();
        assertEquals("Blue Room", text(mapActivity.getWindow().getDecorView(), R.id.title));
        GoogleMap googleMap = ((SupportMapFragment) mapActivity.getSupportFragmentManager()
                .findFragmentById(R.id.mapSupportMapFragment)).getMap();
        // Markers are added asynchronously, so the test waits until there is exactly one.
        waitFor(() -> googleMap.getMarkers().size() == 1);
        Marker marker = googleMap.getMarkers().get(0);
        // A delta of 1e-9 requires the coordinates to pass through unchanged. The camera must be
        // centred on the same latitude.
        assertEquals(40.8021, marker.getPosition().latitude, 1e-9);
        assertEquals(-124.1637, marker.getPosition().longitude, 1e-9);
        assertEquals(40.8021, googleMap.getCameraTarget().latitude, 1e-9);

        // The info window adapter builds the marker's popup view, which holds the venue name and
        // address.
        View window = googleMap.getInfoWindowAdapter().getInfoContents(marker);
        assertEquals("Blue Room", text(window, R.id.venue_nameTextView));
        assertEquals("12 Harbor Street", text(window, R.id.addressTextView));

        mapActivity.findViewById(R.id.back).performClick();
        // Back finishes the map activity. Destroying its controller afterwards ends its lifecycle
        // within this test.
        assertTrue(mapActivity.isFinishing());
        map.pause().stop().destroy();
    }
}
