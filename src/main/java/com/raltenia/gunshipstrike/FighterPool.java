/*
 * Builds Fighter objects at (0, 0) for reuse. The overrides cast their argument and forward it to
 * createFighter, initFighter and resetFighter, and initFighter passes the tag "fighter" to a after
 * calling k_.
 */
package com.raltenia.gunshipstrike;

import org.andengine.c.b_2;

public class FighterPool extends org.andengine.f.a.f.a
{
	private String tag;
	
	public FighterPool()
	{
		tag = "fighter";
	}

	synchronized protected void resetFighter(Fighter fighter)
	{
		fighter.a((Object) null);
		fighter.b(false);
		fighter.c(true);
	}
	
	synchronized protected Fighter createFighter()
	{
		return new Fighter(0, 0);
	}
	
	synchronized public void recycleTagged(org.andengine.c.a_2 group)
	{
		// Only children whose T() equals "fighter" are passed to c; the backward walk and the null
		// checks skip everything else in the group.
		for (int i = group.H() - 1; i >= 0; i--)
		{
			b_2 child = group.g(i);
			
			if (child != null && child.T() != null && child.T().equals(tag))
			{
				c(child);
			}
		}
	}
	
	synchronized protected void initFighter(Fighter fighter)
	{
		fighter.k_();
		fighter.a(tag);
		fighter.b(false);
		fighter.L();
	}

	@Override
	protected void a(Object item) 
	{
		initFighter((Fighter)item);
	}

	@Override
	protected Object b() 
	{
		return createFighter();
	}

	@Override
	protected void b(Object item) 
	{
		resetFighter((Fighter)item);
	}
}
