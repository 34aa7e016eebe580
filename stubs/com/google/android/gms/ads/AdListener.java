// Stand-in for AdMob's AdListener (the real ad service is not part of this project): the
// callbacks the app overrides, each doing nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdClosed() {
	}
}
