/*
 * Saved practices live in the str_parc preference of MyPREFERENCES as comma-separated indexes. The
 * tests check that AddNewPractice appends tapped indexes, that YourPractice_List and home list
 * them in order with Add last, that delete rewrites the value, and that both screens' back icons
 * go home. Robolectric gives each test a fresh application, so a test starts with only the value
 * it stores itself.
 */
package com.velmelor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.velmelor.Common_Class.Define_Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /**
     * Returns null when nothing has been saved.
     */
    private static String stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Define_Data.MyPREFERENCES, Context.MODE_PRIVATE)
                .getString(Define_Data.str_parc, null);
    }

    private static void store(String value) {
        // commit writes synchronously, so a screen built afterwards reads the new value.
        RuntimeEnvironment.getApplication().getSharedPreferences(Define_Data.MyPREFERENCES, Context.MODE_PRIVATE)
                .edit().putString(Define_Data.str_parc, value).commit();
    }

    private static GridView grid(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Taps a cell through the grid's click path and returns the cell view. */
    private static View tap(GridView grid, int pos) {
        // The view comes fresh from the adapter and is passed to the click, so the returned cell
        // is the one whose visibility the handler may change.
        View cell = grid.getAdapter().getView(pos, null, grid);
        // Unlike tapCell in MainActivityTest, this passes the adapter's item id rather than the
        // position.
        grid.performItemClick(cell, pos, grid.getAdapter().getItemId(pos));
        ShadowLooper.idleMainLooper();
        return cell;
    }

    private static String startedClass(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tappedExercisesAreStoredAndListed() {
        AddNewPractice add = Robolectric.buildActivity(AddNewPractice.class).setup().get();
        View cell = tap(grid(add, R.id.grv), 5);
        // Tapping index 5 stores "5" and hides that cell. Tapping 3 appends after a comma to give
        // "5,3". The list then shows 5 (jumping move), then 3 (closed eye move), then Add.
        assertEquals("5", stored());
        assertEquals(View.GONE, cell.getVisibility());
        tap(grid(add, R.id.grv), 3);
        assertEquals("5,3", stored());

        YourPractice_List list = Robolectric.buildActivity(YourPractice_List.class).setup().get();
        assertEquals("Jumping move|Closed eye move|Add", MainActivityTest.names(grid(list, R.id.grv)));
    }

    @Test
    public void practiceListOpensDetailOrAdd() {
        // Index 11 is focus shift, and its detail intent must carry group 1.
        store("11");
        YourPractice_List list = Robolectric.buildActivity(YourPractice_List.class).setup().get();
        GridView grid = grid(list, R.id.grv);
        assertEquals("Focus shift|Add", MainActivityTest.names(grid));

        tap(grid, 0);
        Intent detail = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(MainDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(Define_Data.str_focus, detail.getStringExtra(Define_Data.t_link_detail));
        assertEquals(1, detail.getIntExtra(Define_Data.str_group, -1));

        tap(grid, 1);
        assertEquals(AddNewPractice.class.getName(), startedClass(list));
    }

    @Test
    public void deleteRemovesThatPracticeOnly() {
        store("5,3");

        YourPractice_List list = Robolectric.buildActivity(YourPractice_List.class).setup().get();
        GridView grid = grid(list, R.id.grv);
        // The delete icon on a fresh view of position 1 removes index 3. The live grid drops it,
        // the stored value becomes "5", and a newly built list shows the same.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageView10).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Jumping move|Add", MainActivityTest.names(grid));
        assertEquals("5", stored());

        YourPractice_List again = Robolectric.buildActivity(YourPractice_List.class).setup().get();
        assertEquals("Jumping move|Add", MainActivityTest.names(grid(again, R.id.grv)));
    }

    @Test
    public void homeShowsFirstThreePracticesThenAdd() {
        // Four saved indexes, but home shows only the first three (0 circle move, 6 bouncing ball,
        // 11 focus shift) before Add. Index 2 is not shown.
        store("0,6,11,2");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Circle move|Bouncing ball|Focus shift|Add", MainActivityTest.names(grid(home, R.id.gr_pactice)));
    }

    @Test
    public void backReturnsHome() {
        // Both screens are built before any click. Each one's own imageView8 must start
        // MainActivity.
        Activity[] screens = {
                Robolectric.buildActivity(AddNewPractice.class).setup().get(),
                Robolectric.buildActivity(YourPractice_List.class).setup().get()};
        for (Activity a : screens) {
            a.findViewById(R.id.imageView8).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(MainActivity.class.getName(), startedClass(a));
        }
    }
}
