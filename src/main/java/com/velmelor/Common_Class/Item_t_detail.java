/*
 * Groups a name, an Intent and a list of Item_Info_Slide entries into one holder. Nothing is
 * derived: each getter returns what the constructor or the matching setter last stored.
 */
package com.velmelor.Common_Class;

import android.content.Intent;

import java.util.ArrayList;

public class Item_t_detail {
    private Intent intent;
    private ArrayList<Item_Info_Slide> listdata;
    private String name;

    public Item_t_detail() {
    }

    /**
     * Arguments come in the order name, intent, list, which differs from the field order.
     */
    public Item_t_detail(String name,Intent intent, ArrayList<Item_Info_Slide> listdata) {
        this.intent = intent;
        this.listdata = listdata;
        this.name =name;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public ArrayList<Item_Info_Slide> getListdata() {
        return listdata;
    }

    public void setListdata(ArrayList<Item_Info_Slide> listdata) {
        this.listdata = listdata;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
