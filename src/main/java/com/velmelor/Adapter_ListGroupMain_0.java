/*
 * Supplies grid rows for a list of item_list_group entries, each showing the entry's name and
 * icon. Every icon gets the one tint colour fixed at construction. A row is inflated once and its
 * views are kept in a ViewHolder stored as the view's tag, so reused rows only rebind text,
 * drawable and tint. The list is kept by reference, so the caller's changes show after
 * notifyDataSetChanged.
 */
package com.velmelor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmelor.Common_Class.item_list_group;

import java.util.ArrayList;

public class Adapter_ListGroupMain_0 extends BaseAdapter {

    private ArrayList<item_list_group> listData;

    private LayoutInflater layoutInflater;
    private int idd_color;
    Context context;

    public Adapter_ListGroupMain_0(Context aContext, ArrayList<item_list_group> listData, int id_color) {
        this.listData = listData;
        layoutInflater = LayoutInflater.from(aContext);
        idd_color=id_color;
        context=aContext;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means there is no recycled row to reuse, so the row is inflated and
        // its views are looked up once.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_list_main, null);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.textView3);
            holder.i_icon = convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.name.setText(listData.get(position).getT_name());
        holder.i_icon.setImageDrawable(listData.get(position).getIcon());
        // The same colour tints every icon, whatever the drawable's own colours.
        holder.i_icon.setColorFilter(idd_color);
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        ImageView i_icon;
    }
}
