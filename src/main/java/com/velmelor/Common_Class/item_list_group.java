/*
 * Bundles two strings, t_name and t_link, with a Drawable icon; the empty constructor leaves all
 * three null until the setters run.
 */
package com.velmelor.Common_Class;

import android.graphics.drawable.Drawable;

public class item_list_group {
    private String t_name,t_link;
    private Drawable icon;

    public item_list_group() {
    }

    /**
     * Arguments come as name, icon, link, so swapping the two strings still compiles but mixes up
     * name and link.
     */
    public item_list_group(String t_name,Drawable icon,String t_link) {
        this.icon = icon;
        this.t_name = t_name;
        this.t_link = t_link;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getT_name() {
        return t_name;
    }

    public void setT_name(String t_name) {
        this.t_name = t_name;
    }

    public String getT_link() {
        return t_link;
    }

    public void setT_link(String t_link) {
        this.t_link = t_link;
    }
}
