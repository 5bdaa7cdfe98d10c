/*
 * Runs a 60-second blinking drill. A Handler re-posts one Runnable each second; each run
 * decrements the count, shows it and calls _loadContent to tell the user to close or open their
 * eyes. Each cue swaps the eye picture, vibrates for 400 ms and, when sound is on, speaks the
 * phrase through TextToSpeech. onStop cancels the queued tick and onRestart re-posts it unless the
 * drill has ended. At zero the group number is read from the launching Intent and passed to
 * Finish_Training, while back returns to MainActivity behind an interstitial or a StartApp ad.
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

public class Blinking extends AppCompatActivity {
    TextView tv_soud,tv_time;
    ImageView i_eyes;
    TextToSpeech t1;
    private Boolean is_sound=true;
    Handler mhandler;
    /**
     * Seconds left. The first tick runs during onCreate and shows 59, so _loadContent is never
     * called with 60.
     */
    int count_time=60;
    /**
     * Set when the count ends; it stops the Runnable from re-posting itself and keeps onRestart
     * from resuming it.
     */
    boolean is_finished = false;
    InterstitialAd mInterstitialAd;
    StartAppAd startAppAd ;
    private AdView adView;

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blinking);


        final ImageView i_btn_sound=findViewById(R.id.imageView6);
        i_btn_sound.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // Only speech is muted; the picture, the text and the vibration still follow each
                // cue.
                if(is_sound){
                    is_sound=false;
                    i_btn_sound.setImageDrawable(getDrawable(R.drawable.control_sound_off));
                }
                else
                {
                    is_sound=true;
                    i_btn_sound.setImageDrawable(getDrawable(R.drawable.control_sound_on));
                }
            }
        });
        tv_time=findViewById(R.id.textView5);
        t1=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.getDefault());
                }
            }
        });
        tv_soud=findViewById(R.id.textView8);
        i_eyes=findViewById(R.id.imageView2);
        // The Handler must be created before startRepeatingTask, since the first tick posts the
        // next one to it. tv_time, tv_soud and i_eyes are also looked up before that first tick
        // runs.
        mhandler = new Handler();
        // Runs the first tick immediately instead of after one second.
        startRepeatingTask();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        requestNewInterstitial();
        StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
        startAppAd= new StartAppAd(this);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        AdRequest adRequest = new AdRequest.Builder().build();


        adView.loadAd(adRequest);
        // The banner joins the re_ads container only once it has loaded; clearing the container
        // first prevents duplicate banners.
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {
                RelativeLayout layout = findViewById(R.id.re_ads);
                if (layout != null) {
                    layout.removeAllViews();
                    layout.addView(adView);
                }
            }
        });
    }
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                // A tick at 1 decrements to 0, shows it and re-posts; only the following tick
                // reaches this branch, so 0 stays on screen for one second.
                if(count_time==0){
                    stopRepeatingTask();
                    is_finished = true;
                    Intent iin= getIntent();
                    Bundle b = iin.getExtras();
                    int i_group=1;
                    if(b!=null)
                    {
                        // The group is read only when the drill ends. A missing key yields 0,
                        // which is replaced by 1.
                        i_group = b.getInt(Define_Data.str_group);
                        if(i_group==0) i_group=1;
                    }
                   final Intent intent = new Intent(getApplicationContext(), Finish_Training.class);
                    intent.putExtra(Define_Data.str_group,i_group);
                    startActivity(intent);
                }
                else{
                count_time--;
                tv_time.setText(count_time+"");
                _loadContent(count_time);
                }
            } finally {

                // Until the drill finishes this always happens, even if
                // your update method throws an exception
                if(!is_finished) mhandler.postDelayed(mStatusChecker,1000);
            }
        }
    };

    void startRepeatingTask() {
        mStatusChecker.run();
    }

    /**
     * Removes only the queued tick and leaves is_finished untouched, which is what lets onRestart
     * pick the count up again.
     */
    void stopRepeatingTask() {
        mhandler.removeCallbacks(mStatusChecker);
    }

    @Override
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
     * Cues by seconds left. 58 gives an early first close, other multiples of 10 close, and
     * multiples of 5 that are not multiples of 10 open. This gives 58 close, 55 open, 50 close, 45
     * open, and so on down to 5 open; 0 and every other value change nothing.
     */
    private void _loadContent(int time) {
        if(time==58){
            if(is_sound) {
                String toSpeak = getResources().getString(R.string.s_close_your_eyes);
                t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            }
            tv_soud.setText(getResources().getString(R.string.s_close_your_eyes));
            i_eyes.setImageDrawable(getResources().getDrawable(R.drawable.close_eyes));
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
             // Vibrate for 400 milliseconds
                v.vibrate(400);
        }
        else if(time%10==0 && time!=0){
            if(is_sound) {
                String toSpeak = getResources().getString(R.string.s_close_your_eyes);
                t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            }
            tv_soud.setText(getResources().getString(R.string.s_close_your_eyes));
            i_eyes.setImageDrawable(getResources().getDrawable(R.drawable.close_eyes));
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 400 milliseconds
            v.vibrate(400);
        }
        else if(time%5==0 &&time!=0)
        {

            tv_soud.setText(getResources().getString(R.string.s_open_your_eyes));
            i_eyes.setImageDrawable(getResources().getDrawable(R.drawable.open_eyes));
            if(is_sound) {
                String toSpeak = getResources().getString(R.string.s_open_your_eyes);
                t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            }
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 400 milliseconds
            v.vibrate(400);
        }
    }
    /**
     * Cancels the countdown before leaving, so Finish_Training cannot open afterwards. It then
     * shows the interstitial if loaded, else loads and shows a StartApp ad.
     */
    private void backtomain(){
        stopRepeatingTask();
        final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
        else{
            if(startAppAd!=null)
            {
                startAppAd.loadAd();
                startAppAd.showAd();
            }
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


    /**
     * Destroys the banner and shuts down the speech engine before the superclass tears down the
     * activity.
     */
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
