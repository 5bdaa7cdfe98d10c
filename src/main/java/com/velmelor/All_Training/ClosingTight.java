/*
 * Runs a sixty-second eye drill that alternates close-eyes and open-eyes cues and then opens
 * Finish_Training. onCreate finds the views, starts a text-to-speech engine and runs the first
 * tick at once. mStatusChecker then reposts itself through mhandler every second, lowers
 * count_time and passes the new value to _loadContent, which shows, speaks and vibrates the cue
 * for that second. onStop removes the pending tick and onRestart reposts it, so the countdown
 * pauses while the screen is hidden. is_finished is set on the last tick and stops both the
 * runnable and onRestart from queuing more ticks.
 */
package com.velmelor.All_Training;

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
import android.widget.TextView;

import com.velmelor.Common_Class.Define_Data;
import com.velmelor.Finish_Training;
import com.velmelor.MainActivity;
import com.velmelor.R;

import java.util.Locale;

public class ClosingTight extends AppCompatActivity {
    /**
     * Each spoken cue checks this before speaking, and the sound button flips it and swaps the
     * icon. When it is false, cues are still shown and still vibrate.
     */
    private Boolean is_sound = true;
    TextView tv_time;
    Handler mhandler;
    /**
     * Seconds left. The first tick runs inside onCreate and shows 59, the tick 59 seconds later
     * shows 0, and the next tick, at 60 seconds, leaves the drill.
     */
    int count_time = 60;
    boolean is_finished = false;
    ImageView i_eyes;
    TextToSpeech t1;
    TextView tv_soud;
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try{
                // This branch runs on the tick after 0 has been shown, so count_time never goes
                // below zero.
                if(count_time == 0)
                {
                    stopRepeatingTask();
                    is_finished = true;
                    int i_group = 1;
                    Intent iin= getIntent();
                    Bundle b = iin.getExtras();
                    // Bundle.getInt returns 0 for a missing key, so a missing group and a zero
                    // group both become 1 before being passed on.
                    if(b!=null)
                    {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closing_tight);
        final ImageView i_btn_sound = findViewById(R.id.imageView6);
        i_btn_sound.setOnClickListener(new View.OnClickListener() {
            // Context.getDrawable(int) needs API 21, which is why the click handler carries this
            // annotation.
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

        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener()
        {
            @Override
            public void onInit(int status)
            {
                if(status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.getDefault());
                    // The first cue (59) came from onCreate before the engine was ready, so the
                    // cue on screen is spoken now.
                    if(is_sound) t1.speak(tv_soud.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        // These views must be found before startRepeatingTask, because the first tick writes to
        // tv_soud and i_eyes.
        tv_soud = findViewById(R.id.textView8) ;
        i_eyes = findViewById(R.id.imageView2);
        mhandler = new Handler();
        startRepeatingTask();
    }

    void startRepeatingTask()
    {
        // The first tick runs synchronously instead of being posted, so 59 and the opening cue
        // appear as soon as the layout is set.
        mStatusChecker.run();
    }

    void stopRepeatingTask()
    {
        mhandler.removeCallbacks(mStatusChecker);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the pending tick; onRestart queues it again.
        stopRepeatingTask();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Picks the countdown up again where onStop left it, unless the drill has finished.
        if(!is_finished) mhandler.postDelayed(mStatusChecker, 1000);
    }

    @Override
    public void onDestroy() {
        // Releases the speech engine's service connection.
        t1.shutdown();
        super.onDestroy();
    }


    private void _loadContent(int time)
    {
        // 59 is the first value the counter reaches, so this branch gives the opening close-eyes
        // cue.
        if (time == 59)
        {
            if(is_sound) {
                String toSpeak = getResources().getString(R.string.s_close_your_eyes);
                t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            }
            tv_soud.setText(getResources().getString(R.string.s_close_your_eyes));
            i_eyes.setImageDrawable(getResources().getDrawable(R.drawable.close_eyes));
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v.vibrate(200);
        }
        else
        {
            // Cues change every three seconds. Open comes at 57, 51, …, 3 (time % 6 == 3) and
            // close at 54, 48, …, 6 (time % 6 == 0). The first closed phase lasts only two
            // seconds, from 59 to 57, and every other second, including 0, changes nothing.
            if (time % 6 == 3 && time != 0) {
                if(is_sound) {
                    String toSpeak = getResources().getString(R.string.s_open_your_eyes);
                    t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
                    tv_soud.setText(getResources().getString(R.string.s_open_your_eyes));
                    i_eyes.setImageDrawable(getResources().getDrawable(R.drawable.open_eyes));
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v.vibrate(200);
            }
            else if (time % 6 == 0 && time != 0) {
                tv_soud.setText(getResources().getString(R.string.s_close_your_eyes));
                i_eyes.setImageDrawable(getResources().getDrawable(R.drawable.close_eyes));

                if(is_sound) {
                    String toSpeak = getResources().getString(R.string.s_close_your_eyes);
                    t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                v.vibrate(200);
            }
        }
    }

    private void backtomain()
    {
        // Removes the pending tick so the countdown stops while MainActivity is on screen.
        stopRepeatingTask();
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        backtomain();
    }
}
