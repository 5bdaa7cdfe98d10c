/*
 * Robolectric tests for Define_Data. The first test writes a comma-separated practice string to
 * shared preferences and checks both the parsed practice names and the raw token list. The second
 * walks a table of training keys and checks, for each key, the display name, the activity its
 * intent opens and its slide count. It then checks that a key outside the table yields no name and
 * no intent.
 */
package com.velmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import com.velmelor.All_Training.*;
import com.velmelor.Common_Class.Define_Data;
import com.velmelor.Common_Class.Item_t_detail;
import com.velmelor.Common_Class.item_list_group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DefineDataTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Joins the names with "|", so order and count are checked in one string comparison; an empty
     * list gives "".
     */
    private String practiceNames() {
        ArrayList<String> names = new ArrayList<>();
        for (item_list_group item : Define_Data.get_data_your_practice(ctx)) {
            names.add(item.getT_name());
        }
        return String.join("|", names);
    }

    @Test
    public void savedPracticeKeepsGoodIndexesAndRawTokens() {
        ctx.getSharedPreferences(Define_Data.MyPREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(Define_Data.str_parc, "3,,x,99, 2,0").commit();
        // Only two of the six tokens are expected to map to practices. The empty, non-numeric and
        // out-of-range entries must be dropped without an error.
        assertEquals("Closed eye move|Circle move", practiceNames());
        // The raw token list keeps every token exactly as split, including the empty one and the
        // leading space in " 2".
        assertEquals(Arrays.asList("3", "", "x", "99", " 2", "0"), Define_Data.list_str_data(ctx));

        ctx.getSharedPreferences(Define_Data.MyPREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(Define_Data.str_parc, "").commit();
        // An empty stored string must give no tokens at all, not a single empty token.
        assertEquals("", practiceNames());
        assertEquals(0, Define_Data.list_str_data(ctx).size());

        // A missing key must behave the same as an empty string.
        ctx.getSharedPreferences(Define_Data.MyPREFERENCES, Context.MODE_PRIVATE).edit()
                .remove(Define_Data.str_parc).commit();
        assertEquals("", practiceNames());
        assertEquals(0, Define_Data.list_str_data(ctx).size());
    }

    @Test
    public void everyKeyHasItsNameDrillAndSlides() {
        // Each row holds the key, the expected name resource, the activity class its intent
        // targets and the slide count. A null count means the item must have no slide list.
        Object[][] table = {
                {Define_Data.str_focus, R.string.t_focus_shift, FocusShift.class, 3},
                {Define_Data.str_Blurry, R.string.t_Blurry, Blurry.class, 3},
                {Define_Data.str_Blinking, R.string.t_Blinking, Blinking.class, 3},
                {Define_Data.str_Splitting, R.string.t_Splitting, Splitting.class, 3},
                {Define_Data.str_Patches, R.string.t_Patches, Patches.class, 3},
                {Define_Data.str_Growing, R.string.t_Growing, Growing.class, 3},
                {Define_Data.str_left_right_move, R.string.t_left_right_move, LeftRight_Move.class, 4},
                {Define_Data.str_Circle_move, R.string.t_Circle_move, Circle_Move.class, 3},
                {Define_Data.str_Jumping_Move, R.string.t_Jumping_Move, Jumping_Move.class, 4},
                {Define_Data.str_yin_yang, R.string.t_yin_yang_focus, YinYangFocus.class, 3},
                {Define_Data.str_roller_coaster, R.string.t_roller_caster, RollerCoaster.class, 4},
                {Define_Data.str_way_move, R.string.t_wave_move, WaveMove.class, 4},
                {Define_Data.str_closed_eye_move, R.string.t_closed_eye_move, ClosedEyeMove.class, 3},
                {Define_Data.str_palming, R.string.t_palming, Plalming.class, 1},
                {Define_Data.str_bouncing, R.string.t_bouncing_ball, BouncingBall.class, 4},
                {Define_Data.str_single_nostril_breath, R.string.t_single_nostril_breath, SingleNostrilBreath.class, 2},
                {Define_Data.str_3_part_breathing, R.string.t_3_part_breathing, ac_3PartBreathing.class, 2},
                {Define_Data.str_rhythmic_breathing, R.string.t_rhuthmic_breathing, RhythmicBreathing.class, 2},
                {Define_Data.str_abdominal_breathing, R.string.t_abdominal_breathing, AbdominalBreathing.class, 2},
                {Define_Data.str_mid_chest_breathing, R.string.t_mid_chest_breathing, MidChestBreathing.class, 2},
                {Define_Data.str_upper_chest_breathing, R.string.t_upper_chest_breathing, UpperChestBreathing.class, 1},
                {Define_Data.str_reverse_skull_cleaner, R.string.t_reverse_skull_cleanser, ReverseSkullCleanser.class, 2},
                {Define_Data.str_closing_tight, R.string.t_closing_tight, ClosingTight.class, 1},
                {Define_Data.str_pattern_focus, R.string.t_pattern_focus, TibetanEyeChart.class, 1},
                {Define_Data.str_add_new_prac, R.string.add, AddNewPractice.class, null},
        };
        for (Object[] row : table) {
            String key = (String) row[0];
            Item_t_detail item = Define_Data.get_detail_train(key, ctx);
            // The key is the assertion message, so a failure names its row.
            assertEquals(key, ctx.getString((Integer) row[1]), item.getName());
            Intent intent = item.getIntent();
            // The null check turns a missing intent into an assertion failure, not a
            // NullPointerException.
            assertEquals(key, ((Class<?>) row[2]).getName(), intent == null ? null : intent.getComponent().getClassName());
            // A boxed count is compared with the boxed size, so a null row matches only a null
            // list.
            assertEquals(key, row[3], item.getListdata() == null ? null : item.getListdata().size());
        }
        // str_two_object is not in the table and is expected to return an item with a null name
        // and a null intent.
        Item_t_detail unknown = Define_Data.get_detail_train(Define_Data.str_two_object, ctx);
        assertNull(unknown.getName());
        assertNull(unknown.getIntent());
    }
}
