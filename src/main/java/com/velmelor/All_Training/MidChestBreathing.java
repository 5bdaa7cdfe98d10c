/*
 * Runs a 60-second breathing drill that cues inhale and exhale by text, speech and vibration, with
 * banner and interstitial ads around it. onCreate starts the TextToSpeech engine and then
 * mStatusChecker, which the Handler re-posts every second. Each tick decrements count_time, shows
 * it and calls _loadContent to give any cue due in that second. At 0 the tick opens
 * Finish_Training with the group number and stops re-posting. A back press stops the countdown,
 * opens MainActivity and shows whichever interstitial has loaded.
 */
package com.velmelor.All_Training;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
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

import java.util.Locale;

public class MidChestBreathing extends AppCompatActivity {

    TextView tv_time, tv_soud;
    /**
     * Flipped by the icon toggle; _loadContent reads it only to decide whether a cue is spoken,
     * and text and vibration happen either way.
     */
    private Boolean is_sound = true;
    TextToSpeech t1;
    ImageView i_eyes;
    private AdView adView;
    StartAppAd startAppAd;
    Handler mhandler;
    /**
     * Seconds left; the first tick in onCreate drops it to 59 at once.
     */
    int count_time = 60;
    boolean is_finished = false;
    InterstitialAd mInterstitialAd;


    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mid_chest_breathing);

        final ImageView i_btn_sound = findViewById(R.id.imageView6);
        // Toggles is_sound and swaps the icon; Context.getDrawable(int) needs API 21, as the
        // annotation records.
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
        // Engine setup is asynchronous, and the device's default locale is applied only when
        // initialisation did not report ERROR. The first cue falls at second 55, so the
        // synchronous first tick at 59 speaks nothing.
        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.getDefault());
                }
            }
        });

        tv_soud = findViewById(R.id.textView8);
        i_eyes = findViewById(R.id.imageView2);

        mhandler = new Handler();
        // Runs the first tick synchronously; it decrements to 59 and schedules the next tick.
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
     * One countdown tick: from 60 it shows 59 and so on; the tick that reaches 0 passes 0 to
     * _loadContent, and the next one sees 0 and finishes.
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
     * An inhale cue wins when time % 8 is 4, at 52, 44, 36, 28, 20, 12 and 4. Otherwise multiples
     * of 5 give an exhale cue, at 55, 50, 45, 40, 35, 30, 25, 15, 10 and 5. Second 20 matches both
     * tests and is an inhale. Each cue updates tv_soud and vibrates for 200 ms.
     */
    private void _loadContent( int time){
        String toSpeak;
        Vibrator v;
        if( (time%8 == 4) && ( time != 0)){
            if (is_sound) {
                toSpeak = getResources().getString(R.string.s_inhale);
                // QUEUE_FLUSH drops any utterance still playing, so each cue is spoken at once
                // rather than queued.
                t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            }
            tv_soud.setText(getResources().getString(R.string.s_inhale));
            v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(200);
        }else {
            // Excluding 0 keeps the tick that passes time 0 from giving an exhale cue.
            if((time%5 == 0) && (time != 0)){
                tv_soud.setText(getResources().getString(R.string.s_exhale));
                if (is_sound) {
                    toSpeak = getResources().getString(R.string.s_exhale);
                    t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
                v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(200);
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
        // Releases the speech engine's service connection.
        t1.shutdown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed(){
        backtomain();
    }
}
