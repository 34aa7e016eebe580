/*
 * Checks the launcher screen's buttons and its back behaviour. The fields keep the application's
 * first active network, so setOnline(true) can put it back after startOffline has removed it.
 * nextStarted reads the intents that home starts.
 */
package com.obmetra.globle.girltouchvibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.obmetra.globle.girltouchvibrator.exit.ExitListActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	Context context = RuntimeEnvironment.getApplication();
	ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
	/**
	 * Read when the test instance is built, before startOffline clears the active network.
	 */
	NetworkInfo network = connectivity.getActiveNetworkInfo();
	HomeActivity home;

	@Before
	public void startOffline() throws ClassNotFoundException {
		// offline, so that home fetches nothing from the developer's server
		setOnline(false);
		// Start.launch opens whatever the manifest names as launcher, so this cast also checks
		// that the launcher is HomeActivity.
		home = (HomeActivity) Start.launch();
	}

	void setOnline(boolean online) {
		// A null active network is what makes WorldGlobleClass.isOnline return false.
		shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
	}

	Intent nextStarted() {
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void launcherOpensHomeWithItsButtonsAndAdStrip() {
		assertTrue(home.findViewById(R.id.start_img).isShown());
		assertTrue(home.findViewById(R.id.setting_img).isShown());
		assertTrue(home.findViewById(R.id.rate_img).isShown());
		assertTrue(home.findViewById(R.id.img_privacy_policy).isShown());
		assertTrue(home.findViewById(R.id.main_adView).isShown());
	}

	@Test
	public void startAndSettingsOpenTheirScreens() {
		home.findViewById(R.id.start_img).performClick();
		assertEquals(SelectLevelActivity.class.getName(), nextStarted().getComponent().getClassName());
		home.findViewById(R.id.setting_img).performClick();
		assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void rateOpensThisAppsStorePage() {
		home.findViewById(R.id.rate_img).performClick();
		Intent rate = nextStarted();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The id is this app's own package, which RateApp takes from getPackageName.
		assertEquals("market://details?id=com.obmetra.globle.girltouchvibrator", rate.getDataString());
	}

	@Test
	public void privacyOpensThePolicyWithItsText() {
		home.findViewById(R.id.img_privacy_policy).performClick();
		Intent privacy = nextStarted();
		assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
		// The policy screen must enter with the slide_in_right animation.
		assertEquals(R.anim.slide_in_right, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
		Activity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
		TextView text = policy.findViewById(R.id.txt_privacy_policy);
		assertTrue(text.isShown());
		// Checks that the policy string resource actually reaches the text view.
		assertTrue(text.getText().toString().contains("AdMob"));
	}

	@Test
	public void backOnlineOpensTheExitListAndClosesHome() {
		setOnline(true);
		home.onBackPressed();
		// When online, back hands over to the exit list and closes home.
		assertEquals(ExitListActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}

	@Test
	public void backOfflineClosesOnlyOnASecondBackWithinTwoSeconds() {
		// The first back only warns with a toast.
		home.onBackPressed();
		assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());

		// Moving the main looper's clock 2.1 s past the first back puts the next back outside the
		// two-second window, so it warns again instead of closing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		home.onBackPressed();
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(home.isFinishing());

		// A third back, right after the second, falls inside the window and closes home.
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}
}
