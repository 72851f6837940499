package com.raltenia.gunshipstrike;

/** An animated sprite with a descending health bar above it. */
public class HealthBarSprite extends org.andengine.c.a_2
{
	protected org.andengine.c.g.a_2 sprite;
	private ProgressBar bar;
	
	public HealthBarSprite(float x, float y, org.andengine.standin.TextureRegion region, org.andengine.opengl.d.e vbom)
	{
		super(x, y);
		
		// This entity has no size, so (0, 0) centres the sprite on its position.
		sprite = new org.andengine.c.g.a_2(0, 0, region, vbom);
		c(sprite);
		
		bar = new ProgressBar(0, sprite.E() / 2 + 5, sprite.D(), 5, false, vbom);
		c(bar);
	}
	
	public void setBarValue(int value)
	{
		bar.resetBar(value, value);
	}
	
	public int addHealth(int amount)
	{
		bar.addValue(amount);
		return getBarValue(0);
	}
	
	// ProgressBar has no getter: adding 0 reads the value.
	public int getBarValue(int type)
	{
		return bar.addValue(0);
	}
}
