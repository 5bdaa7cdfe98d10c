/*
 * Opens Finish_Training with group 6 and checks its two buttons. button2 starts MainActivity, and
 * button starts List_Group carrying the same group number.
 */
package com.velmelor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.velmelor.Common_Class.Define_Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FinishTrainingTest {

    @Test
    public void finishGoesHomeAndNextReopensTheGroup() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Finish_Training.class)
                .putExtra(Define_Data.str_group, 6);
        Finish_Training done = Robolectric.buildActivity(Finish_Training.class, intent).setup().get();

        done.findViewById(R.id.button2).performClick();
        // Runs any work the click posted before the started intent is read. getNextStartedActivity
        // consumes that intent, so the second check sees only the second button's start.
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(done).getNextStartedActivity().getComponent().getClassName());

        done.findViewById(R.id.button).performClick();
        ShadowLooper.idleMainLooper();
        Intent list = Shadows.shadowOf(done).getNextStartedActivity();
        assertEquals(List_Group.class.getName(), list.getComponent().getClassName());
        assertEquals(6, list.getIntExtra(Define_Data.str_group, -1));
    }
}
