/*
 * Runs one play session. spawnWave places drones and turrets, configureLevel sets spawn timing and
 * enemy types from GameManager's gem count, and the frame update a(float) spawns enemies, fires
 * launchers and drops meteors while GameManager.phase is 3. The phase moves through shared static
 * state: startLevel's overlay callback sets 2, a touch in phase 2 calls startNextStage, which sets
 * 4 and then sets 3 when its message ends, finishStage sets 4 and chains into startNextStage, and
 * gameOver sets 6. Objects come from the static pools built in createPools, and startLevel calls
 * resetPools before spawnWave so each level starts with empty lists.
 */
package com.raltenia.gunshipstrike;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

import org.andengine.c.a_2;
import org.andengine.c.h.b_2;

public class GunshipScene extends BaseScene implements org.andengine.c.e.c {
	public static PlayerPool turretPool;
	public static EnemyPool enemyPool;
	public static MissilePool missilePool;
	public static SpritePool bulletPool;
	public static TargetPool dronePool;
	public static ExplosionPool explosionPool;
	/**
	 * Seconds between enemy spawns at zero gems. configureLevel subtracts 0.3 per gem down to
	 * minEnemyInterval, and each spawn tick in a(float) takes off another enemyIntervalStep.
	 */
	private final float initialEnemyInterval = 10.0f;
	private final float minEnemyInterval = 5.0f;
	private final float enemyIntervalStep = 0.18f;
	/**
	 * Seconds between missile bursts at zero gems, lowered by 0.3 per gem to no less than 8. At 14
	 * gems 12 - 4.2 = 7.8 is raised to 8.
	 */
	private final float initialMissileInterval = 12.0f;
	private final float minMissileInterval = 8.0f;
	/**
	 * Passed to launcherPool.a and also caps the launcher count in configureLevel, which would
	 * otherwise be gems / 2.
	 */
	private final int maxLaunchers = 10;
	/**
	 * Upper bound on missileBurst, reached at 8 gems.
	 */
	private final int baseMissileBurst = 3;
	/**
	 * Meteor gap at zero gems, falling 0.3 per gem to 10. Meteors only appear once gems exceed 4.
	 */
	private final float initialMeteorInterval = 14.0f;
	private final float minMeteorInterval = 10.0f;
	/**
	 * Upper bound on meteorBurst, reached at 6 gems.
	 */
	private final int baseMeteorBurst = 2;

	public static LinkedList<Target> droneList;
	public static LinkedList<Gunship2> turretList;
	public static LinkedList<Enemy> enemyList;

	public static ParticlePool sparkPool;
	public static LauncherPool launcherPool;
	public static LinkedList<Gunship> launcherList;

	public static PowerUpPool pickupPool;
	public static FighterPool meteorPool;
	/**
	 * Filled by startPickupTimer; pauseTimers passes false and resumeTimers passes true to each
	 * entry's a.
	 */
	private ArrayList<org.andengine.b.b.c.b> timerHandlers;
	private a_2 launcherLayer, enemyLayer;
	private a_2 effectLayer, bulletLayer, targetLayer;
	private org.andengine.b.a.a.a hudLayer;
	private b_2 scoreText, levelText, messageText;
	private GameOverScreen menu;
	private org.andengine.c.d.b overlay;
	private org.andengine.c.g.d instructionSprite, readySprite;
	private boolean instructionPending;

	/**
	 * Each timer counts up to its interval, and the matching BurstLeft counter decides whether the
	 * next shot of a burst follows after a short gap or after a full interval.
	 */
	private float meteorTimer, meteorInterval;
	private int meteorBurst, meteorBurstLeft;
	private float missileTimer, missileInterval;
	private int missileBurst, missileBurstLeft;
	private float enemyTimer, enemyInterval;
	private int enemiesLeft;
	/**
	 * Weights for enemy types 0 to 3, rebuilt by configureLevel and read by obtainEnemy.
	 */
	private int[] waveFlags;
	/**
	 * finishStage runs on the first phase-3 frame where this is 0 or less.
	 */
	private int energy;

	/**
	 * Registers one handler built with 30f. In phase 3 only, its callback draws a number from 0 to
	 * 9: 6 to 9 spawns a pickup with spawn(0), 2 to 5 spawns one with spawn(1), and 0 or 1 spawns
	 * nothing, a 40/40/20 split.
	 */
	private void startPickupTimer() {
		timerHandlers = new ArrayList<org.andengine.b.b.c.b>();
		timerHandlers.add(new org.andengine.b.b.c.b(30f,
				new org.andengine.b.b.c.a() {
					@Override
					public void a(org.andengine.b.b.c.b pTimerHandler) {
						pTimerHandler.k_();
						if (GameManager.phase == 3) {
							int rand = GameManager.random.nextInt(10);
							if (rand >= 6) {
								// pickupPool is built later in initScene by createPools; the
								// callback reaches it only in phase 3, which this class sets after
								// initScene returns.
								PowerUp pickup = (PowerUp) pickupPool.d();
								if (pickup.x() == false) {
									targetLayer.c(pickup);
								}
								pickup.spawn(0);
							} else if (rand >= 2) {
								PowerUp pickup = (PowerUp) pickupPool.d();
								if (pickup.x() == false) {
									targetLayer.c(pickup);
								}
								pickup.spawn(1);
							}
						}
					}
				}));
		for (int i = 0; i < timerHandlers.size(); i++) {
			timerHandlers.get(i).a(true);
			engine.a(timerHandlers.get(i));
		}
	}

	/**
	 * Drone and turret counts depend on the level. Levels 1, 2 and 4 keep one of the starting
	 * defaults of 3 drones and 2 turrets, and level 0 or any level above 5 falls to one of each.
	 */
	private void spawnWave(int level) {
		float posY = 240f;
		float spanX = 80;
		int droneNum = 3;
		int turretNum = 2;

		switch (level) {
		

		case 1:
			droneNum = 2;
			break;
		case 2:
			turretNum = 3;
			break;

		case 3:
			droneNum = 4;
			turretNum = 4;
			break;
		case 4:
			turretNum = 4;
			break;
		case 5:
			droneNum = 2;
			turretNum = 4;
			break;
		default:
			// normal wave
			droneNum = 1;
			turretNum = 1;
			break;
		}
		
		// Centres the row on x 400. With 4 drones at spacing 80 the start is 400 - 3 * 40 = 280,
		// giving 280, 360, 440 and 520.
		float posX =  400.0f - (droneNum - 1) * spanX * 0.5f;

		int i = 0;
		while (i < droneNum) {
			Target drone = obtainDrone();
			drone.b(true);
			drone.a_(posX + i * spanX, posY);
			i++;
		}

		posX =  400.0f - (turretNum - 1) * spanX * 0.5f;
		i = 0;
		while (i < turretNum) {
			Gunship2 turret = obtainTurret();
			turret.b(true);
			// 1 - (i % 2) * 2 is +1 for even i and -1 for odd i, so turrets alternate 80 above and
			// below the drone row. With 3 turrets they sit at (320, 320), (400, 160) and (480,
			// 320).
			turret.a_(posX + i * spanX, posY + (1 - (i % 2) * 2) * 80);
			i++;
		}
	}

	/**
	 * The pools and lists that the frame update and the obtain methods use exist only after this
	 * returns, because createPools runs last.
	 */
	@Override
	public void initScene() {
		a(new org.andengine.c.e.a.d(new org.andengine.c.g.d(400, 240,
				resources.sceneRegion, vertexBufferManager)));

		launcherLayer = new a_2();
		enemyLayer = new a_2();
		effectLayer = new a_2();
		bulletLayer = new a_2();
		targetLayer = new a_2();
		hudLayer = new org.andengine.b.a.a.a();
		c(launcherLayer);
		c(enemyLayer);
		c(effectLayer);
		c(bulletLayer);
		c(targetLayer);
		c(hudLayer);

		scoreText = new b_2(400, 460, resources.bigFont, "000000",
				vertexBufferManager);
		scoreText.a(org.andengine.f.a.a.a.CENTER);
		scoreText.c(true);
		hudLayer.c(scoreText);

		levelText = new b_2(650, 460, resources.bigFont, "Level 0-000",
				vertexBufferManager);
		levelText.c(true);
		hudLayer.c(levelText);

		messageText = new b_2(0, 0, resources.bigFont, "Stage Completed!",
				vertexBufferManager);
		messageText.a(org.andengine.f.a.a.a.CENTER);
		messageText.g(1.3f);
		hudLayer.c(messageText);

		instructionSprite = new org.andengine.c.g.d(400, 280,
				resources.instructionRegion, vertexBufferManager);
		instructionSprite.b(false);
		instructionSprite.c(true);
		hudLayer.c(instructionSprite);

		readySprite = new org.andengine.c.g.d(400, 150, resources.readyRegion,
				vertexBufferManager);
		readySprite.b(false);
		readySprite.c(true);
		hudLayer.c(readySprite);

		overlay = new org.andengine.c.d.b(400, 240, 800, 480,
				vertexBufferManager) {
			@Override
			protected void a_(org.andengine.opengl.util.d pGLState,
					org.andengine.b.a.a_2 pCamera) {
				super.a_(pGLState, pCamera);
				pGLState.f();
			}
		};
		overlay.a(org.andengine.f.a.c.a.b_3);
		overlay.h(0f);
		hudLayer.c(overlay);

		final org.andengine.c.g.a_2 loadingText = new org.andengine.c.g.a_2(
				400, 240, resources.loadingRegion, vertexBufferManager);
		loadingText.a(250L);
		loadingText.b(false);
		// startLevel casts overlay.g(0) back to this sprite type, which relies on loadingText
		// being the only child added to overlay here.
		overlay.c(loadingText);

		menu = new GameOverScreen(
				new GameOverScreen.ChoiceListener() {
					@Override
					public void onChoice(int choice) {
						// Choice 0 leaves through onBackPressed; any other value restarts through
						// startLevel.
						if (choice == 0) {
							onBackPressed();
						} else {
							startLevel();
						}
					}
				});
		a((org.andengine.c.e.d) menu.buttons[0]);
		a((org.andengine.c.e.d) menu.buttons[1]);
		a((org.andengine.c.e.d) menu.buttons[2]);
		hudLayer.c(menu);
		e(true);
		f(true);
		a((org.andengine.c.e.c) this);
		g(true);

		// Four slots, one per enemy type obtainEnemy can pick.
		waveFlags = new int[4];
		
		startPickupTimer();

		createPools();
	}

	/**
	 * The stage runs only in phase 3. An empty turret or drone list ends the game, and energy at 0
	 * ends the stage; both exits change the phase, so each fires once. The parent update runs in
	 * every phase.
	 */
	@Override
	protected void a(float pSecondsElapsed) {
		if (GameManager.phase == 3) {
			if (turretList.size() > 0 && droneList.size() > 0) {
				if (energy <= 0) {
					finishStage();
				} else {
					enemyTimer += pSecondsElapsed;
					if (enemyTimer >= enemyInterval) {
						// Subtracting instead of zeroing keeps the overshoot. The interval then
						// shrinks even when no enemies are left, for example from 10 to 9.82,
						// stopping at 5.
						enemyTimer -= enemyInterval;
						enemyInterval = Math.max(enemyInterval
								- enemyIntervalStep, minEnemyInterval);
						// addEnemies(-1) runs before the spawn, so a stage that starts with 6
						// spawns at most six enemies unless something else adds more.
						if (enemiesLeft > 0) {
							addEnemies(-1);

							Enemy enemy = obtainEnemy();
							int side = GameManager.random.nextBoolean() ? 1 : -1;
							int top = GameManager.random.nextBoolean() ? 1 : -1;

							// With side > 0, x is one of 100 to 700 in steps of 100 and y is 530
							// or -50. Otherwise x is 850 or -50 and y is one of 96, 196, 296 or
							// 396.
							if (side > 0) {
								enemy.a_(100 * GameManager.random.nextInt(7) + 100,
										(top > 0) ? 530 : -50);
							} else {
								enemy.a_((top > 0) ? 850 : -50, 96 + 100
										* GameManager.random.nextInt(4));
							}

							enemy.b(true);
							enemy.launch();
						}
					}

					missileTimer += pSecondsElapsed;
					if (missileTimer >= missileInterval) {
						missileTimer -= missileInterval;
						// A shot fires on every tick. While shots remain in the burst, the timer
						// is set to interval - 3, so the next shot follows 3 s later; at 0 the
						// count is refilled and a full interval passes. With a burst of 2 the
						// pattern is shot, 3 s, shot, then a full interval.
						missileBurstLeft--;
						if (missileBurstLeft > 0) {
							missileTimer = missileInterval - 3f;
						} else {
							missileBurstLeft = missileBurst;
						}
						// launch from a random launcher
						if (launcherList.size() > 0) {
							int index = GameManager.random.nextInt(launcherList
									.size());
							launcherList.get(index).blinkAndShoot();
						}
					}

					// spawn meteors
					meteorTimer += pSecondsElapsed;
					// Same burst pattern with a 4 s gap. The tick still uses up burst count while
					// gems are 4 or fewer, but no meteor is created then.
					if (meteorTimer >= meteorInterval) {
						meteorTimer -= meteorInterval;
						meteorBurstLeft--;
						if (meteorBurstLeft > 0) {
							meteorTimer = meteorInterval - 4f;
						} else {
							meteorBurstLeft = meteorBurst;
						}
						// check for meteor spawn
						if (GameManager.getInstance().getGems() > 4) {
							Fighter meteor = (Fighter) meteorPool.d();
							if (meteor.x() == false) {
								targetLayer.c(meteor);
							}
							meteor.spawn(GameManager.random.nextBoolean());
						}
					}

					// check for turret collision
					int size = turretList.size();
					boolean hit = false;
					// Each unordered pair is checked once because j starts at i + 1. The loop
					// stops at the first colliding active pair, so at most one pair is set to
					// state 6 per frame.
					for (int i = 0; i < size - 1 && hit == false; i++) {
						for (int j = i + 1; j < size && hit == false; j++) {
							Gunship2 turret1 = turretList.get(i);
							Gunship2 turret2 = turretList.get(j);
							if (turret1.isActive() && turret2.isActive()
									&& turret1.getHitArea().a(turret2.getHitArea())) {
								turret1.setState(6);
								turret2.setState(6);
								hit = true;
							}
						}
					}
				}
			} else {
				gameOver();
			}
		}
		super.a(pSecondsElapsed);
	}

	/**
	 * The text shows the running total, not the added amount, and %d adds no padding, so 120 shows
	 * as "120".
	 */
	public void addScore(int amount) {
		// increase score
		GameManager.getInstance().addScore(amount);
		scoreText.a(String.format("%d", GameManager.getInstance().getScore()));
	}

	/**
	 * Acts only in phase 2 on events whose e() is 0. startNextStage sets phase 4 at once, so later
	 * touches are ignored until the next phase-2 period. Always returns true.
	 */
	@Override
	public boolean a(org.andengine.c.e.e pScene,
			org.andengine.d.b.a_2 pSceneTouchEvent) {
		if (GameManager.phase == 2
				&& pSceneTouchEvent.e() == 0) {
			readySprite.c(true);
			readySprite.L();
			readySprite.b(false);
			instructionSprite.c(true);
			instructionSprite.b(false);

			startNextStage();
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		resumeTimers();
		resetPools();
		activity.showMenu();
	}

	/**
	 * Shares the lock on this scene with addEnergy. The count is clamped at 0, so -1 on an empty
	 * count leaves it at 0.
	 */
	public synchronized void addEnemies(int amount) {
		enemiesLeft = Math.max(enemiesLeft + amount, 0);
	}

	/**
	 * Moves messageText and menu to (400, 780) before startLevel sets up the new level.
	 */
	public void retryLevel() {
		camera.a(hudLayer);
		camera.a(400, 240);
		overlay.c(true);
		overlay.L();
		messageText.c(true);
		messageText.L();
		messageText.a_(400, 780);
		menu.c(true);
		menu.L();
		menu.a_(400, 780);

		// startLevel consumes this flag once, so the instruction sprite is shown only after a
		// retry.
		instructionPending = true;
		startLevel();
	}

	/**
	 * Energy never drops below 0. Any change, even a loss, moves the next enemy spawn forward by
	 * 30% of the interval, for example 3 s at an interval of 10 s.
	 */
	public synchronized void addEnergy(int amount) {
		energy = Math.max(energy + amount, 0);

		// add small bonus to enemy timer
		enemyTimer += enemyInterval * 0.3f;
	}

	public void resumeTimers() {
		int size = timerHandlers.size();
		for (int i = 0; i < size; i++) {
			timerHandlers.get(i).a(true);
		}
	}

	public void pauseTimers() {
		int size = timerHandlers.size();
		for (int i = 0; i < size; i++) {
			timerHandlers.get(i).a(false);
		}
	}

	/**
	 * Replaces every static pool and creates the four empty lists. a(float) reads turretList and
	 * droneList, so this must run before phase 3.
	 */
	public void createPools() {
		final ResourceManager resources = ResourceManager.getInstance();
		dronePool = new TargetPool();
		dronePool.a(4);
		turretPool = new PlayerPool();
		turretPool.a(4);
		enemyPool = new EnemyPool();
		enemyPool.a(5);

		sparkPool = new ParticlePool("line", resources.textureManager);
		sparkPool.a(100);

		explosionPool = new ExplosionPool();
		explosionPool.a(5);

		bulletPool = new SpritePool("bullet", resources.bulletRegion,
				resources.textureManager);
		bulletPool.a(3);

		launcherPool = new LauncherPool();
		launcherPool.a(maxLaunchers);

		missilePool = new MissilePool();
		missilePool.a(5);

		pickupPool = new PowerUpPool();
		pickupPool.a(2);

		meteorPool = new FighterPool();
		meteorPool.a(3);

		droneList = new LinkedList<Target>();
		turretList = new LinkedList<Gunship2>();
		enemyList = new LinkedList<Enemy>();
		launcherList = new LinkedList<Gunship>();
	}

	public void resetPools() {
		// Each pool is recycled against the layer its obtain method attaches to: drones to
		// launcherLayer, turrets to targetLayer, missiles to bulletLayer. Keep these pairs
		// matched when changing either side.
		dronePool.recycleTagged(launcherLayer);
		turretPool.recycleTagged(targetLayer);
		enemyPool.recycleTagged(enemyLayer);
		sparkPool.recycleTagged(effectLayer);
		explosionPool.recycleTagged(effectLayer);
		bulletPool.recycleTagged(bulletLayer);
		// Launchers go through LauncherPool.recycleAll, which matches children by its "launcher"
		// tag.
		launcherPool.recycleAll(launcherLayer);
		missilePool.recycleTagged(bulletLayer);
		pickupPool.recycleTagged(targetLayer);
		meteorPool.recycleTagged(targetLayer);

		// Cleared after recycling; startLevel's spawnWave refills droneList and turretList.
		droneList.clear();
		turretList.clear();
		enemyList.clear();
		launcherList.clear();
	}

	/**
	 * Resets GameManager, empties pools and lists, spawns the level's wave and refreshes the HUD.
	 * When the overlay's modifier ends, the phase becomes 2.
	 */
	public void startLevel() {
		overlay.h(1);
		overlay.c(false);

		final org.andengine.c.g.a_2 loadingText = (org.andengine.c.g.a_2) overlay
				.g(0);
		loadingText.b(true);
		loadingText.c(false);

		GameManager.getInstance().reset();
		// remove all previous targets and power ups
		resetPools();
		spawnWave(GameManager.getInstance().getLevel());

		scoreText.a(String.format("%d", GameManager.getInstance().getScore()));
		// Shown 1-based: level 0 with 0 gems reads "Level 1-1".
		levelText.a(String.format("Level %d-%d", GameManager.getInstance()
				.getLevel() + 1, GameManager.getInstance().getGems() + 1));

		if (instructionPending) {
			instructionPending = false;
			instructionSprite.b(true);
			instructionSprite.c(false);
		}
		readySprite.b(true);
		readySprite.c(false);
		readySprite.a(new org.andengine.c.b.h(
				new org.andengine.c.b.p(
						new org.andengine.c.b.o(0.6f, 1f, 1.1f),
						new org.andengine.c.b.o(0.6f, 1.1f, 1f))));
		overlay.a(new org.andengine.c.b.p(
				new org.andengine.c.b.b(2f),
				new org.andengine.c.b.a(1f, 1f, 0f,
						new org.andengine.c.b.g.a() {
							public void b(
									org.andengine.f.g.e<org.andengine.c.b_2> pModifier,
									org.andengine.c.b_2 pItem) {
								loadingText.b(false);
								loadingText.c(true);
							}

							public void a(
									org.andengine.f.g.e<org.andengine.c.b_2> pModifier,
									org.andengine.c.b_2 pItem) {
								resources.gamePlayMusic.d();
								pItem.c(true);
								// Phase 2 is set only here, at the end of the overlay's modifier,
								// so touches before this do not start a stage.
								GameManager.phase = 2;
							}
						})));
	}

	public void clearTargets() {
		targetLayer.J();
	}

	/**
	 * Derives every per-stage timer, counter and enemy weight from the gem count g, and from g = 2
	 * on replaces the launchers.
	 */
	public void configureLevel() {
		meteorInterval = Math.max(
				initialMeteorInterval - GameManager.getInstance().getGems()
						* 0.3f, minMeteorInterval);
		meteorTimer = 0;
		// Java integer division truncates toward zero, so g = 0 gives -2 / 4 = 0. Bursts are 1 up
		// to g = 5 and 2 from g = 6.
		meteorBurst = Math.min(
				Math.max((GameManager.getInstance().getGems() - 2) / 4, 0) + 1,
				baseMeteorBurst);

		meteorBurstLeft = meteorBurst;

		missileInterval = Math.max(
				initialMissileInterval - GameManager.getInstance().getGems()
						* 0.3f, minMissileInterval);
		missileTimer = 0;
		// Missile bursts are 1 for g up to 4, 2 from g = 5, and 3 from g = 8.
		missileBurst = Math.min(
				Math.max((GameManager.getInstance().getGems() - 2) / 3, 0) + 1,
				baseMissileBurst);

		missileBurstLeft = missileBurst;

		enemyInterval = Math.max(initialEnemyInterval
				- GameManager.getInstance().getGems() * 0.3f, minEnemyInterval);
		// Starting at half the interval brings the first enemy after 5 s instead of 10 s when g=0.
		enemyTimer = enemyInterval * 0.5f;
		enemiesLeft = GameManager.getInstance().getGems() == 0 ? 6 : 12;
		// Energy starts equal to the enemy count: 6 on the first stage, 12 after that.
		energy = enemiesLeft;

		// enemy types enabled by the bits of the stage number
		int typeBits = Math.min(GameManager.getInstance().getGems() + 1, 15);
		// The flags hold the bit values 1, 2, 4 and 8, not 0 or 1. obtainEnemy uses them as
		// weights, so type 3 is eight times as likely as type 0. typeBits is at least 1, so at least
		// one flag is set.
		waveFlags[0] = typeBits & 1;
		waveFlags[1] = typeBits & 2;
		waveFlags[2] = typeBits & 4;
		waveFlags[3] = typeBits & 8;

		// check if launchers are needed
		if (GameManager.getInstance().getGems() >= 2) {
			launcherPool.recycleAll(launcherLayer);
			launcherList.clear();
			int max = Math.min(GameManager.getInstance().getGems() / 2,
					maxLaunchers);
			for (int i = 0; i < max; i++) {
				Gunship launcher = obtainLauncher();
				boolean overlap = false;
				int k = 0;

				do {
					boolean side = GameManager.random.nextBoolean();
					boolean near = GameManager.random.nextBoolean();
					// side true uses two narrow strips, x 80 to 180 or 620 to 720 in steps of 10
					// with y 90 to 390 in steps of 30. side false uses two wide strips, x 80 to
					// 720 in steps of 64 with y 90 to 120 or 360 to 390 in steps of 5.
					float x = side ? (near ? 80 : 620)
							+ GameManager.random.nextInt(11) * 10
							: GameManager.random.nextInt(11) * 64 + 80;
					float y = side ? GameManager.random.nextInt(11) * 30 + 90
							: (near ? 90 : 360)
									+ GameManager.random.nextInt(7) * 5;
					launcher.a_(x, y);
					overlap = false;
					ListIterator<Gunship> it = launcherList.listIterator();
					while (it.hasNext()) {
						Gunship l = it.next();
						if (launcher.getBody().a(l.getBody())) {
							Log.d("applog",
									"Overlap launcher pos("
											+ launcher.B()
											+ ","
											+ launcher.C()
											+ ") with prev pos("
											+ l.B()
											+ ","
											+ l.C());
							overlap = true;
							break;
						}
					}
					k++;
				} while (overlap && k <= 10);

				launcherList.add(launcher);
				launcher.b(true);
			}
		}
	}

	/**
	 * a(float) ends the game once droneList is empty.
	 */
	public Target obtainDrone() {
		Target drone = (Target) dronePool.d();
		if (drone.x() == false) {
			launcherLayer.c(drone);
		}
		droneList.add(drone);
		return drone;
	}

	/**
	 * Besides the layer, the turret goes through the same scene a call used for the menu buttons,
	 * only when x() is false. a(float) ends the game once turretList is empty.
	 */
	public Gunship2 obtainTurret() {
		Gunship2 turret = (Gunship2) turretPool.d();
		if (turret.x() == false) {
			targetLayer.c(turret);
			a((org.andengine.c.e.d) turret);
		}
		turretList.add(turret);
		return turret;
	}

	/**
	 * The type is drawn by weight: choice is 1 to sum, and the second loop stops at the first
	 * index whose running total reaches it. With flags 1, 2, 0, 0 the sum is 3; choice 1 gives
	 * type 0, and choices 2 and 3 give type 1.
	 */
	public Enemy obtainEnemy() {
		Enemy enemy = (Enemy) enemyPool.d();
		if (enemy.x() == false) {
			enemyLayer.c(enemy);
		}

		// select an enemy type
		int sum = 0;
		for (int i = 0, len = waveFlags.length; i < len; i++) {
			if (waveFlags[i] > 0) {
				sum += waveFlags[i];
			}
		}
		int choice = GameManager.random.nextInt(sum) + 1;
		sum = 0;
		int i = 0;
		for (int len = waveFlags.length; i < len; i++) {
			if (waveFlags[i] > 0) {
				sum += waveFlags[i];
				if (choice <= sum) {
					break;
				}
			}
		}
		if (i >= waveFlags.length) {
			i = 0;
		}
		enemy.setType(i);
		enemyList.add(enemy);
		return enemy;
	}

	public org.andengine.c.d.a_2 obtainSpark() {
		// add some sparkles
		final org.andengine.c.d.a_2 spark = (org.andengine.c.d.a_2) sparkPool.d();
		if (spark.x() == false) {
			effectLayer.c(spark);
		}
		spark.a(new org.andengine.c.b.a(1.5f, 1f, 0f));
		return spark;
	}

	public Gunship obtainLauncher() {
		Gunship launcher = (Gunship) launcherPool.d();
		if (launcher.x() == false) {
			launcherLayer.c(launcher);
		}
		return launcher;
	}

	public Missile obtainMissile() {
		Missile missile = (Missile) missilePool.d();
		if (missile.x() == false) {
			bulletLayer.c(missile);
		}
		return missile;
	}

	public org.andengine.c.g.a_2 obtainBullet() {
		org.andengine.c.g.a_2 bullet = (org.andengine.c.g.a_2) bulletPool.d();
		if (bullet.x() == false) {
			bulletLayer.c(bullet);
		}
		return bullet;
	}

	public ExplosionEffect obtainExplosion() {
		ExplosionEffect explosion = (ExplosionEffect) explosionPool.d();
		if (explosion.x() == false) {
			effectLayer.c(explosion);
		}
		return explosion;
	}

	/**
	 * configureLevel runs first, so the stage number and timers use the current gems. Phase
	 * becomes 3 only when the message's modifier ends, so spawning starts after the announcement.
	 * Stages 4, 8 and 12 also add a turret at (400, 320) with state 1.
	 */
	public void startNextStage() {
		GameManager.phase = 4;
		configureLevel();
		int level = GameManager.getInstance().getLevel() + 1;
		int stage = 1 + GameManager.getInstance().getGems();
		
		if(stage==4||stage==8||stage==12){
			Gunship2 turret = obtainTurret();
			turret.b(true);
			turret.a_(400, 320);
			turret.setState(1);
		}
		
		levelText.a(String.format("Level %d-%d", level, stage));
		messageText.a(String.format("Stage %d", stage));

		messageText.c(false);
		messageText.a(new org.andengine.c.b.p(
				new org.andengine.c.b.g.a() {
					public void b(
							org.andengine.f.g.e<org.andengine.c.b_2> pModifier,
							org.andengine.c.b_2 pItem) {
					}

					public void a(
							org.andengine.f.g.e<org.andengine.c.b_2> pModifier,
							org.andengine.c.b_2 pItem) {
						pItem.c(true);
						pauseTimers();
						GameManager.phase = 3;
					}
				}, new org.andengine.c.b.k(0.6f, 540, 240,
						org.andengine.f.g.a.d.a()), new org.andengine.c.b.b(
						1f), new org.andengine.c.b.k(0.6f, 240,
						540, org.andengine.f.g.a.d.a())));
	}

	/**
	 * The gem is added before the message, so the startNextStage chained at its end numbers and
	 * configures the following stage. Phase 4 keeps a(float) from calling this again in the
	 * meantime.
	 */
	public void finishStage() {
		GameManager.phase = 4;
		resumeTimers();
		GameManager.getInstance().addGems(1);
		messageText.a("Stage Completed");
		messageText.c(false);
		messageText.a(new org.andengine.c.b.p(
				new org.andengine.c.b.g.a() {

					public void b(
							org.andengine.f.g.e<org.andengine.c.b_2> pModifier,
							org.andengine.c.b_2 pItem) {
					}

					public void a(
							org.andengine.f.g.e<org.andengine.c.b_2> pModifier,
							org.andengine.c.b_2 pItem) {
						pItem.c(true);
						startNextStage();
					}
				}, new org.andengine.c.b.k(1f, 540, 240,
						org.andengine.f.g.a.d.a()), new org.andengine.c.b.b(
						2f), new org.andengine.c.b.k(1f, 240,
						540, org.andengine.f.g.a.d.a())));
	}

	/**
	 * Phase 6 stops the stage logic in a(float). When the overlay's modifier sequence ends,
	 * menu.showResult is called, and the choice listener from initScene then decides between
	 * leaving and restarting.
	 */
	public void gameOver() {
		GameManager.phase = 6;
		resumeTimers();
		camera.a(400, 240);
		ResourceManager.getInstance().gamePlayMusic.e();
		overlay.c(false);
		overlay.a(new org.andengine.c.b.p(
				new org.andengine.c.b.g.a() {
					public void b(
							org.andengine.f.g.e<org.andengine.c.b_2> pModifier,
							org.andengine.c.b_2 pItem) {
					}

					public void a(
							org.andengine.f.g.e<org.andengine.c.b_2> pModifier,
							org.andengine.c.b_2 pItem) {
						pItem.c(true);
						menu.c(false);
						menu.showResult();
					}
				}, new org.andengine.c.b.b(2f),
				new org.andengine.c.b.a(0.6f, 0f, 0.6f)));
	}
}
