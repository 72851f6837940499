/*
 * Main menu scene built from a menu image, an animated play button, a pulsing store button and a
 * full-screen rectangle. A touch with event code 0 on the store button opens the store, and the
 * same code anywhere else switches the engine to the game scene and restarts its level. A back
 * press stops any playing music and ends the process. startGame resets the camera and runs a
 * 0.6-second modifier on mainBackground, whose listener hides the activity's progress bar.
 */
package com.raltenia.gunshipstrike;

import org.andengine.c.b_2;
import org.andengine.c.g.a_2;

public class MenuScene extends BaseScene
{
	private org.andengine.c.d.b mainBackground;
	
	@Override
	public void initScene() 
	{
		// 400, 240 is the centre of the 800 by 480 rectangle used for mainBackground.
		a(new org.andengine.c.e.a.d(new org.andengine.c.g.d(400, 240, resources.mainMenuRegion, vertexBufferManager)));
		
		a_2 playButton = new a_2(540, 174, resources.playRegion, vertexBufferManager);
		playButton.a(100L);
		c(playButton);
		
		org.andengine.c.g.d storeButton = new org.andengine.c.g.d(660, 120, resources.storeButtonRegion, vertexBufferManager)
		{
			@Override
			public boolean a(org.andengine.d.b.a_2 event, float touchAreaX, float touchAreaY)
			{
				// Only event code 0 opens the store, and every touch returns true.
				switch (event.e())
				{
					case 0:
						activity.openStore();
						break;
				}
				
				return true;
			}
		};
		
		c(storeButton);
		// The button is both attached as a child and registered here, so its touch handler above
		// can receive events.
		a((org.andengine.c.e.d)storeButton);
		// Two 0.5-second steps, 1 to 1.1 and then 1.1 back to 1, run in order inside an outer
		// modifier.
		storeButton.a(new org.andengine.c.b.h(new org.andengine.c.b.p(new org.andengine.c.b.o(0.5f, 1f, 1.1f)
				, new org.andengine.c.b.o(0.5f, 1.1f, 1f))));
		
		mainBackground = new org.andengine.c.d.b(400, 240, 800, 480, vertexBufferManager)
		{
			@Override
			protected void a_(org.andengine.opengl.util.d pGLState, org.andengine.b.a.a_2 pCamera)
			{
				super.a_(pGLState, pCamera);
				pGLState.f();
			}
		};
		mainBackground.a(org.andengine.f.a.c.a.b_3);
		c(mainBackground);
		
		// Taps on the store button go to its touch area; any other tap starts the game.
		a(new org.andengine.c.e.c()
		{
			@Override
			public boolean a(org.andengine.c.e.e scene, org.andengine.d.b.a_2 event)
			{
				// The game scene is set before retryLevel, so the restart runs on the scene now
				// being shown.
				if (event.e() == 0)
				{
					engine.setScene(SceneManager.getInstance().gameScene);
					SceneManager.getInstance().gameScene.retryLevel();
				}
				
				return true;
			}
		});
	}

	@Override
	public void onBackPressed()
	{
		// Each track is checked for null and stopped only when i() is true.
		if (resources.menuMusic != null)
		{
			if (resources.menuMusic.i())
			{
				resources.menuMusic.f();
			}
		}

		if (resources.gamePlayMusic != null)
		{
			if (resources.gamePlayMusic.i())
			{
				resources.gamePlayMusic.f();
			}
		}

		// Ends the whole process, not just this scene.
		System.exit(0);
	}
	
	public void startGame()
	{
		mainBackground.h(1f);
		// Clears two camera references and recentres it at 400, 240 before the modifier starts.
		camera.a((org.andengine.b.a.a.a)null);
		camera.a((b_2)null);
		camera.a(400, 240);	
		mainBackground.a(new org.andengine.c.b.p(new org.andengine.c.b.a(0.6f, 1.0f, 0.0f, 
				new org.andengine.c.b.g.a()
				{

					@Override
					public void a(org.andengine.f.g.e pModifier, Object pItem) 
					{
						// The raw callbacks cross over: raw a calls typed b, which hides the
						// progress bar, and raw b calls the empty typed a.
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
						activity.hideProgressBar();
					}
				})));
	}
}
