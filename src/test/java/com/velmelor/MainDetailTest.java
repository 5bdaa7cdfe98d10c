/*
 * Opens MainDetail for a key and group and checks the title, one slide indicator per slide, paging
 * with button4, and hiding re_next on the last page. It also checks that button5 starts the class
 * get_detail_train names, carrying the group.
 */
package com.velmelor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmelor.All_Training.SingleNostrilBreath;
import com.velmelor.All_Training.TibetanEyeChart;
import com.velmelor.All_Training.UpperChestBreathing;
import com.velmelor.Common_Class.Define_Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainDetailTest {

    private static MainDetail open(String link, int group) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainDetail.class)
                .putExtra(Define_Data.t_link_detail, link).putExtra(Define_Data.str_group, group);
        // setup runs create through resume and makes the window visible, so the pager and
        // indicators are laid out before any click.
        return Robolectric.buildActivity(MainDetail.class, intent).setup().get();
    }

    private static Intent click(MainDetail detail, int viewId) {
        detail.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(detail).getNextStartedActivity();
    }

    private static String title(MainDetail detail) {
        return ((TextView) detail.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void showsExerciseSlidesAndStartsItsDrill() {
        String key = Define_Data.str_Jumping_Move;
        MainDetail detail = open(key, 9);
        assertEquals(detail.getString(R.string.t_Jumping_Move), title(detail));
        int slides = Define_Data.get_detail_train(key, detail).getListdata().size();
        // ln_list_small must hold one child per slide in the entry's list.
        assertEquals(slides, ((LinearLayout) detail.findViewById(R.id.ln_list_small)).getChildCount());

        ViewPager pager = detail.findViewById(R.id.viewpages);
        View next = detail.findViewById(R.id.re_next);
        assertEquals(0, pager.getCurrentItem());
        // Each button4 click advances one page. The checks assume jumping move has at least three
        // slides, so re_next is still visible on page 1.
        click(detail, R.id.button4);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, next.getVisibility());
        for (int page = 2; page < slides; page++) click(detail, R.id.button4);
        assertEquals(slides - 1, pager.getCurrentItem());
        // Reaching page slides - 1 hides re_next.
        assertEquals(View.GONE, next.getVisibility());

        Intent drill = click(detail, R.id.button5);
        // Compared with the entry's own component, so this check follows whatever class
        // get_detail_train names.
        assertEquals(Define_Data.get_detail_train(key, detail).getIntent().getComponent(), drill.getComponent());
        assertEquals(9, drill.getIntExtra(Define_Data.str_group, -1));
    }

    @Test
    public void startOpensUpperChestBreathingSingleNostrilAndPatternFocus() {
        MainDetail oneSlide = open(Define_Data.str_upper_chest_breathing, 10);
        assertEquals(View.GONE, oneSlide.findViewById(R.id.re_next).getVisibility()); // its only page is the last
        assertEquals(UpperChestBreathing.class.getName(),
                click(oneSlide, R.id.button5).getComponent().getClassName());
        assertEquals(SingleNostrilBreath.class.getName(),
                click(open(Define_Data.str_single_nostril_breath, 4), R.id.button5).getComponent().getClassName());
        assertEquals(TibetanEyeChart.class.getName(),
                click(open(Define_Data.str_pattern_focus, 5), R.id.button5).getComponent().getClassName());
    }

    @Test
    public void emptyLinkShowsFocusShiftAndBackReturnsHome() {
        // An empty link must fall back to focus shift. imageView acts as the back icon and starts
        // MainActivity.
        MainDetail detail = open("", 1);
        assertEquals(detail.getString(R.string.t_focus_shift), title(detail));
        assertEquals(MainActivity.class.getName(), click(detail, R.id.imageView).getComponent().getClassName());
    }
}
