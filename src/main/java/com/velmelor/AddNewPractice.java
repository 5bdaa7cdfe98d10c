/*
 * Lets the user add exercises to their own practice list by tapping them in a grid of every
 * exercise from Define_Data._getdata_AllDay. A tap hides that cell and appends the tapped position
 * to the comma-separated string stored under Define_Data.str_parc in SharedPreferences. The screen
 * also loads an AdMob interstitial and initialises StartApp. It loads an AdMob banner as well,
 * which is put into re_ads only once it has loaded. Both the back arrow and the system back button
 * start MainActivity.
 */
package com.velmelor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velmelor.Common_Class.Define_Data;
import com.velmelor.Common_Class.item_list_group;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class AddNewPractice extends AppCompatActivity {
    private int i_group=1;
    ArrayList<item_list_group> listdata;
    int c_color;
    private AdView adView;
    InterstitialAd mInterstitialAd;
    /**
     * This needs mInterstitialAd to be already created and given its ad unit id.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_practice);

        // The tint must be set before load_listgroup, because the adapter reads the colour when it
        // is constructed.
        c_color= getResources().getColor(R.color.n_style3);
        listdata= new ArrayList<>();
        load_listgroup();


        ImageView i_back=findViewById(R.id.imageView8);
        i_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backtomain();
            }
        });
        // The interstitial is created and given its unit id before requestNewInterstitial, which
        // loads into it.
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
                    // Clearing the container first lets a later onAdLoaded re-add the same adView.
                    // Adding a view that already has a parent would throw.
                    layout.removeAllViews();
                    layout.addView(adView);
                }
            }
        });
    }
    StartAppAd startAppAd;
    public void load_listgroup(){
        listdata= Define_Data._getdata_AllDay(getApplicationContext());
        // The plain ArrayAdapter is shown only when the list is empty. Otherwise the custom
        // adapter below replaces it.
        ArrayAdapter<item_list_group> adapter = new ArrayAdapter<>(AddNewPractice.this, android.R.layout.activity_list_item, listdata);
        final GridView gridView = findViewById(R.id.grv);

        gridView.setAdapter(adapter);
        if (listdata.size() > 0) {
            gridView.setAdapter(new Adapter_ListGroupMain_0(this, listdata, c_color));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view,
                                        final int position, long id) {

                    view.setVisibility(View.GONE);
                    // Append the chosen position to the stored comma-separated list
                    String value_v="";
                    // The stored list is read fresh on each tap, so earlier additions are kept.
                    ArrayList<String> saved_list=Define_Data.list_str_data(getApplicationContext());
                    if(saved_list.size()>0){
                        for(int i=0;i<saved_list.size();i++){
                            if(i==0){
                                value_v+=saved_list.get(i);
                            }else {
                                value_v+=","+saved_list.get(i);
                            }
                        }
                    }
                    SharedPreferences sharedpreferences = getSharedPreferences(Define_Data.MyPREFERENCES, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    // The stored value is the tapped position in the full exercise list. For
                    // example, a stored "3,5" and a tap on position 8 gives "3,5,8". With nothing
                    // stored, the result is just "8".
                    editor.putString(Define_Data.str_parc,saved_list.size()>0 ? value_v+","+position : ""+position);
                    editor.commit();

                }
            });
        }
    }
    public void backtomain()
    {
        // A new MainActivity is started and this activity is not finished.
        Intent iin = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(iin);
    }


    @Override
    public void onBackPressed() {
        // Back is redirected to MainActivity instead of the default finish.
        backtomain();
    }
}
