/*
 * Shows the user's saved practices in a grid, followed by an add entry. A practice opens
 * MainDetail with its link, and the add entry opens AddNewPractice. onCreate builds the list once
 * through load_listgroup from Define_Data.get_data_your_practice. Back, from the header icon or
 * the system key, opens MainActivity. An interstitial and a banner are requested as well, and the
 * banner is placed in re_ads once it loads.
 */
package com.velmelor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmelor.Common_Class.Define_Data;
import com.velmelor.Common_Class.item_list_group;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class YourPractice_List extends AppCompatActivity {

    ArrayList<item_list_group> listdata;
    /**
     * Never reassigned here, so every MainDetail launch from this screen passes group 1.
     */
    private int i_group=1;
    InterstitialAd mInterstitialAd;
    int c_color;
    StartAppAd startAppAd ;
    private AdView adView;
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_practice__list);
        // Theme colour handed to Adapter_yourPactice for drawing the grid items.
        c_color=getResources().getColor(R.color.n_style3);
        listdata=new ArrayList<>();
        load_listgroup();

        ImageView i_back=findViewById(R.id.imageView8);
        i_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backtomain();
            }
        });
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        requestNewInterstitial();
        StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
        startAppAd= new StartAppAd(this);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        AdRequest adRequest = new AdRequest.Builder().build();


        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {
                RelativeLayout layout = findViewById(R.id.re_ads);
                if (layout != null) {
                    layout.removeAllViews();
                    layout.addView(adView);
                }
            }
        });
    }
    public void load_listgroup(){
        TextView tv_title=findViewById(R.id.textView4);
        tv_title.setText(getString(R.string.your_practice));
        // Replaces the empty list made in onCreate. The add entry is appended after the saved
        // practices, so it always sits at position size-1.
        listdata=Define_Data.get_data_your_practice(getApplicationContext());
        listdata.add(new item_list_group(getString(R.string.add), getResources().getDrawable(R.drawable.ic_addnew), Define_Data.str_add_new_prac));
        //Xử lí grid view
        ArrayAdapter<item_list_group> adapter = new ArrayAdapter<>(this,
                android.R.layout.activity_list_item, listdata);

        GridView gridView = findViewById(R.id.grv);

        // Khởi tạo adapter và thiết lập dữ liệu cho gridview
        gridView.setAdapter(adapter);
        // After the append the list holds at least one item, so this branch runs and the custom
        // adapter replaces the plain ArrayAdapter set just above.
        if(listdata.size()>0){
            gridView.setAdapter(new Adapter_yourPactice(this, listdata, c_color));
            // Bắt sự kiện khi người dùng đang click vào một item trên gridview
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                // With three saved practices the list has four items: positions 0 to 2 open
                // MainDetail with that item's link, and position 3 opens AddNewPractice.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    // The last item is the "add new" entry
                    if(position<listdata.size()-1) {
                        Intent intent = new Intent(getApplicationContext(), MainDetail.class);
                        intent.putExtra(Define_Data.t_link_detail, listdata.get(position).getT_link());
                        intent.putExtra(Define_Data.str_group, i_group);
                        startActivity(intent);
                    }
                    else if(position==listdata.size()-1){
                        Intent intent = new Intent(getApplicationContext(), AddNewPractice.class);
                        startActivity(intent);

                    }
                }
            });
        }

    }
    public void backtomain(){
        final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        backtomain();
    }
}
