package com.obmetra.globle.girltouchvibrator;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the app's privacy policy, a string resource, in a scrolling text.
 */
public class PrivacyPolicyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout holds all of this screen's content; the activity adds no behaviour.
		setContentView(R.layout.activity_privacy_policy);
	}
}
