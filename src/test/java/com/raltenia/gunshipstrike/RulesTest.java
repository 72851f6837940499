/*
 * Checks the rules of the game scene through its private state: configure resets the game manager,
 * adds gems and reconfigures the level, and the assertions then read the scene's fields by
 * reflection or count the static lists on GunshipScene. Because those lists are static, a count
 * depends on the calls made just before it, such as configure, resetPools or enterGame. Random
 * enemy choice is checked over many draws against a tolerance.
 */
package com.raltenia.gunshipstrike;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.Test;

/** The rules the gameplay rests on. */
public class RulesTest extends GameTestBase {
	/**
	 * The manager is reset before gems are added, and configureLevel runs last so that it sees
	 * both.
	 */
	private void configure(int gems) {
		GameManager.getInstance().reset();
		GameManager.getInstance().addGems(gems);
		game.configureLevel();
	}

	private void assertLevel(int gems, float meteorInterval, int meteorBurst, float missileInterval, int missileBurst,
			float enemyInterval, int enemiesLeft, int[] waveFlags, int launchers) throws Exception {
		configure(gems);
		assertEquals(meteorInterval, (Float) field(game, "meteorInterval"), 0.001);
		assertEquals(meteorBurst, field(game, "meteorBurst"));
		assertEquals(missileInterval, (Float) field(game, "missileInterval"), 0.001);
		assertEquals(missileBurst, field(game, "missileBurst"));
		assertEquals(enemyInterval, (Float) field(game, "enemyInterval"), 0.001);
		// The enemy timer starts at half the interval: 5 for an interval of 10.
		assertEquals(enemyInterval / 2, (Float) field(game, "enemyTimer"), 0.001);
		assertEquals(enemiesLeft, field(game, "enemiesLeft"));
		// Energy starts equal to the enemies left in the level.
		assertEquals(enemiesLeft, field(game, "energy"));
		assertArrayEquals(waveFlags, (int[]) field(game, "waveFlags"));
		assertEquals(launchers, GunshipScene.launcherList.size());
	}

	@Test
	public void configureLevelDerivesTheStageFromStagesCleared() throws Exception {
		// At 0 gems only flag 0 is set and there are no launchers. At 30 gems every flag holds its
		// own power of two and ten launchers stand. Every interval is shorter there, and the
		// missile burst is 3.
		assertLevel(0, 14, 1, 12, 1, 10, 6, new int[] { 1, 0, 0, 0 }, 0);
		assertLevel(5, 12.5f, 1, 10.5f, 2, 8.5f, 12, new int[] { 0, 2, 4, 0 }, 2);
		assertLevel(30, 10, 2, 8, 3, 5, 12, new int[] { 1, 2, 4, 8 }, 10);
	}

	@Test
	public void spawnWavePlacesCentredRows() throws Exception {
		Method spawnWave = GunshipScene.class.getDeclaredMethod("spawnWave", int.class);
		spawnWave.setAccessible(true);
		// Each row is {wave, drones, turrets}: wave 3 gives four of each, and wave 5 gives two
		// drones and four turrets.
		int[][] expected = { { 0, 1, 1 }, { 3, 4, 4 }, { 5, 2, 4 } };
		for (int[] wave : expected) {
			game.resetPools();
			spawnWave.invoke(game, wave[0]);
			assertEquals(wave[1], GunshipScene.droneList.size());
			assertEquals(wave[2], GunshipScene.turretList.size());
			for (int i = 0; i < wave[1]; i++) {
				// Rows centre on x 400 with units 80 apart: four units start at 400 - 3 * 40 =
				// 280, then 360, 440 and 520.
				assertEquals(400 - (wave[1] - 1) * 40 + i * 80, GunshipScene.droneList.get(i).B(), 0.001);
				assertEquals(240, GunshipScene.droneList.get(i).C(), 0.001);
			}
			for (int i = 0; i < wave[2]; i++) {
				assertEquals(400 - (wave[2] - 1) * 40 + i * 80, GunshipScene.turretList.get(i).B(), 0.001);
				// Turrets alternate rows, at y 320 for even indices and 160 for odd ones.
				assertEquals(i % 2 == 0 ? 320 : 160, GunshipScene.turretList.get(i).C(), 0.001);
			}
		}
	}

	@Test
	public void obtainMissileWeighsTypesByTheWaveFlags() {
		configure(14);
		int[] counts = new int[4];
		for (int i = 0; i < 1500; i++) {
			counts[game.obtainEnemy().l()]++;
		}
		for (int type = 0; type < 4; type++) {
			// With all four flags set, type t is expected about 100 << t times, each count within
			// 60. That gives 100, 200, 400 and 800, which sum to the 1500 draws.
			assertEquals(100 << type, counts[type], 60);
		}
		// At 5 gems the flags are 0, 2, 4, 0, so only types 1 and 2 may come out.
		configure(5);
		for (int i = 0; i < 200; i++) {
			int type = game.obtainEnemy().l();
			assertTrue(type == 1 || type == 2);
		}
	}

	@Test
	public void enemyIsSpentOnceAndToughnessGrowsWithType() throws Exception {
		configure(0);
		Enemy enemy = game.obtainEnemy();
		enemy.setType(3);
		// Type 3 survives 200 damage with 50 left, and health stays at 0 on later hits.
		assertEquals(50, enemy.addHealth(-200));
		assertEquals(0, enemy.addHealth(-50));
		assertEquals(0, enemy.addHealth(-50));
		// Energy began at 6, the enemies left at 0 gems, and drops by only one even though the
		// enemy was hit again at zero.
		assertEquals(5, field(game, "energy"));
		assertFalse(GunshipScene.enemyList.contains(enemy));
	}

	@Test
	public void launcherBlowsUpOnceWhenItsBarIsEmpty() {
		configure(2);
		Gunship launcher = GunshipScene.launcherList.getFirst();
		// 1000 damage leaves 375, 375 more empties the bar, and a further hit keeps it at 0.
		assertEquals(375, launcher.addHealth(-1000));
		assertEquals(0, launcher.addHealth(-375));
		assertEquals(0, launcher.addHealth(-50));
		assertFalse(GunshipScene.launcherList.contains(launcher));
		// Each call hands out a distinct launcher.
		assertNotSame(game.obtainLauncher(), game.obtainLauncher());
	}

	@Test
	public void droneLocksToOneGunshipAtATime() {
		enterGame();
		Target drone = GunshipScene.droneList.getFirst();
		Gunship2 first = GunshipScene.turretList.getFirst();
		Gunship2 second = game.obtainTurret();
		first.a_(400, 260);
		second.a_(400, 220);
		// While locked to the first, the drone refuses the second whatever the flag. The call with
		// the first and false succeeds, after which the second can lock.
		assertTrue(drone.tryLock(first, true));
		assertFalse(drone.tryLock(second, true));
		assertFalse(drone.tryLock(second, false));
		assertTrue(drone.tryLock(first, false));
		assertTrue(drone.tryLock(second, true));
		drone.releaseLock();
		first.a_(100, 100);
		// No lock is held after releaseLock, so this refusal comes from the first gunship being
		// moved to 100,100.
		assertFalse(drone.tryLock(first, true));
	}

	@Test
	public void weaponUpgradesAreClamped() {
		Gunship2 gunship = game.obtainTurret();
		gunship.setWeaponLoad(11);
		// Out-of-range values are clamped: 11 becomes 10 and 1 becomes 4, and for the level 12
		// becomes 9.
		assertEquals(10, gunship.getWeaponLoad());
		gunship.setWeaponLoad(1);
		assertEquals(4, gunship.getWeaponLoad());
		gunship.setWeaponLevel(12);
		assertEquals(9, gunship.getWeaponLevel());
	}

	/** A gunship fires no more bullets than its load, at ground and at air targets alike. */
	@Test
	public void gunshipFiresNoMoreBulletsThanItsLoad() throws Exception {
		enterGame();
		startStage();
		drag(400, 320, 400, 350, 400, 380);
		Gunship2 gunship = GunshipScene.turretList.getFirst();
		org.andengine.c.g.e load = (org.andengine.c.g.e) field(gunship, "loadBar");
		org.andengine.c.a_2 sight = (org.andengine.c.a_2) field(gunship, "sightArea");
		// Pass 0 puts three launchers at the sight's centre, adding each to launcherList here;
		// pass 1 puts three enemies there. Each pass expects the bar to read 0 after 0.6 s.
		for (int air = 0; air < 2; air++) {
			float[] at = sight.j(sight.D() / 2, sight.E() / 2);
			for (int i = 0; i < 3; i++) {
				if (air == 1) {
					game.obtainEnemy().a_(at[0], at[1]);
				} else {
					Gunship launcher = game.obtainLauncher();
					launcher.a_(at[0], at[1]);
					GunshipScene.launcherList.add(launcher);
				}
			}
			load.b(1);
			run(0.6);
			assertEquals(0, load.l());
		}
	}
}
