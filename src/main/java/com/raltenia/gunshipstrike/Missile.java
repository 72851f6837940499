/*
 * Pooled homing missile made of a group holding a rocket sprite, a 6 by 20 hit box and a particle
 * flame whose emitter follows the sprite. aimAt gives it a fixed-speed straight-line velocity
 * toward a point and rotates the sprite. Each update in a(dt) tests the hit box against every
 * turret, moves the body and explodes on a hit or on leaving the area from -50 to 850 by -50 to
 * 530. explode stops it and, one second later, returns it to GunshipScene.missilePool.
 */
package com.raltenia.gunshipstrike;

import java.util.ListIterator;

import org.andengine.c.a_2;
import org.andengine.c.c.c_2;

public class Missile extends a_2
{
	private c_2 flame;
	private a_2 hitArea;
	private org.andengine.c.g.d body;
	private boolean active;
	/**
	 * Velocity is dir / (distance * speed), so its length is 1/speed, about 166.7: for dir 300,
	 * 400 the distance is 500, scaledDistance is 3 and the velocity is 100, 133.3.
	 */
	private final float speed = 0.006f;
	private final float startScale = 1f;
	private float velocityX, velocityY;
	
	public Missile(float x, float y)
	{
		// The group stays at 0, 0, and the real position lives in body; the a_ override keeps it
		// that way.
		super(0, 0);
		
		body = new org.andengine.c.g.d(x, y, ResourceManager.getInstance().rocketRegion.i(), ResourceManager.getInstance().textureManager);
		c(body);
		
		hitArea = new a_2(body.D()/2f, body.E()/2f, 6, 20);
		body.c(hitArea);
		
		// emitter that follows the missile body
		org.andengine.c.c.a.e emitter = new org.andengine.c.c.a.e(x, y)
		{
			@Override
			public void a_(float dt)
			{
				super.a_(dt);
                // Moves the emitter to the body on each update so the flame trails the rocket.
                a(body.B(), body.C());
			}
		};
		
		flame = new c_2(emitter, 20f, 90f, 360, ResourceManager.getInstance().flareRegion, ResourceManager.getInstance().textureManager);
		flame.a(new org.andengine.c.c.b.f(0.45f, 0.45f, 0.45f));
		flame.a(new org.andengine.c.c.b.a(0f));
		flame.a(new org.andengine.c.c.b.e(770, 1));
		flame.a(new org.andengine.c.c.b.j(-5, 5, -5, 5));
		flame.a(new org.andengine.c.c.b.g(1f));
		flame.a(new org.andengine.c.c.c.g(0, 0.5f, 0.1f, 0.3f));
		flame.a(new org.andengine.c.c.c.a(0, 0.5f, 0, 0.25f));
		flame.a(new org.andengine.c.c.c.a(0.5f, 1f, 0.25f, 0f));
		flame.a(false);
		c(flame);
	}
	
	@Override
	protected void a(float dt) 
	{
		// Moves and collides only in phases 3 or 4.
		if (active == true && (GameManager.phase == 4 || GameManager.phase == 3))
		{
			ListIterator<Gunship2> li = GunshipScene.turretList.listIterator();
			
			while (li.hasNext())
			{
				Gunship2 gunship = li.next();
				
				// Mode 3 skips collision. On a hit the velocity is zeroed first, so the move block
				// below does not run for this frame.
				if (GameManager.mode != 3 && hitArea.a(gunship.getHitArea()))
				{
					velocityX = 0;
					velocityY = 0;
					explode();
					gunship.setState(6);
					break;
				}			
			}
			
			// Zero velocity means not aimed yet or already hit, and the missile then stays still.
			if ((velocityX != 0) || (velocityY != 0))
			{
				float newX = body.B() + velocityX * dt;
				float newY = body.C() + velocityY * dt;
				body.a_(newX, newY);
				
				if (newX < -50 || newX > 850 || newY < -50 || newY > 530)
				{
					explode();
				}
			}
		}
		
		super.a(dt);
	}
	
	@Override
	public void a_(float x, float y)
	{
		// The group stays at the origin, and the given point is applied to body only.
		super.a_(0, 0);
		body.a_(x, y);
	}
	
	public void explode()
	{
		active = false;
		flame.a(false);
		body.b(false);
		
		// The timer returns the missile to the pool after 1 second, and the handler then calls b
		// on itself.
		a(new org.andengine.b.b.c.b(1.0f, new org.andengine.b.b.c.a()
		{
			@Override
			public void a(org.andengine.b.b.c.b pTimerHandler)
			{
				GunshipScene.missilePool.c(Missile.this);
				b(pTimerHandler);
			}
		}));
	}
	
	public void aimAt(float targetX, float targetY)
	{
		flame.k_();
		flame.a(true);
		
		float dirX = targetX - body.B();
		float dirY = targetY - body.C();
		float scaledDistance = (float)(Math.sqrt(dirX * dirX + dirY * dirY) * speed);

		velocityX = dirX / scaledDistance;
		velocityY = dirY / scaledDistance;
		
		// Converts atan2 into a heading: a target along +x gives 90, one along +y gives 0, and dir
		// -1, 1 gives -45, which wraps to 315.
		float angle =(float)(90 - Math.toDegrees(Math.atan2(dirY, dirX)));
		angle += (angle < 0 ? 360 : 0);
		body.f(angle);
	}
	
	public void targetRandomPlayer()
	{
		velocityX = 0;
		velocityY = 0;
		
		// With an empty turret list the velocity stays zero and the missile does not move.
		if (GunshipScene.turretList.size() > 0)
		{
			int randomIndex = GameManager.random.nextInt(GunshipScene.turretList.size());
			Gunship2 gunship = GunshipScene.turretList.get(randomIndex);
			aimAt(gunship.B(), gunship.C());
		}
	}
	
	@Override
	public void k_()
	{
		super.k_();
		active = true;
		velocityX = 0;
		velocityY = 0;
	}
}
