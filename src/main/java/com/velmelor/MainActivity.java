/*
 * Builds the home screen, where ten grids each preview a few entries from a Define_Data source.
 * Tapping an entry or a group's "see all" text opens a detail, list or add screen, and the shared
 * interstitial is shown right after that activity starts if it has loaded. onCreate fills the
 * grids first, then wires the rate, share and more icons, then creates the interstitial,
 * initialises StartApp and builds a banner that joins the re_ads container only once it loads.
 * Every click handler reads the single mInterstitialAd field, and the lifecycle overrides forward
 * resume, pause and destroy to the banner and StartApp objects.
 */
package com.velmelor;

import android.content.Intent;
import android.net.Uri;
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

public class MainActivity extends AppCompatActivity {

    //admob
    private AdView adView;
    //Ads google
    InterstitialAd mInterstitialAd;

    /**
     * Created in onCreate after StartAppAd.init, and used without a null check in onResume and
     * onPause, so it must be assigned before those callbacks run.
     */
    StartAppAd startAppAd;

    /**
     * Builds a default request and starts loading the interstitial in the background. Only
     * onCreate calls this here, so one load is requested each time the activity is created;
     * isLoaded() in the click handlers stays false until that load completes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Loading is asynchronous; each click handler checks isLoaded() before show(), so a tap
        // made before the ad arrives simply opens the next screen without an ad.
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the loadgroup calls, because each of them looks up its
        // GridView and "see all" TextView by id in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The grids are filled before mInterstitialAd is assigned further down. This works because
        // their handlers only read the field when a click happens, and by then onCreate has
        // finished.
        loadgroup0();
        loadgroup1();
        loadgroup2();
        loadgroup3();
        loadgroup4();
        loadgroup5();
        loadgroup6();
        loadgroup7();
        loadgroup8();
        loadgroup9();
        // The three icons call rateapp, shareapp and moreApp, which either open a URL from Config
        // or send a share intent.
        ImageView re_rate=findViewById(R.id.imageView10);
        re_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateapp();
            }
        });
        ImageView re_share=findViewById(R.id.imageView11);
        re_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareapp();
            }
        });
        ImageView re_more=findViewById(R.id.imageView112);
        re_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreApp();
            }
        });

        //working with Ads
        mInterstitialAd = new InterstitialAd(this);
        // Ad unit id for the interstitial; the same instance is reused by every grid and "see all"
        // handler below.
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        requestNewInterstitial();
        // StartApp must be initialised with the ids from Config before the StartAppAd instance is
        // created on the next line.
        StartAppAd.init(this, Config.START_APP_DEV_ID, Config.START_APP_ADS_ID);
        startAppAd = new StartAppAd(this);
        //end start ad

        adView = new AdView(this);
        // SMART_BANNER lets the banner size itself to the screen width instead of using a fixed
        // width.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // A separate request from the interstitial one, since each ad view loads independently.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // The banner is not added to the layout until it has an ad, so the re_ads area stays empty
        // if loading fails.
        AdListener listener = new AdListener() {
            @Override
            public void onAdLoaded() {
                RelativeLayout containerLayout = findViewById(R.id.re_ads);
                // Guards against a layout that lacks re_ads. removeAllViews keeps the container to
                // one child if onAdLoaded fires again for the same banner, because adding a view
                // that already has a parent would throw.
                if (containerLayout != null) {
                    containerLayout.removeAllViews();
                    containerLayout.addView(adView);
                }

            }
        };
        adView.setAdListener(listener);

        //end Ads
    }

    /**
     * Builds the "your practice" grid: up to three saved practices followed by a fixed "add new"
     * cell. This is the only group whose last cell leads to a different screen.
     */
    public void loadgroup0(){
        final GridView gr0= findViewById(R.id.gr_pactice);
        TextView tv_seeAll_g0=findViewById(R.id.textView4);
        tv_seeAll_g0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),YourPractice_List.class);
                startActivity(intent);
                // The new activity is started first and the interstitial is shown afterwards, so
                // the ad appears over the screen that was just opened.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        int color1 = getResources().getColor(R.color.n_style2);
        final ArrayList<item_list_group> listdata=new ArrayList<item_list_group>();
        // Unlike the other groups, this source is treated as possibly null or short, so every
        // branch below checks both null and size.
        ArrayList<item_list_group> listdataall = Define_Data.get_data_your_practice(getApplicationContext());
        // Show at most the first three saved practices
        if (listdataall !=null && listdataall.size()>2) {

            listdata.add(listdataall.get(0));
            listdata.add(listdataall.get(1));
            listdata.add(listdataall.get(2));
        }
        else{
            if(listdataall !=null && listdataall.size()>1) {

                listdata.add(listdataall.get(0));
                listdata.add(listdataall.get(1));
            }else if(listdataall !=null && listdataall.size()>0) {
                listdata.add(listdataall.get(0));
            }
        }

        // Always appended last, so its index is listdata.size()-1. The click handler relies on
        // that to tell it apart from real practices.
        listdata.add(new item_list_group(getString(R.string.add), this.getResources().getDrawable(R.drawable.ic_addnew),Define_Data.str_add_new_prac));
        ArrayAdapter<item_list_group> adapter = new ArrayAdapter<item_list_group>(this,android.R.layout.activity_list_item,listdata);
        gr0.setAdapter(adapter);
        if(listdata.size()>0) {

            // Replaces the plain ArrayAdapter set just above with the custom adapter, which draws
            // each cell with the group colour color1.
            gr0.setAdapter(new Adapter_ListGroupMain_0(this, listdata, color1));

            gr0.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The last item is the "add new practice" entry
                    if(position<(listdata.size()-1)){
                        Intent intent = new Intent(getApplicationContext(), MainDetail.class);
                        intent.putExtra(Define_Data.t_link_detail,listdata.get(position).getT_link());
                        // This grid sends group number 1 with the detail intent, the same value
                        // loadgroup1 sends.
                        intent.putExtra(Define_Data.str_group, 1);
                        startActivity(intent);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                    else if(position == (listdata.size()-1)){
                        Intent intent =new Intent(getApplicationContext(),AddNewPractice.class);
                        startActivity(intent);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                }
            });
        }
    }


    /**
     * Fills the first category grid from _getdata_morning. Its "see all" text opens List_Group
     * with group number 1.
     */
    public void loadgroup1(){
        final GridView gr1= findViewById(R.id.gr1);

        TextView tv_seeAll_g1=findViewById(R.id.textView2);
        tv_seeAll_g1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),List_Group.class);
                intent.putExtra(Define_Data.str_group, 1);
                startActivity(intent);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        int color1 = getResources().getColor(R.color.n_style3);
        final ArrayList<item_list_group> listdata=new ArrayList<item_list_group>();
        ArrayList<item_list_group> listdataall = Define_Data._getdata_morning(getApplicationContext());
        // Always takes exactly the first four entries. The source list must hold at least four
        // items, or get() throws IndexOutOfBoundsException and onCreate fails.
        listdata.add(listdataall.get(0));
        listdata.add(listdataall.get(1));
        listdata.add(listdataall.get(2));
        listdata.add(listdataall.get(3));
        ArrayAdapter<item_list_group> adapter = new ArrayAdapter<item_list_group>(this,android.R.layout.activity_list_item,listdata);
        gr1.setAdapter(adapter);
        if(listdata.size()>0) {

            // Same pattern as the other groups: the custom adapter with this group's colour
            // replaces the plain adapter.
            gr1.setAdapter(new Adapter_ListGroupMain_0(this, listdata, color1));

            gr1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // There is no trailing "add" cell here, so every position maps straight to
                        // listdata.get(position). For example, position 2 opens the third morning
                        // entry.
                        Intent intent = new Intent(getApplicationContext(), MainDetail.class);
                        intent.putExtra(Define_Data.t_link_detail, listdata.get(position).getT_link());
                        // The group number sent with the detail intent matches the one the "see
                        // all" handler sends to List_Group.
                        intent.putExtra(Define_Data.str_group, 1);
                        startActivity(intent);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }

                }
            });
        }
    }
    /**
     * Second category grid, from _getdata_Relaxation, using group number 2 and colour n_style4.
     */
    public void loadgroup2(){
        final GridView gr2= findViewById(R.id.gr_3);

        TextView tv_seeAll_g2=findViewById(R.id.textView7);
        tv_seeAll_g2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),List_Group.class);
                intent.putExtra(Define_Data.str_group, 2);
                startActivity(intent);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        int color1 = getResources().getColor(R.color.n_style4);
        final ArrayList<item_list_group> listdata=new ArrayList<item_list_group>();
        // Needs at least four entries, since indices 0 to 3 are read without a size check.
        ArrayList<item_list_group> listdataall = Define_Data._getdata_Relaxation(getApplicationContext());
        listdata.add(listdataall.get(0));
        listdata.add(listdataall.get(1));
        listdata.add(listdataall.get(2));
        listdata.add(listdataall.get(3));
        ArrayAdapter<item_list_group> adapter = new ArrayAdapter<item_list_group>(this,android.R.layout.activity_list_item,listdata);
        gr2.setAdapter(adapter);
        if(listdata.size()>0) {

            gr2.setAdapter(new Adapter_ListGroupMain_0(this, listdata, color1));

            gr2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Opens MainDetail with the tapped item's link and group 2, then shows the
                        // interstitial if it is ready.
                        Intent intent = new Intent(getApplicationContext(), MainDetail.class);
                        intent.putExtra(Define_Data.t_link_detail, listdata.get(position).getT_link());
                        intent.putExtra(Define_Data.str_group, 2);
                        startActivity(intent);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }

                }
            });
        }
    }

    /**
     * Third category grid, from _getdata_DtyEye, using group number 3 and colour n_style5.
     */
    public void loadgroup3(){
        final GridView gr3= findViewById(R.id.gr4);

        TextView tv_seeAll_g3=findViewById(R.id.textView9);
        tv_seeAll_g3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),List_Group.class);
                intent.putExtra(Define_Data.str_group, 3);
                startActivity(intent);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        int color1 = getResources().getColor(R.color.n_style5);
        final ArrayList<item_list_group> listdata=new ArrayList<item_list_group>();
        // Needs at least four entries, since indices 0 to 3 are read unconditionally.
        ArrayList<item_list_group> listdataall = Define_Data._getdata_DtyEye(getApplicationContext());
        listdata.add(listdataall.get(0));
        listdata.add(listdataall.get(1));
        listdata.add(listdataall.get(2));
        listdata.add(listdataall.get(3));
        ArrayAdapter<item_list_group> adapter = new ArrayAdapter<item_list_group>(this,android.R.layout.activity_list_item,listdata);
        gr3.setAdapter(adapter);
        if(listdata.size()>0) {

            gr3.setAdapter(new Adapter_ListGroupMain_0(this, listdata, color1));

            gr3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Opens MainDetail with the tapped item's link and group 3.
                        Intent intent = new Intent(getApplicationContext(), MainDetail.class);
                        intent.putExtra(Define_Data.t_link_detail, listdata.get(position).getT_link());
                        intent.putExtra(Define_Data.str_group, 3);
                        startActivity(intent);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }

                }
            });
        }
    }


    /**
     * Fourth category grid, from _getdata_Breathing, using group number 4 and colour n_style6.
     */
    public void loadgroup4(){
        final GridView gr4= findViewById(R.id.gr_4);

        TextView tv_seeAll_g4=findViewById(R.id.textView11);
        tv_seeAll_g4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),List_Group.class);
                intent.putExtra(Define_Data.str_group, 4);
                startActivity(intent);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        int color1 = getResources().getColor(R.color.n_style6);
        final ArrayList<item_list_group> listdata=new ArrayList<item_list_group>();
        // Needs at least four entries, since indices 0 to 3 are read unconditionally.
        ArrayList<item_list_group> listdataall = Define_Data._getdata_Breathing(getApplicationContext());
        listdata.add(listdataall.get(0));
        listdata.add(listdataall.get(1));
        listdata.add(listdataall.get(2));
        listdata.add(listdataall.get(3));
        ArrayAdapter<item_list_group> adapter = new ArrayAdapter<item_list_group>(this,android.R.layout.activity_list_item,listdata);
        gr4.setAdapter(adapter);
        if(listdata.size()>0) {

            gr4.setAdapter(new Adapter_ListGroupMain_0(this, listdata, color1));

            gr4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Opens MainDetail with the tapped item's link and group 4.
                        Intent intent = new Intent(getApplicationContext(), MainDetail.class);
                        intent.putExtra(Define_Data.t_link_detail, listdata.get(position).getT_link());
                        intent.putExtra(Define_Data.str_group, 4);
                        startActivity(intent);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }

                }
            });
        }
    }
    /**
     * Fifth category grid, from _getdata_Evening, using group number 5 and colour n_style7.
     */
    public void loadgroup5(){
        final GridView gr5= findViewById(R.id.gr5);

        TextView tv_seeAll_g5=findViewById(R.id.textView13);
        tv_seeAll_g5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),List_Group.class);
                intent.putExtra(Define_Data.str_group, 5);
                startActivity(intent);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        int color1 = getResources().getColor(R.color.n_style7);
        final ArrayList<item_list_group> listdata=new ArrayList<item_list_group>();
        // Needs at least four entries, since indices 0 to 3 are read unconditionally.
        ArrayList<item_list_group> listdataall = Define_Data._getdata_Evening(getApplicationContext());
        listdata.add(listdataall.get(0));
        listdata.add(listdataall.get(1));
        listdata.add(listdataall.get(2));
        listdata.add(listdataall.get(3));
        ArrayAdapter<item_list_group> adapter = new ArrayAdapter<item_list_group>(this,android.R.layout.activity_list_item,listdata);
        gr5.setAdapter(adapter);
        if(listdata.size()>0) {

            gr5.setAdapter(new Adapter_ListGroupMain_0(this, listdata, color1));

            gr5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Opens MainDetail with the tapped item's link and group 5.
                        Intent intent = new Intent(getApplicationContext(), MainDetail.class);
                        intent.putExtra(Define_Data.t_link_detail, listdata.get(position).getT_link());
                        intent.putExtra(Define_Data.str_group, 5);
                        startActivity(intent);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }

                }
            });
        }
    }
    /**
     * Sixth category grid, from _getdata_Accommodation, using group number 6. It reuses colour
     * n_style2, the same colour as the practice grid.
     */
    public void loadgroup6(){
        final GridView gr6= findViewById(R.id.gr_6);

        TextView tv_seeAll_g6=findViewById(R.id.textView17);
        tv_seeAll_g6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),List_Group.class);
                intent.putExtra(Define_Data.str_group, 6);
                startActivity(intent);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        int color1 = getResources().getColor(R.color.n_style2);
        final ArrayList<item_list_group> listdata=new ArrayList<item_list_group>();
        // Needs at least four entries, since indices 0 to 3 are read unconditionally.
        ArrayList<item_list_group> listdataall = Define_Data._getdata_Accommodation(getApplicationContext());
        listdata.add(listdataall.get(0));
        listdata.add(listdataall.get(1));
        listdata.add(listdataall.get(2));
        listdata.add(listdataall.get(3));
        ArrayAdapter<item_list_group> adapter = new ArrayAdapter<item_list_group>(this,android.R.layout.activity_list_item,listdata);
        gr6.setAdapter(adapter);
        if(listdata.size()>0) {

            gr6.setAdapter(new Adapter_ListGroupMain_0(this, listdata, color1));

            gr6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Opens MainDetail with the tapped item's link and group 6.
                        Intent intent = new Intent(getApplicationContext(), MainDetail.class);
                        intent.putExtra(Define_Data.t_link_detail, listdata.get(position).getT_link());
                        intent.putExtra(Define_Data.str_group, 6);
                        startActivity(intent);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }

                }
            });
        }
    }
    /**
     * Seventh category grid, from _getdata_AllDay, using group number 7 and colour n_style3,
     * shared with the morning grid.
     */
    public void loadgroup7(){
        final GridView gr7= findViewById(R.id.gr7);

        TextView tv_seeAll_g7=findViewById(R.id.textView19);
        tv_seeAll_g7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),List_Group.class);
                intent.putExtra(Define_Data.str_group, 7);
                startActivity(intent);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        int color1 = getResources().getColor(R.color.n_style3);
        final ArrayList<item_list_group> listdata=new ArrayList<item_list_group>();
        // Needs at least four entries, since indices 0 to 3 are read unconditionally.
        ArrayList<item_list_group> listdataall = Define_Data._getdata_AllDay(getApplicationContext());
        listdata.add(listdataall.get(0));
        listdata.add(listdataall.get(1));
        listdata.add(listdataall.get(2));
        listdata.add(listdataall.get(3));
        ArrayAdapter<item_list_group> adapter = new ArrayAdapter<item_list_group>(this,android.R.layout.activity_list_item,listdata);
        gr7.setAdapter(adapter);
        if(listdata.size()>0) {

            gr7.setAdapter(new Adapter_ListGroupMain_0(this, listdata, color1));

            gr7.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Opens MainDetail with the tapped item's link and group 7.
                        Intent intent = new Intent(getApplicationContext(), MainDetail.class);
                        intent.putExtra(Define_Data.t_link_detail, listdata.get(position).getT_link());
                        intent.putExtra(Define_Data.str_group, 7);
                        startActivity(intent);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }

                }
            });
        }
    }
    /**
     * Eighth category grid, from _getdata_Stimulation, using group number 8 and colour n_style5.
     */
    public void loadgroup8(){
        final GridView gr8= findViewById(R.id.gr_8);

        TextView tv_seeAll_g8=findViewById(R.id.textView21);
        tv_seeAll_g8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),List_Group.class);
                intent.putExtra(Define_Data.str_group, 8);
                startActivity(intent);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        int color1 = getResources().getColor(R.color.n_style5);
        final ArrayList<item_list_group> listdata=new ArrayList<item_list_group>();
        // Needs at least four entries, since indices 0 to 3 are read unconditionally.
        ArrayList<item_list_group> listdataall = Define_Data._getdata_Stimulation(getApplicationContext());
        listdata.add(listdataall.get(0));
        listdata.add(listdataall.get(1));
        listdata.add(listdataall.get(2));
        listdata.add(listdataall.get(3));
        ArrayAdapter<item_list_group> adapter = new ArrayAdapter<item_list_group>(this,android.R.layout.activity_list_item,listdata);
        gr8.setAdapter(adapter);
        if(listdata.size()>0) {

            gr8.setAdapter(new Adapter_ListGroupMain_0(this, listdata, color1));

            gr8.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Opens MainDetail with the tapped item's link and group 8.
                        Intent intent = new Intent(getApplicationContext(), MainDetail.class);
                        intent.putExtra(Define_Data.t_link_detail, listdata.get(position).getT_link());
                        intent.putExtra(Define_Data.str_group, 8);
                        startActivity(intent);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }

                }
            });
        }
    }
    /**
     * Ninth category grid and the last one onCreate fills, from _getdata_Eye_muscles, using group
     * number 9 and colour n_style7.
     */
    public void loadgroup9(){
        final GridView gr9= findViewById(R.id.gr9);

        TextView tv_seeAll_g9=findViewById(R.id.textView23);
        tv_seeAll_g9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),List_Group.class);
                intent.putExtra(Define_Data.str_group, 9);
                startActivity(intent);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        int color1 = getResources().getColor(R.color.n_style7);
        final ArrayList<item_list_group> listdata=new ArrayList<item_list_group>();
        // Needs at least four entries, since indices 0 to 3 are read unconditionally.
        ArrayList<item_list_group> listdataall = Define_Data._getdata_Eye_muscles(getApplicationContext());
        listdata.add(listdataall.get(0));
        listdata.add(listdataall.get(1));
        listdata.add(listdataall.get(2));
        listdata.add(listdataall.get(3));
        ArrayAdapter<item_list_group> adapter = new ArrayAdapter<item_list_group>(this,android.R.layout.activity_list_item,listdata);
        gr9.setAdapter(adapter);
        if(listdata.size()>0) {

            gr9.setAdapter(new Adapter_ListGroupMain_0(this, listdata, color1));

            gr9.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Opens MainDetail with the tapped item's link and group 9.
                        Intent intent = new Intent(getApplicationContext(), MainDetail.class);
                        intent.putExtra(Define_Data.t_link_detail, listdata.get(position).getT_link());
                        intent.putExtra(Define_Data.str_group, 9);
                        startActivity(intent);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }

                }
            });
        }
    }



    /**
     * Opens the given URL with an ACTION_VIEW intent, which lets the system choose a browser or
     * store app. If no installed app can handle the URI, startActivity throws
     * ActivityNotFoundException.
     */
    private void goToUrl(String s) {
        Uri uriUrl = Uri.parse(s);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);

    }

    /**
     * Builds a plain-text share of the app name and its store page, addressed by this app's
     * package name. For example, the text reads "<app name>:" followed by the link.
     */
    public void share(){
        // Called here from a click handler on the main thread, so runOnUiThread runs the body
        // immediately instead of posting it.
        runOnUiThread(new Runnable() {
            public void run() {
                String link = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                String text = getString(R.string.app_name) + ":" + link;

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Add data to the intent, the receiving app with will decide
                // what to do with it.
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // Both extras are supplied; which one a receiving app uses is up to that app.
                share.putExtra(Intent.EXTRA_SUBJECT, "Share");
                share.putExtra(android.content.Intent.EXTRA_TEXT, text);

                // Wrapping the intent in a chooser makes the system show the app picker on every
                // share instead of reusing a default app.
                startActivity(Intent.createChooser(share, "Share link!"));

            }
        });
    }

    /**
     * Wired to the share icon; it only delegates to share().
     */
    public void shareapp(){
        share();
    }
    /**
     * Opens the rating URL held in Config.urlrate.
     */
    public void rateapp(){
        goToUrl(Config.urlrate);
    }

    /**
     * Opens the "more apps" URL held in Config.urlMore.
     */
    public void moreApp(){
        goToUrl(Config.urlMore);
    }

    @Override
    public void onResume() {
        // Resumes the banner's refresh and forwards the event to StartApp. adView is assigned in
        // onCreate, so the null check only matters if onCreate did not reach that point.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

        startAppAd.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the banner while the activity is in the background and forwards the pause to
        // StartApp.
        super.onPause();
        if (adView != null) {
            adView.pause();
        }

        startAppAd.onPause();
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Releases the banner before super.onDestroy, while the activity is still valid.
            adView.destroy();
        }
        super.onDestroy();
    }



    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity. Back therefore leaves the app instead of returning to a screen opened
        // earlier.
        finishAffinity();
    }


}
