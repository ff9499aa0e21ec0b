/*
 * Keeps a purchase flag and a purchase type in the private "clplayer" preferences file. Each
 * instance opens that file and one editor in its constructor, and the other methods reuse them.
 */
package com.cybefen.clplayer.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class PurchsedManager {

    public static final String PURCHASED_TYPE="type";
    public int counter=0;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    public Context context;

    public PurchsedManager(Context context) {
        this.context = context;

        preferences = context.getSharedPreferences("clplayer", context.MODE_PRIVATE);
        editor = preferences.edit();


    }

    /**
     * Writes both values and commits synchronously, so isPurchased and getPurchasedType see them
     * as soon as this returns.
     */
    public void createPurchsedSession(boolean purchsed,String type){

        //Store the purchase state in shared preferences
        editor.putBoolean("purchsed", purchsed);
        editor.putString(PURCHASED_TYPE,type);

        editor.commit();
    }

    public String getPurchasedType(){

        // Null when no purchase session has been created yet.
        String type=preferences.getString(PURCHASED_TYPE,null);

        return  type;
    }

    public boolean isPurchased(){
        boolean status = preferences.getBoolean("purchsed", false);

        return status;

    }
}
