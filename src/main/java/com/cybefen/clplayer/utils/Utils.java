package com.cybefen.clplayer.utils;

import android.content.Context;
import android.view.View;

import com.cybefen.clplayer.adepter.RecyclerViewAdapter;

import java.util.Locale;

/**
 * Formatting helpers shared by the lists, and the immersive flags the player puts on its dialogs.
 */
public class Utils {

    public static final int ui_flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public Context context;

    public Utils(Context context) {
        this.context = context;
    }

    /**
     * Same format as the video list: "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String getDuration(double milliseconds) {
        return RecyclerViewAdapter.getDuration(milliseconds);
    }

    /**
     * Sizes in steps of 1024 with one decimal, for example 1572864 gives "1.5 MB".
     */
    public static String humanReadableByteCount(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.getDefault(), "%.1f %sB", bytes / Math.pow(1024, exp), "KMGTPE".charAt(exp - 1));
    }
}
