// Stand-in for AdMob's AdView (the real ad service is not part of this project): a plain grey
// strip where the banner would be. It never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.LTGRAY);
	}

	public void loadAd(AdRequest request) {
	}

	// The real view releases its ad here; this strip holds nothing to release.
	public void destroy() {
	}
}
