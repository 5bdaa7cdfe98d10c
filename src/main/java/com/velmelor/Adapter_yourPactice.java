/*
 * Shows the user's saved practice list, with a name, a tinted icon and a delete button on each row
 * except the last. Delete removes the row's entry from the shown list and from the string list
 * returned by Define_Data.list_str_data. It then joins the remaining strings with commas, writes
 * them to SharedPreferences under Define_Data.str_parc and refreshes the rows. Positions in the
 * shown list and in the saved string list must match, because one index removes from both.
 */
package com.velmelor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmelor.Common_Class.Define_Data;
import com.velmelor.Common_Class.item_list_group;

import java.util.ArrayList;

public class Adapter_yourPactice extends BaseAdapter {

    private ArrayList<item_list_group> listData;

    private LayoutInflater layoutInflater;
    private int idd_color;
    Context mcontext;
    public Adapter_yourPactice(Context aContext, ArrayList<item_list_group> listData,int id_color) {
        this.listData = listData;
        layoutInflater = LayoutInflater.from(aContext);
        idd_color=id_color;
        mcontext=aContext;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_list_your_pactice, null);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.textView7);
            holder.i_icon=convertView.findViewById(R.id.imageView9);
            holder.i_delete=convertView.findViewById(R.id.imageView10);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The last entry cannot be deleted
        if(position==listData.size()-1){
            // Both branches set visibility explicitly, because a recycled row would otherwise keep
            // the visibility from its previous position.
            holder.i_delete.setVisibility(View.GONE);
        }else {
            holder.i_delete.setVisibility(View.VISIBLE);
        }
        // The saved list is read again every time a row is bound, so each delete handler works on
        // a copy taken when its row was last bound.
        final ArrayList<String> saved_list=Define_Data.list_str_data(mcontext);
        holder.i_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured when the row was bound. The refresh below rebinds
                // every row, so the handlers pick up the shifted positions.
                listData.remove(position);
                saved_list.remove(position);
                // Store the remaining entries as a comma-separated list
                String v_value="";
                // For example, removing index 1 from ["3","5","8"] leaves ["3","8"], which is
                // stored as "3,8". An empty list stores "".
                for(int z=0;z<saved_list.size();z++){
                    if(z==0){
                        v_value+=saved_list.get(z);
                    }else {
                        v_value+=","+saved_list.get(z);
                    }
                }
                SharedPreferences sharedpreferences = mcontext.getSharedPreferences(Define_Data.MyPREFERENCES, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(Define_Data.str_parc,v_value);
                // commit writes synchronously, so the stored string is updated before the rows are
                // rebound.
                editor.commit();
                // Rebinding also moves the hidden delete button onto the new last row.
                notifyDataSetChanged();

            }
        });

        holder.name.setText(listData.get(position).getT_name());
        holder.i_icon.setImageDrawable(listData.get(position).getIcon());
        holder.i_icon.setColorFilter(idd_color);
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        ImageView i_icon,i_delete;
    }
}
