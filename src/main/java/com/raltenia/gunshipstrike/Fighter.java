package com.raltenia.gunshipstrike;

import org.andengine.c.b_2;

/** A fighter that crosses the play area and destroys the first active gunship it touches. */
public class Fighter extends org.andengine.c.g.d
{
	public Fighter(float x, float y)
	{
		super(x, y, ResourceManager.getInstance().fighterRegion, ResourceManager.getInstance().vbom);
	}
	
	public void spawn(boolean fromLeft)
	{
		float y = 80 + GameManager.random.nextInt(9) * 40;
		float startX = fromLeft ? -50 : 850;
		float endX = fromLeft ? 850 : -50;
		
		b(true);
		a(new org.andengine.c.b.i(6f, startX, y, endX, y, new org.andengine.c.b.g.a()
		{
			@Override
			public void a(org.andengine.f.g.e<b_2> pModifier, b_2 pItem)
			{
				GunshipScene.meteorPool.c(Fighter.this);
			}
		}));
	}
	
	@Override
	protected void a(float dt)
	{
		if (GameManager.phase == 4 || GameManager.phase == 3)
		{
			for (Gunship2 gunship : GunshipScene.turretList)
			{
				if (gunship.isActive() && a(gunship.getHitArea()))
				{
					// setState(6) removes the gunship from turretList, so the loop must stop here.
					gunship.setState(6);
					break;
				}
			}
		}
		
		super.a(dt);
	}
}
