package com.raltenia.gunshipstrike;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import java.security.Permission;
import org.junit.Test;

public class MenuTest extends GameTestBase {
	private Object scene() {
		return activity.getEngine().getScene();
	}

	/** Launch shows the menu with the spinner, which the 0.6 s fade hides. */
	@Test
	public void launchShowsMenuThenHidesSpinner() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		ProgressBar bar = null;
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof ProgressBar) bar = (ProgressBar) content.getChildAt(i);
		assertSame(SceneManager.getInstance().menuScene, scene());
		assertTrue(bar.isIndeterminate());
		run(0.5);
		assertEquals(View.VISIBLE, bar.getVisibility());
		run(0.2);
		assertEquals(View.GONE, bar.getVisibility());
	}

	/** The store button opens the market, if a store is there, and leaves the menu up. */
	@Test
	public void storeButtonOpensMarket() {
		tap(660, 120);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market", intent.getData().getScheme());
		assertSame(SceneManager.getInstance().menuScene, scene());
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(660, 120);
		assertSame(SceneManager.getInstance().menuScene, scene());
	}

	/** A tap elsewhere starts level 1-1 with its wave. */
	@Test
	public void tapStartsGame() throws Exception {
		tap(400, 240);
		assertSame(game, scene());
		assertEquals("Level 1-1", text("levelText"));
		assertEquals(1, GunshipScene.droneList.size());
		assertEquals(1, GunshipScene.turretList.size());
	}

	/** Back from the game returns to the menu without the game's HUD. */
	@Test
	public void backFromGameReturnsToMenu() {
		enterGame();
		assertNotNull(activity.getEngine().getCamera().getHUD());
		activity.onBackPressed();
		assertSame(SceneManager.getInstance().menuScene, scene());
		assertNull(activity.getEngine().getCamera().getHUD());
	}

	/** Back on the menu pauses the playing music and exits. */
	@Test
	public void backOnMenuPausesMusicAndExits() {
		enterGame();
		assertTrue(ResourceManager.getInstance().gamePlayMusic.i());
		activity.onBackPressed();
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission p) {}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			assertEquals("exit 0", assertThrows(SecurityException.class, activity::onBackPressed).getMessage());
		} finally {
			System.setSecurityManager(old);
		}
		assertFalse(ResourceManager.getInstance().gamePlayMusic.i());
	}
}
