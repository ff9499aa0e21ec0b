/*
 * Collects string key constants, a preferences file name, and two static mutable values, groups
 * and name, that any class can read and change.
 */
package com.cybefen.clplayer.utils;

import com.cybefen.clplayer.model.AlbumDetail;

import java.util.ArrayList;

public class DataConstrant {

    public static final String SHARED_PREFS = "ConnectPreferences";
    public static final String ADS_KEY = "ads_key";
    public static final String RATE_KEY = "rate_key";
    public static final String ADS_REMOVE_KEY = "ads_remove_key";
    /**
     * A single list shared across the process, starting empty. Every class that reads it sees the
     * same AlbumDetail objects.
     */
    public static ArrayList<AlbumDetail> groups = new ArrayList<>();
    public static String name="";

    public static final String VIDEO_PATH = "video_path";


    public static final String MINUTE = "minute";
    public static final String HOUR = "hour";
    public static final String SECOND = "second";
    public static final String RESOLUTION = "resolution";
    public static final String DURATION = "duration";
    public static final String SEEK_TO = "current_position";
    public static final String LAST_PLYED_VIDEO = "last_played_video";
    public static final String LAST_BUCKET = "last_bucket";
    public static final String TOTAL_MINUTE = "total_minute";
    public static final String TOTAL_HOUR = "total_hour";
    public static final String TOTAL_SECOND = "total_second";
    /**
     * LAST_POSITON, LAST_GROUP_POSITON and LAST_VIDEO_PATH use their own names in capitals as
     * values, unlike the lowercase keys around them. Changing a value makes it a different key.
     */
    public static final String LAST_POSITON = "LAST_POSITON";
    public static final String LAST_GROUP_POSITON = "LAST_GROUP_POSITON";
    public static final  String DIRECTORY_PATH="directory_path";
    public static final String LAST_VIDEO_PATH="LAST_VIDEO_PATH";
}
