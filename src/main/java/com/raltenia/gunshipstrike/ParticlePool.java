/*
 * Library-based pool of org.andengine.c.d.a_2 objects used as particles, each tagged with the
 * string given to the constructor. The overrides cast and forward to createParticle, initParticle
 * and resetParticle. recycleTagged hands back the children of a group whose tag matches.
 */
package com.raltenia.gunshipstrike;

import org.andengine.c.b_2;
import org.andengine.c.d.a_2;

public class ParticlePool extends org.andengine.f.a.f.a
{
	private org.andengine.opengl.d.e vertexBufferManager;
	private String tag;
	
	/**
	 * recycleTagged matches by tag alone, so two pools sharing one tag would each take the other's
	 * children.
	 */
	public ParticlePool(String particleTag, org.andengine.opengl.d.e pVertexBufferManager)
	{
		tag = particleTag;
		vertexBufferManager = pVertexBufferManager;
	}
	
	@Override
	protected void b(Object item) 
	{
		resetParticle((a_2)item);
	}

	@Override
	protected void a(Object item) 
	{
		initParticle((a_2)item);
	}
	
	@Override
	protected Object b() 
	{
		return createParticle();
	}
	
	/**
	 * Starts as a line of zero length, with both ends at 0, 0.
	 */
	synchronized protected a_2 createParticle()
	{
		a_2 particle = new a_2(0, 0, 0, 0, vertexBufferManager);
		particle.b(2f);
		particle.a(195f, 195f, 195f);
		return particle;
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
	
	synchronized protected void initParticle(a_2 particle)
	{
		particle.k_();
		particle.a(tag);
		particle.L();
	}
	
	synchronized protected void resetParticle(a_2 particle)
	{
		// Clearing the tag means a later recycleTagged pass no longer picks up this object.
		particle.a((Object) null);
		particle.b(false);
		particle.c(true);
	}	
}
