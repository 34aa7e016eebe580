/*
 * Checks the promo panel on the home screen against a LoopbackServer. Before each test the default
 * zone is set to UTC, which picks home_static_Common, static_ad_link is cleared and a one-entry ad
 * list is served. After each test the server stops and the saved zone is put back. startHome
 * builds home and settles its background fetches before any check. The tests cover filling and
 * hiding the four slots, the choice of link by zone, the confirm dialog, the footer's ad link and
 * an answer that is not JSON.
 */
package com.obmetra.globle.girltouchvibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obmetra.globle.girltouchvibrator.exit.AdsHelper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PromoPanelTest {

	/**
	 * This app's own package, which the panel and the exit list leave out; ExitListActivityTest
	 * reuses it.
	 */
	static final String OWN = "com.obmetra.globle.girltouchvibrator";
	/**
	 * SLOTS[i] and NAMES[i] belong to the same slot.
	 */
	static final int[] SLOTS = { R.id.homestatic_app_layout_1, R.id.homestatic_app_layout_2,
			R.id.homestatic_app_layout_3, R.id.homestatic_app_layout_4 };
	static final int[] NAMES = { R.id.homestatic_txt_app_name_1, R.id.homestatic_txt_app_name_2,
			R.id.homestatic_txt_app_name_3, R.id.homestatic_txt_app_name_4 };

	LoopbackServer server;
	/**
	 * Saved at construction because TimeZone.setDefault changes the whole JVM, and stop must
	 * restore it.
	 */
	TimeZone zone = TimeZone.getDefault();

	@Before
	public void pointTheLinksAtALoopbackServer() throws Exception {
		server = new LoopbackServer();
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		// Cleared so the footer test sees only the link that its own fetch writes.
		AdsHelper.static_ad_link = null;
		AdsHelper.ad_policy_link = server.serve("/ads", 200, "{\"data\":[{\"ad_name\":\"Policy\",\"ad_link\":\"http://ads.example/policy\"}]}");
	}

	@After
	public void stop() {
		server.stop();
		TimeZone.setDefault(zone);
	}

	HomeActivity startHome() throws InterruptedException {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		LoopbackServer.settle();
		return home;
	}

	static String text(HomeActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	@Test
	public void fourOtherAppsFillTheFourSlots() throws Exception {
		// Five entries minus this app leave four, one per slot. Names are compared as a set, so it
		// is not fixed which slot shows which app.
		AdsHelper.home_static_Common = server.serve("/common", 200, server.appList("Alpha", "a.pkg", "Beta", "b.pkg",
				"Self", OWN, "Gamma", "c.pkg", "Delta", "d.pkg"));
		HomeActivity home = startHome();
		assertEquals(View.VISIBLE, home.findViewById(R.id.home_static_layout).getVisibility());
		Set<String> shown = new HashSet<String>();
		for (int i = 0; i < 4; i++) {
			assertEquals(View.VISIBLE, home.findViewById(SLOTS[i]).getVisibility());
			shown.add(text(home, NAMES[i]));
		}
		assertEquals(new HashSet<String>(Arrays.asList("Alpha", "Beta", "Gamma", "Delta")), shown);
	}

	@Test
	public void twoAppsLeaveSlotsThreeAndFourGone() throws Exception {
		// With only two apps, slot 2 is shown while slots 3 and 4 are GONE.
		AdsHelper.home_static_Common = server.serve("/common", 200, server.appList("Alpha", "a.pkg", "Beta", "b.pkg"));
		HomeActivity home = startHome();
		assertEquals(View.VISIBLE, home.findViewById(SLOTS[1]).getVisibility());
		assertEquals(View.GONE, home.findViewById(SLOTS[2]).getVisibility());
		assertEquals(View.GONE, home.findViewById(SLOTS[3]).getVisibility());
	}

	@Test
	public void eachTimeZoneReachesItsOwnLink() throws Exception {
		AdsHelper.home_static_Indai = server.serve("/india", 200, server.appList("India app", "i.pkg"));
		AdsHelper.home_static_Asia = server.serve("/asia", 200, server.appList("Asia app", "a.pkg"));
		AdsHelper.home_static_USA = server.serve("/usa", 200, server.appList("USA app", "u.pkg"));
		AdsHelper.home_static_Europe = server.serve("/europe", 200, server.appList("Europe app", "e.pkg"));
		AdsHelper.home_static_Common = server.serve("/common", 200, server.appList("Common app", "c.pkg"));
		// Kolkata maps to the India list, Tokyo to Asia, Indianapolis to USA and Paris to Europe,
		// while UTC falls to the common list.
		List<String[]> zones = Arrays.asList(new String[] { "Asia/Kolkata", "India app" },
				new String[] { "Asia/Tokyo", "Asia app" }, new String[] { "America/Indiana/Indianapolis", "USA app" },
				new String[] { "Europe/Paris", "Europe app" }, new String[] { "UTC", "Common app" });
		for (String[] zone : zones) {
			TimeZone.setDefault(TimeZone.getTimeZone(zone[0]));
			// The zone id is the assertion message, so a failure names the zone.
			assertEquals(zone[0], zone[1], text(startHome(), R.id.homestatic_txt_app_name_1));
		}
	}

	@Test
	public void aSlotAsksBeforeOpeningItsAppInTheStore() throws Exception {
		AdsHelper.home_static_Common = server.serve("/common", 200, server.appList("Alpha", "a.pkg"));
		HomeActivity home = startHome();

		home.findViewById(SLOTS[0]).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Alpha", ((TextView) dialog.findViewById(R.id.dialog_conform_txt_header)).getText().toString());
		// No closes the dialog and starts nothing.
		dialog.findViewById(R.id.dialog_conform_btn_no).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(null, shadowOf(home).getNextStartedActivity());

		home.findViewById(SLOTS[0]).performClick();
		dialog = ShadowDialog.getLatestDialog();
		// Yes opens the slot's store page and also closes the dialog.
		dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();
		assertEquals("market://details?id=a.pkg", shadowOf(home).getNextStartedActivity().getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void theFooterOpensTheFirstAdLink() throws Exception {
		AdsHelper.home_static_Common = server.serve("/common", 200, server.appList("Alpha", "a.pkg"));
		HomeActivity home = startHome();
		// A second settle waits for any AsyncTask queued while the first settle ran, before
		// static_ad_link is read.
		LoopbackServer.settle();
		assertEquals("http://ads.example/policy", AdsHelper.static_ad_link);

		home.findViewById(R.id.homestatic_footer_layout).performClick();
		Intent ad = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, ad.getAction());
		assertEquals("http://ads.example/policy", ad.getDataString());
	}

	@Test
	public void anAnswerThatIsNotJsonLeavesThePanelHidden() throws Exception {
		// A 200 answer that is HTML must not fill the panel, which stays INVISIBLE.
		AdsHelper.home_static_Common = server.serve("/common", 200, "<html>busy</html>");
		HomeActivity home = startHome();
		assertEquals(View.INVISIBLE, home.findViewById(R.id.home_static_layout).getVisibility());
	}
}
