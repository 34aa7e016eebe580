/*
 * Holds the preference key names and static helpers that read and write typed values in one named
 * preferences file. Every helper goes through getPreferences, which opens PREF_NAME with MODE.
 * Each write takes a fresh editor from getEditor, puts one value and commits it synchronously,
 * discarding commit's boolean result. Each read returns the given default when the key is absent.
 */
package com.obmetra.globle.girltouchvibrator;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesValue {
	public static final String PREF_NAME = "sharedPreferences";
	/**
	 * Passed as the mode argument to getSharedPreferences in getPreferences.
	 */
	public static final int MODE = Context.MODE_MULTI_PROCESS;
	
	/**
	 * Keys of the sound and vibration flags, which FinalUnlockActivity reads as ints where 1 means
	 * on.
	 */
	public static final String SOUND_ON="SOUND_ON";
	public static final String VIBRATION_ON="VIBRATION_ON";
	
	/**
	 * Unlock flags for the sixteen levels; FinalUnlockActivity stores 1 under the next level's key
	 * when a level is finished.
	 */
	public static final String GAME_LEVEL_1 = "GAME_LEVEL_1";
	public static final String GAME_LEVEL_2 = "GAME_LEVEL_2";
	public static final String GAME_LEVEL_3 = "GAME_LEVEL_3";
	public static final String GAME_LEVEL_4 = "GAME_LEVEL_4";
	public static final String GAME_LEVEL_5 = "GAME_LEVEL_5";
	public static final String GAME_LEVEL_6 = "GAME_LEVEL_6";
	public static final String GAME_LEVEL_7 = "GAME_LEVEL_7";
	public static final String GAME_LEVEL_8 = "GAME_LEVEL_8";
	public static final String GAME_LEVEL_9 = "GAME_LEVEL_9";
	public static final String GAME_LEVEL_10 = "GAME_LEVEL_10";
	public static final String GAME_LEVEL_11 = "GAME_LEVEL_11";
	public static final String GAME_LEVEL_12 = "GAME_LEVEL_12";
	public static final String GAME_LEVEL_13 = "GAME_LEVEL_13";
	public static final String GAME_LEVEL_14 = "GAME_LEVEL_14";
	public static final String GAME_LEVEL_15 = "GAME_LEVEL_15";
	public static final String GAME_LEVEL_16 = "GAME_LEVEL_16";
	
	/**
	 * Each call commits on its own, so writing several values costs one synchronous commit per
	 * value.
	 */
	public static void writeBoolean(Context context, String key, boolean value) {
        getEditor(context).putBoolean(key, value).commit();
    }
 
    public static boolean readBoolean(Context context, String key,
                                      boolean defValue) {
        // getBoolean throws ClassCastException if the key holds a value of another type; the typed
        // readers below behave the same way.
        return getPreferences(context).getBoolean(key, defValue);
    }
 
    public static void writeInteger(Context context, String key, int value) {
        getEditor(context).putInt(key, value).commit();
 
    }
 
    public static int readInteger(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }
 
    public static void writeString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
 
    }
 
    public static String readString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }
 
    public static void writeFloat(Context context, String key, float value) {
        getEditor(context).putFloat(key, value).commit();
 
    }
 
    public static float readFloat(Context context, String key, float defValue) {
        return getPreferences(context).getFloat(key, defValue);
    }
 
    public static void writeLong(Context context, String key, long value) {
        getEditor(context).putLong(key, value).commit();
 
    }
 
    public static long readLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }
 
	
	
	/**
	 * Opens the file named PREF_NAME, not the default preferences file that FinalUnlockActivity
	 * uses, so values stored through these helpers are not seen there.
	 */
	public static SharedPreferences getPreferences(Context context){
        return context.getSharedPreferences(PREF_NAME, MODE);
    }
	
	public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }
}
