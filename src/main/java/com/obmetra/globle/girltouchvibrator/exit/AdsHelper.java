package com.obmetra.globle.girltouchvibrator.exit;

/**
 * Links of the developer's server for the promo panel and the exit list, and the ad link that the
 * home footer opens. The links are plain statics, so a build or a test can point them elsewhere.
 */
public class AdsHelper {

	public static String roboto_font_path = "Roboto-Regular.ttf";

	// App lists, one for each region that HomeActivity tells from the device's time zone
	public static String home_static_Indai = "http://promo-host.example/2016/sample-apps/touch-app/home_static_india.php";
	public static String home_static_Asia = "http://promo-host.example/2016/sample-apps/touch-app/home_static_asia.php";
	public static String home_static_USA = "http://promo-host.example/2016/sample-apps/touch-app/home_static_usa.php";
	public static String home_static_Europe = "http://promo-host.example/2016/sample-apps/touch-app/home_static_europe.php";
	/**
	 * Used by the exit list, and by home when the time zone matches no region.
	 */
	public static String home_static_Common = "http://promo-host.example/2016/sample-apps/touch-app/home_static_common.php";

	// Ad link list; HomeActivity keeps its first entry in static_ad_name and static_ad_link
	public static String ad_policy_link = "http://promo-host.example/2016/sample-apps/touch-app/ad_policy.php";

	/**
	 * Both stay null until the ad link list has been read. Tests set static_ad_link back to null
	 * before each run.
	 */
	public static String static_ad_name;
	public static String static_ad_link;
}
