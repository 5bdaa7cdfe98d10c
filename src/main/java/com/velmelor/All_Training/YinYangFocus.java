/*
 * Runs a one-minute countdown whose only visual event is starting an endless spin of the yin-yang
 * image. mStatusChecker runs once from onCreate, then re-posts itself every second through
 * mhandler. Each pass lowers count_time, shows it and passes it to _loadContent. The pass that
 * finds zero sets is_finished and opens Finish_Training with the launching intent's group.
 * Lifecycle callbacks stop and restart the ticks and forward pause, resume and destroy to the
 * banner and StartApp ads, while Back leads to MainActivity.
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
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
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

/**
 * Sixty-second yin-yang focus exercise. The yin-yang image turns endlessly from second 58 while
 * the eyes stay on its center. The countdown only decides when the turning starts and when
 * Finish_Training opens.
 */
public class YinYangFocus extends AppCompatActivity {
    TextView tv_time;
    ImageView i_eyes;
    /**
     * Made on the UI thread in onCreate; all ticks are queued on it and run where views can be
     * changed.
     */
    Handler mhandler;

    private AdView adView;
    StartAppAd startAppAd ;
    InterstitialAd mInterstitialAd;

    private Boolean is_sound = true;

    /**
     * Seconds left; each tick lowers it before showing it, so the first value shown is 59.
     */
    int count_time = 60;
    /**
     * Guards both re-post paths, the finally block and onRestart, once the last tick has run.
     */
    boolean is_finished = false;
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                // Reached one second after 0 is shown, about 60 s after onCreate, since the first
                // tick ran at once.
                if(count_time == 0){
                    stopRepeatingTask();
                    is_finished = true;
                    int i_group = 1;

                    Intent iin = getIntent();
                    Bundle b = iin.getExtras();
                    if(b!=null)
                    {
                        // A missing key yields 0 and is mapped to group 1, as is an intent with no
                        // extras at all; any other group is passed through.
                        i_group = b.getInt(Define_Data.str_group);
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
                // In finally so a throwing step still queues the next tick; the finishing branch
                // alone stops the chain.
                if(!is_finished) mhandler.postDelayed(mStatusChecker, 1000);
            }
        }
    };

    /**
     * Called once from onCreate; backtomain shows this ad only if this load has completed by then.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yin_yang_focus);

        final ImageView i_btn_sound  = findViewById(R.id.imageView6);
        i_btn_sound.setOnClickListener(new View.OnClickListener() {
            // Toggles is_sound and the icon together; the annotation covers
            // Context.getDrawable(int), which needs API 21.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v)
            {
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
        // Runs the first tick synchronously, before the ads are set up, which puts 59 on screen
        // and schedules the next tick.
        startRepeatingTask();

        // add  ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        requestNewInterstitial();

         // ===== START APP ======
         StartAppAd.init(this, Config.START_APP_DEV_ID, Config.START_APP_ADS_ID);
         // Built after StartAppAd.init, which is given the two IDs from Config.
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
                // The banner is added only after an ad loads; removeAllViews first detaches the
                // view from any earlier add so addView does not fail on a second load.
                RelativeLayout re_ads =  findViewById(R.id.re_ads);
                if(re_ads!=null)
                {
                    re_ads.removeAllViews();
                    re_ads.addView(adView);
                }
            }
        });
    }

    void startRepeatingTask() {
        // Direct call, not a post, so the first tick runs inside onCreate.
        mStatusChecker.run();
    }

    void stopRepeatingTask() {
        // Removes queued ticks only; when called from within a tick, is_finished is what stops the
        // finally block from queuing another.
        mhandler.removeCallbacks(mStatusChecker);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the ticks stop here; the spin already started is left running.
        stopRepeatingTask();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Picks the countdown up again where onStop left it, unless the drill has finished.
        if(!is_finished) mhandler.postDelayed(mStatusChecker, 1000);
    }

    private void _loadContent(int time) {
        // Matches once, on the second tick, about one second after onCreate.
        if(time == 50+8){
            // Unlike Circle_Move, which turns a container around the eye, the image itself
            // turns here, about its own center.
            RotateAnimation r = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);

            // 6 s per full turn, so the remaining 58 seconds give just under 10 turns.
            r.setDuration(6 * 1000);
            // Constant speed makes each turn look alike, so the restart from 360 back to 0 shows
            // no seam.
            r.setInterpolator(new LinearInterpolator());
            r.setRepeatMode(Animation.RESTART);
            // Never ends on its own; later ticks leave it alone and this class never cancels it.
            r.setRepeatCount(Animation.INFINITE);
            i_eyes.startAnimation(r);
        }
    }

    private void backtomain(){
        // Stops the countdown so Finish_Training cannot open after the user has gone back to the
        // main screen.
        stopRepeatingTask();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);

        // Falls back to a StartApp ad, loaded and shown at once, when the interstitial has not
        // finished loading.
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
        // Safe without a null check because onCreate, which sets startAppAd, always precedes
        // onResume.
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
            // Frees the banner before the activity finishes its own teardown.
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // Skipping super keeps Back from finishing this screen; backtomain starts MainActivity
        // over it instead.
        backtomain();
    }

}
