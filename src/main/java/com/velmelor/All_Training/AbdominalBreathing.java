/*
 * Runs a 60-second abdominal breathing drill. A Handler re-posts one Runnable each second; each
 * run counts down, shows the seconds left and, through _loadContent, switches the written and
 * spoken cue between inhale and exhale. The count, the finished flag and the group number from the
 * launching Intent are fields shared by onCreate, the Runnable and the lifecycle callbacks. onStop
 * removes the queued tick and onRestart posts it again, so the count pauses while the screen is
 * hidden. At zero the drill opens Finish_Training with the group, while back returns to
 * MainActivity behind an interstitial or a StartApp ad.
 */
package com.velmelor.All_Training;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

public class AbdominalBreathing extends AppCompatActivity {
    TextView tv_soud,tv_time,tv_note;
    ImageView i_eyes;
    TextToSpeech t1;
    private Boolean is_sound=true;
    Handler mhandler;
    /**
     * Seconds left. The first tick runs inside onCreate and shows 59, and the tick after the one
     * that shows 0 ends the drill.
     */
    int count_time=60;
    /**
     * Set once the drill ends, so the Runnable's finally block stops re-posting and onRestart does
     * not resume the count.
     */
    boolean is_finished = false;
    int i_group=1;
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
        setContentView(R.layout.activity_abdominal_breathing);
        Intent iin= getIntent();
        Bundle b = iin.getExtras();
        if(b!=null)
        {
            // A missing key makes getInt return 0, which is then mapped to 1, so the group passed
            // on is never 0.
            i_group = b.getInt(Define_Data.str_group);
            if(i_group==0) i_group=1;
        }
        final ImageView i_btn_sound=findViewById(R.id.imageView6);
        i_btn_sound.setOnClickListener(new View.OnClickListener() {
            // Context.getDrawable(int) needs API 21, hence the annotation.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // Only the spoken cue is muted; _loadContent still updates both text views.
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
        tv_note=findViewById(R.id.textView11);
        // The speech engine starts asynchronously, and the default locale is applied only if
        // initialization did not report an error.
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
        // The Handler must exist before startRepeatingTask, because the first run's finally block
        // posts the next tick to it.
        mhandler = new Handler();
        // Runs the first tick at once on the main thread rather than one second later.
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
        // The banner is built in code and attached to re_ads only after it loads; removeAllViews
        // keeps a later load from stacking a second copy.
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
                // With the count at 1, a tick decrements it to 0, shows it and re-posts; the next
                // tick sees 0 and finishes, so the drill lasts about 60 seconds.
                if(count_time==0){
                    stopRepeatingTask();
                    is_finished = true;
                    Intent intent = new Intent(getApplicationContext(), Finish_Training.class);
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
     * Drops any tick waiting in the Handler queue without setting is_finished, so onRestart can
     * resume the count.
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
     * Picks a cue from the seconds left. Multiples of 6 mean exhale and other multiples of 3 mean
     * inhale, giving 57 inhale, 54 exhale, 51 inhale, a switch every three seconds. 0 and all
     * other values leave the views unchanged.
     */
    private void _loadContent(int time) {
        if(time%6==0 && time!=0){
            if(is_sound) {
                String toSpeak = getResources().getString(R.string.s_exhale);
                // QUEUE_FLUSH cuts off any phrase still being spoken, so the new cue is not
                // delayed behind it.
                t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            }
            tv_soud.setText(getResources().getString(R.string.s_exhale));
            tv_note.setText(getResources().getString(R.string.note_exhale));
        }
        else if(time%3==0 && time!=0)
        {

            tv_soud.setText(getResources().getString(R.string.s_inhale));
            if(is_sound) {
                String toSpeak = getResources().getString(R.string.s_inhale);
                t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            }
        tv_note.setText(getResources().getString(R.string.note_inhale));
        }
    }
    /**
     * Stops the countdown first so no later tick launches Finish_Training. It then opens
     * MainActivity and shows the interstitial if it has loaded, or a StartApp ad otherwise.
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
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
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
