/*
 * A launched enemy aims at a random drone from GunshipScene.droneList. If it is still active when
 * its path's callback runs, it destroys that drone and explodes. Hits lower its health through
 * addHealth, and it explodes at zero. explode clears active, so neither the callback nor a hit can
 * spend the enemy twice, and k_ sets it active again.
 */
package com.raltenia.gunshipstrike;

import org.andengine.c.a_2;
import org.andengine.c.b_2;

/** An incoming enemy that flies at a drone and destroys it on arrival. */
public class Enemy extends org.andengine.c.g.e
{
	private a_2 hitArea;
	private boolean active;
	private int health;
	private final float speed = 40f;
	
	public Enemy(float x, float y)
	{
		super(x, y, ResourceManager.getInstance().enemyRegion, ResourceManager.getInstance().vbom);
		hitArea = new a_2(D() / 2f, E() / 2f, 30, 30);
		c(hitArea);
	}
	
	public void setType(int type)
	{
		b(type);
		// Type 0 gives 100 health and type 2 gives 200.
		health = 50 * (type + 2);
	}
	
	public void launch()
	{
		// With no drones left, the enemy gets no path.
		if (GunshipScene.droneList.size() == 0)
			return;
		
		final Target drone = GunshipScene.droneList.get(GameManager.random.nextInt(GunshipScene.droneList.size()));
		float dx = drone.B() - B();
		float dy = drone.C() - C();
		// Travel time is the distance divided by 40 per second: dx 30 and dy 40 give a distance of
		// 50, so 1.25 s.
		float duration = (float) Math.sqrt(dx * dx + dy * dy) / speed;
		
		a(new org.andengine.c.b.i(duration, B(), C(), drone.B(), drone.C(), new org.andengine.c.b.g.a()
		{
			@Override
			public void a(org.andengine.f.g.e<b_2> pModifier, b_2 pItem)
			{
				if (active)
				{
					// Another enemy may already have destroyed this drone, so the list is checked
					// first.
					if (GunshipScene.droneList.contains(drone))
						drone.destroy();
					explode();
				}
			}
		}));
	}
	
	public a_2 getHitArea()
	{
		return hitArea;
	}
	
	synchronized public int addHealth(int amount)
	{
		if (active)
		{
			// Clamped at 0: health 100 with -150 gives 0, and explode follows.
			health = Math.max(health + amount, 0);
			if (health == 0)
				explode();
		}
		
		// A spent enemy reports 0, like Gunship's getBarValue.
		return active ? health : 0;
	}
	
	// Every enemy spawned is spent exactly once, here, so the stage's energy can run out.
	private void explode()
	{
		active = false;
		L();
		
		ExplosionEffect explosion = SceneManager.getInstance().gameScene.obtainExplosion();
		explosion.a_(B(), C());
		explosion.start();
		
		GunshipScene.enemyList.remove(this);
		GunshipScene.enemyPool.c(this);
		SceneManager.getInstance().gameScene.addEnergy(-1);
	}
	
	@Override
	public void k_()
	{
		super.k_();
		active = true;
	}
}
