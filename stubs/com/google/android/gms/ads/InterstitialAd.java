// Stand-in for AdMob's InterstitialAd (the real ad service is not part of this project): no ad
// ever loads, so isLoaded() is always false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * Listener ignored here; real AdMob calls it back.
	 */
	public void setAdListener(AdListener listener) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
