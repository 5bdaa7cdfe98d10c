/*
 * Shows one exercise, looked up by a link key from the intent (Define_Data.str_focus when the key
 * is empty), as swipeable ViewPager slides with a row of dot indicators. The selected page's dot
 * is highlighted, and the "next" bar is hidden on the last page. Start launches the Intent
 * supplied by the Item_t_detail, with the group added. In onCreate the detail is loaded first,
 * then add_data_list builds the slides and dots, then _load_pageView attaches the pager. The dots
 * must exist before _load_pageView indexes them.
 */
package com.velmelor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmelor.Common_Class.Define_Data;
import com.velmelor.Common_Class.Item_Info_Slide;
import com.velmelor.Common_Class.Item_t_detail;
import com.velmelor.Common_Class.ViewPagerAdapter;

import java.util.ArrayList;

public class MainDetail extends AppCompatActivity {

    String str_key_detail=Define_Data.str_focus;
    ViewPager viewPager;
    ArrayList<ImageView> list_images;
    ArrayList<Item_Info_Slide> listdata;
    int i_group=1;
    Item_t_detail item_detail;
    RelativeLayout re_next;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_detail);

        viewPager=findViewById(R.id.viewpages);
        listdata= new ArrayList<>();
        list_images= new ArrayList<>();
        Intent iin= getIntent();
        Bundle b = iin.getExtras();
        if(b!=null)
        {
            str_key_detail=b.getString(Define_Data.t_link_detail);
            // An empty key falls back to the default exercise.
            if(str_key_detail.length()==0){
                str_key_detail=Define_Data.str_focus;
            }
            // A missing group reads as 0 and becomes 1.
            i_group=b.getInt(Define_Data.str_group);
            if(i_group==0){
                i_group=1;
            }
        }
        item_detail=Define_Data.get_detail_train(str_key_detail,getApplicationContext());
        TextView tv_title=findViewById(R.id.textView);
        tv_title.setText(item_detail.getName());
        ImageView i_back=findViewById(R.id.imageView);
        i_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backtomain();
            }
        });

        Button btn_next=findViewById(R.id.button4);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one page forward from the current one, with animation. For example, from
                // index 1 of four slides it goes to index 2.
                viewPager.setCurrentItem(getItem(1), true);
            }
        });

        Button btn_start=findViewById(R.id.button5);
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iin = item_detail.getIntent();
                // The group is forwarded so the exercise screen can pass it on.
                iin.putExtra(Define_Data.str_group, i_group);
                startActivity(iin);
            }
        });
        // re_next must be looked up before _load_pageView, which may hide it.
        re_next=findViewById(R.id.re_next);
        add_data_list();
        _load_pageView();
    }

    private void _load_pageView(){
        if(listdata.size()>0){
            ViewPagerAdapter viewPagerAdapter= new ViewPagerAdapter(this,listdata);
            viewPager.setAdapter(viewPagerAdapter);
            // The first dot is highlighted by hand because no selection event fires for the
            // initial page.
            list_images.get(0).setImageResource(R.drawable.item_dotted_choice);
            // onPageSelected does not fire for the first page, so a single slide hides "next" here.
            if(list_images.size()==1){
                re_next.setVisibility(View.GONE);
            }
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // All dots are reset first, so only the selected page's dot is highlighted.
                _nochoice();
                list_images.get(position).setImageResource(R.drawable.item_dotted_choice);
                // Hide the "next" bar on the last page
                if(position==list_images.size()-1){
                 re_next.setVisibility(View.GONE);
                }else {
                    re_next.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private void add_data_list(){
        if(listdata.size()>0){
            listdata.clear();
        }
        // listdata now refers to the list held by the detail item, and the dots are built from it.
        listdata=item_detail.getListdata();
        addList_small();

    }

    // Builds one page indicator dot per slide
    private void addList_small(){

        LinearLayout ln_listicon=findViewById(R.id.ln_list_small);


        // One dot per slide keeps the dot indices equal to the page indices used in
        // onPageSelected.
        for(int i=0;i<listdata.size();i++){
            ImageView i_dot=new ImageView(this);
            i_dot.setImageResource(R.drawable.item_dotted_no);
            // LayoutParams sizes are in pixels, so each dot is 25 by 25 px with a 5 px margin.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(25,25);
            layoutParams.setMargins(5,5,5,5);
            i_dot.setLayoutParams(layoutParams);
            i_dot.setScaleType(ImageView.ScaleType.FIT_START);
            // Each dot's view id is set to its slide index.
            i_dot.setId(i);
            ln_listicon.addView(i_dot);
            list_images.add(i_dot);
        }

    }
    private void _nochoice(){
        for(int i=0;i<list_images.size();i++){
            list_images.get(i).setImageResource(R.drawable.item_dotted_no);
        }
    }
    private int getItem(int i) {
        // The offset is relative to the current page and is not clamped to the page count.
        return viewPager.getCurrentItem() + i;
    }
    public void backtomain()
    {
        // Only the back arrow uses this. The system back button keeps its default behaviour here.
        Intent iin = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(iin);
    }
}
