/*
 * Runs a 60-second eye drill in which an image slides sideways by view animations, with banner and
 * interstitial ads around it. onCreate starts mStatusChecker, which the Handler re-posts every
 * second. Each tick decrements count_time, shows it and lets _loadContent decide whether an
 * animation starts in that second. At 0 the tick opens Finish_Training with the group number and
 * stops re-posting. A back press stops the countdown, opens MainActivity and shows whichever
 * interstitial has loaded.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

public class LeftRight_Move extends AppCompatActivity {
    TextView tv_time;
    ImageView i_eyes;
    private AdView adView;
    StartAppAd startAppAd;
    Handler mhandler;
    private Boolean is_sound = true;
    /**
     * Seconds left; the first tick in onCreate drops it to 59 at once.
     */
    int count_time = 60;
    /**
     * Set once the countdown hits 0; it blocks further posts from the finally block and from
     * onRestart.
     */
    boolean is_finished = false;
    InterstitialAd mInterstitialAd;


    /**
     * Loads the interstitial that backtomain shows if it is ready.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_left_right_move);
        final ImageView i_btn_sound = findViewById(R.id.imageView6);
        // Toggles the is_sound flag and swaps the icon; Context.getDrawable(int) needs API 21, as
        // the annotation records.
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

        mhandler = new Handler();
        // Runs the first tick synchronously, which decrements to 59 and schedules the next tick.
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
        // Attaches the banner only once it has loaded; clearing the container first keeps a
        // repeated callback from adding a view that already has a parent, which throws.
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
     * One countdown tick: from 60 it shows 59, 58 and so on; the tick that reaches 0 passes 0 to
     * _loadContent, which starts nothing, and the next tick sees 0 and finishes.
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
                        // Bundle.getInt yields 0 for a missing key, so a missing or zero group
                        // becomes 1 for Finish_Training.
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
     * Cancels the pending tick so the countdown freezes while the activity is not visible.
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
     * Starts an animation every seven seconds, at 58, 51, 44, 37, 30, 23, 16, 9 and 2, alternating
     * vertical_right_left (anil_out) with vertical_left_right (anil_in). That makes five starts of
     * anil_out and four of anil_in. Every other second leaves the view as it is.
     */
    private void _loadContent( int time){
        Animation anil_in;
        Animation anil_out ;

        anil_in = AnimationUtils.loadAnimation(this, R.anim.vertical_left_right);
        anil_out = AnimationUtils.loadAnimation(this, R.anim.vertical_right_left);

        if (time == 58){
            // Only at 58 does the device also vibrate, for 400 ms, together with the first
            // animation.
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(400);
            // startAnimation replaces any animation the view is still running.
            i_eyes.startAnimation(anil_out);
        }else{
            if(time == 51){
                i_eyes.startAnimation(anil_in);
            }else{
                if ( time == 44){
                    i_eyes.startAnimation(anil_out);
                }else{
                    if( time == 37){
                        i_eyes.startAnimation(anil_in);
                    }else{
                        if( time == 30){
                            i_eyes.startAnimation(anil_out);
                        }else{
                            if ( time == 23){
                                i_eyes.startAnimation(anil_in);
                            }else{
                                if( time == 16){
                                    i_eyes.startAnimation(anil_out);
                                }else{
                                    if( time == 9){
                                        i_eyes.startAnimation(anil_in);
                                    }else{
                                        if ( time == 2){
                                            i_eyes.startAnimation(anil_out);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops ticking before leaving so no later tick opens Finish_Training; the AdMob interstitial
     * is shown if loaded, otherwise the StartApp ad.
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
     * Forwards resume to both ad SDKs; startAppAd is already set by onCreate.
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
