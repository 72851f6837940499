/*
 * holder records which gunship has the pad. tryLock with lock true grants the pad when it is free
 * or already held by that gunship, and a(hitArea) passes. With lock false, it frees the pad only
 * for the holder.
 */
package com.raltenia.gunshipstrike;

/** A drone pad that one gunship at a time can lock to reload on. */
public class Target extends org.andengine.c.g.d
{
	private Gunship2 holder;
	
	public Target(float x, float y)
	{
		super(x, y, ResourceManager.getInstance().targetRegion, ResourceManager.getInstance().vbom);
	}
	
	synchronized public boolean tryLock(Gunship2 gunship, boolean lock)
	{
		if (lock && (holder == null || holder == gunship) && a(gunship.getHitArea()))
		{
			holder = gunship;
			return true;
		}
		
		if (!lock && holder == gunship)
		{
			holder = null;
			return true;
		}
		
		return false;
	}
	
	/**
	 * Frees the pad whatever gunship holds it, without the holder check that tryLock makes.
	 */
	public void releaseLock()
	{
		holder = null;
	}
	
	public void destroy()
	{
		ExplosionEffect explosion = SceneManager.getInstance().gameScene.obtainExplosion();
		explosion.a_(B(), C());
		explosion.start();
		
		GunshipScene.droneList.remove(this);
		GunshipScene.dronePool.c(this);
	}
	
	@Override
	public void k_()
	{
		super.k_();
		holder = null;
	}
}
