/*
 * One eagerly created instance shares the engine, camera, buffer manager, texture regions, a font
 * and audio objects through public fields. Every field stays null until load runs. load sets the
 * activity first, because loadRegion reads its assets, then the engine and the camera taken from
 * it.
 */
package com.raltenia.gunshipstrike;

import org.andengine.standin.Audio;
import org.andengine.standin.Font;
import org.andengine.standin.TextureRegion;

/** Holds the engine, camera, texture regions, font and audio the scenes share. */
public class ResourceManager
{
	/**
	 * Created when the class loads, so getInstance never returns null, though the fields may still
	 * be null.
	 */
	private static final ResourceManager instance = new ResourceManager();
	public org.andengine.standin.Engine engine;
	public GameActivity activity;
	public org.andengine.b.a.a_2 camera;
	public org.andengine.opengl.d.e vbom;
	public org.andengine.opengl.d.e textureManager;
	public TextureRegion sceneRegion, mainMenuRegion, playRegion, storeButtonRegion, instructionRegion, readyRegion,
			loadingRegion, circleLightRegion, gunshipRegion, numberRegion, alertRegion, launcherRegion, rocketRegion,
			flareRegion, sunshineRegion, powerRegion, bulletRegion, enemyRegion, targetRegion, fighterRegion,
			explosionRegion, buttonRegion;
	public Font bigFont;
	public Audio missileSound, yessirSound, powerUpSound;
	public Audio menuMusic, gamePlayMusic;
	
	public static ResourceManager getInstance()
	{
		return instance;
	}
	
	public void load(GameActivity activity)
	{
		this.activity = activity;
		engine = activity.getEngine();
		camera = engine.getCamera();
		// textureManager and vbom hold the same object.
		vbom = new org.andengine.opengl.d.e();
		textureManager = vbom;
		
		sceneRegion = loadRegion("scene", 1, 1);
		mainMenuRegion = loadRegion("main_menu", 1, 1);
		playRegion = loadRegion("play", 2, 1);
		storeButtonRegion = loadRegion("store", 1, 1);
		instructionRegion = loadRegion("instruction", 1, 1);
		readyRegion = loadRegion("ready", 1, 1);
		loadingRegion = loadRegion("loading", 4, 1);
		circleLightRegion = loadRegion("circle_light", 1, 1);
		// Each call names an asset under gfx/ with its column and row counts; gunship passes 10 by
		// 2.
		gunshipRegion = loadRegion("gunship", 10, 2);
		numberRegion = loadRegion("number", 11, 1);
		alertRegion = loadRegion("alert", 2, 1);
		launcherRegion = loadRegion("launcher", 5, 1);
		rocketRegion = loadRegion("rocket", 1, 1);
		flareRegion = loadRegion("flare", 1, 1);
		sunshineRegion = loadRegion("sunshine", 1, 1);
		powerRegion = loadRegion("power", 2, 1);
		bulletRegion = loadRegion("bullet", 10, 2);
		enemyRegion = loadRegion("enemy", 4, 1);
		targetRegion = loadRegion("target", 1, 1);
		fighterRegion = loadRegion("fighter", 1, 1);
		explosionRegion = loadRegion("explosion", 4, 1);
		// Tile 0 says MENU, 1 RETRY, 2 PLAY.
		buttonRegion = loadRegion("buttons", 3, 1);
		
		// These objects are made new on each load, so a second call replaces every shared font and
		// audio object.
		bigFont = new Font();
		missileSound = new Audio();
		yessirSound = new Audio();
		powerUpSound = new Audio();
		menuMusic = new Audio();
		gamePlayMusic = new Audio();
	}
	
	private TextureRegion loadRegion(String name, int columns, int rows)
	{
		// A name such as "enemy" becomes the asset path gfx/enemy.png.
		return new TextureRegion(activity.getAssets(), "gfx/" + name + ".png", columns, rows);
	}
}
