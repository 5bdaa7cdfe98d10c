/*
 * Runs a 60-second drill that scales an image up in five steps, from 1x to 3x, then snaps it back,
 * repeating every five seconds, with a 100 ms vibration on each step. A Handler tick runs once
 * inside onCreate and then reposts itself every second from a finally block; each tick lowers
 * count_time, shows it and feeds it to _loadContent, and at zero it opens Finish_Training with the
 * launching intent's group number, defaulting to 1. onStop and onRestart pause and resume the
 * chain, and back navigation stops it, opens MainActivity and shows an ad.
 */
package com.velmelor.All_Training;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmelor.Common_Class.Define_Data;
import com.velmelor.Finish_Training;
import com.velmelor.MainActivity;
import com.velmelor.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

public class Splitting extends AppCompatActivity {

    ImageView i_eyes;
    TextView tv_time;
    Handler mhandler;
    private Boolean is_sound = true;

    InterstitialAd mInterstitialAd;

    private AdView adView;
    StartAppAd startAppAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splitting);

        final ImageView i_btn_sound = findViewById(R.id.imageView6);
        i_btn_sound.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // Flips is_sound and shows the matching on/off icon; Context.getDrawable(int)
                // needs API 21, as the annotation records.
                if(is_sound){
                    is_sound = false;
                    i_btn_sound.setImageDrawable(getDrawable(R.drawable.control_sound_off));
                }else {
                    is_sound = true;
                    i_btn_sound.setImageDrawable(getDrawable(R.drawable.control_sound_on));
                }
            }
        });

        tv_time = findViewById(R.id.textView5);
        i_eyes = findViewById(R.id.imageView2);
        mhandler = new Handler();
        // The first tick runs during onCreate: 59 % 5 == 4, so the image starts at 1x and the
        // device buzzes once right away.
        startRepeatingTask();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // Load ads into Interstitial Ads
        requestNewInterstitial();

        // Start App

        StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
        startAppAd = new StartAppAd(this);

        /* ads bottom */
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        // The banner joins re_ads only once an ad loads, replacing whatever the container held.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                RelativeLayout re_ads = findViewById(R.id.re_ads);
                if (re_ads != null) {
                    re_ads.removeAllViews();
                    re_ads.addView(adView);
                }
            }
        });

    }

    // Interstitial Ad
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Seconds remaining, counted down by one per tick from 60; onStop leaves it as is, so
     * onRestart continues from the same value.
     */
    int count_time = 60;
    /**
     * Once true, neither the finally block nor onRestart posts another tick.
     */
    boolean is_finished = false;

    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try{
                // Runs on the tick 60 seconds after opening, one second after 0 is shown.
                if(count_time==0){
                    stopRepeatingTask();
                    is_finished = true;
                    int i_group =1;
                    Intent iin = getIntent();
                    Bundle b = iin.getExtras();
                    if(b!=null)
                    {
                        // A missing key reads as 0, which becomes group 1 before Finish_Training
                        // is started.
                        i_group = b.getInt(Define_Data.str_group);
                        if(i_group==0) i_group = 1;
                    }
                    Intent intent = new Intent(getApplicationContext(), Finish_Training.class);
                    intent.putExtra(Define_Data.str_group, i_group);
                    startActivity(intent);
                }else{
                    count_time--;;
                    tv_time.setText(count_time+"");
                    _loadContent(count_time);
                }
            }finally {
                // The finally block reposts even if the tick threw, so only reaching zero stops
                // the chain.
                if(!is_finished) mhandler.postDelayed(mStatusChecker, 1*1000);
            }
        }
    };

    void startRepeatingTask()
    {
        mStatusChecker.run();
    }

    void stopRepeatingTask()
    {
        mhandler.removeCallbacks(mStatusChecker);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ticks stop while the screen is hidden; onRestart starts them again.
        stopRepeatingTask();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Picks the countdown up again where onStop left it, unless the drill has finished.
        if(!is_finished) mhandler.postDelayed(mStatusChecker, 1000);
    }

    private void _loadContent(int time){
        // Skipping time 0 means the last tick neither buzzes nor rescales, so the image stays at
        // the 2.5x set when 1 was shown.
        if(time!=0){
            // Scale follows time % 5, e.g. 59 at 1x, 58 at 1.5x, 57 at 2x, 56 at 2.5x, 55 at 3x,
            // and 54 back to 1x.
            if(time%5==4){
                i_eyes.setScaleX(1f);
                i_eyes.setScaleY(1f);
            }else if(time%5==3){
                i_eyes.setScaleX(1.5f);
                i_eyes.setScaleY(1.5f);
            }else if(time%5==2){
                i_eyes.setScaleX(2f);
                i_eyes.setScaleY(2f);
            }else if(time%5==1){
                i_eyes.setScaleX(2.5f);
                i_eyes.setScaleY(2.5f);
            }else if (time%5==0){
                i_eyes.setScaleX(3f);
                i_eyes.setScaleY(3f);
            }
            // Every nonzero tick buzzes for 100 ms, whatever its step.
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            long milliseconds = 100;
            v.vibrate(milliseconds);
        }
    }

    private void backtomain(){
        // Stops queued ticks before opening MainActivity; a loaded interstitial is shown, and only
        // if none is ready does StartApp load and show its ad.
        stopRepeatingTask();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else if (startAppAd != null) {
            startAppAd.loadAd();
            startAppAd.showAd();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards pause and resume to both ad SDKs so they follow the activity's foreground
        // state.
        if (adView != null) {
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
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        backtomain();
    }

}
