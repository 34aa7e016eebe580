package com.obmetra.globle.girltouchvibrator;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The short sound of a button tap: the system's beep tone, so no sound file is shipped. One tone
 * generator is made on the first tap and kept for the later ones.
 */
public class ButtonSound {

	static ToneGenerator tone_generator;

	public static void PlaySound(Context context) {
		// Created on the first tap and reused by every later one, so only one generator is ever
		// held.
		if (tone_generator == null) {
			tone_generator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
		}
		tone_generator.startTone(ToneGenerator.TONE_PROP_BEEP, 100);
	}
}
