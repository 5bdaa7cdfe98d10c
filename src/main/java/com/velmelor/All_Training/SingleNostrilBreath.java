/*
 * Only inflates activity_single_nostril_breath as its screen, with no timer, listeners, ads or
 * state of its own.
 */
package com.velmelor.All_Training;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velmelor.R;

public class SingleNostrilBreath extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_nostril_breath);
    }
}
