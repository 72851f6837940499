/*
 * Drives AppRater on the launched activity and checks its state in the shared preferences file
 * named after the app. click runs the looper briefly, finds a button in the latest dialog by its
 * text prefix, clicks it and expects the dialog to close.
 */
package com.raltenia.gunshipstrike;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Instrumented so AppRater reads the looper's clock. */
@Config(instrumentedPackages = "com.raltenia.gunshipstrike.AppRater")
public class AppRaterTest extends GameTestBase {
	/**
	 * Mode 0 opens the same private file in which the test expects AppRater to keep date_reminder
	 * and dontshowagain.
	 */
	private SharedPreferences prefs() {
		return activity.getSharedPreferences(activity.getString(R.string.app_name), 0);
	}

	/**
	 * A depth-first search. It returns null when no Button's text starts with the prefix, and
	 * click then fails with a NullPointerException.
	 */
	private static Button find(View v, String text) {
		if (v instanceof Button && ((Button) v).getText().toString().startsWith(text)) return (Button) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			Button b = find(((ViewGroup) v).getChildAt(i), text);
			if (b != null) return b;
		}
		return null;
	}

	private void click(String text) {
		run(0.1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		find(dialog.getWindow().getDecorView(), text).performClick();
		assertFalse(dialog.isShowing());
	}

	/** The first launch shows the dialog; each button does what it says. */
	@Test
	public void dialogButtons() {
		AppRater rater = new AppRater(activity);
		// The stored reminder minus 60 000 ms recovers the launch time, which matches the 61 s
		// that shouldShowRatingRules waits.
		long launch = prefs().getLong("date_reminder", 0) - 60_000;
		click("Rate ");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
		// From here on, intents that no activity resolves throw, so the second Rate click checks
		// that a missing market app is survived.
		shadowOf(activity.getApplication()).checkActivities(true);
		rater.showRatingDialog(activity);
		click("Rate ");
		rater.showRatingDialog(activity);
		click("Remind me later");
		// Three days in milliseconds after the launch time, allowing one minute either way.
		assertEquals(3 * 24 * 3600e3, prefs().getLong("date_reminder", 0) - launch, 60e3);
		rater.showRatingDialog(activity);
		click("No, thanks");
		assertTrue(prefs().getBoolean("dontshowagain", false));
		for (int i = 0; i < 5; i++) assertFalse(rater.shouldShowRating());
	}

	/** True on every fifth call, then on every call once the reminder date has passed. */
	@Test
	public void shouldShowRatingRules() {
		AppRater rater = new AppRater(activity);
		for (int round = 0; round < 2; round++) {
			for (int i = 0; i < 4; i++) assertFalse(rater.shouldShowRating());
			assertTrue(rater.shouldShowRating());
		}
		run(61);
		for (int i = 0; i < 6; i++) assertTrue(rater.shouldShowRating());
	}
}
