/*
 * Runs a sixty-second drill that steps an image through three sizes, one per second, with a short
 * vibration on each step, then opens Finish_Training, and shows banner, interstitial and StartApp
 * ads. onCreate runs the first tick at once. mStatusChecker then reposts itself every second
 * through mhandler, lowers count_time and passes it to _loadContent, which sets the scale. onStop
 * drops the pending tick, and onRestart reposts it unless is_finished is set. backtomain stops the
 * tick and shows the interstitial or, if that has not loaded, a StartApp ad.
 */
package com.velmelor.All_Training;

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

public class Growing extends AppCompatActivity {
    /**
     * In this drill only the sound button reads and flips this flag, switching its icon each time.
     */
    private Boolean is_sound = true;
    TextView tv_time;
    Handler mhandler;
    /**
     * Seconds left. The tick run from onCreate shows 59, 0 shows 59 seconds later, and the tick
     * after that opens Finish_Training.
     */
    int count_time = 60;
    boolean is_finished = false;
    ImageView i_eyes;
    InterstitialAd mInterstitialAd;
    StartAppAd startAppAd;
    private AdView adView;

    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try{
                // This branch runs on the tick after 0 is shown, and the is_finished flag it sets
                // stops the finally block and onRestart from reposting.
                if(count_time == 0)
                {
                    stopRepeatingTask();
                    is_finished = true;
                    int i_group = 1;
                    Intent iin= getIntent();
                    Bundle b = iin.getExtras();
                    if(b!=null)
                    {
                        // getInt returns 0 when the extra is missing, so a missing group and a
                        // zero group both become 1.
                        i_group = b.getInt(Define_Data.str_group);
                        if (i_group == 0)
                        {
                            i_group = 1;
                        }
                    }
                    Intent intent = new Intent(getApplicationContext(), Finish_Training.class);
                    intent.putExtra(Define_Data.str_group, i_group);
                    startActivity(intent);
                }
                else {
                    count_time--;
                    tv_time.setText(""+count_time);

                    _loadContent(count_time);
                }
            } finally {
                // This is in finally, so until the drill finishes the next tick is queued one
                // second later on every path, including when a step throws.
                if(!is_finished) mhandler.postDelayed(mStatusChecker,1000);
            }
        }
    };

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growing);
        final ImageView i_btn_sound = findViewById(R.id.imageView6);
        i_btn_sound.setOnClickListener(new View.OnClickListener() {
            // Context.getDrawable(int) needs API 21.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (is_sound)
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
        i_eyes = findViewById(R.id.imageView2);

        mhandler = new Handler();
        // The first tick runs before the ad objects exist, because _loadContent only touches
        // i_eyes, which has already been found.
        startRepeatingTask();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The ad loads in the background, and backtomain checks isLoaded before showing it.
        requestNewInterstitial();

        StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
        startAppAd = new StartAppAd(this);

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The listener is attached after loadAd is called, and the banner is added to re_ads only
        // in onAdLoaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                RelativeLayout layout = findViewById(R.id.re_ads);
                if(layout!=null)
                {
                    // Clearing the container first makes the banner its only child, even if
                    // onAdLoaded fires again.
                    layout.removeAllViews();
                    layout.addView(adView);
                }
            }
        });

    }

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
        // Removes the pending tick, and count_time keeps its value so onRestart can carry on from
        // it.
        stopRepeatingTask();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Picks the countdown up again where onStop left it, unless the drill has finished.
        if(!is_finished) mhandler.postDelayed(mStatusChecker, 1000);
    }


    private void _loadContent(int time)
    {

        // The scale follows count_time % 3. 59 gives 2.5, 58 gives 4.5 and 57 resets to 1, so the
        // image grows over two seconds and snaps back on the third. Each tick from 59 to 1
        // vibrates for 200 ms. At 0 no branch matches, so the last tick keeps the previous scale
        // and does not vibrate.
        if (time % 3 == 0 && time != 0) {
            i_eyes.setScaleX(1);
            i_eyes.setScaleY(1);
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v.vibrate(200);
        }
        else if (time % 3 == 2 && time != 0) {
            i_eyes.setScaleX((float) 2.5);
            i_eyes.setScaleY((float)2.5);
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v.vibrate(200);
        }
        else if (time % 3 == 1 && time != 0) {
            i_eyes.setScaleX((float)4.5);
            i_eyes.setScaleY((float)4.5);
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v.vibrate(200);
        }

    }

    private void backtomain()
    {
        stopRepeatingTask();
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);

        // The interstitial is shown if it has loaded. Otherwise a StartApp ad is loaded and shown
        // at once.
        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
        else
        {
            if(startAppAd!= null)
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
        // startAppAd is assigned in onCreate, which comes before onResume in the activity
        // lifecycle.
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
        // The banner is destroyed before super.onDestroy tears down the activity.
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
