/*
 * Runs a 60-second eye drill in which an image jumps between the top and bottom of its container
 * while stepping across the screen, with banner and interstitial ads around it. onCreate
 * precomputes 30 horizontal positions in getListdata, then starts mStatusChecker, which the
 * Handler re-posts every second. Each tick decrements count_time, shows it and calls _loadContent
 * to place the image. When count_time reaches 0 the tick opens Finish_Training with the group
 * number and stops re-posting. A back press stops the countdown, opens MainActivity and shows
 * whichever interstitial has loaded.
 */
package com.velmelor.All_Training;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmelor.Common_Class.Define_Data;
import com.velmelor.Common_Class.Location_Point;
import com.velmelor.Finish_Training;
import com.velmelor.MainActivity;
import com.velmelor.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class Jumping_Move extends AppCompatActivity {

    TextView tv_time;
    ImageView i_eyes;
    private AdView adView;
    StartAppAd startAppAd;
    /**
     * The 30 precomputed positions; _loadContent indexes into it from the first tick onward, so it
     * must be filled before that tick.
     */
    ArrayList<Location_Point> listdata;
    Handler mhandler;
    private Boolean is_sound = true;
    /**
     * Seconds left; the first tick runs inside onCreate and drops this to 59 at once, so 60 itself
     * is never shown.
     */
    int count_time = 60;
    /**
     * Set once the countdown hits 0; it keeps both the finally block and onRestart from posting
     * another tick.
     */
    boolean is_finished = false;
    /**
     * Screen size in pixels recorded by getListdata; width has already had 40 subtracted.
     */
    int height;
    int width;
    InterstitialAd mInterstitialAd;

    /**
     * Loads the interstitial that backtomain shows if it is ready; in this activity it is
     * requested once, from onCreate.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jumping_move);
        final ImageView i_btn_sound = findViewById(R.id.imageView6);
        // Toggles the is_sound flag and swaps the icon to match; Context.getDrawable(int) needs
        // API 21, which the annotation records.
        i_btn_sound.setOnClickListener(new View.OnClickListener(){
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v){
                if (is_sound ){
                    is_sound = false ;
                    i_btn_sound.setImageDrawable(getDrawable( R.drawable.control_sound_off));
                }else{
                    is_sound = true;
                    i_btn_sound.setImageDrawable(getDrawable( R.drawable.control_sound_on));
                }
            }
        });
        tv_time = findViewById(R.id.textView5);
        i_eyes = findViewById(R.id.imageView2);
        listdata = new ArrayList<>();
        // Must come before startRepeatingTask, because the first tick calls _loadContent
        // synchronously and reads listdata.
        listdata = getListdata();

        mhandler = new Handler();
        // Runs the first tick immediately rather than after a second; that tick also schedules the
        // next one.
        startRepeatingTask();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        requestNewInterstitial();
        StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
        startAppAd = new StartAppAd(this);

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // The banner is attached only once it has an ad; clearing the container first keeps a
        // repeated onAdLoaded from adding a view that already has a parent, which Android rejects
        // with an exception.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                RelativeLayout layout = findViewById(R.id.re_ads);
                if ( layout != null){
                    layout.removeAllViews();
                    layout.addView(adView);
                }
            }
        });
    }

    /**
     * One countdown tick. Trace: at count_time 60 it decrements to 59, shows 59 and places the
     * image; the tick that takes 1 to 0 passes 0 to _loadContent, which does nothing, and the
     * following tick finds 0 and finishes.
     */
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                if ( count_time == 0){
                    stopRepeatingTask();
                    is_finished = true;
                    int i_group = 1;
                    Intent iin = getIntent();
                    Bundle b = iin.getExtras();

                    if( b != null){
                        i_group = b.getInt(Define_Data.str_group);
                        // Bundle.getInt yields 0 when the key is absent, so a missing or zero
                        // group becomes 1 before it is handed to Finish_Training.
                        if ( i_group == 0 ) i_group =1;
                    }
                    Intent intent = new Intent(getApplicationContext(), Finish_Training.class);
                    intent.putExtra(Define_Data.str_group, i_group);
                    startActivity(intent);
                }else{
                    count_time --;
                    tv_time.setText(count_time + "");
                    _loadContent(count_time);
                }
            } finally {

                // Until the drill finishes, schedules the next tick one second later, even if the
                // body throws.
                if(!is_finished) mhandler.postDelayed(mStatusChecker, 1000);
            }
        }
    };

    void startRepeatingTask() {
        mStatusChecker.run();
    }

    void stopRepeatingTask() {
        mhandler.removeCallbacks(mStatusChecker);
    }

    /**
     * Removes the pending tick so the countdown freezes while the activity is not visible.
     */
    protected void onStop() {
        super.onStop();
        stopRepeatingTask();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Picks the countdown up again where onStop left it, unless the drill has finished.
        if(!is_finished) mhandler.postDelayed(mStatusChecker, 1000);
    }

    /**
     * Places the image for the given second. Seconds 59 to 31 use index 60 - time (1 to 29), and
     * seconds 30 to 1 use 30 - time (0 to 29); at second 45 the index is 15, and at 30 it wraps
     * back to 0. Odd seconds pin the image to the top, even ones to the bottom, so it jumps on
     * every tick.
     */
    private void _loadContent( int time){
        Location_Point p;
        int i = 60 - time;

        if (time > 30){
            i = 60 - time;
            p = listdata.get(i);
            if( time%2 == 1){
                // A new 54 by 54 pixel params object each tick means only one alignment rule is
                // ever set, rather than top and bottom piling up.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(54, 54);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                i_eyes.setLayoutParams(params);
            }else{
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(54, 54);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                i_eyes.setLayoutParams(params);
            }
            // Only the point's x is used; the vertical position comes from the alignment rule
            // above.
            i_eyes.setX(p.getLo_x());
        }else{
            if( time > 0) {
                int h = (30 - time) ;
                p = listdata.get(h);
                if (time % 2 == 1) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(54, 54);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    i_eyes.setLayoutParams(params);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(54, 54);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    i_eyes.setLayoutParams(params);
                }
                i_eyes.setX(p.getLo_x());
            }
        }
    }

     /**
      * Builds 30 points with x = width*i/30 in integer arithmetic; on a 1080-pixel screen width is
      * 1040, so index 15 gives 520. Odd indices get y 0, and even ones get the screen height minus
      * 250 dp converted to pixels.
      */
     public ArrayList<Location_Point> getListdata(){
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels - 40;

        float heightInDP = height - 250 * getResources().getDisplayMetrics().density;
        ArrayList<Location_Point> listdata1 = new ArrayList<>();

        float height_top = 0;
        float height_bottom = heightInDP;

        for( int i = 0; i< 30 ; i++){
            if( i%2 == 1){
                listdata1.add(new Location_Point(width*i/30, height_top));
            }else{
                listdata1.add(new Location_Point(width*i/30, height_bottom));
            }
        }
        return listdata1;
    }

    /**
     * Stops ticking before leaving, so no later tick can open Finish_Training. The AdMob
     * interstitial is shown if loaded, otherwise the StartApp ad.
     */
    private void backtomain(){
        stopRepeatingTask();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }else{
            if(startAppAd != null){
                startAppAd.loadAd();
                startAppAd.showAd();
            }
        }
    }
    /**
     * Forwards resume to both ad SDKs; startAppAd is created in onCreate, so it is set by the time
     * this runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null){
            adView.resume();
        }
        startAppAd.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
        startAppAd.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the superclass tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed(){
        backtomain();
    }
}
