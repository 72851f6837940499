/*
 * Library-based pool of Gunship2 objects tagged "player". The overrides cast and forward to
 * createPlayer, initPlayer and resetPlayer. recycleTagged hands back the tagged children of a
 * group.
 */
package com.raltenia.gunshipstrike;

import org.andengine.c.b_2;

public class PlayerPool extends org.andengine.f.a.f.a
{
	private String tag;
	
	public PlayerPool()
	{
		tag = "player";
	}

	synchronized protected void resetPlayer(Gunship2 player)
	{
		player.a((Object) null);
		player.b(false);
		player.c(true);
	}
	
	synchronized protected Gunship2 createPlayer()
	{
		return new Gunship2(0, 0);
	}
	
	synchronized public void recycleTagged(org.andengine.c.a_2 group)
	{
		for (int i = group.H() - 1; i >= 0; i--)
		{
			b_2 child = group.g(i);
			
			// Every child tagged "player" is cast to Gunship2, so another type carrying that tag
			// would throw ClassCastException.
			if (child != null && child.T() != null && child.T().equals(tag))
			{		
				((Gunship2)(child)).L();
				c(child);
			}
		}
	}
	
	synchronized protected void initPlayer(Gunship2 player)
	{
		// k_ runs before the tag is set, as in the other pools.
		player.k_();
		player.a(tag);
		player.b(false);
		player.L();
	}

	@Override
	protected void a(Object item) 
	{
		initPlayer((Gunship2)item);
	}

	@Override
	protected Object b() 
	{
		return createPlayer();
	}

	@Override
	protected void b(Object item) 
	{
		resetPlayer((Gunship2)item);
	}
}
