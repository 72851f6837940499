/*
 * createScenes builds the menu scene and then the game scene, calling initScene on each right
 * after construction. ResourceManager.load must run first.
 */
package com.raltenia.gunshipstrike;

/** Creates and holds the menu and game scenes. */
public class SceneManager
{
	private static final SceneManager instance = new SceneManager();
	public MenuScene menuScene;
	public GunshipScene gameScene;
	
	public static SceneManager getInstance()
	{
		return instance;
	}
	
	public void createScenes()
	{
		menuScene = new MenuScene();
		menuScene.initScene();
		gameScene = new GunshipScene();
		gameScene.initScene();
	}
}
