/*
 * Runs a sixty-second eye-movement drill that cues a gaze direction every two seconds, then opens
 * Finish_Training with the launching group. Each cue is given by a label, an eye picture, a 200 ms
 * vibration and, when sound is on, spoken words. A self-reposting Runnable on mhandler ticks once
 * a second, decrements count_time and passes it to _loadContent, which maps the count modulo 8 to
 * a direction. is_sound is shared between the sound button and _loadContent. The TextToSpeech
 * engine built in onCreate is used for the cues and released in onDestroy, and onStop and
 * onRestart pause and resume the countdown.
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
import android.widget.TextView;

import com.velmelor.Common_Class.Define_Data;
import com.velmelor.Finish_Training;
import com.velmelor.MainActivity;
import com.velmelor.R;

import java.util.Locale;

public class ClosedEyeMove extends AppCompatActivity {
    TextView tv_time,tv_soud;
    ImageView i_eyes;
    Handler mhandler;
    /**
     * Created asynchronously in onCreate, and its language is set only once onInit reports
     * success.
     */
    TextToSpeech t1;


    private Boolean is_sound = true;

    /**
     * Starts at 60. The synchronous first tick in onCreate makes the first shown value 59.
     */
    int count_time = 60;
    boolean is_finished = false;
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                if(count_time == 0){
                    stopRepeatingTask();
                    // Must be set before the finally block runs, so that no tick follows the
                    // finish.
                    is_finished = true;
                    int i_group = 1;

                    Intent iin = getIntent();
                    Bundle b = iin.getExtras();
                    if(b!=null)
                    {
                        i_group = b.getInt(Define_Data.str_group);
                        // Missing keys read as 0 from getInt, so 0 maps to the default group 1.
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
                // Reposting here keeps the loop alive even if a cue throws, until is_finished is
                // set.
                if(!is_finished) mhandler.postDelayed(mStatusChecker, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closed_eye_move);

        final ImageView i_btn_sound  = findViewById(R.id.imageView6);
        i_btn_sound.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v)
            {
                // Unlike the icon alone, the flag matters here, because _loadContent checks it
                // before speaking each cue.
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
        t1=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                // Applies the device's default locale only when initialisation did not return
                // ERROR.
                if(status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.getDefault());
                }
            }
        });
        tv_soud = findViewById(R.id.textView8);
        i_eyes  = findViewById(R.id.imageView2);
        mhandler = new Handler();
        // tv_time, tv_soud, i_eyes, t1 and mhandler must all be assigned before this, since the
        // first tick runs synchronously.
        startRepeatingTask();
    }

    void startRepeatingTask() {
        mStatusChecker.run();
    }

    void stopRepeatingTask() {
        mhandler.removeCallbacks(mStatusChecker);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses the countdown while hidden. onRestart resumes it after one second unless the
        // drill is finished.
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

    private void _loadContent(int time) {
        // The last tick passes 0, and 0 % 8 is 0, so this guard blocks a final top cue as the
        // drill ends.
        if(time != 0)
        {
            // Even counts select a cue by remainder. The second tick shows 58 (58 % 8 = 2, right),
            // then 56 top, 54 left, 52 bottom and 50 right again, one cue every two seconds. Odd
            // counts change nothing.
            if(time%8 == 0)
            {
                if(is_sound == true)
                {
                    String toSpeak = getResources().getString(R.string.s_top);
                    // QUEUE_FLUSH drops anything still queued or playing, so each cue replaces the
                    // previous one instead of waiting behind it.
                    t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }

                tv_soud.setText(getResources().getString(R.string.s_top));
                // The label and picture update regardless of is_sound, so the cue is still shown
                // when speech is off.
                i_eyes.setImageDrawable(getResources().getDrawable(R.drawable.eye_top));
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Each of the four branches vibrates for 200 ms, so every cue is also given
                // without sound.
                v.vibrate(200);
            }
            else if(time%8 == 2){

                if(is_sound == true){
                    String toSpeak = getResources().getString(R.string.s_right);
                    t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }

                tv_soud.setText(getResources().getString(R.string.s_right));
                i_eyes.setImageDrawable(getResources().getDrawable(R.drawable.eye_right));
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(200);
            }
            else if(time%8 == 4){

                if(is_sound == true)
                {
                    String toSpeak = getResources().getString(R.string.s_bottom);
                    t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }

                tv_soud.setText(getResources().getString(R.string.s_bottom));
                i_eyes.setImageDrawable(getResources().getDrawable(R.drawable.eye_bottom));
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(200);
            }
            else if(time%8 == 6){
                if(is_sound == true)
                {
                    String toSpeak = getResources().getString(R.string.s_left);
                    t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }

                tv_soud.setText(getResources().getString(R.string.s_left));
                i_eyes.setImageDrawable(getResources().getDrawable(R.drawable.eye_left));
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(200);
            }
        }
    }

    private void backtomain(){
        // Stops ticking first, so no queued tick opens Finish_Training after leaving.
        stopRepeatingTask();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back always goes through backtomain instead of the default
        // handling.
        backtomain();
    }

}
