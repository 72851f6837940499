/*
 * Library-based pool of Missile objects tagged "missile". The overrides a(item), b() and b(item)
 * only cast and forward to initMissile, createMissile and resetMissile. recycleTagged hands back
 * every child of a group whose tag equals "missile".
 */
package com.raltenia.gunshipstrike;

import org.andengine.c.a_2;
import org.andengine.c.b_2;

public class MissilePool extends org.andengine.f.a.f.a
{
	private String tag;
	
	public MissilePool()
	{
		tag = "missile";
	}

	
	synchronized protected void resetMissile(Missile missile)
	{
		missile.a((Object) null);
		missile.b(false);
		missile.c(true);
	}
	
	synchronized protected Missile createMissile()
	{
		return new Missile(0, 0);
	}
	
	synchronized public void recycleTagged(a_2 group)
	{
		for (int i = group.H() - 1; i >= 0; i--)
		{
			b_2 child = group.g(i);
			
			// Children without a tag are skipped, and tags are compared with equals.
			if (child != null && child.T() != null && child.T().equals(tag))
			{
				c(child);
			}
		}
	}
	
	synchronized protected void initMissile(Missile missile)
	{
		// k_ first sets the missile active with zero velocity, and then the tag is applied.
		missile.k_();
		missile.a(tag);
		missile.b(false);
		missile.L();
	}

	@Override
	protected void a(Object item) 
	{
		initMissile((Missile)item);
	}

	@Override
	protected Object b() 
	{
		return createMissile();
	}

	@Override
	protected void b(Object item) 
	{
		resetMissile((Missile)item);
	}
}
