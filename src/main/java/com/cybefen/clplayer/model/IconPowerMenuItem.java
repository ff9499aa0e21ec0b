/*
 * Pairs a Drawable with a title string. The constructor sets both, and the getters and setters
 * read or replace either one.
 */
package com.cybefen.clplayer.model;

import android.graphics.drawable.Drawable;

public class IconPowerMenuItem {

    public Drawable icon;
    public String title;

    public IconPowerMenuItem(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
