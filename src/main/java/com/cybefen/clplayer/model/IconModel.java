/*
 * Pairs an int icon value with a name string, set through the constructor and changed through the
 * setters.
 */
package com.cybefen.clplayer.model;

public class IconModel {
    public int icon;
    public  String iconName;

    public IconModel(int icon, String iconName) {
        this.icon = icon;
        this.iconName = iconName;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }
}
