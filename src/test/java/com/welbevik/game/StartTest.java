/*
 * Checks the launch screen of Start and its gate before the game, using the stubbed ad, points and
 * analytics services. Each test launches a fresh Start through Run.launch. The points total is set
 * by calling Start's notifier callbacks directly, because the AppConnect stub always answers 0.
 * The gate is shown to apply only when the offer_switcher meta-data key is present.
 */
package com.welbevik.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launchShowsSplashButtonAndPopAdAndReadsKey() throws Exception {
		Start start = (Start) Run.launch();
		View content = ((ViewGroup) start.findViewById(android.R.id.content)).getChildAt(0);
		// The content's background must have been built from the app_splash resource.
		assertEquals(R.drawable.app_splash, shadowOf(content.getBackground()).getCreatedFromResId());
		assertEquals("开始游戏", Run.texts(content).get(0).getText().toString());
		// The key read from meta-data matches the online parameter that the MobclickAgent stub
		// sets to "on".
		assertEquals("offer_switcher", start.offer_switcher_key);
		assertEquals("插屏广告", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void gateOnWithNoPointsShowsActivationThatOpensOffers() throws Exception {
		Start start = (Start) Run.launch();
		Run.tap(start);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("激活游戏", shadowOf(dialog).getTitle());
		// The points are 0 because the AppConnect stub never raises them.
		assertEquals("您还没有激活游戏，积分大于30即可自动激活。当前积分：0", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the click handling posted to the main looper before the latest dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("积分墙", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertNull(shadowOf(start).getNextStartedActivity());
		assertFalse(start.isFinishing());
	}

	@Test
	public void gateOpensAboveThirtyPointsAndFailedUpdateKeepsTotal() throws Exception {
		Start start = (Start) Run.launch();
		start.getUpdatePoints("积分", 30);
		Run.tap(start);
		// Exactly 30 is not enough, since the gate needs more than thirty points.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.endsWith("当前积分：30"));
		start.getUpdatePoints("积分", 31);
		// A failed update after a total of 31 must keep that 31, so the next tap opens the gate.
		start.getUpdatePointsFailed("error");
		Run.tap(start);
		assertGameStarted(start);
	}

	@Test
	public void missingMetaDataAnswersNullAndStartsGame() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ApplicationInfo info = shadowOf(app.getPackageManager())
				.getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
		// Clearing the meta-data before launch means Start finds no bundle to read the key from.
		info.metaData = null;
		Start start = (Start) Run.launch();
		assertNull(start.offer_switcher_key);
		info.metaData = new Bundle();
		// An empty bundle also answers null for a missing name.
		assertNull(start.GetMetaData("offer_switcher"));
		Run.tap(start);
		// With no key, the gate is skipped and the game starts even at 0 points.
		assertGameStarted(start);
	}

	/**
	 * The game counts as started only when BFR was launched and Start is finishing.
	 */
	private static void assertGameStarted(Start start) {
		assertEquals("com.jiinfeng3d.BFR.BFR",
				shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());
	}
}
