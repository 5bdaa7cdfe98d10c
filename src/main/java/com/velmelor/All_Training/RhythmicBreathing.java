/*
 * Runs a 60-second guided breathing drill: a Handler tick counts down once a second, and each
 * tick's remaining seconds pick, on an eight-second cycle, which cue text, note, body image,
 * spoken prompt and vibration to show. The first tick runs directly inside onCreate; later ticks
 * are posted one second apart and rescheduled from a finally block until the count reaches zero,
 * when the drill opens Finish_Training with the group number it was launched with. The sound
 * toggle only gates speech, and onStop and onRestart pause and resume the tick chain. Back
 * navigation returns to MainActivity and shows an interstitial ad or, failing that, a StartApp ad.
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

public class RhythmicBreathing extends AppCompatActivity {

    ImageView i_eyes;
    TextView tv_time;
    TextView tv_soud;
    TextView tv_note;
    Handler mhandler;
    TextToSpeech t1;
    /**
     * Read by every speaking branch and by onInit; false silences speech only, while cue text,
     * images, notes and vibration keep changing.
     */
    private Boolean is_sound = true;

    InterstitialAd mInterstitialAd;

    private AdView adView;
    StartAppAd startAppAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rhythmic_breathing);

        final ImageView i_btn_sound = findViewById(R.id.imageView6);
        i_btn_sound.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // Flips speech on or off and swaps the icon to match; Context.getDrawable(int)
                // exists only from API 21, which the annotation records.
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
        tv_note = findViewById(R.id.textView12);
        // On ERROR no language is set and no cue is spoken, so the drill runs silently; otherwise
        // speech uses the device's default locale.
        t1 =new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.getDefault());
                    // The first cue (59) came from onCreate before the engine was ready, so the
                    // cue on screen is spoken now.
                    if(is_sound) t1.speak(tv_soud.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        tv_soud = findViewById(R.id.textView8);
        i_eyes = findViewById(R.id.imageView2);
        mhandler = new Handler();
        // The first tick runs synchronously here, not after a delay: count_time drops to 59, 59 %
        // 8 == 3 selects the exhale branch, and the next tick is queued one second later.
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

        // The banner is attached only after a successful load; removeAllViews empties re_ads first
        // so a later load replaces the banner instead of adding a second one.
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
     * Seconds remaining, lowered by one per tick from 60 and shown in tv_time; it keeps its value
     * across onStop and onRestart.
     */
    int count_time = 60;
    /**
     * Set when the finish screen is launched; both the finally block and onRestart check it, so no
     * tick is scheduled after that.
     */
    boolean is_finished = false;

    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try{
                // Ticks at 0 s through 59 s display 59 down to 0, so this branch runs on the tick
                // at 60 s, one second after 0 appears.
                if(count_time==0){
                    stopRepeatingTask();
                    is_finished = true;
                    int i_group =1;
                    Intent iin = getIntent();
                    Bundle b = iin.getExtras();
                    if(b!=null)
                    {
                        // getInt yields 0 when the key is missing, and 0 is turned into 1, so a
                        // launch without a group still sends group 1 onward.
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
                // Being in finally, the repost also happens when a tick throws, so only the finish
                // branch ends the chain.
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
        // Guards the last tick: time 0 gives 0 % 8 == 0 and would otherwise fire one more inhale
        // cue and buzz.
        if(time>0){
            // Eight-second cycle by remainder, e.g. 56 inhale (0), 55 mid chest (7), 54 upper
            // chest (6), 53 and 52 unchanged (5, 4), 51 exhale (3), 50 mid chest (2), 49 unchanged
            // (1), 48 inhale again.
            if(time%8==0){
                if(is_sound){
                    String toSpeak = getResources().getString(R.string.s_inhale);
                    t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
                tv_soud.setText(getResources().getString(R.string.s_inhale));
                tv_note.setText(getResources().getString(R.string.note_rhythmic_breath1));
                i_eyes.setImageDrawable(getResources().getDrawable(R.drawable.girl_abdominal_breathing));

                // A 200 ms buzz marks each inhale start, and the exhale branch does the same,
                // regardless of is_sound.
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                long milliseconds = 200;
                v.vibrate(milliseconds);
            }else if(time%8==7){
                i_eyes.setImageDrawable(getResources().getDrawable(R.drawable.girl_mid_chest_breathing));
            }else if(time%8==6){
                i_eyes.setImageDrawable(getResources().getDrawable(R.drawable.girl_upper_chest_breathing));
            }else if(time%8==3){
                if(is_sound){
                    String toSpeak = getResources().getString(R.string.s_exhale);
                    t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
                tv_soud.setText(getResources().getString(R.string.s_exhale));
                i_eyes.setImageDrawable(getResources().getDrawable(R.drawable.girl_upper_chest_breathing));
                tv_note.setText(getResources().getString(R.string.note_rhythmic_breath2));

                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                long milliseconds = 200;
                v.vibrate(milliseconds);
            }else if(time %8==2){
                i_eyes.setImageDrawable(getResources().getDrawable(R.drawable.girl_mid_chest_breathing));
            }
        }
    }

    /**
     * Removes any queued tick before navigating so no countdown tick fires while MainActivity
     * opens; the interstitial loaded in onCreate is shown if ready, otherwise a StartApp ad is
     * loaded and shown.
     */
    private void backtomain(){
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
        // Keeps the banner and the StartApp ad in step with the activity's foreground state.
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
        // Releases the speech engine's service connection.
        t1.shutdown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        backtomain();
    }


}
