/*
 * Checks the sound row of the settings screen and the PreferencesValue helper. The first test
 * toggles sound twice and follows the label, the toast, the stored int and a freshly opened
 * screen. The second passes all five value types through PreferencesValue and back, and shows
 * where they are stored.
 */
package com.obmetra.globle.girltouchvibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	static SettingActivity openSettings() {
		return Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	static String label(SettingActivity settings, int id) {
		return ((TextView) settings.findViewById(id)).getText().toString();
	}

	@Test
	public void theSoundRowTogglesAndIsStored() {
		SettingActivity settings = openSettings();
		// A fresh install shows both sound and vibration on.
		assertEquals("On", label(settings, R.id.txt_sound_onoff));
		assertEquals("On", label(settings, R.id.txt_vibration_onoff));

		settings.findViewById(R.id.r_sound).performClick();
		assertEquals("Off", label(settings, R.id.txt_sound_onoff));
		assertEquals("Sound Off.", ShadowToast.getTextOfLatestToast());
		// Off is stored as 0 under SOUND_ON in the default preferences; the default of 1 makes a
		// missing key fail.
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(settings).getInt("SOUND_ON", 1));
		// A new settings screen reads the stored value back, so the choice survives reopening.
		assertEquals("Off", label(openSettings(), R.id.txt_sound_onoff));

		settings.findViewById(R.id.r_sound).performClick();
		assertEquals("On", label(settings, R.id.txt_sound_onoff));
		assertEquals("Sound On.", ShadowToast.getTextOfLatestToast());

		// back closes the screen, since no interstitial loads
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void preferencesValueKeepsItsOwnFile() {
		Context context = RuntimeEnvironment.getApplication();
		// Each write has a matching read whose default differs from the written value, so a lost
		// write shows up.
		PreferencesValue.writeInteger(context, PreferencesValue.SOUND_ON, 0);
		PreferencesValue.writeBoolean(context, "flag", true);
		PreferencesValue.writeString(context, "name", "level");
		PreferencesValue.writeFloat(context, "ratio", 0.5f);
		PreferencesValue.writeLong(context, "time", 7L);
		assertEquals(0, PreferencesValue.readInteger(context, PreferencesValue.SOUND_ON, 1));
		assertTrue(PreferencesValue.readBoolean(context, "flag", false));
		assertEquals("level", PreferencesValue.readString(context, "name", null));
		assertEquals(0.5f, PreferencesValue.readFloat(context, "ratio", 0f), 0f);
		assertEquals(7L, PreferencesValue.readLong(context, "time", 0L));

		// The values land in the private file named sharedPreferences, not in the default
		// preferences that the settings screen writes.
		SharedPreferences named = context.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE);
		assertEquals(0, named.getInt(PreferencesValue.SOUND_ON, 1));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains(PreferencesValue.SOUND_ON));
	}
}
