/*
 * Library-based pool of PowerUp objects tagged "magic". The overrides cast and forward to
 * createPowerUp, initPowerUp and resetPowerUp. recycleTagged hands back the children of a group
 * whose tag equals "magic".
 */
package com.raltenia.gunshipstrike;

import org.andengine.c.b_2;

public class PowerUpPool extends org.andengine.f.a.f.a
{
	private String tag;
	
	public PowerUpPool()
	{
		tag = "magic";
	}

	synchronized protected void resetPowerUp(PowerUp powerUp)
	{
		powerUp.a((Object) null);
		powerUp.b(false);
		powerUp.c(true);
	}
	
	synchronized protected PowerUp createPowerUp()
	{
		return new PowerUp(0, 0);
	}
	
	synchronized public void recycleTagged(org.andengine.c.a_2 group)
	{
		for (int i = group.H() - 1; i >= 0; i--)
		{
			b_2 child = group.g(i);
			
			// A null child or a null tag never matches.
			if (child != null && child.T() != null && child.T().equals(tag))
			{
				c(child);
			}
		}
	}
	
	synchronized protected void initPowerUp(PowerUp powerUp)
	{
		// k_ leaves the pickup inactive with its timer at 9 seconds before the tag is applied.
		powerUp.k_();
		powerUp.a(tag);
		powerUp.b(false);
		powerUp.L();
	}

	@Override
	protected void a(Object item) 
	{
		initPowerUp((PowerUp)item);
	}

	@Override
	protected Object b() 
	{
		return createPowerUp();
	}

	@Override
	protected void b(Object item) 
	{
		resetPowerUp((PowerUp)item);
	}
}
