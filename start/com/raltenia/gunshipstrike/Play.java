/*
 * Steps the game in tenths of a second. Each step idles the main looper by 100 ms, sends the taps
 * now due as a down and an up event, then gathers the visible on-screen texts from the scene and,
 * when it has no parent, from the HUD. A line is printed only when the scene class, texts or phase
 * differ from the last one printed.
 */
package com.raltenia.gunshipstrike;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the game's activity under Robolectric, its host here, runs its frames for
 * -Dseconds, taps the screen at -Dtaps ("x,y,second ..." in camera coordinates, y up) and prints
 * what the screen shows whenever it changes.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// An absent or blank property splits to one empty string, which the tap loop reads as no
		// taps.
		String[] taps = System.getProperty("taps", "").trim().split("\\s+");
		int next = 0;
		String shown = "";
		// The bound is inclusive: the default 10 seconds gives steps 0 to 100.
		for (int tenth = 0; tenth <= Float.parseFloat(System.getProperty("seconds", "10")) * 10; tenth++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// Taps must be listed in time order, since the loop stops at the first one not yet
			// due; a tap at 1.5 s is sent at step 15.
			for (; next < taps.length && !taps[next].isEmpty()
					&& Float.parseFloat(taps[next].split(",")[2]) * 10 <= tenth; next++) {
				String[] tap = taps[next].split(",");
				float x = Float.parseFloat(tap[0]) * view.getWidth() / 800;
				// Camera coordinates become view pixels with y flipped: on an 800 x 480 view,
				// 100,400 maps to 100,80.
				float y = (480 - Float.parseFloat(tap[1])) * view.getHeight() / 480;
				for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
					long now = SystemClock.uptimeMillis();
					view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
				}
				System.out.println(String.format("%5.1f s  tap at %s,%s", tenth / 10f, tap[0], tap[1]));
			}
			List<String> texts = new ArrayList<String>();
			org.andengine.c.e.e scene = activity.getEngine().getScene();
			collectTexts(scene, texts);
			org.andengine.b.a.a.a hud = activity.getEngine().getCamera().getHUD();
			if (hud != null && !hud.x()) {
				collectTexts(hud, texts);
			}
			String now = scene.getClass().getSimpleName() + " " + texts + " phase " + GameManager.phase;
			if (!now.equals(shown)) {
				System.out.println(String.format("%5.1f s  %s", tenth / 10f, now));
				shown = now;
			}
		}
	}

	/** Texts that are visible, with every parent, and whose centre is on the 800 x 480 screen. */
	private static void collectTexts(org.andengine.c.a_2 entity, List<String> texts) {
		if (!entity.isVisible()) {
			return;
		}
		float[] centre = entity.j(entity.D() / 2, entity.E() / 2);
		if (entity instanceof org.andengine.c.h.b_2 && centre[0] >= 0 && centre[0] <= 800
				&& centre[1] >= 0 && centre[1] <= 480) {
			texts.add('"' + ((org.andengine.c.h.b_2) entity).getText().replace("\n", " / ") + '"');
		}
		for (int i = 0; i < entity.H(); i++) {
			collectTexts((org.andengine.c.a_2) entity.g(i), texts);
		}
	}
}
