package com.obmetra.globle.girltouchvibrator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * Helpers shared by the screens: the network state and the store pages.
 */
public class WorldGlobleClass {

	/**
	 * True when the active network is connected.
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active. A network that is still connecting also counts as
		// offline.
		NetworkInfo network_info = connectivity.getActiveNetworkInfo();
		return network_info != null && network_info.isConnected();
	}

	/**
	 * Opens this app's own store page, so the user can rate it.
	 */
	public static void RateApp(Activity activity) {
		OpenStorePage(activity, activity.getPackageName());
	}

	/**
	 * Opens a package's page in the store app through the market scheme, or in the browser
	 * through WorldGlobleHelper.rate_url when no app takes that scheme.
	 */
	public static void OpenStorePage(Activity activity, String pakageName) {
		try {
			// The market scheme needs an installed store app. Without one, startActivity throws
			// and the web page opens instead.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pakageName)));
		} catch (ActivityNotFoundException anfe) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WorldGlobleHelper.rate_url + pakageName)));
		}
	}
}
