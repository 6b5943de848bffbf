/*
 * Callback interface that delivers a list of Song objects when loading finishes.
 */
package com.BELDEREX.DJ.Xclusivo.Utils;

import com.BELDEREX.DJ.Xclusivo.Data.Song;

import java.util.ArrayList;

public interface OnGetFavoritesCompleteInterface {
    void OnLoadComplete(ArrayList<Song> arrayList);
}
