/*
 * Holds one public static String, Privacy_po, that any class can read or replace.
 */
package com.cybefen.clplayer.utils;

public class Handle_Ads_Manager {
    public static  String Privacy_po="";

}
