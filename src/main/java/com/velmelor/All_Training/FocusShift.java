/*
 * Runs a sixty-second focus drill that zooms two circle images in and out at fixed seconds, then
 * opens Finish_Training, and shows banner, interstitial and StartApp ads. The countdown works as
 * in the other drills. onCreate runs the first tick at once, mStatusChecker reposts itself every
 * second through mhandler, and each new count goes to _loadContent. onStop drops the pending tick,
 * and onRestart reposts it unless is_finished is set. The interstitial is requested in onCreate
 * and shown only from backtomain, while the banner is built in code and placed into the re_ads
 * container once it loads.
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
import com.velmelor.Finish_Training;
import com.velmelor.MainActivity;
import com.velmelor.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

public class FocusShift extends AppCompatActivity {
    /**
     * In this drill only the sound button reads and flips this flag, switching its icon each time.
     */
    private Boolean is_sound = true;
    TextView tv_time;
    Handler mhandler;
    /**
     * Seconds left. The tick run from onCreate shows 59, 0 shows 59 seconds later, and the tick
     * after that leaves the drill.
     */
    int count_time = 60;
    boolean is_finished = false;
    ImageView i_circle,i_circle_full;
    InterstitialAd mInterstitialAd;
    StartAppAd startAppAd;
    private AdView adView;

    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try{
                // This branch is reached on the tick after 0 is shown, and the is_finished flag it
                // sets stops both the finally block and onRestart from reposting.
                if(count_time == 0)
                {
                    stopRepeatingTask();
                    is_finished = true;
                    int i_group = 1;
                    Intent iin= getIntent();
                    Bundle b = iin.getExtras();
                    if(b!=null)
                    {
                        // getInt yields 0 when the group extra is absent, so an absent group and a
                        // zero group both map to 1.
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

        // The ad loads in the background, and backtomain checks isLoaded before trying to show it.
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_shift);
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
        i_circle = findViewById(R.id.imageView4);
        i_circle_full = findViewById(R.id.imageView3);

        mhandler = new Handler();
        // The countdown starts before the ads are set up, because the first tick uses only the
        // circle views found above.
        startRepeatingTask();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        requestNewInterstitial();

        StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
        startAppAd = new StartAppAd(this);

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The listener is attached after loadAd is called, and the banner enters the layout only
        // when onAdLoaded fires.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                RelativeLayout layout = findViewById(R.id.re_ads);
                if(layout!=null)
                {
                    // Clearing the container first makes the banner its only child and lets a
                    // later onAdLoaded add the same view again.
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
        // Removes the pending tick, and count_time keeps its value for onRestart to continue from.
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
        // Both animations are loaded on every tick, although only the seconds listed below start
        // one.
        Animation anil_in = AnimationUtils.loadAnimation(this, R.anim.focus_shift_zoom_in);
        Animation anil_out = AnimationUtils.loadAnimation(this, R.anim.focus_shift_zoom_out);

        // The pattern repeats roughly every fifteen seconds. i_circle zooms in at 59, 45, 30 and
        // 15, and i_circle_full zooms out at 55, 40, 25 and 10. The first pair is four seconds
        // apart and the others five, and every other second leaves both circles unchanged.
        if ( time == 59)
        {
            i_circle.startAnimation(anil_in);
        }
        else if (time == 55)
        {
            i_circle_full.startAnimation(anil_out);
        }

        else if (time == 45)
        {
            i_circle.startAnimation(anil_in);
        }
        else if (time == 40)
        {
            i_circle_full.startAnimation(anil_out);
        }
        else if (time == 30)
        {
            i_circle.startAnimation(anil_in);
        }
        else if (time == 25)
        {
            i_circle_full.startAnimation(anil_out);
        }

        else if (time == 15)
        {
            i_circle.startAnimation(anil_in);
        }
        else if (time == 10)
        {
            i_circle_full.startAnimation(anil_out);
        }
    }

    private void backtomain()
    {
        stopRepeatingTask();
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);

        // The AdMob interstitial is shown if it has finished loading. Otherwise a StartApp ad is
        // loaded and shown straight away.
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
