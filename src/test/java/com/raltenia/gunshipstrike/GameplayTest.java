/*
 * Plays the game scene through taps, drags and looper time, reading private fields of the scene
 * and the gunships by reflection. The tests rely on these phases: 2 after entering the game, 4
 * while a stage message shows, 3 during play, and 6 once the drones or gunships are gone.
 */
package com.raltenia.gunshipstrike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Issue 5's jobs, played as a player would. */
public class GameplayTest extends GameTestBase {
	/** Spends every enemy in play, as hits would, until the given seconds have passed. */
	private void shootDownEnemiesFor(double seconds) {
		for (double t = 0; t < seconds; t += 0.25) {
			// A copy is iterated because explode removes each spent enemy from enemyList during
			// the loop.
			for (Enemy enemy : new ArrayList<Enemy>(GunshipScene.enemyList)) {
				// -1000 brings any type up to 18 down to the clamp at 0, since 50 × (18 + 2) is
				// 1000.
				enemy.addHealth(-1000);
			}
			run(0.25);
		}
	}

	private void runUntilPhase(int phase, double seconds) {
		// Stops as soon as the phase matches; the assert fails if the time runs out first.
		for (double t = 0; t < seconds && GameManager.phase != phase; t += 0.1) {
			run(0.1);
		}
		assertEquals(phase, GameManager.phase);
	}

	@Test
	public void tapToStartStartsStageOne() throws Exception {
		enterGame();
		tap(100, 100);
		run(0.3);
		// 0.3 s after the tap, the stage message is up in phase 4; 1.2 s later, 1.5 s in all, play
		// begins.
		assertEquals(4, GameManager.phase);
		assertEquals("Stage 1", text("messageText"));
		assertEquals("Level 1-1", text("levelText"));
		run(1.2);
		assertEquals(3, GameManager.phase);
	}

	@Test
	public void dragDrawsATrailTheGunshipFliesAlong() throws Exception {
		enterGame();
		startStage();
		Gunship2 gunship = GunshipScene.turretList.getFirst();
		// Five points 50 apart along y 320, one per frame.
		drag(400, 320, 450, 320, 500, 320, 550, 320, 600, 320);
		int segments = 0;
		org.andengine.c.a_2 effects = (org.andengine.c.a_2) field(game, "effectLayer");
		for (int i = 0; i < effects.H(); i++) {
			// Every child of effectLayer is cast to a line, so any other kind of child there
			// throws.
			org.andengine.c.d.a_2 line = (org.andengine.c.d.a_2) effects.g(i);
			if ("line".equals(line.T()) && line.c() == 320 && line.e() == 320 && line.d() - line.b() == 50) {
				segments++;
			}
		}
		// Five points give four segments, each spanning the 50-unit step.
		assertEquals(4, segments);
		run(1.5);
		// At 1.5 s the gunship is part way along; 2 s later it has reached x 600.
		assertTrue(gunship.B() > 450 && gunship.B() < 600);
		assertEquals(320, gunship.C(), 0.01);
		assertEquals(90, gunship.getTurretSprite().getRotation(), 0.01);
		run(2);
		assertTrue(gunship.B() >= 600);
	}

	@Test
	public void gunshipShootsDownAnEnemyInItsSight() throws Exception {
		enterGame();
		startStage();
		// This loop has no time limit, so the test never ends if no enemy appears.
		while (GunshipScene.enemyList.isEmpty()) {
			run(0.1);
		}
		Enemy enemy = GunshipScene.enemyList.getFirst();
		double length = Math.hypot(enemy.B() - 400, enemy.C() - 240);
		// The direction from (400, 240) toward the enemy; the drag then runs 60 and 100 units
		// along it from that point.
		float towardX = (float) ((enemy.B() - 400) / length), towardY = (float) ((enemy.C() - 240) / length);
		drag(400, 320, 400 + 60 * towardX, 240 + 60 * towardY, 400 + 100 * towardX, 240 + 100 * towardY);
		for (double t = 0; t < 15 && GameManager.getInstance().getScore() == 0; t += 0.1) {
			run(0.1);
		}
		// A score of 1 means exactly one enemy was shot down, and the single drone must still
		// stand.
		assertEquals(1, GameManager.getInstance().getScore());
		assertFalse(GunshipScene.enemyList.contains(enemy));
		assertEquals(1, GunshipScene.droneList.size());
	}

	@Test
	public void emptyGunshipReloadsOnADrone() throws Exception {
		enterGame();
		startStage();
		Gunship2 gunship = GunshipScene.turretList.getFirst();
		org.andengine.c.g.e load = (org.andengine.c.g.e) field(gunship, "loadBar");
		// b(0) on loadBar sets the starting state; l() is expected to read 0 after 1.5 s and 4
		// after 3 s.
		load.b(0);
		drag(400, 320, 400, 290, 400, 260);
		run(1.5);
		assertEquals(0, load.l());
		run(1.5);
		assertEquals(4, load.l());
		assertFalse(gunship.isActive());
	}

	@Test
	public void pickedUpPowerUpRaisesWeaponLevelOrLoad() throws Exception {
		enterGame();
		startStage();
		org.andengine.b.b.c.b timer = ((List<org.andengine.b.b.c.b>) field(game, "timerHandlers")).get(0);
		org.andengine.c.a_2 layer = (org.andengine.c.a_2) field(game, "targetLayer");
		PowerUp pickup = null;
		// This loop has no bound: it runs until a_(30) on the first timer leaves a visible PowerUp
		// in targetLayer.
		while (pickup == null) {
			timer.a_(30);
			for (int i = 0; i < layer.H(); i++) {
				if (layer.g(i) instanceof PowerUp && ((PowerUp) layer.g(i)).isVisible()) {
					pickup = (PowerUp) layer.g(i);
				}
			}
		}
		run(1.1);
		Gunship2 gunship = GunshipScene.turretList.getFirst();
		// Steps of at most 40 units: a pickup 100 away gives 3 steps and 4 points.
		int steps = (int) Math.ceil(Math.hypot(pickup.B() - 400, pickup.C() - 320) / 40);
		float[] path = new float[2 * steps + 2];
		for (int i = 0; i <= steps; i++) {
			path[2 * i] = 400 + (pickup.B() - 400) * i / steps;
			path[2 * i + 1] = 320 + (pickup.C() - 320) * i / steps;
		}
		drag(path);
		// Weapon level plus load starts at 4, and the pickup adds one to either.
		for (double t = 0; t < 8 && gunship.getWeaponLevel() + gunship.getWeaponLoad() == 4; t += 0.1) {
			run(0.1);
		}
		assertEquals(5, gunship.getWeaponLevel() + gunship.getWeaponLoad());
		assertFalse(pickup.isVisible() && "magic".equals(pickup.T()));
	}

	@Test
	public void spendingEveryEnemyClearsTheStage() throws Exception {
		enterGame();
		startStage();
		float missileInterval = (Float) field(game, "missileInterval");
		// Each spent enemy costs one energy, so spending them all clears the stage within 90 s.
		for (double t = 0; t < 90 && GameManager.phase == 3; t += 0.25) {
			shootDownEnemiesFor(0.25);
		}
		assertEquals(4, GameManager.phase);
		// One gem makes the next level read 1-2.
		assertEquals(1, GameManager.getInstance().getGems());
		assertEquals("Stage Completed", text("messageText"));
		runUntilPhase(3, 5);
		assertEquals("Level 1-2", text("levelText"));
		assertEquals("Stage 2", text("messageText"));
		// Stage 2 shortens the missile interval and starts with 12 energy.
		assertTrue((Float) field(game, "missileInterval") < missileInterval);
		assertEquals(12, field(game, "energy"));
	}

	@Test
	public void launchersFromStageThreeFireMissilesThatDestroyTheGunship() throws Exception {
		enterGame();
		// Two gems make the first stage 1-3, which brings one launcher.
		GameManager.getInstance().addGems(2);
		startStage();
		assertEquals("Level 1-3", text("levelText"));
		assertEquals(1, GunshipScene.launcherList.size());
		// The gunship still stands after 10 s; by 16 s a missile has destroyed it, and phase 6
		// follows.
		shootDownEnemiesFor(10);
		assertEquals(1, GunshipScene.turretList.size());
		shootDownEnemiesFor(6);
		assertTrue(GunshipScene.turretList.isEmpty());
		assertEquals(6, GameManager.phase);
	}

	@Test
	public void collidingGunshipsAreBothDestroyed() throws Exception {
		enterGame();
		// Three gems bring a second, inactive gunship.
		GameManager.getInstance().addGems(3);
		startStage();
		assertEquals(2, GunshipScene.turretList.size());
		assertFalse(GunshipScene.turretList.getLast().isActive());
		// Drags the first gunship 60 units in y; 0.1 s later both gunships are gone.
		drag(400, 320, 400, 350, 400, 380);
		run(0.1);
		assertTrue(GunshipScene.turretList.isEmpty());
	}

	@Test
	public void losingTheDronesEndsTheGameWhoseButtonsRestartOrGoToTheMenu() throws Exception {
		enterGame();
		startStage();
		runUntilPhase(6, 30);
		assertTrue(GunshipScene.droneList.isEmpty());
		run(2);
		assertTrue(text("levelText").startsWith("Level 1-1"));
		// Counted before RETRY, so the test shows that the restart adds no duplicate touch areas.
		int touchAreas = ((List<?>) field(game, "areas")).size();
		// (400, 180) is the RETRY button of the shown game-over screen; (220, 180) is MENU.
		tap(400, 180);
		run(2);
		assertEquals(2, GameManager.phase);
		assertEquals(1, GunshipScene.droneList.size());
		assertEquals(1, GunshipScene.turretList.size());
		assertEquals(touchAreas, ((List<?>) field(game, "areas")).size());
		startStage();
		runUntilPhase(6, 30);
		run(2);
		tap(220, 180);
		// MENU switches scenes without any time being run.
		assertTrue(activity.getEngine().getScene() instanceof MenuScene);
	}
}
