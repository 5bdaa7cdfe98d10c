/*
 * Holds a Drawable paired with a name string, both set by the two-argument constructor or the
 * setters; the empty constructor leaves both null.
 */
package com.velmelor.Common_Class;

import android.graphics.drawable.Drawable;

public class Item_Info_Slide {
    private Drawable dr_banner;
    private String name;

    public Item_Info_Slide() {
    }
    /**
     * Stores the references as passed, with no null check or copy.
     */
    public Item_Info_Slide(Drawable dr_banner,String name) {
        this.dr_banner = dr_banner;
        this.name = name;
    }

    public Drawable getDr_banner() {
        return dr_banner;
    }

    public void setDr_banner(Drawable dr_banner) {
        this.dr_banner = dr_banner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
