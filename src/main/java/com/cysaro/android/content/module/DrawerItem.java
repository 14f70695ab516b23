package com.cysaro.android.content.module;

/**
 * One row of the left menu (item_drawer: icon and title); not parsed from JSON.
 */
public class DrawerItem {
    public int id;
    public int icon;
    public String title;

    /**
     * All three values are kept as given; nothing is checked or defaulted.
     */
    public DrawerItem(int id, int icon, String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }
}
