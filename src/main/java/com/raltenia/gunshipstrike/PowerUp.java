/*
 * Pickup that appears at a random spot, plays an intro and then waits up to 9 seconds for a turret
 * to touch it. On contact it calls playFadeEffect and raises the turret's weapon level (tile 0) or
 * weapon load (tile 1), then returns to GunshipScene.pickupPool. When time runs out it runs a
 * 0.3-second modifier whose listener returns it to the pool. active stays false until the icon
 * intro's listener sets it, so neither contact nor the timer acts before then.
 */
package com.raltenia.gunshipstrike;

import java.util.ListIterator;

import org.andengine.c.a_2;
import org.andengine.c.b_2;

public class PowerUp extends a_2
{
	/**
	 * In seconds, because the timer is reduced by secondsElapsed.
	 */
	private final float resetTime = 9f;
	private float timer;
	private boolean active;
	private org.andengine.c.g.d icon;
	private org.andengine.c.g.a_2 animSprite;
	
	public PowerUp(float x, float y) 
	{
		super(x, y, 30, 30);
		
		icon = new org.andengine.c.g.d(D()/2f, E()/2f, ResourceManager.getInstance().sunshineRegion.i(), ResourceManager.getInstance().textureManager);
		c(icon);
		
		animSprite = new org.andengine.c.g.a_2(D()/2f, E()/2f, ResourceManager.getInstance().powerRegion.k(), ResourceManager.getInstance().textureManager);
		c(animSprite);
	}
	
	@Override
	protected void a(float secondsElapsed) 
	{
		if (active == true && (GameManager.phase == 4 || GameManager.phase == 3))
		{
			ListIterator<Gunship2> li = GunshipScene.turretList.listIterator();
			
			while (li.hasNext())
			{
				Gunship2 gunship = li.next();
				
				// a(...) tests this 30 by 30 entity against the turret's hit area.
				if (a(gunship.getHitArea()))
				{
					active = false;
					gunship.playFadeEffect();
					
					// the current tile decides which upgrade is granted
					switch (animSprite.l())
					{
						case 0:
							gunship.setWeaponLevel(gunship.getWeaponLevel() + 1);
							break;
							
						case 1:
							gunship.setWeaponLoad(gunship.getWeaponLoad() + 1);
							break;
							
						default:
							break;
					}
					
					GunshipScene.pickupPool.c(this);
					// Stops at the first touching turret, so only one turret gets the upgrade.
					break;
				}
			}
			
			if (active == true)
			{
				// Clamped so the equality test below holds: 0.01 minus 0.016 gives 0, not -0.006.
				timer = Math.max(timer - secondsElapsed, 0);
				
				if (timer == 0)
				{
					// Cleared first so the expiry runs once while the modifier plays.
					active = false;
					
					animSprite.a(new org.andengine.c.b.a(0.3f, 1f, 0f,
						new org.andengine.c.b.g.a()
						{

							@Override
							public void a(org.andengine.f.g.e pModifier, Object pItem)
							{
								this.b(pModifier, (b_2)pItem);
							}

							public void a(org.andengine.f.g.e<b_2> pModifier, b_2 pItem) {}

							@Override
							public void b(org.andengine.f.g.e pModifier, Object pItem)
							{
								this.a(pModifier, (b_2)pItem);
							}

							public void b(org.andengine.f.g.e<b_2> pModifier, b_2 pItem)
							{
								// Reached through raw callback a, since the raw methods forward
								// crosswise.
								GunshipScene.pickupPool.c(PowerUp.this);
							}
						}));
				}
			}
		}

		super.a(secondsElapsed);
	}
	
	public void spawn(int animType)
	{
		// The tile chosen here later decides which upgrade a touch grants.
		animSprite.b(animType);
		
		boolean option1 = GameManager.random.nextBoolean();
		boolean option2 = GameManager.random.nextBoolean();
		float spawnX, spawnY;
		
		if (option1 == true)
		{
			// option1 true gives x from 30 to 310 or 490 to 770 in steps of 20, and y from 80 to
			// 400 in steps of 20.
			spawnX = (option2 == true ? 30 : 490) + GameManager.random.nextInt(15) * 20;
			spawnY = 80 + GameManager.random.nextInt(17) * 20;
		}
		else 
		{
			// option1 false gives x from 30 to 770 in steps of 20, and y from 80 to 190 or 290 to
			// 400 in steps of 10.
			spawnX = 30 + GameManager.random.nextInt(38) * 20;
			spawnY = (option2 == true ? 80 : 290) + GameManager.random.nextInt(12) * 10;
		}
		
		b(true);
		a_(spawnX, spawnY);
		
		animSprite.a(new org.andengine.c.b.a(0.2f, 0f, 1f, 
				new org.andengine.c.b.g.a()
				{

					@Override
					public void a(org.andengine.f.g.e pModifier, Object pItem)
					{
						this.b(pModifier, (b_2)pItem);
					}

					public void a(org.andengine.f.g.e<b_2> pModifier, b_2 pItem)
					{
						pItem.h(0);
						pItem.b(true);
					}

					@Override
					public void b(org.andengine.f.g.e pModifier, Object pItem)
					{
						this.a(pModifier, (b_2)pItem);
					}

					public void b(org.andengine.f.g.e<b_2> pModifier, b_2 pItem){}
				}));
		
		icon.a(new org.andengine.c.b.p(new org.andengine.c.b.g.a()
			{
	
				@Override
				public void a(org.andengine.f.g.e pModifier, Object pItem)
				{
					this.b(pModifier, (b_2)pItem);
				}
	
				public void a(org.andengine.f.g.e<b_2> pModifier, b_2 pItem)
				{
					pItem.g(0);
					pItem.b(true);
				}
	
				@Override
				public void b(org.andengine.f.g.e pModifier, Object pItem)
				{
					this.a(pModifier, (b_2)pItem);
				}
	
				public void b(org.andengine.f.g.e<b_2> pModifier, b_2 pItem)
				{
					pItem.b(false);
					// Reached from raw callback a through the crossover, so the 9-second window
					// restarts from this point.
					active = true;
					timer = resetTime;
				}
			}, new org.andengine.c.b.b(0.2f)
			, new org.andengine.c.b.l(new org.andengine.c.b.o(0.1f, 0.1f, 0.25f)
			, new org.andengine.c.b.n(0.4f, 0f, 90f))
			, new org.andengine.c.b.l(new org.andengine.c.b.o(0.1f, 0.25f, 0f)
			, new org.andengine.c.b.n(0.4f, 0f, 90f))));
	}
	
	@Override
	public void k_()
	{
		super.k_();
		icon.b(false);
		active = false;
		// Leaves a pooled pickup inactive with a full timer until spawn's intro runs.
		timer = resetTime;
	}
}
