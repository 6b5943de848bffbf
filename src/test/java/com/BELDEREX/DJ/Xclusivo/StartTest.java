package com.BELDEREX.DJ.Xclusivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.torroza.djxclusivo.R;

import org.junit.Test;

public class StartTest extends AppRun {

    @Test
    public void splashGivesWayToHomeWithMenuAndThemeColour() {
        startApp();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabs_bottom_menu).getVisibility());
        assertEquals("No song selected", ((TextView) activity.findViewById(R.id.status)).getText().toString());
        assertEquals(0xFF1E88E5, activity.getSetting().getTheme_color_rgb());
    }
}
