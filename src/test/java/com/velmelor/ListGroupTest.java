/*
 * Checks List_Group for every group from 1 to 10: the title in textView4, the exercises in the grv
 * grid against the matching Define_Data list, and the colour filter on the first cell's icon. It
 * also checks the fallback when no group is given, and taps on a cell and on the back icon. The
 * titles, colours, and lists arrays are indexed by group minus one, so all three must stay in
 * group order.
 */
package com.velmelor;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmelor.Common_Class.Define_Data;
import com.velmelor.Common_Class.item_list_group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class ListGroupTest {

    private static List_Group open(Intent intent) {
        return Robolectric.buildActivity(List_Group.class, intent).setup().get();
    }

    private static Intent group(int g) {
        return new Intent(RuntimeEnvironment.getApplication(), List_Group.class).putExtra(Define_Data.str_group, g);
    }

    /**
     * Joins names with '|' in the same format as MainActivityTest.names, so a Define_Data list and
     * a grid's adapter can be compared as single strings. An empty list gives "".
     */
    private static String names(List<item_list_group> items) {
        StringBuilder s = new StringBuilder();
        for (item_list_group item : items) s.append(s.length() == 0 ? "" : "|").append(item.getT_name());
        return s.toString();
    }

    @Test
    public void eachGroupShowsItsTitleColourAndExercises() {
        int[] titles = {R.string.g_morning, R.string.g_Relaxation, R.string.g_DryEye, R.string.g_Breathing,
                R.string.g_Evening, R.string.g_Accommodation_Spasm, R.string.g_AllDay, R.string.g_Stimulation,
                R.string.g_Eye_Muscles, R.string.g_Lazy_Eye};
        int[] colours = {R.color.n_style3, R.color.n_style4, R.color.n_style5, R.color.n_style6, R.color.n_style7,
                R.color.n_style2, R.color.n_style3, R.color.n_style5, R.color.n_style7, R.color.n_style3};
        List<Function<Context, ArrayList<item_list_group>>> lists = List.of(Define_Data::_getdata_morning,
                Define_Data::_getdata_Relaxation, Define_Data::_getdata_DtyEye, Define_Data::_getdata_Breathing,
                Define_Data::_getdata_Evening, Define_Data::_getdata_Accommodation, Define_Data::_getdata_AllDay,
                Define_Data::_getdata_Stimulation, Define_Data::_getdata_Eye_muscles, Define_Data::_getdata_Lazy_eyes);
        for (int g = 1; g <= 10; g++) {
            List_Group screen = open(group(g));
            assertEquals("group " + g, screen.getString(titles[g - 1]),
                    ((TextView) screen.findViewById(R.id.textView4)).getText().toString());
            GridView grid = screen.findViewById(R.id.grv);
            // The screen serves as the Context for the Define_Data list, and the grid's adapter
            // must hold exactly that list in order.
            assertEquals("group " + g, names(lists.get(g - 1).apply(screen)), MainActivityTest.names(grid));
            // getChildAt(0) needs setup to have laid out at least one cell. The filters are
            // compared by equals, so both the group's colour and the SRC_ATOP mode must match.
            ImageView icon = grid.getChildAt(0).findViewById(R.id.imageView);
            assertEquals("group " + g, new PorterDuffColorFilter(screen.getColor(colours[g - 1]), PorterDuff.Mode.SRC_ATOP),
                    icon.getColorFilter());
        }
        // Extras without a group: the screen falls back to group 1.
        List_Group fallback = open(new Intent().putExtra(Define_Data.t_link_detail, Define_Data.str_focus));
        assertEquals(fallback.getString(R.string.g_morning),
                ((TextView) fallback.findViewById(R.id.textView4)).getText().toString());
    }

    @Test
    public void tapOpensMainDetailAndBackReturnsHome() {
        List_Group screen = open(group(4));
        GridView grid = screen.findViewById(R.id.grv);
        // Position 2 of group 4 is expected to be 3-part breathing. The detail intent must carry
        // that key and group 4 unchanged.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        ShadowLooper.idleMainLooper();
        Intent detail = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(MainDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(Define_Data.str_3_part_breathing, detail.getStringExtra(Define_Data.t_link_detail));
        assertEquals(4, detail.getIntExtra(Define_Data.str_group, -1));

        // imageView8 acts as the back icon and must start MainActivity.
        screen.findViewById(R.id.imageView8).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
