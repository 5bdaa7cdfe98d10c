/*
 * Supplies the training catalogue from Android resources. The category builders return lists of
 * item_list_group entries, and each entry pairs a label from string resources and an icon drawable
 * with one of the key strings declared here. get_detail_train maps such a key to an Item_t_detail
 * that carries the training's name, an Intent for its activity class and a list of Item_Info_Slide
 * info slides. The user's own practice is read from the MyPREFERENCES SharedPreferences file under
 * str_parc as a comma-separated string of numbers. Those numbers are positions in the list that
 * _getdata_AllDay returns, so that list's order is state shared with whatever was saved. Every
 * method is static, takes a Context for resources and preferences, and builds new objects on each
 * call.
 */
package com.velmelor.Common_Class;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velmelor.AddNewPractice;
import com.velmelor.All_Training.AbdominalBreathing;
import com.velmelor.All_Training.Blinking;
import com.velmelor.All_Training.Blurry;
import com.velmelor.All_Training.BouncingBall;
import com.velmelor.All_Training.Circle_Move;
import com.velmelor.All_Training.ClosedEyeMove;
import com.velmelor.All_Training.ClosingTight;
import com.velmelor.All_Training.FocusShift;
import com.velmelor.All_Training.Growing;
import com.velmelor.All_Training.Jumping_Move;
import com.velmelor.All_Training.LeftRight_Move;
import com.velmelor.All_Training.MidChestBreathing;
import com.velmelor.All_Training.Patches;
import com.velmelor.All_Training.Plalming;
import com.velmelor.All_Training.ReverseSkullCleanser;
import com.velmelor.All_Training.RhythmicBreathing;
import com.velmelor.All_Training.RollerCoaster;
import com.velmelor.All_Training.SingleNostrilBreath;
import com.velmelor.All_Training.Splitting;
import com.velmelor.All_Training.TibetanEyeChart;
import com.velmelor.All_Training.UpperChestBreathing;
import com.velmelor.All_Training.WaveMove;
import com.velmelor.All_Training.YinYangFocus;
import com.velmelor.All_Training.ac_3PartBreathing;
import com.velmelor.R;

import java.util.ArrayList;

/**
 * All members are static. Each method needs a live Context because every label, icon and
 * preference value is resolved through it at call time, so nothing here can be built before a
 * Context exists.
 */
public class Define_Data {
	public static String t_link_detail = "t_link_detail";


	/**
	 * Training keys follow. Each value is the same text as its field name. The list builders
	 * attach these fields to item_list_group entries, and get_detail_train matches a key back to
	 * its training with equals. Because both sides read the same fields, editing a value keeps
	 * builders and lookup in step, but two fields must never share a value or get_detail_train
	 * would only ever reach the first matching branch.
	 */
	public static String str_focus = "str_focus";
	public static String str_Blurry="str_Blurry";
	public static String str_Blinking="str_Blinking";
	public static String str_Splitting= "str_Splitting";
	public static String str_Patches="str_Patches";
	public static String str_Growing ="str_Growing";
	public static String str_left_right_move="str_left_right_move";
	public static String str_Circle_move="str_Circle_move";
	public static String str_Jumping_Move="str_Jumping_Move";
	public static String str_yin_yang = "str_yin_yang";
	public static String str_roller_coaster= "str_roller_coaster";
	/**
	 * Keys the wave move entries and selects the WaveMove activity in get_detail_train; the field
	 * name is used as it stands everywhere in this class.
	 */
	public static String str_way_move = "str_way_move";
	public static String str_closed_eye_move = "str_closed_eye_move";
	public static String str_two_object= "str_two_object";
	public static String str_palming ="str_palming";
	public static String str_bouncing ="str_bouncing";
	public static String str_single_nostril_breath ="str_single_nostril_breath";
	public static String str_3_part_breathing ="str_3_part_breathing";
	public static String str_rhythmic_breathing ="str_rhythmic_breathing";
	public static String str_abdominal_breathing ="str_abdominal_breathing";
	public static String str_mid_chest_breathing ="str_mid_chest_breathing";
	public static String str_upper_chest_breathing ="str_upper_chest_breathing";
	/**
	 * Keys the entries whose label comes from t_reverse_skull_cleanser, and selects the
	 * ReverseSkullCleanser activity in get_detail_train.
	 */
	public static String str_reverse_skull_cleaner ="str_reverse_skull_cleaner";
	public static String str_closing_tight= "str_closing_tight";
	/**
	 * Keys the entries labelled t_pattern_focus; get_detail_train launches TibetanEyeChart for
	 * this key, not a class of the same name.
	 */
	public static String str_pattern_focus="str_pattern_focus";
	/**
	 * get_detail_train gives this key a name and an AddNewPractice intent but no slide list, and
	 * none of the list builders in this class adds an entry with this key.
	 */
	public static String str_add_new_prac="str_add_new_prac";

	/**
	 * Preference key under which the saved practice string is stored. Both readers below ask for
	 * it with a default of "", so a missing entry behaves exactly like an empty saved practice and
	 * yields empty results.
	 */
	public static String str_parc= "str_parc";

	/**
	 * Name of the SharedPreferences file that both readers open with Context.MODE_PRIVATE; a
	 * writer must use the same name and key or the readers will see nothing.
	 */
	public static String MyPREFERENCES = "MyPREFERENCES";
	/**
	 * Holds the text "i_group", which differs from the field name; no method in this class reads
	 * it.
	 */
	public static String str_group = "i_group";

	/**
	 * Returns 10 entries in a fixed order, eye exercises first and closing tight last. The same
	 * ten entries in the same order come from _getdata_morning, so the two lists match element for
	 * element.
	 */
	public static ArrayList<item_list_group> _getdata_yourPrac(Context context){
		// A new list is made on every call, so a caller may reorder or trim the result without
		// affecting later calls or other callers.
		ArrayList<item_list_group> listdata = new ArrayList<item_list_group>();
		if(listdata.size()>0)
			listdata.clear();
		// Each entry is built from three parts that must agree: the label resource, the icon
		// resource and the key. If a key is paired with a different label, tapping the entry opens
		// whatever get_detail_train maps that key to, not what the label says.
		listdata.add(new item_list_group(context.getString(R.string.t_focus_shift), context.getResources().getDrawable(R.drawable.ic_icon_focus_shift),str_focus));
		listdata.add(new item_list_group(context.getString(R.string.t_Blurry), context.getResources().getDrawable(R.drawable.ic_blurry),str_Blurry));
		listdata.add(new item_list_group(context.getString(R.string.t_Blinking), context.getResources().getDrawable(R.drawable.ic_blinking),str_Blinking));
		listdata.add(new item_list_group(context.getString(R.string.t_Splitting), context.getResources().getDrawable(R.drawable.ic_splitting),str_Splitting));
		listdata.add(new item_list_group(context.getString(R.string.t_Patches), context.getResources().getDrawable(R.drawable.ic_patches),str_Patches));
		listdata.add(new item_list_group(context.getString(R.string.t_Growing), context.getResources().getDrawable(R.drawable.ic_growing),str_Growing));
		listdata.add(new item_list_group(context.getString(R.string.t_left_right_move), context.getResources().getDrawable(R.drawable.ic_left_right_move),str_left_right_move));
		listdata.add(new item_list_group(context.getString(R.string.t_Circle_move), context.getResources().getDrawable(R.drawable.ic_circle_move),str_Circle_move));
		listdata.add(new item_list_group(context.getString(R.string.t_Jumping_Move), context.getResources().getDrawable(R.drawable.ic_jumping_move),str_Jumping_Move));
		// Nhắm mắt lại
		listdata.add(new item_list_group(context.getString(R.string.t_closing_tight), context.getResources().getDrawable(R.drawable.ic_closing_tight),str_closing_tight));
		return listdata;
	}

	/**
	 * Builds the same 10 entries, in the same order, as _getdata_yourPrac; changing one list does
	 * not change the other, since each builds its own entries.
	 */
	public static ArrayList<item_list_group> _getdata_morning(Context context){
		ArrayList<item_list_group> listdata = new ArrayList<item_list_group>();
		if(listdata.size()>0)
			listdata.clear();
		listdata.add(new item_list_group(context.getString(R.string.t_focus_shift), context.getResources().getDrawable(R.drawable.ic_icon_focus_shift),str_focus));
		listdata.add(new item_list_group(context.getString(R.string.t_Blurry), context.getResources().getDrawable(R.drawable.ic_blurry),str_Blurry));
		listdata.add(new item_list_group(context.getString(R.string.t_Blinking), context.getResources().getDrawable(R.drawable.ic_blinking),str_Blinking));
		listdata.add(new item_list_group(context.getString(R.string.t_Splitting), context.getResources().getDrawable(R.drawable.ic_splitting),str_Splitting));
		listdata.add(new item_list_group(context.getString(R.string.t_Patches), context.getResources().getDrawable(R.drawable.ic_patches),str_Patches));
		listdata.add(new item_list_group(context.getString(R.string.t_Growing), context.getResources().getDrawable(R.drawable.ic_growing),str_Growing));
		listdata.add(new item_list_group(context.getString(R.string.t_left_right_move), context.getResources().getDrawable(R.drawable.ic_left_right_move),str_left_right_move));
		listdata.add(new item_list_group(context.getString(R.string.t_Circle_move), context.getResources().getDrawable(R.drawable.ic_circle_move),str_Circle_move));
		listdata.add(new item_list_group(context.getString(R.string.t_Jumping_Move), context.getResources().getDrawable(R.drawable.ic_jumping_move),str_Jumping_Move));
		// Nhắm mắt lại
		listdata.add(new item_list_group(context.getString(R.string.t_closing_tight), context.getResources().getDrawable(R.drawable.ic_closing_tight),str_closing_tight));
		return listdata;
	}

	/**
	 * Returns 14 entries: seven movement and palming exercises followed by seven breathing
	 * exercises, from single nostril breath through reverse skull cleanser.
	 */
	public static ArrayList<item_list_group> _getdata_Relaxation(Context context){
		ArrayList<item_list_group> listdata = new ArrayList<item_list_group>();
		if(listdata.size()>0)
			listdata.clear();

		listdata.add(new item_list_group(context.getString(R.string.t_yin_yang_focus), context.getResources().getDrawable(R.drawable.ic_yin_yang_focus_icon),str_yin_yang));
		listdata.add(new item_list_group(context.getString(R.string.t_roller_caster), context.getResources().getDrawable(R.drawable.ic_roller_coaster_icon),str_roller_coaster));
		listdata.add(new item_list_group(context.getString(R.string.t_wave_move), context.getResources().getDrawable(R.drawable.ic_wave_move_icon),str_way_move));
		listdata.add(new item_list_group(context.getString(R.string.t_closed_eye_move), context.getResources().getDrawable(R.drawable.ic_closed_eye_move_icon),str_closed_eye_move));
		listdata.add(new item_list_group(context.getString(R.string.t_palming), context.getResources().getDrawable(R.drawable.ic_palming_icon),str_palming));
		// Uses the same key, label and icon as the Jumping Move entries in the other builders, so
		// get_detail_train returns the same detail whichever list the tap came from.
		listdata.add(new item_list_group(context.getString(R.string.t_Jumping_Move), context.getResources().getDrawable(R.drawable.ic_jumping_move),str_Jumping_Move));
		listdata.add(new item_list_group(context.getString(R.string.t_bouncing_ball), context.getResources().getDrawable(R.drawable.ic_training_bouncing_ball_icon_list),str_bouncing));
		listdata.add(new item_list_group(context.getString(R.string.t_single_nostril_breath), context.getResources().getDrawable(R.drawable.ic_single_nostril),str_single_nostril_breath));
		listdata.add(new item_list_group(context.getString(R.string.t_3_part_breathing), context.getResources().getDrawable(R.drawable.ic_3_part_breathing_icon),str_3_part_breathing));
		listdata.add(new item_list_group(context.getString(R.string.t_rhuthmic_breathing), context.getResources().getDrawable(R.drawable.ic_rhytmic_breathing),str_rhythmic_breathing));
		listdata.add(new item_list_group(context.getString(R.string.t_abdominal_breathing), context.getResources().getDrawable(R.drawable.ic_abdominal_breath),str_abdominal_breathing));
		listdata.add(new item_list_group(context.getString(R.string.t_mid_chest_breathing), context.getResources().getDrawable(R.drawable.ic_mid_chest_breath),str_mid_chest_breathing));
		listdata.add(new item_list_group(context.getString(R.string.t_upper_chest_breathing), context.getResources().getDrawable(R.drawable.ic_upper_chest_breathing),str_upper_chest_breathing));
		listdata.add(new item_list_group(context.getString(R.string.t_reverse_skull_cleanser), context.getResources().getDrawable(R.drawable.ic_reverse_skull_shining),str_reverse_skull_cleaner));
		return listdata;
	}
	/**
	 * Returns 6 entries, starting with palming and ending with single nostril breath.
	 */
	public static ArrayList<item_list_group> _getdata_DtyEye(Context context){
		ArrayList<item_list_group> listdata = new ArrayList<item_list_group>();
		if(listdata.size()>0)
			listdata.clear();

		listdata.add(new item_list_group(context.getString(R.string.t_palming), context.getResources().getDrawable(R.drawable.ic_palming_icon),str_palming));
		listdata.add(new item_list_group(context.getString(R.string.t_wave_move), context.getResources().getDrawable(R.drawable.ic_wave_move_icon),str_way_move));
		listdata.add(new item_list_group(context.getString(R.string.t_Blinking), context.getResources().getDrawable(R.drawable.ic_blinking),str_Blinking));
		listdata.add(new item_list_group(context.getString(R.string.t_closed_eye_move), context.getResources().getDrawable(R.drawable.ic_closed_eye_move_icon),str_closed_eye_move));
		listdata.add(new item_list_group(context.getString(R.string.t_closing_tight), context.getResources().getDrawable(R.drawable.ic_closing_tight),str_closing_tight));
		listdata.add(new item_list_group(context.getString(R.string.t_single_nostril_breath), context.getResources().getDrawable(R.drawable.ic_single_nostril),str_single_nostril_breath));
		return listdata;
	}
	/**
	 * Returns 6 entries, all keyed to breathing trainings; get_detail_train gives each of these
	 * two slides, except upper chest breathing, which is not in this list.
	 */
	public static ArrayList<item_list_group> _getdata_Breathing(Context context){
		ArrayList<item_list_group> listdata = new ArrayList<item_list_group>();
		if(listdata.size()>0)
			listdata.clear();
		listdata.add(new item_list_group(context.getString(R.string.t_abdominal_breathing), context.getResources().getDrawable(R.drawable.ic_abdominal_breath),str_abdominal_breathing));
		listdata.add(new item_list_group(context.getString(R.string.t_mid_chest_breathing), context.getResources().getDrawable(R.drawable.ic_mid_chest_breath),str_mid_chest_breathing));
		listdata.add(new item_list_group(context.getString(R.string.t_3_part_breathing), context.getResources().getDrawable(R.drawable.ic_3_part_breathing_icon),str_3_part_breathing));
		listdata.add(new item_list_group(context.getString(R.string.t_reverse_skull_cleanser), context.getResources().getDrawable(R.drawable.ic_reverse_skull_shining),str_reverse_skull_cleaner));
		listdata.add(new item_list_group(context.getString(R.string.t_single_nostril_breath), context.getResources().getDrawable(R.drawable.ic_single_nostril),str_single_nostril_breath));
		listdata.add(new item_list_group(context.getString(R.string.t_rhuthmic_breathing), context.getResources().getDrawable(R.drawable.ic_rhytmic_breathing),str_rhythmic_breathing));
		return listdata;
	}

	/**
	 * Returns 10 entries, starting with pattern focus; the last four are breathing trainings
	 * placed after reverse skull cleanser.
	 */
	public static ArrayList<item_list_group> _getdata_Evening(Context context){
		ArrayList<item_list_group> listdata = new ArrayList<item_list_group>();
		if(listdata.size()>0)
			listdata.clear();
		listdata.add(new item_list_group(context.getString(R.string.t_pattern_focus), context.getResources().getDrawable(R.drawable.ic_pattern_focus),str_pattern_focus));
		listdata.add(new item_list_group(context.getString(R.string.t_closed_eye_move), context.getResources().getDrawable(R.drawable.ic_closed_eye_move_icon),str_closed_eye_move));
		listdata.add(new item_list_group(context.getString(R.string.t_wave_move), context.getResources().getDrawable(R.drawable.ic_wave_move_icon),str_way_move));
		listdata.add(new item_list_group(context.getString(R.string.t_palming), context.getResources().getDrawable(R.drawable.ic_palming_icon),str_palming));
		listdata.add(new item_list_group(context.getString(R.string.t_3_part_breathing), context.getResources().getDrawable(R.drawable.ic_3_part_breathing_icon),str_3_part_breathing));
		listdata.add(new item_list_group(context.getString(R.string.t_reverse_skull_cleanser), context.getResources().getDrawable(R.drawable.ic_reverse_skull_shining),str_reverse_skull_cleaner));

		listdata.add(new item_list_group(context.getString(R.string.t_abdominal_breathing), context.getResources().getDrawable(R.drawable.ic_abdominal_breath),str_abdominal_breathing));
		listdata.add(new item_list_group(context.getString(R.string.t_mid_chest_breathing), context.getResources().getDrawable(R.drawable.ic_mid_chest_breath),str_mid_chest_breathing));
		listdata.add(new item_list_group(context.getString(R.string.t_single_nostril_breath), context.getResources().getDrawable(R.drawable.ic_single_nostril),str_single_nostril_breath));
		listdata.add(new item_list_group(context.getString(R.string.t_rhuthmic_breathing), context.getResources().getDrawable(R.drawable.ic_rhytmic_breathing),str_rhythmic_breathing));
		return listdata;
	}
	/**
	 * Returns 13 entries in three runs: six focus and blink exercises, five from left right move
	 * to palming, then circle move and jumping move.
	 */
	public static ArrayList<item_list_group> _getdata_Accommodation(Context context){
		ArrayList<item_list_group> listdata = new ArrayList<item_list_group>();
		if(listdata.size()>0)
			listdata.clear();
		listdata.add(new item_list_group(context.getString(R.string.t_Splitting), context.getResources().getDrawable(R.drawable.ic_splitting),str_Splitting));
		listdata.add(new item_list_group(context.getString(R.string.t_Patches), context.getResources().getDrawable(R.drawable.ic_patches),str_Patches));
		listdata.add(new item_list_group(context.getString(R.string.t_Growing), context.getResources().getDrawable(R.drawable.ic_growing),str_Growing));
		listdata.add(new item_list_group(context.getString(R.string.t_focus_shift), context.getResources().getDrawable(R.drawable.ic_icon_focus_shift),str_focus));
		listdata.add(new item_list_group(context.getString(R.string.t_Blurry), context.getResources().getDrawable(R.drawable.ic_blurry),str_Blurry));
		listdata.add(new item_list_group(context.getString(R.string.t_Blinking), context.getResources().getDrawable(R.drawable.ic_blinking),str_Blinking));

		listdata.add(new item_list_group(context.getString(R.string.t_left_right_move), context.getResources().getDrawable(R.drawable.ic_left_right_move),str_left_right_move));
		listdata.add(new item_list_group(context.getString(R.string.t_pattern_focus), context.getResources().getDrawable(R.drawable.ic_pattern_focus),str_pattern_focus));
		listdata.add(new item_list_group(context.getString(R.string.t_closed_eye_move), context.getResources().getDrawable(R.drawable.ic_closed_eye_move_icon),str_closed_eye_move));
		listdata.add(new item_list_group(context.getString(R.string.t_wave_move), context.getResources().getDrawable(R.drawable.ic_wave_move_icon),str_way_move));
		listdata.add(new item_list_group(context.getString(R.string.t_palming), context.getResources().getDrawable(R.drawable.ic_palming_icon),str_palming));

		listdata.add(new item_list_group(context.getString(R.string.t_Circle_move), context.getResources().getDrawable(R.drawable.ic_circle_move),str_Circle_move));
		listdata.add(new item_list_group(context.getString(R.string.t_Jumping_Move), context.getResources().getDrawable(R.drawable.ic_jumping_move),str_Jumping_Move));
		return listdata;
	}
	/**
	 * Returns 21 entries, and their positions are what the saved practice string stores.
	 * get_data_your_practice resolves each saved number with get(index) on this list, so
	 * inserting, removing or reordering an entry here silently changes which training every
	 * previously saved number opens. New entries are only position-stable if appended at the end.
	 */
	public static ArrayList<item_list_group> _getdata_AllDay(Context context){
		ArrayList<item_list_group> listdata = new ArrayList<item_list_group>();
		if(listdata.size()>0)
			listdata.clear();
		// Index 0. A saved string of "0" resolves to this Circle move entry, and "1" to the roller
		// coaster entry below it.
		listdata.add(new item_list_group(context.getString(R.string.t_Circle_move), context.getResources().getDrawable(R.drawable.ic_circle_move),str_Circle_move));
		listdata.add(new item_list_group(context.getString(R.string.t_roller_caster), context.getResources().getDrawable(R.drawable.ic_roller_coaster_icon),str_roller_coaster));
		listdata.add(new item_list_group(context.getString(R.string.t_wave_move), context.getResources().getDrawable(R.drawable.ic_wave_move_icon),str_way_move));
		listdata.add(new item_list_group(context.getString(R.string.t_closed_eye_move), context.getResources().getDrawable(R.drawable.ic_closed_eye_move_icon),str_closed_eye_move));
		listdata.add(new item_list_group(context.getString(R.string.t_palming), context.getResources().getDrawable(R.drawable.ic_palming_icon),str_palming));
		listdata.add(new item_list_group(context.getString(R.string.t_Jumping_Move), context.getResources().getDrawable(R.drawable.ic_jumping_move),str_Jumping_Move));
		// Index 6; the entries continue one index per line, so the Blinking entry at the end of
		// this run is index 13.
		listdata.add(new item_list_group(context.getString(R.string.t_bouncing_ball), context.getResources().getDrawable(R.drawable.ic_training_bouncing_ball_icon_list),str_bouncing));
		listdata.add(new item_list_group(context.getString(R.string.t_single_nostril_breath), context.getResources().getDrawable(R.drawable.ic_single_nostril),str_single_nostril_breath));
		listdata.add(new item_list_group(context.getString(R.string.t_Splitting), context.getResources().getDrawable(R.drawable.ic_splitting),str_Splitting));
		listdata.add(new item_list_group(context.getString(R.string.t_Patches), context.getResources().getDrawable(R.drawable.ic_patches),str_Patches));
		listdata.add(new item_list_group(context.getString(R.string.t_Growing), context.getResources().getDrawable(R.drawable.ic_growing),str_Growing));
		listdata.add(new item_list_group(context.getString(R.string.t_focus_shift), context.getResources().getDrawable(R.drawable.ic_icon_focus_shift),str_focus));
		listdata.add(new item_list_group(context.getString(R.string.t_Blurry), context.getResources().getDrawable(R.drawable.ic_blurry),str_Blurry));
		listdata.add(new item_list_group(context.getString(R.string.t_Blinking), context.getResources().getDrawable(R.drawable.ic_blinking),str_Blinking));

		// Indexes 14 to 20 start here. Five of them repeat keys already listed: closed eye move at
		// 16 repeats 3, wave move at 17 repeats 2, palming at 18 repeats 4, circle move at 19
		// repeats 0 and jumping move at 20 repeats 5. Removing a duplicate would shift every later
		// index down by one.
		listdata.add(new item_list_group(context.getString(R.string.t_left_right_move), context.getResources().getDrawable(R.drawable.ic_left_right_move),str_left_right_move));
		listdata.add(new item_list_group(context.getString(R.string.t_pattern_focus), context.getResources().getDrawable(R.drawable.ic_pattern_focus),str_pattern_focus));
		listdata.add(new item_list_group(context.getString(R.string.t_closed_eye_move), context.getResources().getDrawable(R.drawable.ic_closed_eye_move_icon),str_closed_eye_move));
		listdata.add(new item_list_group(context.getString(R.string.t_wave_move), context.getResources().getDrawable(R.drawable.ic_wave_move_icon),str_way_move));
		listdata.add(new item_list_group(context.getString(R.string.t_palming), context.getResources().getDrawable(R.drawable.ic_palming_icon),str_palming));

		listdata.add(new item_list_group(context.getString(R.string.t_Circle_move), context.getResources().getDrawable(R.drawable.ic_circle_move),str_Circle_move));
		listdata.add(new item_list_group(context.getString(R.string.t_Jumping_Move), context.getResources().getDrawable(R.drawable.ic_jumping_move),str_Jumping_Move));
		// With 21 entries the valid saved indexes are 0 through 20; any other number is dropped by
		// the catch in get_data_your_practice.
		return listdata;
	}

	/**
	 * Returns 12 entries, opening with bouncing ball and single nostril breath and ending with
	 * growing, focus shift, blurry and blinking.
	 */
	public static ArrayList<item_list_group> _getdata_Stimulation(Context context){
		ArrayList<item_list_group> listdata = new ArrayList<item_list_group>();
		if(listdata.size()>0)
			listdata.clear();
		listdata.add(new item_list_group(context.getString(R.string.t_bouncing_ball), context.getResources().getDrawable(R.drawable.ic_training_bouncing_ball_icon_list),str_bouncing));
		listdata.add(new item_list_group(context.getString(R.string.t_single_nostril_breath), context.getResources().getDrawable(R.drawable.ic_single_nostril),str_single_nostril_breath));
		listdata.add(new item_list_group(context.getString(R.string.t_Circle_move), context.getResources().getDrawable(R.drawable.ic_circle_move),str_Circle_move));
		listdata.add(new item_list_group(context.getString(R.string.t_roller_caster), context.getResources().getDrawable(R.drawable.ic_roller_coaster_icon),str_roller_coaster));
		listdata.add(new item_list_group(context.getString(R.string.t_palming), context.getResources().getDrawable(R.drawable.ic_palming_icon),str_palming));
		listdata.add(new item_list_group(context.getString(R.string.t_Jumping_Move), context.getResources().getDrawable(R.drawable.ic_jumping_move),str_Jumping_Move));
		listdata.add(new item_list_group(context.getString(R.string.t_wave_move), context.getResources().getDrawable(R.drawable.ic_wave_move_icon),str_way_move));
		listdata.add(new item_list_group(context.getString(R.string.t_closed_eye_move), context.getResources().getDrawable(R.drawable.ic_closed_eye_move_icon),str_closed_eye_move));
		listdata.add(new item_list_group(context.getString(R.string.t_Growing), context.getResources().getDrawable(R.drawable.ic_growing),str_Growing));
		listdata.add(new item_list_group(context.getString(R.string.t_focus_shift), context.getResources().getDrawable(R.drawable.ic_icon_focus_shift),str_focus));
		listdata.add(new item_list_group(context.getString(R.string.t_Blurry), context.getResources().getDrawable(R.drawable.ic_blurry),str_Blurry));
		listdata.add(new item_list_group(context.getString(R.string.t_Blinking), context.getResources().getDrawable(R.drawable.ic_blinking),str_Blinking));
		return listdata;
	}
	/**
	 * Returns 6 entries, all movement-style trainings, starting with splitting.
	 */
	public static ArrayList<item_list_group> _getdata_Eye_muscles(Context context){
		ArrayList<item_list_group> listdata = new ArrayList<item_list_group>();
		if(listdata.size()>0)
			listdata.clear();
		listdata.add(new item_list_group(context.getString(R.string.t_Splitting), context.getResources().getDrawable(R.drawable.ic_splitting),str_Splitting));
		listdata.add(new item_list_group(context.getString(R.string.t_Jumping_Move), context.getResources().getDrawable(R.drawable.ic_jumping_move),str_Jumping_Move));
		listdata.add(new item_list_group(context.getString(R.string.t_bouncing_ball), context.getResources().getDrawable(R.drawable.ic_training_bouncing_ball_icon_list),str_bouncing));
		listdata.add(new item_list_group(context.getString(R.string.t_Circle_move), context.getResources().getDrawable(R.drawable.ic_circle_move),str_Circle_move));
		listdata.add(new item_list_group(context.getString(R.string.t_roller_caster), context.getResources().getDrawable(R.drawable.ic_roller_coaster_icon),str_roller_coaster));
		listdata.add(new item_list_group(context.getString(R.string.t_wave_move), context.getResources().getDrawable(R.drawable.ic_wave_move_icon),str_way_move));
		return listdata;
	}
	/**
	 * Returns 9 entries; the first two are breathing trainings, then jumping move and bouncing
	 * ball, with circle move last.
	 */
	public static ArrayList<item_list_group> _getdata_Lazy_eyes(Context context){
		ArrayList<item_list_group> listdata = new ArrayList<item_list_group>();
		if(listdata.size()>0)
			listdata.clear();
		listdata.add(new item_list_group(context.getString(R.string.t_mid_chest_breathing), context.getResources().getDrawable(R.drawable.ic_mid_chest_breath),str_mid_chest_breathing));
		listdata.add(new item_list_group(context.getString(R.string.t_upper_chest_breathing), context.getResources().getDrawable(R.drawable.ic_upper_chest_breathing),str_upper_chest_breathing));
		listdata.add(new item_list_group(context.getString(R.string.t_Jumping_Move), context.getResources().getDrawable(R.drawable.ic_jumping_move),str_Jumping_Move));
		listdata.add(new item_list_group(context.getString(R.string.t_bouncing_ball), context.getResources().getDrawable(R.drawable.ic_training_bouncing_ball_icon_list),str_bouncing));
		listdata.add(new item_list_group(context.getString(R.string.t_reverse_skull_cleanser), context.getResources().getDrawable(R.drawable.ic_reverse_skull_shining),str_reverse_skull_cleaner));
		listdata.add(new item_list_group(context.getString(R.string.t_roller_caster), context.getResources().getDrawable(R.drawable.ic_roller_coaster_icon),str_roller_coaster));
		listdata.add(new item_list_group(context.getString(R.string.t_wave_move), context.getResources().getDrawable(R.drawable.ic_wave_move_icon),str_way_move));
		listdata.add(new item_list_group(context.getString(R.string.t_Splitting), context.getResources().getDrawable(R.drawable.ic_splitting),str_Splitting));
		listdata.add(new item_list_group(context.getString(R.string.t_Circle_move), context.getResources().getDrawable(R.drawable.ic_circle_move),str_Circle_move));
		return listdata;
	}




	// builds the detail (name, activity intent, info slides) for a training key

	public static Item_t_detail get_detail_train(String str_key, Context context){
		// Starts bare. A matching branch calls setName and setIntent, and all but the
		// str_add_new_prac branch also call setListdata. When str_key matches no branch, the item
		// is returned with none of these setters called, so the caller must expect that case.
		Item_t_detail item = new Item_t_detail();

		// str_key.equals dereferences the argument, so a null key throws NullPointerException
		// before any branch runs. Keys are compared by content, not identity, so a string read
		// back from storage still matches. All key values differ, so at most one branch applies.
		if(str_key.equals(str_focus)){
			item.setName(context.getString(R.string.t_focus_shift));
			// The Intent is created against the application context with the training's activity
			// class; this method only builds it, so starting it, and any flags it needs, is left
			// to the caller.
			item.setIntent(new Intent(context.getApplicationContext(),FocusShift.class));

			// Most eye trainings use the same three slides: ic_glasses with text_slide0, then
			// slide1 and slide2 with their icons. Each branch builds its own list, so changing one
			// branch's slides leaves the others alone.
			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_glasses),context.getString(R.string.text_slide0)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide1_icon),context.getString(R.string.text_slide1)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide2_icon),context.getString(R.string.text_slide2)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_Blurry)){
			item.setName(context.getString(R.string.t_Blurry));
			item.setIntent(new Intent(context.getApplicationContext(),Blurry.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_glasses),context.getString(R.string.text_slide0)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide1_icon),context.getString(R.string.text_slide1)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide2_icon),context.getString(R.string.text_slide2)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_Blinking)){
			item.setName(context.getString(R.string.t_Blinking));
			item.setIntent(new Intent(context.getApplicationContext(),Blinking.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_glasses),context.getString(R.string.text_slide0)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide1_icon),context.getString(R.string.text_slide1)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide2_icon),context.getString(R.string.text_slide2)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_Splitting)){
			item.setName(context.getString(R.string.t_Splitting));
			item.setIntent(new Intent(context.getApplicationContext(),Splitting.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_glasses),context.getString(R.string.text_slide0)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide1_icon),context.getString(R.string.text_slide1)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide2_icon),context.getString(R.string.text_slide2)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_Patches)){
			item.setName(context.getString(R.string.t_Patches));
			item.setIntent(new Intent(context.getApplicationContext(),Patches.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_glasses),context.getString(R.string.text_slide0)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide1_icon),context.getString(R.string.text_slide1)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide2_icon),context.getString(R.string.text_slide2)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_Growing)){
			item.setName(context.getString(R.string.t_Growing));
			item.setIntent(new Intent(context.getApplicationContext(),Growing.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_glasses),context.getString(R.string.text_slide0)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide1_icon),context.getString(R.string.text_slide1)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide2_icon),context.getString(R.string.text_slide2)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_left_right_move)){
			item.setName(context.getString(R.string.t_left_right_move));
			item.setIntent(new Intent(context.getApplicationContext(),LeftRight_Move.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_glasses),context.getString(R.string.text_slide0)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide1_icon),context.getString(R.string.text_slide1)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide2_icon),context.getString(R.string.text_slide2)));
			// Left right move adds a fourth slide, text_slide3, after the common three; jumping
			// move, roller coaster, wave move and bouncing ball do the same.
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide3_icon),context.getString(R.string.text_slide3)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_Circle_move)){
			item.setName(context.getString(R.string.t_Circle_move));
			item.setIntent(new Intent(context.getApplicationContext(),Circle_Move.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_glasses),context.getString(R.string.text_slide0)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide1_icon),context.getString(R.string.text_slide1)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide2_icon),context.getString(R.string.text_slide2)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_Jumping_Move)){
			item.setName(context.getString(R.string.t_Jumping_Move));
			item.setIntent(new Intent(context.getApplicationContext(),Jumping_Move.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_glasses),context.getString(R.string.text_slide0)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide1_icon),context.getString(R.string.text_slide1)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide2_icon),context.getString(R.string.text_slide2)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide3_icon),context.getString(R.string.text_slide3)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_yin_yang)){
			item.setName(context.getString(R.string.t_yin_yang_focus));
			item.setIntent(new Intent(context.getApplicationContext(),YinYangFocus.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_glasses),context.getString(R.string.text_slide0)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide1_icon),context.getString(R.string.text_slide1)));
			// Yin yang focus swaps the third slide: it uses text_slide4 and its icon where the
			// others use text_slide2, so it still has three slides.
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide4_icon),context.getString(R.string.text_slide4)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_roller_coaster)){
			item.setName(context.getString(R.string.t_roller_caster));
			item.setIntent(new Intent(context.getApplicationContext(),RollerCoaster.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_glasses),context.getString(R.string.text_slide0)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide1_icon),context.getString(R.string.text_slide1)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide2_icon),context.getString(R.string.text_slide2)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide3_icon),context.getString(R.string.text_slide3)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_way_move)){
			item.setName(context.getString(R.string.t_wave_move));
			item.setIntent(new Intent(context.getApplicationContext(),WaveMove.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_glasses),context.getString(R.string.text_slide0)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide1_icon),context.getString(R.string.text_slide1)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide2_icon),context.getString(R.string.text_slide2)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide3_icon),context.getString(R.string.text_slide3)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_closed_eye_move)){
			item.setName(context.getString(R.string.t_closed_eye_move));
			item.setIntent(new Intent(context.getApplicationContext(),ClosedEyeMove.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			// Closed eye move uses its own three slides: the no-glasses slide first, then the
			// closed-eye and eye-movement slides.
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_no_glasses),context.getString(R.string.text_slide_noglass)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_closed_move1),context.getString(R.string.text_slide_closed_eye)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.slide_eye_closed_move_),context.getString(R.string.text_slide_move_eye)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_palming)){
			item.setName(context.getString(R.string.t_palming));
			item.setIntent(new Intent(context.getApplicationContext(),Plalming.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			// Palming gets a single slide, the no-glasses one; closing tight and pattern focus
			// below use the same single slide.
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_no_glasses),context.getString(R.string.text_slide_noglass)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_bouncing)){
			item.setName(context.getString(R.string.t_bouncing_ball));
			item.setIntent(new Intent(context.getApplicationContext(),BouncingBall.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_glasses),context.getString(R.string.text_slide0)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide1_icon),context.getString(R.string.text_slide1)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide2_icon),context.getString(R.string.text_slide2)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide3_icon),context.getString(R.string.text_slide3)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_single_nostril_breath)){
			item.setName(context.getString(R.string.t_single_nostril_breath));
			item.setIntent(new Intent(context.getApplicationContext(),SingleNostrilBreath.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			// Breathing trainings share two slides, text_slide_10 and text_slide_11, each with its
			// own icon. This holds for single nostril, 3 part, rhythmic, abdominal, mid chest and
			// reverse skull cleanser.
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide10),context.getString(R.string.text_slide_10)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide11),context.getString(R.string.text_slide_11)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_3_part_breathing)){
			item.setName(context.getString(R.string.t_3_part_breathing));
			item.setIntent(new Intent(context.getApplicationContext(),ac_3PartBreathing.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide10),context.getString(R.string.text_slide_10)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide11),context.getString(R.string.text_slide_11)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_rhythmic_breathing)){
			item.setName(context.getString(R.string.t_rhuthmic_breathing));
			item.setIntent(new Intent(context.getApplicationContext(),RhythmicBreathing.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide10),context.getString(R.string.text_slide_10)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide11),context.getString(R.string.text_slide_11)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_abdominal_breathing)){
			item.setName(context.getString(R.string.t_abdominal_breathing));
			item.setIntent(new Intent(context.getApplicationContext(),AbdominalBreathing.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide10),context.getString(R.string.text_slide_10)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide11),context.getString(R.string.text_slide_11)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_mid_chest_breathing)){
			item.setName(context.getString(R.string.t_mid_chest_breathing));
			item.setIntent(new Intent(context.getApplicationContext(),MidChestBreathing.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide10),context.getString(R.string.text_slide_10)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide11),context.getString(R.string.text_slide_11)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_upper_chest_breathing)){
			item.setName(context.getString(R.string.t_upper_chest_breathing));
			item.setIntent(new Intent(context.getApplicationContext(),UpperChestBreathing.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			// Upper chest breathing is the one breathing branch with only the text_slide_10 slide,
			// so a caller that indexes slide 1 must check the size first.
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide10),context.getString(R.string.text_slide_10)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_reverse_skull_cleaner)){
			item.setName(context.getString(R.string.t_reverse_skull_cleanser));
			item.setIntent(new Intent(context.getApplicationContext(),ReverseSkullCleanser.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide10),context.getString(R.string.text_slide_10)));
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_main_slide11),context.getString(R.string.text_slide_11)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_closing_tight)){
			item.setName(context.getString(R.string.t_closing_tight));
			item.setIntent(new Intent(context.getApplicationContext(),ClosingTight.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_no_glasses),context.getString(R.string.text_slide_noglass)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_pattern_focus)){
			item.setName(context.getString(R.string.t_pattern_focus));
			// The key str_pattern_focus launches TibetanEyeChart; the label still comes from
			// t_pattern_focus.
			item.setIntent(new Intent(context.getApplicationContext(),TibetanEyeChart.class));

			ArrayList<Item_Info_Slide> list_slide = new ArrayList<>();
			list_slide.add(new Item_Info_Slide(context.getResources().getDrawable(R.drawable.ic_no_glasses),context.getString(R.string.text_slide_noglass)));

			item.setListdata(list_slide);

		}else if(str_key.equals(str_add_new_prac)){
			// The name comes from R.string.add rather than a t_ resource, and setListdata is not
			// called for this key, so the returned item has a name and an intent only.
			item.setName(context.getString(R.string.add));

			item.setIntent(new Intent(context.getApplicationContext(),AddNewPractice.class));

		}

		// Always returns the same object created at the top, whether or not a branch matched; the
		// method never returns null.
		return item;

	}

	// saved practice is a comma-separated list of indexes into the all-day list
	public static ArrayList<item_list_group> get_data_your_practice(Context context){
		// Collects the resolved entries in saved order. Duplicate numbers in the saved string give
		// duplicate entries, for example "2,2" yields the wave move entry twice.
		ArrayList<item_list_group> listdata = new ArrayList<>();

		// Rebuilds the full 21-entry all-day list on each call, loading every label and icon, only
		// to pick entries out of it by position.
		ArrayList<item_list_group> listdata_all = _getdata_AllDay(context);

		// Opens the same private preferences file and key that list_str_data reads, so both
		// methods see the same saved string.
		SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES,
				Context.MODE_PRIVATE);

		// A missing key gives "", which skips the split below and leaves the result empty.
		String str_saved = sharedpreferences.getString(str_parc,"");
		String [] list = null;
		// String.split drops trailing empty strings but keeps leading and inner ones. For example
		// "3,0," becomes ["3","0"], while ",3" becomes ["","3"] and "3,,5" becomes ["3","","5"].
		if(str_saved.length() >0)
			list  =  str_saved.split(",");

		// list stays null when nothing was saved, so this guard is what makes an empty save return
		// an empty list instead of throwing.
		if(list!=null && list.length > 0){

			for(int i = 0; i <list.length;i++){
				// Each token is resolved on its own, so one bad token does not stop the others.
				// Integer.parseInt throws NumberFormatException for "", "x" or " 2" with a space,
				// and get throws IndexOutOfBoundsException for -1 or anything above 20; the catch
				// skips that token.
				try
				{
					// Tracing "3,0,25": "3" gives the closed eye move entry at index 3, "0" gives
					// circle move, and "25" is past the last index 20 and is skipped. The result
					// has two entries, in saved order.
					listdata.add(listdata_all.get(Integer.parseInt(list[i])));
				}catch (Exception ex){

				}

			}
		}

		// Entries come back in saved order, minus any token that could not be parsed or was out of
		// range; the result is never null.
		return listdata;

	}


	/**
	 * Returns the saved tokens as raw strings, without parsing or range checks. For "3,x,25" this
	 * gives ["3","x","25"], while get_data_your_practice gives one entry for the same save, so the
	 * two results can differ in size and must not be indexed against each other.
	 */
	public static ArrayList<String> list_str_data(Context context){
		ArrayList<String> list_str = new ArrayList<>();
		String [] list = null;
		SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES,
				Context.MODE_PRIVATE);
		// Reads the same key with the same "" default as get_data_your_practice, so an absent save
		// gives an empty list here too.
		String str_saved = sharedpreferences.getString(str_parc,"");
		// The split follows the same rules as in get_data_your_practice: a leading comma or a
		// double comma yields an empty-string token, and that empty token is kept in the result
		// here.
		if(str_saved.length() >0)
			list  =  str_saved.split(",");

		if(list!=null && list.length > 0){

			for(int i = 0; i <list.length;i++){
				// Tokens are copied exactly as split produced them, with spaces and empty strings
				// kept as they are.
				list_str.add(list[i]);
			}
		}
		// A new list on every call, empty when nothing was saved, and never null.
		return list_str;
	}





}
