/*
 * Shows the exercises of one group, chosen by a number from 1 to 10 passed in the intent. It sets
 * the title, loads that group's list from Define_Data and tints the icons with a per-group colour.
 * Tapping an item opens MainDetail with the item's link key and the group. In onCreate the group
 * is read first, then the colour is chosen, then the list is loaded, because the adapter takes the
 * colour at construction. Banner, interstitial and StartApp setup match AddNewPractice.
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

public class List_Group extends AppCompatActivity {

    private int i_group=1;
    ArrayList<item_list_group> listdata;
    int c_color;
    private AdView adView;
    InterstitialAd mInterstitialAd;
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list__group);

        Intent iin= getIntent();
        Bundle b = iin.getExtras();
        // n_style3 is the default colour. It stays for group 1 and for any group outside 2 to 9,
        // such as 10.
        c_color= getResources().getColor(R.color.n_style3);
        if(b!=null)
        {
            // A missing key reads as 0 and is mapped to group 1.
            i_group=b.getInt(Define_Data.str_group);
            if(i_group==0){
                i_group=1;
            }

        }
        listdata= new ArrayList<>();
        // This must run after i_group is set and after the default colour above. It returns the
        // colour and also stores it in the field.
        c_color=get_id_color();
        load_listgroup();


        ImageView i_back=findViewById(R.id.imageView8);
        i_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backtomain();
            }
        });
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Config.ADMOB_INTERSTITIAL_ID);
        requestNewInterstitial();

        //	Initializing StartApp with the developer and app IDs
        StartAppAd.init(this, Config.START_APP_DEV_ID, Config.START_APP_ADS_ID);

        startAppAd = new StartAppAd(this);

        //	Creating an AdView object.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Config.ADMOB_BANNER_ID);
        //	Creating an AdRequest and	load ad first.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //	Setting	an AdListener for	the AdView.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                //	Successfully loaded
                //	an ad.
                RelativeLayout layout = findViewById(R.id.re_ads);
                if (layout != null) {
                    layout.removeAllViews();
                    layout.addView(adView);
                }
            }
        });
    }
    StartAppAd startAppAd;

    // Updates this.c_color for groups 2-9; other groups keep the current color
    public int get_id_color(){
        // The local shadows the field, and both branches leave it equal to this.c_color. For
        // example, group 4 stores and returns n_style6, while group 1 returns the unchanged
        // default.
        int c_color;
        if(i_group==1){
            c_color= this.c_color;
        }else {
            if(i_group==2){
                this.c_color=getResources().getColor(R.color.n_style4);
            }else if(i_group==3){
                this.c_color=getResources().getColor(R.color.n_style5);
            }else if(i_group==4){
                this.c_color=getResources().getColor(R.color.n_style6);
            }else if(i_group==5){
                this.c_color=getResources().getColor(R.color.n_style7);
            }else if(i_group==6){
                this.c_color=getResources().getColor(R.color.n_style2);
            }else if(i_group==7){
                this.c_color=getResources().getColor(R.color.n_style3);
            }else if(i_group==8){
                this.c_color=getResources().getColor(R.color.n_style5);
            }else if(i_group==9){
                this.c_color=getResources().getColor(R.color.n_style7);
            }
            c_color= this.c_color;
        }
     return c_color;
    }
    public void load_listgroup(){


        TextView tv_title=findViewById(R.id.textView4);
        // A group outside 1 to 10 leaves the title unchanged and keeps the empty list made in
        // onCreate, so the grid shows nothing.
        if(i_group==1){
            tv_title.setText(getString(R.string.g_morning));
            listdata=Define_Data._getdata_morning(getApplicationContext());
        }else if(i_group==2){
            tv_title.setText(getString(R.string.g_Relaxation));
            listdata=Define_Data._getdata_Relaxation(getApplicationContext());
        }else if(i_group==3){
            tv_title.setText(getString(R.string.g_DryEye));
            listdata=Define_Data._getdata_DtyEye(getApplicationContext());
        }else if(i_group==4){
            tv_title.setText(getString(R.string.g_Breathing));
            listdata=Define_Data._getdata_Breathing(getApplicationContext());
        }else if(i_group==5){
            tv_title.setText(getString(R.string.g_Evening));
            listdata=Define_Data._getdata_Evening(getApplicationContext());
        }else if(i_group==6){
            tv_title.setText(getString(R.string.g_Accommodation_Spasm));
            listdata=Define_Data._getdata_Accommodation(getApplicationContext());
        }else if(i_group==7){
            tv_title.setText(getString(R.string.g_AllDay));
            listdata=Define_Data._getdata_AllDay(getApplicationContext());
        }else if(i_group==8){
            tv_title.setText(getString(R.string.g_Stimulation));
            listdata=Define_Data._getdata_Stimulation(getApplicationContext());
        }else if(i_group==9){
            tv_title.setText(getString(R.string.g_Eye_Muscles));
            listdata=Define_Data._getdata_Eye_muscles(getApplicationContext());
        }else if(i_group==10){
            tv_title.setText(getString(R.string.g_Lazy_Eye));
            listdata=Define_Data._getdata_Lazy_eyes(getApplicationContext());
        }
        // Fallback adapter for an empty list. It is replaced by Adapter_ListGroupMain_0 when there
        // are entries.
        ArrayAdapter<item_list_group> adapter = new ArrayAdapter<>(List_Group.this, android.R.layout.activity_list_item, listdata);
        GridView gridView = findViewById(R.id.grv);

        gridView.setAdapter(adapter);
        if (listdata.size() > 0) {
            // c_color must already hold the group colour at this point, because the adapter keeps
            // the value it is given.
            gridView.setAdapter(new Adapter_ListGroupMain_0(this, listdata, c_color));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        final int position, long id) {
                   Intent iin = new Intent(getApplicationContext(), MainDetail.class);
                    // The link is the key MainDetail uses to look up the exercise detail.
                    iin.putExtra(Define_Data.t_link_detail, listdata.get(position).getT_link());
                    // The group is forwarded so later screens can return to the same group.
                    iin.putExtra(Define_Data.str_group, i_group);
                    startActivity(iin);
                }
            });
        }
    }
    public void backtomain()
    {
        Intent iin = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(iin);
    }


    @Override
    public void onBackPressed() {
        // Back starts MainActivity instead of returning to the previous screen.
        backtomain();
    }
}
