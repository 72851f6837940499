/*
 * Drives one player turret in the game scene, and its frame update runs only in phases 3 and 4.
 * Each update it checks for other turrets overlapping its range, fires volleys at enemies or
 * launchers inside its sight area, and either follows a path the player dragged or keeps stepping
 * in a straight line. Drag events add line segments to trailSegments while holding this object's
 * lock, and the frame update drains them into one path modifier whose callbacks switch the state
 * between busy and aim. setState changes the turret sprite's modifiers, starts reload and handles
 * destruction, and k_ resets movement, state and weapon fields from GameManager upgrade levels.
 */
package com.raltenia.gunshipstrike;

import android.util.Log;

import java.util.ArrayList;
import java.util.ListIterator;

import org.andengine.c.a_2;
import org.andengine.c.b_2;

public class Gunship2 extends org.andengine.c.a_2 {

	// touch & path coordinates
	private float touchStartX;
	/**
	 * touchStartX and touchStartY anchor the next trail segment. They are set to the entity
	 * position on touch down, then moved to each accepted drag point.
	 */
	private float touchStartY;
	/**
	 * posX/posY and targetX/targetY are the start and end of the current leg; updateTrail reuses
	 * their difference as the next straight step and to turn the turret.
	 */
	private float posX;
	private float posY;
	private float targetX;
	private float targetY;

	/**
	 * touchHeld marks a fresh touch whose first accepted drag must still discard the old trail;
	 * moving is true while a path modifier runs, so no second path starts over it.
	 */
	private boolean touchHeld;
	private boolean moving;
	/**
	 * Cleared only by state 6 and set again in k_; while false the turret neither fires, moves nor
	 * reacts to drags.
	 */
	private boolean active;

	/**
	 * Multiplied by pPath.d() to get a path duration, so a larger value makes a move last longer;
	 * setMaxSpeed keeps it between 0 and maxSpeed.
	 */
	private float speed;
	private int weaponLevel;
	private int bulletStartFrame;
	private int weaponLoad;
	/**
	 * Seconds left before the next volley; firing is blocked while it is above zero.
	 */
	private float cooldown;
	private Target lockedTarget;

	/**
	 * Milliseconds per frame in every two-frame animation loop.
	 */
	private final long duration = 100;

	private final float maxSpeed = 0.017f;
	private final float turnRate = 0.5f;
	private final float friction = 0.30f;

	private final float smoothing = 0.5f;
	private final float dragThreshold = 15.0f;

	private final int idleState = 0;
	private final int aimState = 2;
	private final int fireState = 3;
	private final int reloadState = 4;
	private final int busyState = 5;
	
	private final float shadeAlpha = 0.6f;
	private final float scale = 1.0f;
	
	/**
	 * Holds one of the named constants or the bare codes 1 and 6 that setState, isActive and
	 * updateTrail test.
	 */
	private int state;


	// sprites
	private org.andengine.c.g.d glowSprite;
	private org.andengine.c.g.a_2 turretSprite;
	private org.andengine.c.g.a_2 alertSprite;
	private org.andengine.c.g.e loadBar;

	private a_2 hitArea;
	private a_2 sightArea;
	private a_2 rangeArea;
	
	// trails
	private ArrayList<org.andengine.c.d.a_2> trailSegments;

	public Gunship2(final float pX, final float pY) {

		super(pX, pY, 90, 90);

		// Add glow
		glowSprite = new org.andengine.c.g.d(D() / 2, E() / 2, ResourceManager.getInstance().circleLightRegion.i(), ResourceManager.getInstance().vbom);
		this.c(glowSprite);
		
		// Add turret
		turretSprite = new org.andengine.c.g.a_2(D() / 2, E() / 2, ResourceManager.getInstance().gunshipRegion.k(), ResourceManager.getInstance().vbom);
		this.c(turretSprite);

		// Add load bar
		loadBar = new org.andengine.c.g.e(D(), E(), ResourceManager.getInstance().numberRegion.k(), ResourceManager.getInstance().vbom);
		this.c(loadBar);

		// Add alert
		alertSprite = new org.andengine.c.g.a_2(turretSprite.D() / 2, turretSprite.E() / 2, ResourceManager.getInstance().alertRegion.k(), ResourceManager.getInstance().vbom);
		alertSprite.a(200L);
		alertSprite.a(new org.andengine.c.b.h(new org.andengine.c.b.p(new org.andengine.c.b.a(0.6f, 1.0f, 0.2f), new org.andengine.c.b.a(0.6f, 0.2f, 1.0f))));
		turretSprite.c(alertSprite);

		// Add hit area
		hitArea = new a_2(turretSprite.D() / 2, turretSprite.E() / 2, 40.0f, 60.0f);
		turretSprite.c(hitArea);

		// Add sight area
		sightArea = new a_2(turretSprite.D() / 2, turretSprite.E(), hitArea.D() * 2, hitArea.E() * 1.5f);
		turretSprite.c(sightArea);

		// Add range area
		rangeArea = new a_2(turretSprite.D() / 2, turretSprite.E() / 2, hitArea.D() * 2, hitArea.E() * 2);
		turretSprite.c(rangeArea);

		// Starts with room for 100 segments; the list grows past that if a long drag needs it.
		trailSegments = new ArrayList<org.andengine.c.d.a_2>(100);
	}

	/**
	 * Fires only once cooldown has reached zero while aiming or busy. Example: from 0.5 with 0.2 s
	 * frames, cooldown goes 0.3, 0.1, then 0 on the third frame, which allows a volley.
	 */
	private void updateCooldown(final float pSecondsElapsed) {
		
		cooldown = Math.max(cooldown - pSecondsElapsed, 0.0f);
		if (cooldown > 0.0f)
			return;

		if (state == aimState || state == busyState) {

			if (loadBar.l() != 0) { 
					
				// Ground targets are tried only when no enemy was in sight.
				if (!fireAtAirTargets())
					fireAtGroundTargets();
			}
		}
	}

	/**
	 * With segments queued, a turret in state 1 or reload first releases its lock through
	 * tryLockTarget(false) and goes to fireState; once no path is running, every queued segment
	 * becomes one path. With none queued and in aimState, it tries to lock a drone, else takes
	 * another straight step.
	 */
	private void updateTrail(final float pSecondsElapsed) {

		if (trailSegments.size() > 0) {

			if (state == 1 || state == reloadState) {

				tryLockTarget(false);
				setState(fireState);
			}
			
			if (!moving) {

				final org.andengine.c.d.a_2 segment = trailSegments.get(0);
				
				org.andengine.c.b.m.b pPath = null;
					
				int pPointCount;
				
				// Locked because the touch handler adds and removes segments on the same monitor;
				// the size is read inside so every counted segment is removed.
				synchronized (this) {
					
					pPointCount = trailSegments.size();
					
					// One point from the oldest segment plus one per segment: three segments give
					// a four-point path.
					pPath = new org.andengine.c.b.m.b(pPointCount + 1);
					pPath.a(segment.b(), segment.c());
					
					for (int i = 0; i < pPointCount; i++) {
						
						final org.andengine.c.d.a_2 s = trailSegments.remove(0);
						// Each drained segment is handed back to sparkPool by a 2 second timer.
						s.a(new org.andengine.b.b.c.b(2.0f, new org.andengine.b.b.c.a() {

							@Override
							public void a(org.andengine.b.b.c.b pTimerHandler) {
								
								GunshipScene.sparkPool.c(s);
								b(pTimerHandler);
							}

						}));

						pPath.a(s.d(), s.e());
					}
				}
					
				
				final float pathDuration = pPath.d() * speed;

				// Captured so the waypoint callback can read the leg that starts at each index.
				final float[] ptsX = pPath.a();
				final float[] ptsY = pPath.b();

				a(new org.andengine.c.b.m(pathDuration, pPath, new org.andengine.c.b.m.a() {

					// At path start the turret is marked moving and busy; busyState still lets
					// updateCooldown fire during the move.
					@Override
					public void a(org.andengine.c.b.m pPathModifier, b_2 pSpriteEntity) {

						moving = true;
						setState(busyState);
					}

					// At each waypoint the leg from pPathIndex to the next point is stored and the
					// turret turned along it.
					@Override
					public void a(org.andengine.c.b.m pPathModifier, b_2 pSpriteEntity, int pPathIndex) {

						posX = ptsX[pPathIndex];
						posY = ptsY[pPathIndex];

						targetX = ptsX[pPathIndex + 1];
						targetY = ptsY[pPathIndex + 1];

						// The angle is 90 minus the atan2 angle, wrapped into 0..360. Example: dx
						// 0, dy 10 gives 90 degrees and angle 0; dx -10, dy 0 gives 180, so -90,
						// wrapped to 270.
						float angle = (float) (90.0f - (Math.toDegrees(Math.atan2(targetY - posY, targetX - posX))));
						if (angle < 0.0f)
							angle += 360.0f;

						((Gunship2) pSpriteEntity).turretSprite.f(angle);
					}

					// At path end the state returns to aimState, so the next frame tries a lock or
					// a straight step.
					@Override
					public void b(org.andengine.c.b.m pPathModifier, b_2 pSpriteEntity) {

						moving = false;
						setState(aimState);
					}

					@Override
					public void b(org.andengine.c.b.m pPathModifier, b_2 pSpriteEntity, int pPathIndex) {
					}
				}));

			}

		} else if (state == aimState) {

			// A successful lock stores the drone in lockedTarget and starts reload instead of
			// moving.
			boolean isTargetLocked = tryLockTarget(true);
			if (isTargetLocked)
				setState(reloadState);
			else {

				// Repeats the last leg's offset. After k_ all four values are zero, so the step is
				// zero and the turret stays put until a trail is drawn.
				if (!moving) {

					float dx = targetX - posX;
					float dy = targetY - posY;

					// bounce back when the next step would leave the play area
					if (targetX + dx < 0.0f || targetX + dx > 800.0f || targetY + dy < 60.0f
							|| targetY + dy > 480.0f) {

						// Example: posX 770 and targetX 790 give dx 20; 810 is past 800, so dx
						// becomes -20 and the next leg runs from 790 back to 770.
						dx = -dx;
						dy = -dy;
					}

					posX = targetX;
					posY = targetY;
					targetX += dx;
					targetY += dy;

					org.andengine.c.b.m.b pPath = new org.andengine.c.b.m.b(2);
					pPath.a(posX, posY);
					pPath.a(targetX, targetY);

					final float pathDuration = pPath.d() * speed;
					// Unlike the trail path, this modifier leaves state unchanged and only toggles
					// moving.
					a(new org.andengine.c.b.m(pathDuration, pPath, new org.andengine.c.b.m.a() {

						@Override
						public void a(org.andengine.c.b.m pPathModifier, b_2 pSpriteEntity) {
							
							moving = true;
						}

						@Override
						public void a(org.andengine.c.b.m pPathModifier, b_2 pSpriteEntity, int pPathIndex) {

							float angle = (float) (90.0f - (Math.toDegrees(Math.atan2(targetY - posY, targetX - posX))));
							if (angle < 0.0f)
								angle += 360.0f;

							((Gunship2) pSpriteEntity).turretSprite.f(angle);
						}

						@Override
						public void b(org.andengine.c.b.m pPathModifier, b_2 pSpriteEntity) {

							moving = false;
						}

						@Override
						public void b(org.andengine.c.b.m pPathModifier, b_2 pSpriteEntity, int pPathIndex) {
						}
					}));
				}
			}
		}
	}

	/**
	 * Every enemy inside sightArea gets its own bullet in the same call, up to the load left;
	 * the loop does not stop at the first one. Load is decremented as each bullet starts, not when
	 * it is issued.
	 */
	private boolean fireAtAirTargets() {

		boolean isTargetFound = false;

		// handle enemies
		if (loadBar.l() != 0) {

			int shots = loadBar.l();
			for (ListIterator<Enemy> it = GunshipScene.enemyList.listIterator(); it.hasNext() && shots > 0;) {

				final Enemy m = it.next();
				if (!sightArea.a(m.getHitArea()))
					continue;

				isTargetFound = true;
				// Every target in sight resets cooldown to 0.5 s, which delays the next volley.
				cooldown = 0.5f;
				shots--;

				// Weapon level picks a two-frame bullet loop: level 3 loops frames 6 and 7, each
				// shown for duration ms.
				final int frameBegin = Math.min(weaponLevel, 9) * 2;
				
				org.andengine.c.g.a_2 bulletSprite = SceneManager.getInstance().gameScene.obtainBullet();
				bulletSprite.e(bulletStartFrame);
				bulletSprite.a(new long[] { duration, duration }, frameBegin, frameBegin + 1, true);
				// The end point is captured when firing. Damage applies only if the bullet
				// overlaps the enemy's hit area when the flight ends.
				bulletSprite.a(new org.andengine.c.b.i(0.5f, B(), C(), m.B(), m.C(), new org.andengine.c.b.g.a() {

					// b() runs when the modifier starts, a() when it finishes
					@Override
					public void a(org.andengine.f.g.e<b_2> pModifier, b_2 bullet) {

						// The bullet goes to bulletPool before the hit test, so the test runs on
						// the returned object.
						GunshipScene.bulletPool.c(bullet);

						if (bullet.a(m.getHitArea())) {
							
							// Score rises by one only when addHealth returns exactly zero after
							// bullet.z() is subtracted.
							if (m.addHealth(-bullet.z()) == 0)
								SceneManager.getInstance().gameScene.addScore(1);
						}
					}

					@Override
					public void b(org.andengine.f.g.e<b_2> pModifier, b_2 bullet) {

						bullet.b(true);

						ResourceManager.getInstance().missileSound.d();
						loadBar.b(loadBar.l() - 1);
					}
				}));
			}
		}

		return isTargetFound;
	}

	/**
	 * The alert is shown only in phase 3, and only while another active turret's range overlaps
	 * this one. Otherwise it is hidden again every frame.
	 */
	private void updateScan(final float pSecondsElapsed) {

		// try to find other turrets on this turret range to alert 
		if (isActive() 
				&& GameManager.phase == 3) { 

			// Stops at the first other active turret whose rangeArea overlaps this one; the turret
			// itself is skipped.
			for (ListIterator<Gunship2> it = GunshipScene.turretList.listIterator(); it.hasNext();) {

				final Gunship2 t = it.next();
				if (t == this
						|| !t.isActive()
						|| !rangeArea.a(t.getRangeArea()))
					continue;

				alertSprite.b(true);
				return;
			}
		}

		alertSprite.b(false);
	}

	/**
	 * Same volley logic as fireAtAirTargets but against launcher bodies, and reached only when no
	 * enemy was in sight.
	 */
	private boolean fireAtGroundTargets() {

		boolean isTargetFound = false;

		// handle launchers
		if (loadBar.l() != 0) {

			int shots = loadBar.l();
			for (ListIterator<Gunship> it = GunshipScene.launcherList.listIterator(); it.hasNext() && shots > 0;) {

				final Gunship l = it.next();
				if (!sightArea.a(l.getBody()))
					continue;

				isTargetFound = true;
				cooldown = 0.5f;
				shots--;

				final int frameBegin = Math.min(weaponLevel, 9) * 2;
				
				org.andengine.c.g.a_2 bulletSprite = SceneManager.getInstance().gameScene.obtainBullet();
				bulletSprite.e(bulletStartFrame);
				bulletSprite.a(new long[] { duration, duration }, frameBegin, frameBegin + 1, true);
				// The end point is fixed at firing; damage needs the bullet to overlap l.getBody()
				// when the flight ends.
				bulletSprite.a(new org.andengine.c.b.i(0.5f, B(), C(), l.B(), l.C(), new org.andengine.c.b.g.a() {

					@Override
					public void a(org.andengine.f.g.e<b_2> pModifier, b_2 bullet) {

						GunshipScene.bulletPool.c(bullet);

						if (bullet.a(l.getBody())) {

							if (l.addHealth(-bullet.z()) == 0)
								SceneManager.getInstance().gameScene.addScore(1);
						}
					}

					@Override
					public void b(org.andengine.f.g.e<b_2> pModifier, b_2 bullet) {

						bullet.b(true);

						ResourceManager.getInstance().missileSound.d();
						loadBar.b(loadBar.l() - 1);
					}
				}));
			}
		}

		return isTargetFound;
	}

	/**
	 * Outside phases 3 and 4 only the super update runs; an inactive turret still runs the scan,
	 * which hides its alert.
	 */
	@Override
	protected void a(final float pSecondsElapsed) {

		if (GameManager.phase == 4
				|| GameManager.phase == 3) {
			
			updateScan(pSecondsElapsed);
			
			if (active) {
				
				updateCooldown(pSecondsElapsed);
				
				updateTrail(pSecondsElapsed);
			}
		}
		
		super.a(pSecondsElapsed);
	}

	/**
	 * Clamped to 4..10: 2 becomes 4, 12 becomes 10. k_ passes 4 plus an upgrade level, so levels
	 * above 6 add nothing.
	 */
	public void setWeaponLoad(final int pL) {
		
		weaponLoad = pL;

		// limit weapon load
		if (weaponLoad < 4)
			weaponLoad = 4;
		if (weaponLoad > 10)
			weaponLoad = 10;

		Log.d("applog", "update m_WeaponLoad to " + weaponLoad);

		// assign Load value
		loadBar.b(weaponLoad);
	}

	/**
	 * Case 0 records the entity position as the anchor and arms touchHeld; case 2 handles drags.
	 * Every event returns true, ignored ones included.
	 */
	@Override
	public boolean a(org.andengine.d.b.a_2 pTouchEvent, float pX, float pY) {

		switch (pTouchEvent.e()) {

			case 0:

				touchStartX = B();
				touchStartY = C();

				touchHeld = true;

				break;
			case 2:

				if (!active)
					return true;
				
				if (GameManager.phase != 4 
						&& GameManager.phase != 3)
					return true;
				
				// Update position
				final float[] tempTouch = j(pX, pY);
				
				posX = tempTouch[0];
				posY = tempTouch[1];

				// Check displacement start/position not too short
				final float dx = (posX - touchStartX);
				final float dy = (posY - touchStartY);
				// Example: a move of 9 by 12 is exactly 15 and is ignored, so the anchor stays
				// until the drag passes 15 units.
				if (Math.sqrt(dx * dx + dy * dy) <= dragThreshold)
					return true;

				// The first accepted drag of a touch returns the old segments to sparkPool, calls
				// L() and clears moving, so updateTrail will build a path from the new trail.
				if (touchHeld) {

					touchHeld = false;
					moving = false;

					ResourceManager.getInstance().yessirSound.d();

					synchronized (this) {
					
						for (int i = trailSegments.size(); i > 0; --i) {
							
							final org.andengine.c.d.a_2 segment = trailSegments.remove(0);
							GunshipScene.sparkPool.c(segment);
						}
						
						L();
					}
				}

				// Add a trail segment
				synchronized (this) {
					
					// Each accepted drag adds a segment from the anchor to the current point, then
					// moves the anchor there, so segments chain end to end.
					final org.andengine.c.d.a_2 segment = SceneManager.getInstance().gameScene.obtainSpark();
					segment.b(this.touchStartX, this.touchStartY, posX, posY);
					trailSegments.add(segment);
				
					this.touchStartX = posX;
					this.touchStartY = posY;
				}

				break;

			default:
				break;
		}

		return true;
	}

	/**
	 * Asks each drone in order and stops at the first whose tryLock accepts. With pLock false a
	 * success clears lockedTarget instead of storing the drone; with no success lockedTarget is
	 * left as it was.
	 */
	public boolean tryLockTarget(boolean pLock) {

		// loop through all targets
		for (ListIterator<Target> it = GunshipScene.droneList.listIterator(); it.hasNext();) {

			final Target t = it.next();
			if (t.tryLock(this, pLock)) {

				this.lockedTarget = pLock ? t : null;
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Example: 0.02 becomes 0.017 and -1 becomes 0.
	 */
	public void setMaxSpeed(final float pS) {
		
		speed = Math.min(Math.max(pS, 0.0f), maxSpeed) ;
	}

	/**
	 * Clamps the level to 0..9, sets bulletStartFrame to 50 plus 25 per level (level 3 gives 125)
	 * and loops turret frames level times 2 and the next. Each call also lowers speed by 0.001,
	 * floored at 0.0085, so the call in k_ leaves 0.016.
	 */
	public void setWeaponLevel(final int pL) {

		weaponLevel = Math.min(Math.max(pL, 0), 9);
		Log.d("applog", "update m_nWeaponLevel to " + weaponLevel);

		bulletStartFrame = 50;
		for (int i = weaponLevel; i > 0; --i)
			bulletStartFrame += 25;

		final int frameBegin = Math.max(Math.min(weaponLevel, 9) * 2, 0);
		Log.d("applog", "Bullet new start frame " + frameBegin);
		turretSprite.a(new long[] { duration, duration }, frameBegin, frameBegin + 1, true);

		// update max speed
		setMaxSpeed(Math.max(speed - 0.001f, 0.0085f));
	}

	/**
	 * False in state 1, so other turrets' scans skip this one.
	 */
	public boolean isActive() {

		return (active && state != 1);
	}

	public void setState(final int pS) {

		state = pS;
		switch (state) {

			case idleState:

				turretSprite.g(scale);
				break;

			case 1:

				turretSprite.g(0.6f);
				break;

			case aimState:

				turretSprite.g(scale);
				break;

			case fireState:

				f(1);

				SceneManager.getInstance().gameScene.clearTargets();
				loadBar.L();

				// A 1 s modifier with values 0.6 to 1.0, the reverse of reload's 1.0 to 0.6.
				turretSprite.a(new org.andengine.c.b.o(1.0f, 0.6f, 1.0f, new org.andengine.c.b.g.a() {

					@Override
					public void a(org.andengine.f.g.e<b_2> pModifier, b_2 pItem) {
					}

					@Override
					public void b(org.andengine.f.g.e<b_2> pModifier, b_2 pItem) {
					}
				}));

				break;

			case reloadState:

				f(0);

				SceneManager.getInstance().gameScene.clearTargets();
				turretSprite.L();

				turretSprite.a(new org.andengine.c.b.o(1.0f, 1.0f, 0.6f, new org.andengine.c.b.g.a() {

					@Override
					public void a(org.andengine.f.g.e<b_2> pModifier, b_2 pItem) {
						
						// Assigned directly, so the turretSprite.g(0.6f) step of case 1 in
						// setState is not run here.
						state = 1;
						
						loadBar.a(new org.andengine.c.b.p(new org.andengine.c.b.g.a() {

							@Override
							public void a(org.andengine.f.g.e<b_2> pModifier, b_2 pItem) {
								
								// Refills loadBar from weaponLoad when this loadBar modifier
								// finishes.
								loadBar.b(weaponLoad);
							}

							@Override
							public void b(org.andengine.f.g.e<b_2> pModifier, b_2 pItem) {
							}
						}, new org.andengine.c.b.b(0.3f)));
					}

					@Override
					public void b(org.andengine.f.g.e<b_2> pModifier, b_2 pItem) {
					}
				}));

				break;

			case 6:
				
				// Deactivates the turret, removes it from turretList, hands it to turretPool and
				// releases any drone lock it held.
				active = false;
				L();
				
				// creates an explosion effect
				ExplosionEffect e = SceneManager.getInstance().gameScene.obtainExplosion();
				e.a_(B(), C());
				e.start();

				GunshipScene.turretList.remove(this);
				GunshipScene.turretPool.c(this);

				if (lockedTarget != null)
				{
					lockedTarget.releaseLock();
					lockedTarget = null;
				}
				break;

			default:
				break;
		}
	}
	
	/**
	 * Only idle, aiming or busy states of an active turret count; fire, reload and the codes 1 and
	 * 6 do not.
	 */
	public boolean isMovable() {
		
		return (active && (state == aimState 
				|| state == busyState 
				|| state == idleState));
	}

	public a_2 getRangeArea() {

		return rangeArea;
	}

	public org.andengine.c.g.a_2 getTurretSprite() {

		return turretSprite;
	}
	
	public a_2 getHitArea() {
		return hitArea;
	}

	public int getWeaponLevel() {
		return weaponLevel;
	}

	public int getWeaponLoad() {
		return weaponLoad;
	}

	/**
	 * At start the glow gets h(1), g(0.1f) and is shown, then modifiers of 0.2 s and 0.3 s run,
	 * and at the end it is hidden again.
	 */
	public void playFadeEffect() {

		ResourceManager.getInstance().powerUpSound.d();
		
		glowSprite.a(new org.andengine.c.b.l(new org.andengine.c.b.g.a() {

			@Override
			public void a(final org.andengine.f.g.e<b_2> pModifier, final b_2 pItem) {

				pItem.b(false);
			}

			@Override
			public void b(final org.andengine.f.g.e<b_2> pModifier, final b_2 pItem) {

				pItem.h(1);
				pItem.g(0.1f);
				pItem.b(true);
			}
		}, new org.andengine.c.b.o(0.2f, 0.1f, 1.0f), new org.andengine.c.b.a(0.3f, 1.0f, 0.1f)));
	}

	/**
	 * Calls super first, then hides the children and clears trailSegments without returning its
	 * segments to sparkPool.
	 */
	@Override
	public void k_() {
		
		super.k_();
		
		// hide nested sprites
		glowSprite.b(false);
		alertSprite.b(false);
		
		// clear modifiers & trail segments
		L();
		trailSegments.clear();

		// reset vars
		setState(idleState);

		touchHeld = false;
		moving = false;

		touchStartY = 0.0f;
		touchStartX = 0.0f;
		posY = 0.0f;
		posX = 0.0f;
		targetY = 0.0f;
		targetX = 0.0f;

		active = true;
		// Must come before setWeaponLevel below, which derives the new speed from this value.
		speed = maxSpeed;
		cooldown = 0.0f;
		lockedTarget = null;

		// setup
		setWeaponLoad(4 + GameManager.getInstance().getUpgradeLevel(3));
		setWeaponLevel(GameManager.getInstance().getUpgradeLevel(4));
	}
}
