/*
 * start calls b(true), then calls a with four durations, frames 0 to 3, false and a listener. Of
 * the listener's four callbacks, only the one taking just the sprite does any work. Enemy.explode
 * and Target.destroy each obtain an effect from the game scene, place it and call start.
 */
package com.raltenia.gunshipstrike;

/** Plays the explosion frames once, then goes back to explosionPool. */
public class ExplosionEffect extends org.andengine.c.g.a_2
{
	private final long frameDuration = 80;
	
	public ExplosionEffect(float x, float y)
	{
		super(x, y, ResourceManager.getInstance().explosionRegion, ResourceManager.getInstance().vbom);
	}
	
	public void start()
	{
		b(true);
		// Four 80 ms frames last 320 ms in all. Indices 0 to 3 match the four columns that
		// loadRegion gives explosionRegion.
		a(new long[]{frameDuration, frameDuration, frameDuration, frameDuration}, new int[]{0, 1, 2, 3}, false, new org.andengine.c.g.a_2.a()
		{
			@Override
			public void a(org.andengine.c.g.a_2 pAnimatedSprite, int pInitialLoopCount){}
			
			@Override
			public void b(org.andengine.c.g.a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex){}
			
			@Override
			public void a(org.andengine.c.g.a_2 pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount){}
			
			@Override
			public void a(org.andengine.c.g.a_2 pAnimatedSprite)
			{
				pAnimatedSprite.b(false);
				// ExplosionEffect.this is required here, because a plain this inside the listener
				// names the listener.
				GunshipScene.explosionPool.c(ExplosionEffect.this);
			}
		});
	}
}
