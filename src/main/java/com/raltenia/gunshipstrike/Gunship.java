/*
 * Enemy launcher sprite with a health bar, a 30 by 30 child hit box and a firing animation. k_
 * restarts it at full health and sets it active. getBarValue reads health through the superclass
 * and, on the first zero while active, starts an explosion, removes the launcher from
 * GunshipScene.launcherList and hands it to GunshipScene.launcherPool. blinkAndShoot plays the
 * animation and launches a pooled Missile partway through it.
 */
package com.raltenia.gunshipstrike;

import org.andengine.c.a_2;

public class Gunship extends HealthBarSprite
{
	private a_2 body;
	/**
	 * Set true only in k_ and cleared at zero health, so the explosion and the pool return run
	 * once per use.
	 */
	private boolean active;
	private final int maxHealth = 1375;
	private final long frameDuration = 120;
	
	public Gunship(float x, float y)
	{
		super(x, y, ResourceManager.getInstance().launcherRegion, ResourceManager.getInstance().textureManager);
		// Placed at half of sprite.D() and sprite.E(), attached to the sprite so it moves with it.
		body = new a_2(sprite.D()/2f, sprite.E()/2f, 30, 30);
		sprite.c(body);
	}
	
	@Override
	synchronized public int getBarValue(int type)
	{
		int health = 0;
		
		if (active == true)
		{
			health = super.getBarValue(type);
			// Later calls skip this block because active is now false, and they return 0.
			if (health == 0)
			{
				active = false;
				
				ExplosionEffect explosion = SceneManager.getInstance().gameScene.obtainExplosion();
				explosion.a_(B(), C());
				explosion.start();

				GunshipScene.launcherList.remove(this);
				GunshipScene.launcherPool.c(this);
			}
		}
		
		return health;
	}
	
	public a_2 getBody() {
		return body;
	}
	
	public void blinkAndShoot()
	{
		if (active == true)
		{
			// Captured once, so the missile starts where the launcher was when the animation
			// began.
			final float posX = B();
			final float posY = C();
		
			// Nine frames of 120 ms each, about 1.08 seconds, running tiles 0 to 4 and back to 0.
			sprite.a(new long[]{frameDuration, frameDuration, frameDuration, frameDuration, frameDuration, frameDuration, frameDuration, frameDuration, frameDuration}, new int[]{0, 1, 2, 3, 4, 3, 2, 1, 0}, false, new org.andengine.c.g.a_2.a()
			{
				@Override
				public void a(org.andengine.c.g.a_2 pAnimatedSprite){}

				@Override
				public void a(org.andengine.c.g.a_2 pAnimatedSprite, int pOldFrameIndex){}

				@Override
				public void a(org.andengine.c.g.a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex){}

				@Override
				public void b(org.andengine.c.g.a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex)
				{
					// launch the missile partway through the firing animation
					if (pOldFrameIndex == 5)
					{
						// targetRandomPlayer leaves the missile with zero velocity when no turret
						// exists.
						Missile missile = SceneManager.getInstance().gameScene.obtainMissile();
						missile.a_(posX, posY);
						missile.b(true);
						missile.targetRandomPlayer();
						ResourceManager.getInstance().missileSound.d();
					}
				}			
			});
		}
	}
	
	@Override
	public void k_()
	{
		super.k_();
		sprite.a(0);
		active = true;
		// Health restarts at 1375 on every reuse.
		setBarValue(maxHealth);
	}	
}
