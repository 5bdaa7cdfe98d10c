/*
 * Turns a list of Item_Info_Slide into ViewPager pages. Each page inflates item_slide, shows the
 * slide's banner drawable above its name, and is itself the key that instantiateItem returns and
 * isViewFromObject matches.
 */
package com.velmelor.Common_Class;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmelor.R;

import java.util.ArrayList;

/**
 * Pages for MainDetail's ViewPager: one item_slide page per slide, its banner above its name.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private ArrayList<Item_Info_Slide> listData;
    private LayoutInflater layoutInflater;

    /**
     * The list is held by reference, not copied; getCount reads its current size.
     */
    public ViewPagerAdapter(Context aContext, ArrayList<Item_Info_Slide> listData) {
        this.listData = listData;
        layoutInflater = LayoutInflater.from(aContext);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and then added by hand, because a PagerAdapter must add
        // the page to the container itself before returning it.
        View view = layoutInflater.inflate(R.layout.item_slide, container, false);
        ImageView i_banner = view.findViewById(R.id.imageView);
        TextView tv_name = view.findViewById(R.id.textView);
        i_banner.setImageDrawable(listData.get(position).getDr_banner());
        tv_name.setText(listData.get(position).getName());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView from instantiateItem; the object is the page view returned there.
        container.removeView((View) object);
    }
}
