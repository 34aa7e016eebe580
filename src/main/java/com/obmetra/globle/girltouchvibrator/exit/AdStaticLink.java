package com.obmetra.globle.girltouchvibrator.exit;

/**
 * One entry of the server's ad link list.
 */
public class AdStaticLink {
	/**
	 * The ad's name; ad_link is the url that the home footer opens.
	 */
	public String ad_name;
	public String ad_link;
}
