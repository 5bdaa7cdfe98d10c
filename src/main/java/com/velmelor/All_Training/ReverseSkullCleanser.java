/*
 * Runs a sixty-second paced breathing drill: a countdown ticks once per second, and each tick
 * alternates an inhale and an exhale cue. The cue is shown as text, spoken when sound is on, and
 * marked by a 200 ms vibration. The timer is one self-reposting Runnable on mhandler: it starts
 * inside onCreate, pauses in onStop and resumes in onRestart. At zero, it forwards the starting
 * group to Finish_Training. Because the first cue is produced in onCreate, before speech is ready,
 * the engine's init listener speaks whatever cue is on screen at that moment. Banner, interstitial
 * and StartApp ads load alongside, and back goes to MainActivity.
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

import java.util.Locale;

public class ReverseSkullCleanser extends AppCompatActivity {

    /**
     * Speech engine used by every tick's cue and by its own init listener; it is shut down in
     * onDestroy.
     */
    TextToSpeech t1;
    /**
     * Read by both _loadContent and the init listener, so turning sound off also silences the
     * catch-up cue spoken at init.
     */
    private Boolean is_sound = true;
    /**
     * Seconds left. The first tick runs in onCreate, so the screen opens at 59 with the inhale
     * cue.
     */
    int count_time = 60;
    boolean is_finished = false;
    ImageView i_eyes;
    Handler mhandler;
    /**
     * tv_soud holds the latest cue text, which the init listener reads back to speak it.
     */
    TextView tv_time, tv_soud,tv_note;
    private AdView adView;
    InterstitialAd mInterstitialAd;
    StartAppAd startAppAd;
    private void requestNewInterstitial() {
        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reverse_skull_cleanser);
        final ImageView i_btn_sound = findViewById(R.id.imageView6);
        i_btn_sound.setOnClickListener(new View.OnClickListener() {

            // Activity.getDrawable(int) exists only from API 21, which this annotation declares
            // for the handler.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (is_sound) {
                    is_sound = false;
                    i_btn_sound.setImageDrawable(getDrawable(R.drawable.control_sound_off));
                } else {
                    is_sound = true;
                    i_btn_sound.setImageDrawable(getDrawable(R.drawable.control_sound_on));
                }
            }
        });
        tv_time = findViewById(R.id.textView5);
        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.getDefault());
                    // The first cue (59) came from onCreate before the engine was ready, so the
                    // cue on screen is spoken now.
                    if(is_sound) t1.speak(tv_soud.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        // Must be found before startRepeatingTask, since the first tick writes the cue into it and
        // the init listener later reads it.
        tv_soud = findViewById(R.id.textView8);
        i_eyes = findViewById(R.id.imageView2);

        // Must exist before startRepeatingTask, because the first tick's finally block posts the
        // next tick on this handler.
        mhandler = new Handler();
        startRepeatingTask();
        // Ads
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
        // Load ads into Interstitial Ads
        requestNewInterstitial();

        // Initialised here so that backtomain can fall back to a StartApp ad when the AdMob
        // interstitial has not loaded.
        StartAppAd.init(this, Config.START_APP_DEV_ID, Config.START_APP_ADS_ID);
        startAppAd  = new StartAppAd(this);

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_ID");

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // The banner joins the re_ads container only after an ad loads. Clearing the container
        // first avoids adding the same view twice if onAdLoaded fires again.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                RelativeLayout rl = findViewById(R.id.re_ads);

                if (rl != null) {
                    rl.removeAllViews();
                    rl.addView(adView);
                }

            }
        });
    }

    // Timer runnable
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            // Each tick either finishes at zero or decrements, shows the count and gives the next
            // breath cue. For example, count_time 2 becomes 1, which is odd, so the cue is inhale.
            try {
                if (count_time == 0) {
                    stopRepeatingTask();
                    is_finished = true;
                    int i_group = 1;
                    // Get Value From Group
                    Intent iin = getIntent();
                    Bundle b = iin.getExtras();
                    if (b != null) {
                        // Bundle.getInt returns 0 for an absent key, so a missing or zero group
                        // becomes group 1.
                        i_group = b.getInt(Define_Data.str_group);
                        if (i_group == 0)
                            i_group = 1;
                    }
                    // Send to see result
                    Intent intent = new Intent(getApplicationContext(), Finish_Training.class);
                    intent.putExtra(Define_Data.str_group, i_group);
                    startActivity(intent);
                } else {
                    count_time--;
                    tv_time.setText("" + count_time);
                    _loadContent(count_time);
                }
            } finally {
                // 1 second
                if(!is_finished) mhandler.postDelayed(mStatusChecker, 1000);
            }
        }
    };

    /**
     * Runs the first tick synchronously, so the 59 inhale cue is set before onCreate returns, and
     * that tick's finally block schedules the rest.
     */
    void startRepeatingTask() {
        mStatusChecker.run();
    }

    /**
     * Removes any queued tick. A tick already running re-posts in its finally block unless
     * is_finished is set.
     */
    void stopRepeatingTask() {
        mhandler.removeCallbacks(mStatusChecker);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the pending tick once the screen is hidden; onRestart resumes the timer when
        // the activity returns.
        stopRepeatingTask();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Picks the countdown up again where onStop left it, unless the drill has finished.
        if(!is_finished) mhandler.postDelayed(mStatusChecker, 1000);
    }

    /**
     * Odd seconds give inhale and even seconds give exhale: 59 inhale, 58 exhale, and so on down
     * to 1 inhale. 0 is skipped by the guard, and the tick after it finishes the drill. Each
     * breath phase therefore lasts one second and vibrates.
     */
    private void _loadContent(int time) {
        if (time > 0) {
            if (time % 2 == 1) {
                if (is_sound) {
                    String toSpeak = getResources().getString(R.string.s_inhale);
                    // QUEUE_FLUSH drops any utterance still playing, so each new cue cuts off the
                    // previous one.
                    t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
                tv_soud.setText(getResources().getString(R.string.s_inhale));
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(200);
            } else {
                if (is_sound) {
                    String toSpeak = getResources().getString(R.string.s_exhale);
                    t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
                tv_soud.setText(getResources().getString(R.string.s_exhale));
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(200);
            }
        }
    }

    /**
     * Cancels the pending tick, then opens the home screen. The AdMob interstitial is shown over
     * it if loaded; otherwise a StartApp ad is loaded and shown.
     */
    private void backtomain() {
        stopRepeatingTask();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else if(startAppAd!=null) {
                                startAppAd.loadAd();
            startAppAd.showAd();
                            }
    }

    /**
     * Forwards resume to the banner and to StartApp. Only adView is null-checked.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != adView) {
            adView.resume();
        }
        //startApp Resume
        startAppAd.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != adView) {
            adView.pause();
        }
        //startApp Pause
        startAppAd.onPause();
    }

    @Override
    public void onDestroy() {
        if (null != adView) {
            adView.destroy();
        }
        // Releases the speech engine's service connection.
        t1.shutdown();
        super.onDestroy();
    }
    /**
     * Back is routed to backtomain instead of super.onBackPressed, so the default finishing of
     * this activity does not happen here.
     */
    @Override
    public void onBackPressed() {
        backtomain();
    }
}
