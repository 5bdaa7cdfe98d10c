/*
 * Screen shown once a training ends. It reads the group number from the launching intent, using 1
 * when the number is missing or 0. Finish and back both start MainActivity. Next reopens
 * List_Group for the same group.
 */
package com.velmelor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.velmelor.Common_Class.Define_Data;

public class Finish_Training extends AppCompatActivity {
    int i_group=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_training);

        Intent iin = getIntent();
        Bundle b = iin.getExtras();
        if (b != null) {
            // Bundle.getInt returns 0 for a missing key, so the check below maps both a missing
            // key and an explicit 0 to group 1.
            i_group = b.getInt(Define_Data.str_group);
            if (i_group == 0) {
                i_group = 1;
            }
        }

        Button btn_finish=findViewById(R.id.button2);
        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backtomain();
            }
        });

        Button btn_next=findViewById(R.id.button);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iin = new Intent(getApplicationContext(), List_Group.class);
                // Passing the group back makes List_Group show the same group's exercises and
                // colour.
                iin.putExtra(Define_Data.str_group, i_group);
                startActivity(iin);
            }
        });
    }

    private void backtomain() {
        Intent iin= new Intent(getApplicationContext(),MainActivity.class);
        startActivity(iin);
    }
    @Override
    public void onBackPressed() {

        backtomain();
    }
}
