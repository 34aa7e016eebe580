/*
 * Plays the level picker and the game screen together. One picker is built for each test and kept
 * in its controller, so it can be paused while a game runs and resumed after. play taps a level,
 * checks that the game screen was started, and builds that screen from the same intent. The tests
 * cover the first-install locks, ten cracking taps and an eleventh that clears the picture and
 * unlocks the next level, and the settings that mute vibration and sound.
 */
package com.obmetra.globle.girltouchvibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class LevelGameTest {

	/**
	 * The background expected after tap n is CRACKS[n - 1], so tap 3 shows g3 and tap 10 shows
	 * g10.
	 */
	static final int[] CRACKS = { R.drawable.g1, R.drawable.g2, R.drawable.g3, R.drawable.g4, R.drawable.g5,
			R.drawable.g6, R.drawable.g7, R.drawable.g8, R.drawable.g9, R.drawable.g10 };

	ActivityController<SelectLevelActivity> picker_controller;
	SelectLevelActivity picker;

	@Before
	public void openThePicker() {
		picker_controller = Robolectric.buildActivity(SelectLevelActivity.class).setup();
		picker = picker_controller.get();
	}

	static int background(Activity activity, int id) {
		// Compares the resource a background was created from, not its pixels.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/** Taps a level on the picker and opens the game screen that it starts. */
	FinalUnlockActivity play(int level_id) {
		picker.findViewById(level_id).performClick();
		Intent game = shadowOf(picker).getNextStartedActivity();
		assertEquals(FinalUnlockActivity.class.getName(), game.getComponent().getClassName());
		// Pausing lets the later resume replay the return to the picker, which is when it should
		// show new unlocks.
		picker_controller.pause();
		return Robolectric.buildActivity(FinalUnlockActivity.class, game).setup().get();
	}

	static boolean tapAndVibrate(FinalUnlockActivity game) {
		game.findViewById(R.id.g_bg_creck1).performClick();
		Vibrator vibrator = game.getSystemService(Vibrator.class);
		// Read right after the click; the 200 ms idle then moves the main looper's clock on before
		// the next tap.
		boolean vibrated = shadowOf(vibrator).isVibrating();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		return vibrated;
	}

	@Test
	public void aNewInstallOpensOnlyLevelOne() {
		assertEquals(R.drawable.unlock, background(picker, R.id.level1_lock));
		assertEquals(R.drawable.lock, background(picker, R.id.level2_lock));
		picker.findViewById(R.id.level2_lock).performClick();
		// A locked level starts nothing.
		assertNull(shadowOf(picker).getNextStartedActivity());
	}

	@Test
	public void elevenTapsUnlockTheNextLevel() {
		FinalUnlockActivity game = play(R.id.level1_lock);
		assertEquals(R.drawable.girl_1, background(game, R.id.g_bg));
		assertEquals(R.drawable.g_blur_1, background(game, R.id.g_bg_black));
		assertNotNull(game.findViewById(R.id.g_bg_creck1).getBackground());

		for (int tap = 1; tap <= 10; tap++) {
			assertTrue(tapAndVibrate(game));
			// One beep per tap, so the count of played tones equals the tap number.
			assertEquals(tap, ShadowToneGenerator.getPlayedTones().size());
			assertEquals(CRACKS[tap - 1], background(game, R.id.g_bg_creck1));
			assertEquals(View.VISIBLE, game.findViewById(R.id.g_bg_black).getVisibility());
		}
		// The eleventh tap hides the crack and blur layers and stores level 2 as unlocked.
		tapAndVibrate(game);
		assertEquals(View.GONE, game.findViewById(R.id.g_bg_creck1).getVisibility());
		assertEquals(View.GONE, game.findViewById(R.id.g_bg_black).getVisibility());
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(game).getInt("GAME_LEVEL_2", 0));
		assertEquals("New Level Unlock", ShadowToast.getTextOfLatestToast());

		// back closes the game, since no interstitial loads, and the picker shows level 2 open
		game.onBackPressed();
		assertTrue(game.isFinishing());
		picker_controller.resume();
		assertEquals(R.drawable.unlock, background(picker, R.id.level2_lock));
		assertEquals(R.drawable.girl_2, background(play(R.id.level2_lock), R.id.g_bg));
	}

	@Test
	public void theGameObeysTheSettings() {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Turns vibration off from its default of on; the game built afterwards beeps but does not
		// vibrate.
		settings.findViewById(R.id.r_vibration).performClick();
		FinalUnlockActivity game = play(R.id.level1_lock);
		assertFalse(tapAndVibrate(game));
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());

		// With sound off too, a new game's tap adds no tone, so the count stays at one.
		settings.findViewById(R.id.r_sound).performClick();
		game = play(R.id.level1_lock);
		tapAndVibrate(game);
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
	}
}
