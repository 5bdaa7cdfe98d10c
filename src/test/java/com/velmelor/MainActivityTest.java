package com.velmelor;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.velmelor.Common_Class.item_list_group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String names(GridView grid) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            s.append(i == 0 ? "" : "|").append(((item_list_group) grid.getAdapter().getItem(i)).getT_name());
        }
        return s.toString();
    }

    @Test
    public void homeOpensWithTenGrids() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Add", names((GridView) home.findViewById(R.id.gr_pactice)));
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
            assertEquals(firstFour[g], names((GridView) home.findViewById(grids[g])));
        }
    }
}
