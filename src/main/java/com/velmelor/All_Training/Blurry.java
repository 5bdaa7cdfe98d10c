/*
 * Runs a sixty-second eye drill in which the eye picture fades out and back in on a fixed
 * ten-second rhythm, then opens Finish_Training. One Runnable reposts itself on mhandler every
 * second. Each run decrements count_time, shows it and passes it to _loadContent, which picks the
 * animation for that second. onStop and onRestart pause and resume that loop, and is_finished
 * stops it from rescheduling once the drill is over. onCreate also sets up a banner, an
 * interstitial and a StartApp ad. Their lifecycle calls are forwarded in onResume, onPause and
 * onDestroy, and backtomain shows one full-screen ad when the user leaves early.
 */
package com.velmelor.All_Training;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmelor.Common_Class.Define_Data;
import com.velmelor.Config;
import com.velmelor.Finish_Training;
import com.velmelor.MainActivity;
import com.velmelor.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

public class Blurry extends AppCompatActivity {
    TextView tv_time;
    ImageView i_eyes;
    Handler mhandler;

    private AdView adView;
    StartAppAd startAppAd ;
    InterstitialAd mInterstitialAd;

    private Boolean is_sound = true;

    /**
     * Seconds left. The first tick runs synchronously in onCreate, so 59 shows at once and 0 after
     * 59 more ticks. The finish branch runs one tick later, about 60 seconds in.
     */
    int count_time = 60;
    /**
     * Set once the count reaches zero. The finally block and onRestart both check it, so a
     * finished loop is never posted again.
     */
    boolean is_finished = false;
    /**
     * Each queued copy of this tick decrements once, so two copies queued together would make the
     * count fall twice a second. stopRepeatingTask removes every queued copy.
     */
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                if(count_time == 0){
                    stopRepeatingTask();
                    is_finished = true;
                    int i_group = 1;

                    Intent iin = getIntent();
                    Bundle b = iin.getExtras();
                    if(b!=null)
                    {
                        i_group = b.getInt(Define_Data.str_group);
                        // Bundle.getInt returns 0 for a missing key, so 0 is treated as absent and
                        // mapped to the default group 1.
                        if(i_group==0){i_group = 1;}
                    }

                    Intent intent = new Intent(getApplicationContext(), Finish_Training.class);
                    intent.putExtra(Define_Data.str_group,i_group);
                    startActivity(intent);
                }
                else{
                    count_time--;
                    tv_time.setText( count_time + "");
                    // call content
                    _loadContent(count_time);
                }
            } finally {
                // This runs after either branch, even if the body throws. The finish branch sets
                // is_finished before reaching here, and that is what ends the chain.
                if(!is_finished) mhandler.postDelayed(mStatusChecker, 1000);
            }
        }
    };

    /**
     * Loads the interstitial in the background. backtomain shows it only if this load has
     * completed by then.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blurry);

        final ImageView i_btn_sound  = findViewById(R.id.imageView6);
        i_btn_sound.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v)
            {
                // Flips the flag and swaps the icon to match. Context.getDrawable(int) needs API
                // 21, hence the annotation.
                if(is_sound == true)
                {
                    is_sound = false;
                    i_btn_sound.setImageDrawable(getDrawable(R.drawable.control_sound_off));
                }
                else
                {
                    is_sound = true;
                    i_btn_sound.setImageDrawable(getDrawable(R.drawable.control_sound_on));
                }
            }
        });

        tv_time = findViewById(R.id.textView5);
        i_eyes  = findViewById(R.id.imageView2);
        mhandler = new Handler();
        // tv_time, i_eyes and mhandler must be assigned before this call, because the first tick
        // runs right here and uses all three.
        startRepeatingTask();

        // add  ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        requestNewInterstitial();

        // ===== START APP ======
        StartAppAd.init(this, Config.START_APP_DEV_ID, Config.START_APP_ADS_ID);
        startAppAd = new StartAppAd(this);

        //   adView
        adView = new AdView(this);;
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                RelativeLayout re_ads =  findViewById(R.id.re_ads);
                if(re_ads!=null)
                {
                    // The banner is inserted only once an ad has loaded. Clearing the container
                    // first means a later onAdLoaded detaches and re-adds the same view, instead
                    // of failing because it already has a parent.
                    re_ads.removeAllViews();
                    re_ads.addView(adView);
                }
            }
        });
    }

    void startRepeatingTask() {
        mStatusChecker.run();
    }

    void stopRepeatingTask() {
        mhandler.removeCallbacks(mStatusChecker);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the queued tick, so time spent off screen does not count down.
        stopRepeatingTask();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Picks the countdown up again where onStop left it, unless the drill has finished.
        if(!is_finished) mhandler.postDelayed(mStatusChecker, 1000);
    }

    private void _loadContent(int time) {
        // Both animations are loaded on every tick, whichever one is used.
        Animation anil_in = AnimationUtils.loadAnimation(Blurry.this, R.anim.blurry_fade_in);
        Animation anil_out = AnimationUtils.loadAnimation(Blurry.this, R.anim.blurry_fade_out);

       // Each ten-second block fades out at x8 and back in at x3. The second tick shows 58 and
       // starts the fade-out, and five ticks later 53 starts the fade-in, down to 8 and 3. Other
       // seconds leave the image untouched.
       if(time == 50+8){
            i_eyes.startAnimation(anil_out);
        }
        else if(time == 50+3){
            i_eyes.startAnimation(anil_in);
        }
        else if(time == 40+8){
            i_eyes.startAnimation(anil_out);
        }
        else if(time == 40+3){
            i_eyes.startAnimation(anil_in);
        }
        else if(time == 30+8){
            i_eyes.startAnimation(anil_out);
        }
        else if(time == 30+3){
            i_eyes.startAnimation(anil_in);
        }
        else if(time == 20+8){
            i_eyes.startAnimation(anil_out);
        }
        else if(time == 20+3){
            i_eyes.startAnimation(anil_in);
        }
        else if(time == 10+8){
            i_eyes.startAnimation(anil_out);
        }
        else if(time == 10+3){
            i_eyes.startAnimation(anil_in);
        }
        else if(time == 8){
            i_eyes.startAnimation(anil_out);
        }
        else if(time == 3){
            i_eyes.startAnimation(anil_in);
        }
    }

    private void backtomain(){
        stopRepeatingTask();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);

        // Prefers the interstitial if it finished loading. Otherwise a StartApp ad is loaded and
        // shown on the spot.
        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
        else if (startAppAd != null)
        {
            // START APP ads
            startAppAd.loadAd();
            startAppAd.showAd();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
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
    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // super is not called, so back always goes through backtomain and never uses the default
        // handling.
        backtomain();
    }

}
