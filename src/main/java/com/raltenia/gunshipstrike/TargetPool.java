/*
 * Builds Target objects at (0, 0) for reuse. The overrides cast their argument and forward it to
 * createTarget, initTarget and resetTarget. initTarget calls k_, which clears the holder, then
 * passes the tag "drone" to a.
 */
package com.raltenia.gunshipstrike;

import org.andengine.c.b_2;

public class TargetPool extends org.andengine.f.a.f.a
{
	private String tag;
	
	public TargetPool()
	{
		tag = "drone";
	}

	synchronized protected void resetTarget(Target target)
	{
		target.a((Object) null);
		target.b(false);
		target.c(true);
	}
	
	synchronized protected Target createTarget()
	{
		return new Target(0, 0);
	}
	
	synchronized public void recycleTagged(org.andengine.c.a_2 group)
	{
		// Hands to c only the children whose T() equals "drone", walking from the last child down.
		for (int i = group.H() - 1; i >= 0; i--)
		{
			b_2 child = group.g(i);
			
			if (child != null && child.T() != null && child.T().equals(tag))
			{
				c(child);
			}
		}
	}
	
	synchronized protected void initTarget(Target target)
	{
		target.k_();
		target.a(tag);
		target.b(false);
		target.L();
	}

	@Override
	protected void a(Object item) 
	{
		initTarget((Target)item);
	}

	@Override
	protected Object b() 
	{
		return createTarget();
	}

	@Override
	protected void b(Object item) 
	{
		resetTarget((Target)item);
	}
}
