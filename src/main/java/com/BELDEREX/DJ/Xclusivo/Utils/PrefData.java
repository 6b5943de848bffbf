/*
 * Keeps the shuffle flag in a static field and mirrors it to the default SharedPreferences under
 * the key "shuffle". restore must run before the stored value is seen in memory. setShuffle and
 * SettingClear change only the in-memory flag, while change_shuffle flips it and writes it
 * straight away through save.
 */
package com.BELDEREX.DJ.Xclusivo.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class PrefData {
    private static final String TAG = "PrefData";

    public static boolean shuffle;

    public static boolean getShuffle() {
        return shuffle;
    }

    public static void setShuffle(boolean bool) {
        shuffle = bool;
    }

    public static void change_shuffle(Context context){
        if(shuffle) shuffle = false;
        else shuffle = true;
        save(context);
    }

    public static void save(Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("shuffle", shuffle);
        // commit writes synchronously on the calling thread; its boolean success result is ignored
        // here.
        editor.commit();
    }

    public static void restore(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Falls back to false when the key has never been saved.
        shuffle = prefs.getBoolean("shuffle", false);
    }

    public static void SettingClear() {
        Log.v(TAG,"SettingClear");
        shuffle = false;
    }

}
