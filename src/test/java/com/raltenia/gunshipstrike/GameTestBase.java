package com.raltenia.gunshipstrike;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Launches the game's activity; touches go to its view (800 x 480 px) in camera coordinates. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected GameActivity activity;
	protected GunshipScene game;

	@Before
	public void launch() {
		GameManager.phase = 0;
		GameManager.random = new Random(7);
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		game = SceneManager.getInstance().gameScene;
	}

	protected void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	protected void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 480 - y, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Drags through the given x, y pairs, a frame apart. */
	protected void drag(float... points) {
		touch(MotionEvent.ACTION_DOWN, points[0], points[1]);
		for (int i = 2; i < points.length; i += 2) {
			run(0.02);
			touch(MotionEvent.ACTION_MOVE, points[i], points[i + 1]);
		}
		touch(MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
	}

	/** From the menu into the game, which waits for a tap once the level is ready. */
	protected void enterGame() {
		tap(400, 240);
		run(2);
		assertEquals(2, GameManager.phase);
	}

	/** Taps "tap to start" and waits until the stage plays. */
	protected void startStage() {
		tap(100, 100);
		run(1.5);
		assertEquals(3, GameManager.phase);
	}

	protected static Object field(Object owner, String name) throws Exception {
		for (Class<?> type = owner.getClass();; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				if (type.getSuperclass() == null) {
					throw e;
				}
			}
		}
	}

	protected String text(String name) throws Exception {
		return ((org.andengine.c.h.b_2) field(game, name)).getText();
	}
}
