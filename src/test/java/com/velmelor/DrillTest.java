/*
 * Drives each drill screen under Robolectric, where the main looper's clock is the only source of
 * time, and checks the drill's countdown, the cue it sets at a given second, its speech, its pause
 * and Back handling, and the Finish_Training screen it opens. Every test builds a drill with
 * start, then advances time with idleAndLastStarted, which also collects the intents the drill
 * starts. The activity class for each key comes from the intent get_detail_train returns. In most
 * tests, one drill after another is built within the same test and left undestroyed.
 */
package com.velmelor;

import static com.velmelor.Common_Class.Define_Data.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class DrillTest {

    /**
     * Keys of the drills that count down from 59 and then finish. Three tests loop over all of
     * them, so a key added here is checked for countdown, pause, and Back.
     */
    private static final String[] TIMED = {str_focus, str_Blurry, str_Blinking, str_Splitting, str_Patches,
            str_Growing, str_left_right_move, str_Circle_move, str_Jumping_Move, str_yin_yang, str_roller_coaster,
            str_way_move, str_closed_eye_move, str_palming, str_bouncing, str_3_part_breathing, str_rhythmic_breathing,
            str_abdominal_breathing, str_mid_chest_breathing, str_reverse_skull_cleaner, str_closing_tight};

    /** The drills that speak their cues, and the cue each shows at its first tick (59), or 0 for none. */
    private static final Object[][] SPEAKING = {{str_abdominal_breathing, 0}, {str_Blinking, 0},
            {str_closed_eye_move, 0}, {str_closing_tight, R.string.s_close_your_eyes}, {str_mid_chest_breathing, 0},
            {str_palming, 0}, {str_reverse_skull_cleaner, R.string.s_inhale},
            {str_rhythmic_breathing, R.string.s_exhale}, {str_3_part_breathing, R.string.s_inhale}};

    /** Starts the drill with the intent get_detail_train builds, as MainDetail does, in group 4. */
    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(String key) throws Exception {
        // The component and extras come from get_detail_train, so the test starts whatever class
        // that entry names. Group 4 is added on top so the finish intent can be checked for
        // carrying it back.
        Intent i = get_detail_train(key, RuntimeEnvironment.getApplication()).getIntent();
        i.putExtra(str_group, 4);
        // Class.forName needs the component's class on the test classpath. The cast is unchecked.
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        // Frames must not advance the clock (only idleFor passes time), and the drill is resumed but
        // not made visible: no window, so no layout pass blocks the ticks and animations stay set.
        ShadowChoreographer.setPaused(true);
        // setPaused is static, so it also stays set for every later drill in the same test. The
        // drill is expected to show 59 right after resume, before any time passes.
        return Robolectric.buildActivity(c, i).create().start().postCreate(null).resume();
    }

    /** Passes looper time, then returns the last activity started since the previous call (or null). */
    private static Intent idleAndLastStarted(Activity a, int seconds) {
        // idleFor runs every task due within the given seconds, so a drill ticking once a second
        // runs that many ticks. The loop then drains the started-activity queue, so the next call
        // sees only intents started after this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Intent last = null;
        // Only the last intent is kept. Earlier starts in the same window are consumed and
        // dropped.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    /**
     * Throws if the id is missing from the layout or is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void everyDrillCountsDownAndFinishesInItsGroup() throws Exception {
        // The count reads 59 - elapsed seconds. After 59 seconds it shows 0 and nothing has
        // started. Within 2 more seconds Finish_Training starts with group 4, and 3 further
        // seconds bring no second start.
        for (String key : TIMED) {
            ActivityController<? extends Activity> drill = start(key);
            Activity a = drill.get();
            assertEquals(key, "59", text(a, R.id.textView5));
            assertNull(key, idleAndLastStarted(a, 59));
            assertEquals(key, "0", text(a, R.id.textView5));
            Intent fin = idleAndLastStarted(a, 2);
            assertNotNull(key + " never finished", fin);
            assertEquals(key, Finish_Training.class.getName(), fin.getComponent().getClassName());
            assertEquals(key, 4, fin.getIntExtra(str_group, -1));
            assertNull(key + " finished twice", idleAndLastStarted(a, 3)); // even before onStop
        }
        // The untimed screens only open their layouts, titled with the drill's name.
        for (String key : new String[]{str_upper_chest_breathing, str_single_nostril_breath, str_pattern_focus}) {
            // The first child of the content frame is the inflated layout root. Its first child
            // must be the title TextView showing the entry's name.
            ViewGroup root = (ViewGroup) ((ViewGroup) start(key).get().findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(get_detail_train(key, RuntimeEnvironment.getApplication()).getName(),
                    ((TextView) root.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void leavingADrillHoldsItsCountAndReturningResumesIt() throws Exception {
        for (String key : TIMED) {
            ActivityController<? extends Activity> drill = start(key);
            Activity a = drill.get();
            // 29 seconds bring the count to 30. Ten seconds while stopped must leave it at 30.
            // After the restart, 30 seconds reach 0 without finishing, and 2 more finish.
            idleAndLastStarted(a, 29);
            drill.pause().stop();
            idleAndLastStarted(a, 10);
            assertEquals(key, "30", text(a, R.id.textView5));
            drill.restart().start().resume();
            assertNull(key, idleAndLastStarted(a, 30));
            assertEquals(key, "0", text(a, R.id.textView5));
            assertNotNull(key + " never finished", idleAndLastStarted(a, 2));
        }
    }

    @Test
    public void speechSaysTheFirstCueOnceTheEngineIsReadyAndIsReleasedOnDestroy() throws Exception {
        for (Object[] row : SPEAKING) {
            ActivityController<? extends Activity> drill = start((String) row[0]);
            // Reads the most recently created engine, so it must be taken right after start,
            // before another drill creates one.
            ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
            // The size is taken before init so that the check below counts only what onInit adds:
            // one utterance when the row names a cue, none when it is 0.
            int spoken = tts.getSpokenTextList().size();
            // Reports the engine as ready by calling the drill's own listener with SUCCESS.
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
            int first = (Integer) row[1];
            assertEquals(row[0] + "", spoken + (first == 0 ? 0 : 1), tts.getSpokenTextList().size());
            if (first != 0) assertEquals(drill.get().getString(first), tts.getLastSpokenText());
            // Destroy is reached through pause and stop in lifecycle order, and the engine must be
            // shut down somewhere along that path.
            drill.pause().stop().destroy();
            assertTrue(row[0] + " keeps its speech engine", tts.isShutdown());
        }
    }

    @Test
    public void eachDrillSetsItsOwnCueAtItsSecond() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // The four readers cover text, whether an animation is attached, horizontal scale, and the
        // ALIGN_PARENT_BOTTOM rule (RelativeLayout.TRUE when set, 0 when not). Each row picks one,
        // so a single loop can compare different kinds of cue.
        Function<View, Object> txt = v -> ((TextView) v).getText().toString();
        Function<View, Object> anim = v -> v.getAnimation() != null;
        Function<View, Object> scale = View::getScaleX;
        Function<View, Object> bottom = v ->
                ((RelativeLayout.LayoutParams) v.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        int eyes = R.id.imageView2, cue = R.id.textView8;
        // key, count shown when the cue fires, view, what to read, value the cue sets (it differs one second before)
        Object[][] rows = {
                {str_focus, 55, R.id.imageView3, anim, true},
                {str_Blurry, 58, eyes, anim, true},
                {str_Blinking, 55, cue, txt, c.getString(R.string.s_open_your_eyes)},
                {str_Splitting, 57, eyes, scale, 2f},
                {str_Patches, 58, eyes, anim, true},
                {str_Growing, 58, eyes, scale, 4.5f},
                {str_left_right_move, 58, eyes, anim, true},
                {str_Circle_move, 58, R.id.re_rotate_i, anim, true},
                {str_Jumping_Move, 58, eyes, bottom, RelativeLayout.TRUE},
                {str_yin_yang, 58, eyes, anim, true},
                {str_roller_coaster, 58, eyes, anim, true},
                {str_way_move, 58, eyes, anim, true},
                {str_closed_eye_move, 58, cue, txt, c.getString(R.string.s_right)},
                {str_palming, 55, cue, txt, c.getString(R.string.s_rub_your_hand)},
                {str_bouncing, 56, eyes, anim, true},
                {str_abdominal_breathing, 57, cue, txt, c.getString(R.string.s_inhale)},
                {str_3_part_breathing, 54, cue, txt, c.getString(R.string.s_exhale)},
                {str_rhythmic_breathing, 56, cue, txt, c.getString(R.string.s_inhale)},
                {str_mid_chest_breathing, 52, cue, txt, c.getString(R.string.s_inhale)},
                {str_reverse_skull_cleaner, 58, cue, txt, c.getString(R.string.s_exhale)},
                {str_closing_tight, 57, cue, txt, c.getString(R.string.s_open_your_eyes)}};
        for (Object[] r : rows) {
            ActivityController<? extends Activity> drill = start((String) r[0]);
            Activity a = drill.get();
            @SuppressWarnings("unchecked") Function<View, Object> read = (Function<View, Object>) r[3];
            View v = a.findViewById((Integer) r[2]);
            // Idles to one second before the cue. For focus, 58 - 55 = 3 seconds leave the count
            // at 56, where the value must differ. One more second reaches 55, where it must match.
            idleAndLastStarted(a, 58 - (Integer) r[1]);
            // Values are compared with equals on boxed objects, so each expected value must have
            // the reader's type: Boolean, Float, Integer, or String.
            assertNotEquals(r[0] + " early", r[4], read.apply(v));
            idleAndLastStarted(a, 1);
            assertEquals(r[0] + " at " + r[1], r[4], read.apply(v));
            // The drill is stopped but not destroyed, so its timer must halt before the next row's
            // drill starts.
            drill.pause().stop();
        }
    }

    @Test
    public void soundToggleSilencesSpeechButNotTheCue() throws Exception {
        // Expected sequence: exhale is spoken at 59. Three seconds later, at 56, inhale is spoken
        // with a 200 ms vibration. Tapping imageView6 then mutes speech, so at 51 the cue text
        // reads exhale while no utterance is added.
        Activity a = start(str_rhythmic_breathing).get();
        String in = a.getString(R.string.s_inhale), ex = a.getString(R.string.s_exhale);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        ShadowVibrator vib = shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE));
        assertEquals(ex, tts.getLastSpokenText());                  // 59
        idleAndLastStarted(a, 3);                                   // 56: inhale
        assertEquals(in, tts.getLastSpokenText());
        assertTrue(vib.isVibrating());
        assertEquals(200, vib.getMilliseconds());
        int spoken = tts.getSpokenTextList().size();
        a.findViewById(R.id.imageView6).performClick();
        idleAndLastStarted(a, 5);                                   // 51: exhale, muted
        assertEquals(ex, text(a, R.id.textView8));
        assertEquals(spoken, tts.getSpokenTextList().size());
        assertEquals(in, tts.getLastSpokenText());
    }

    @Test
    public void backOpensHomeAndStopsTheTimer() throws Exception {
        for (String key : TIMED) {
            Activity a = start(key).get();
            // Five seconds leave the count at 54. Back must start MainActivity and freeze the
            // timer, so 61 more seconds neither finish the drill nor change the count.
            idleAndLastStarted(a, 5);
            a.onBackPressed();
            // Read straight from the shadow so that the later idle call does not drain the home
            // intent first.
            Intent home = shadowOf(a).getNextStartedActivity();
            assertEquals(key, MainActivity.class.getName(), home.getComponent().getClassName());
            assertNull(key + " finished after Back", idleAndLastStarted(a, 61));
            assertEquals(key, "54", text(a, R.id.textView5));
        }
    }
}
