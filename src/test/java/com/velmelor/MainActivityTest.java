/*
 * Builds MainActivity and checks the contents of its home grids, what tapping a cell or a see-all
 * label opens, the rate, share, and more intents, and that Back finishes the screen. names is also
 * used by ListGroupTest and PracticeTest to compare grids.
 */
package com.velmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import com.velmelor.Common_Class.Define_Data;
import com.velmelor.Common_Class.item_list_group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The names a grid shows, joined with '|'. */
    static String names(GridView grid) {
        // Reads the adapter, not laid-out children, so every item counts even if it is off screen.
        // Each item must be an item_list_group.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            s.append(i == 0 ? "" : "|").append(((item_list_group) grid.getAdapter().getItem(i)).getT_name());
        }
        return s.toString();
    }

    @Test
    public void homeOpensWithTenGrids() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With nothing saved, the practice grid holds only the Add item.
        assertEquals("Add", names(home.findViewById(R.id.gr_pactice)));
        // Nine grids are paired by index with nine expected strings. Since names joins every
        // adapter item, each grid must hold exactly these four.
        int[] grids = {R.id.gr1, R.id.gr_3, R.id.gr4, R.id.gr_4, R.id.gr5, R.id.gr_6, R.id.gr7, R.id.gr_8, R.id.gr9};
        String[] firstFour = {
                "Focus shift|Blurry|Blinking|Splitting",
                "Yin-yang focus|Roller coaster|Wave move|Closed eye move",
                "Palming|Wave move|Blinking|Closed eye move",
                "Abdominal breathing|Mid-chest breathing|3-part breathing|Reverse skull cleanser",
                "Pattern focus|Closed eye move|Wave move|Palming",
                "Splitting|Patches|Growing|Focus shift",
                "Circle move|Roller coaster|Wave move|Closed eye move",
                "Bouncing ball|Single nostril breath|Circle move|Roller coaster",
                "Splitting|Jumping move|Bouncing ball|Circle move"};
        for (int g = 0; g < grids.length; g++) {
            assertEquals(firstFour[g], names(home.findViewById(grids[g])));
        }
    }

    private static Intent tapCell(MainActivity home, int gridId, int position) {
        GridView grid = home.findViewById(gridId);
        // The cell view is built from the adapter with no convertView, so any position can be
        // tapped without layout. The id passed equals the position.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    private static Intent click(MainActivity home, int viewId) {
        home.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void gridCellsOpenTheirExerciseOrAddNewPractice() {
        // One saved practice (all-day index 3, closed eye move), so the Add cell is at position 1.
        RuntimeEnvironment.getApplication().getSharedPreferences(Define_Data.MyPREFERENCES, Context.MODE_PRIVATE)
                .edit().putString(Define_Data.str_parc, "3").commit();
        // Built after the commit so that onCreate reads the saved practice.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Position 1 of gr9 is jumping move, matching the last row of the expected names, and the
        // intent must carry group 9.
        Intent cell = tapCell(home, R.id.gr9, 1);
        assertEquals(MainDetail.class.getName(), cell.getComponent().getClassName());
        assertEquals(Define_Data.str_Jumping_Move, cell.getStringExtra(Define_Data.t_link_detail));
        assertEquals(9, cell.getIntExtra(Define_Data.str_group, -1));

        Intent saved = tapCell(home, R.id.gr_pactice, 0);
        assertEquals(MainDetail.class.getName(), saved.getComponent().getClassName());
        assertEquals(Define_Data.str_closed_eye_move, saved.getStringExtra(Define_Data.t_link_detail));

        // With one saved practice, position 1 is the Add cell, which opens AddNewPractice instead
        // of a detail.
        assertEquals(AddNewPractice.class.getName(), tapCell(home, R.id.gr_pactice, 1).getComponent().getClassName());
    }

    @Test
    public void seeAllOpensEachList() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // textView4 opens the saved-practice list. The nine see-all labels below open List_Group
        // for groups 1 to 9 in order.
        assertEquals(YourPractice_List.class.getName(), click(home, R.id.textView4).getComponent().getClassName());
        int[] seeAll = {R.id.textView2, R.id.textView7, R.id.textView9, R.id.textView11, R.id.textView13,
                R.id.textView17, R.id.textView19, R.id.textView21, R.id.textView23};
        for (int g = 1; g <= seeAll.length; g++) {
            Intent list = click(home, seeAll[g - 1]);
            assertEquals(List_Group.class.getName(), list.getComponent().getClassName());
            assertEquals("see all #" + g, g, list.getIntExtra(Define_Data.str_group, -1));
        }
    }

    @Test
    public void rateShareAndMoreOpenTheStore() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent rate = click(home, R.id.imageView10);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Config here is the class in this package, since Robolectric's annotation of the same
        // name is not imported.
        assertEquals(Uri.parse(Config.urlrate), rate.getData());

        Intent chooser = click(home, R.id.imageView11);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing is wrapped in a chooser. The inner ACTION_SEND text must name the app and carry
        // the store link for this package.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(home.getString(R.string.app_name)));
        assertTrue(text, text.contains("http://play.google.com/store/apps/details?id=com.velmelor"));

        Intent more = click(home, R.id.imageView112);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Uri.parse(Config.urlMore), more.getData());
    }

    @Test
    public void backLeavesTheApp() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
