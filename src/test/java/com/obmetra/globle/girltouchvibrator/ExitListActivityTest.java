/*
 * Reaches the exit list through back on the home screen, against a LoopbackServer. Before each
 * test, the four regional lists and the ad list point at a path answering 404, so the home
 * screen's own fetches yield nothing. Each test then serves home_static_Common with its own
 * answer.
 */
package com.obmetra.globle.girltouchvibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.obmetra.globle.girltouchvibrator.exit.AdsHelper;
import com.obmetra.globle.girltouchvibrator.exit.ExitListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitListActivityTest {

	LoopbackServer server;

	@Before
	public void startServer() throws Exception {
		server = new LoopbackServer();
		// home_static_Common is left out here, so each test can serve it with its own answer.
		AdsHelper.home_static_Indai = AdsHelper.home_static_Asia = AdsHelper.home_static_USA =
				AdsHelper.home_static_Europe = AdsHelper.ad_policy_link = server.serve("/home", 404, "");
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Opens the exit list as the app does: by back on the home screen, online. */
	static ExitListActivity leaveHome() throws InterruptedException {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.onBackPressed();
		Intent exit = shadowOf(home).getNextStartedActivity();
		ExitListActivity exit_list = Robolectric.buildActivity(ExitListActivity.class, exit).setup().get();
		// Waits for the list fetch and its onPostExecute, so the adapter is filled when the test
		// reads it.
		LoopbackServer.settle();
		return exit_list;
	}

	@Test
	public void listsTheOtherAppsAndOpensTheirStorePages() throws Exception {
		// Three entries, one of them this app's own package, so two rows are expected.
		AdsHelper.home_static_Common = server.serve("/common", 200,
				server.appList("Alpha", "a.pkg", "Self", PromoPanelTest.OWN, "Beta", "b.pkg"));
		ExitListActivity exit_list = leaveHome();
		ListView list = exit_list.findViewById(R.id.exit_list);
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(shadowOf(list).findIndexOfItemContainingText("Alpha") >= 0);
		assertTrue(shadowOf(list).findIndexOfItemContainingText("Beta") >= 0);

		shadowOf(list).clickFirstItemContainingText("Beta");
		// The market url carries the tapped row's package, which shows the click resolved to the
		// right item.
		assertEquals("market://details?id=b.pkg", shadowOf(exit_list).getNextStartedActivity().getDataString());

		exit_list.onBackPressed();
		assertEquals(HomeActivity.class.getName(), shadowOf(exit_list).getNextStartedActivity().getComponent().getClassName());
		assertTrue(exit_list.isFinishing());
	}

	@Test
	public void aFailedRequestLeavesTheListEmptyAndExitWorks() throws Exception {
		// A 500 makes RestClient throw, so the caught failure must leave the list empty while the
		// Exit button still works.
		AdsHelper.home_static_Common = server.serve("/common", 500, "");
		ExitListActivity exit_list = leaveHome();
		assertEquals(0, ((ListView) exit_list.findViewById(R.id.exit_list)).getAdapter().getCount());
		exit_list.findViewById(R.id.exit_btn_exit).performClick();
		assertTrue(exit_list.isFinishing());
	}
}
