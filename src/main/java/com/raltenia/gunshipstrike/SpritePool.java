/*
 * Pools a_2 sprites made at (0, 0) from the region and buffer manager given at construction, each
 * tagged with the given tag. Unlike the enemy, explosion, fighter and drone pools, initSprite
 * calls no b(false) between tagging and L().
 */
package com.raltenia.gunshipstrike;

import org.andengine.c.b_2;
import org.andengine.c.g.a_2;

public class SpritePool extends org.andengine.f.a.f.a
{
	private org.andengine.standin.TextureRegion textureRegion;
	private org.andengine.opengl.d.e vertexBufferManager;
	private String tag;
	
	/**
	 * recycleTagged matches the tag with equals, so two pools given the same tag would both pass
	 * the same children to c.
	 */
	public SpritePool(String spriteTag, org.andengine.standin.TextureRegion pTextureRegion, org.andengine.opengl.d.e pVertexBufferManager)
	{
		tag = spriteTag;
		textureRegion = pTextureRegion;
		vertexBufferManager = pVertexBufferManager;
	}
	
	@Override
	protected void b(Object item) 
	{
		resetSprite((a_2)item);
	}

	@Override
	protected void a(Object item) 
	{
		initSprite((a_2)item);
	}
	
	@Override
	protected Object b() 
	{
		return createSprite();
	}
	
	synchronized protected a_2 createSprite()
	{
		return new a_2(0, 0, textureRegion, vertexBufferManager);
	}
	
	synchronized public void recycleTagged(org.andengine.c.a_2 group)
	{
		for (int i = group.H() - 1; i >= 0; i--)
		{
			b_2 child = group.g(i);
			
			if (child != null && child.T() != null && child.T().equals(tag))
			{
				c(child);
			}
		}
	}
	
	synchronized protected void initSprite(a_2 sprite)
	{
		sprite.k_();
		sprite.a(tag);
		sprite.L();
	}
	
	synchronized protected void resetSprite(a_2 sprite)
	{
		sprite.a((Object) null);
		sprite.b(false);
		sprite.c(true);
	}	
}
