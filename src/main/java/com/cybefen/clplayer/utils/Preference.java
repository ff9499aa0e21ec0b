/*
 * Stores small settings in the private "ConnectPreferences" file (mode 0, which is MODE_PRIVATE),
 * plus one string kept in the app's default preferences under the key "Utils". Every write uses
 * commit(), which writes synchronously on the calling thread; its success result is ignored. When
 * an entry is missing, the readers return fixed defaults: "0", 0, false or "".
 */
package com.cybefen.clplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class Preference {

    static String PREME="ConnectPreferences";

    public static String getSettings(Context context,String key){
        // A missing key yields the string "0", not null, so callers can parse it without a null
        // check.
        return context.getSharedPreferences(PREME,0).getString(key,"0");
    }

    public static void saveSettings(Context context, String key,String data) {
        SharedPreferences pref = context.getSharedPreferences(PREME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, data);
        editor.commit();
    }

    public static void saveDuration(Context context, String key,int duration) {
        Log.e("Utils", "Saving:" + key + ":" + duration);
        SharedPreferences pref = context.getSharedPreferences(PREME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, duration);
        editor.commit();
    }


     public static int getDuration(Context context,String key) {
        Log.e("Utils", "Get:" + key);
        return context.getSharedPreferences(PREME,0).getInt(key, 0);
    }

    public static  String getVideoData(Context context) {
        // This reads from the default preferences file, not PREME, so the value is kept apart from
        // the other settings.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("Utils", "");
    }

    public static  void setVideoData(Context context, String link) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("Utils", link).commit();
    }

    /**
     * This setter, setAdsRemovedPurcshed and setAdsPurchesData all write a boolean to the same
     * file in the same way, so only the key separates their entries; reusing a key across them
     * overwrites the value.
     */
    public static void setRating (Context context, boolean check, String key){
        SharedPreferences pref = context.getSharedPreferences(PREME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, check);
        editor.commit();
    }

    public static boolean isRatting(Context context, String key) {
        return context.getSharedPreferences(PREME,0).getBoolean(key, false);
    }

    public static void setAdsRemovedPurcshed(Context context, boolean check, String key){
        SharedPreferences pref = context.getSharedPreferences(PREME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, check);
        editor.commit();
    }

    public static boolean getAdsRemovedPurchesData(Context context,String key) {
        return context.getSharedPreferences(PREME,0).getBoolean(key, false);
    }



    public static void setAdsPurchesData(Context context, boolean check, String key){
        SharedPreferences pref = context.getSharedPreferences(PREME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, check);
        editor.commit();
    }

    public static boolean getAdsPurchesData(Context context,String key) {
        return context.getSharedPreferences(PREME,0).getBoolean(key, false);

    }


}
