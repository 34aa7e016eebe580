package com.obmetra.globle.girltouchvibrator.exit;

/**
 * One app of the server's app list.
 */
public class HomeStaticClass {
	public String app_name;
	/**
	 * Used to open the store page and to leave this app itself out of the lists.
	 */
	public String app_pakage_name;
	public String app_icon_url;
}
