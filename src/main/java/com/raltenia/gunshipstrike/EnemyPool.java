/*
 * Builds Enemy objects at (0, 0) for reuse. The three overrides cast their argument and forward it
 * to createEnemy, initEnemy and resetEnemy. initEnemy calls k_, which marks the enemy active, then
 * passes the tag "enemy" to a.
 */
package com.raltenia.gunshipstrike;

import org.andengine.c.b_2;

public class EnemyPool extends org.andengine.f.a.f.a
{
	private String tag;
	
	public EnemyPool()
	{
		tag = "enemy";
	}

	synchronized protected void resetEnemy(Enemy enemy)
	{
		enemy.a((Object) null);
		enemy.b(false);
		enemy.c(true);
	}
	
	synchronized protected Enemy createEnemy()
	{
		return new Enemy(0, 0);
	}
	
	synchronized public void recycleTagged(org.andengine.c.a_2 group)
	{
		// Scans the children from last to first and passes to c only those whose T() equals
		// "enemy".
		for (int i = group.H() - 1; i >= 0; i--)
		{
			b_2 child = group.g(i);
			
			if (child != null && child.T() != null && child.T().equals(tag))
			{
				c(child);
			}
		}
	}
	
	synchronized protected void initEnemy(Enemy enemy)
	{
		enemy.k_();
		enemy.a(tag);
		enemy.b(false);
		enemy.L();
	}

	@Override
	protected void a(Object item) 
	{
		initEnemy((Enemy)item);
	}

	@Override
	protected Object b() 
	{
		return createEnemy();
	}

	@Override
	protected void b(Object item) 
	{
		resetEnemy((Enemy)item);
	}
}
