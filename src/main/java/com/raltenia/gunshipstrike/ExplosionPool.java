/*
 * Builds ExplosionEffect objects at (0, 0) for reuse. The overrides cast their argument and
 * forward it to createExplosion, initExplosion and resetExplosion. initExplosion runs k_, passes
 * the tag "explosion" to a, then calls b(false) and L().
 */
package com.raltenia.gunshipstrike;

import org.andengine.c.b_2;

public class ExplosionPool extends org.andengine.f.a.f.a
{
	private String tag;
	
	public ExplosionPool()
	{
		tag = "explosion";
	}

	synchronized protected void resetExplosion(ExplosionEffect explosion)
	{
		explosion.a((Object) null);
		explosion.b(false);
		explosion.c(true);
	}
	
	synchronized protected ExplosionEffect createExplosion()
	{
		return new ExplosionEffect(0, 0);
	}
	
	synchronized public void recycleTagged(org.andengine.c.a_2 group)
	{
		// Walks the children backwards and hands to c only those whose T() equals "explosion";
		// null children and children without a tag are skipped.
		for (int i = group.H() - 1; i >= 0; i--)
		{
			b_2 child = group.g(i);
			
			if (child != null && child.T() != null && child.T().equals(tag))
			{
				c(child);
			}
		}
	}
	
	synchronized protected void initExplosion(ExplosionEffect explosion)
	{
		explosion.k_();
		explosion.a(tag);
		explosion.b(false);
		explosion.L();
	}

	@Override
	protected void a(Object item) 
	{
		initExplosion((ExplosionEffect)item);
	}

	@Override
	protected Object b() 
	{
		return createExplosion();
	}

	@Override
	protected void b(Object item) 
	{
		resetExplosion((ExplosionEffect)item);
	}
}
