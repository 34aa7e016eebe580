/*
 * Application subclass used only to hold static values shared across screens: font asset names,
 * store and promo link bases, and selection state. Select_Level starts at 0 and is set to 1
 * through 16 by the level screen's taps.
 */
package com.obmetra.globle.girltouchvibrator;

import android.app.Application;

public class WorldGlobleHelper extends Application {
	
	public static String app_font_path = "Belgrano-Regular.ttf";
	public static String  roboto_font_path = "Roboto-Regular.ttf";
	
	public static String more_url = "https://play.google.com/store/apps/developer?id=Example+Developer";
	public static String rate_url = "https://play.google.com/store/apps/details?id=";
	
	public static int Current_Age;
	public static int Current_Time_selected;
	
	public static String home_static_left_url = "http://promo-host.example/2016/sample-apps/touch-app/home_static_left.php";
	public static String home_static_right_url = "http://promo-host.example/2016/sample-apps/touch-app/home_static_right.php";
	
	public static int Select_Level = 0;
	
}
