/*
 * Launches the app's launcher activity in Robolectric and prints the visible text of its window
 * and latest dialog. It then taps "开始游戏" and prints either the dialog that followed or the
 * activity that was started. StartTest reuses launch, tap and texts.
 */
package com.welbevik.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as its host does: mvn -q test -Dtest=Run */
@RunWith(RobolectricTestRunner.class)
public class Run {

	@Test
	public void run() throws Exception {
		Activity start = launch();
		System.out.println("== launch screen");
		print(start.getWindow().getDecorView());
		print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		tap(start);
		System.out.println("== after tapping 开始游戏");
		// Null means the tap opened a dialog, such as the activation prompt, instead of starting
		// an activity, so that dialog is printed instead.
		Intent started = shadowOf(start).getNextStartedActivity();
		if (started == null) {
			print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		} else {
			System.out.println("started " + started.getComponent().getClassName()
					+ ", Start finishing: " + start.isFinishing());
		}
	}

	/** The launcher activity of the manifest, through create, start and resume. */
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// This is the activity the manifest marks as launcher. Class.forName loads it so
		// buildActivity is given its real type.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	/** Taps "开始游戏" and waits, bounded, until the task has dismissed the spinner. */
	static void tap(Activity start) throws InterruptedException {
		// Every shown match is clicked, not only the first.
		for (TextView view : texts(start.getWindow().getDecorView())) {
			if (view.getText().toString().equals("开始游戏")) {
				view.performClick();
			}
		}
		Dialog spinner = ShadowDialog.getLatestDialog();
		// At most 200 rounds of 50 ms, about ten seconds. Each round runs what was posted to the
		// main looper, so work handed back to the main thread can dismiss the spinner. On timeout
		// it returns without failing.
		for (int i = 0; i < 200 && spinner.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static List<TextView> texts(View view) {
		List<TextView> found = new ArrayList<>();
		// A TextView, buttons included, counts only when it and all its ancestors are visible.
		// Groups are walked depth first in child order, so index 0 is the first shown text in
		// layout order.
		if (view instanceof TextView && view.isShown()) {
			found.add((TextView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return found;
	}

	static void print(View view) {
		for (TextView text : texts(view)) {
			if (text.length() > 0) {
				System.out.println(text.getText());
			}
		}
	}
}
