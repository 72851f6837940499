/*
 * Each scene subclass gets the engine, activity, buffer manager and camera from the
 * ResourceManager singleton when it is built, and must provide initScene and onBackPressed.
 */
package com.raltenia.gunshipstrike;

/** A scene with the shared engine objects at hand. */
public abstract class BaseScene extends org.andengine.c.e.e
{
	protected org.andengine.standin.Engine engine;
	protected GameActivity activity;
	protected ResourceManager resources;
	protected org.andengine.opengl.d.e vertexBufferManager;
	protected org.andengine.b.a.a_2 camera;
	
	public BaseScene()
	{
		// The references are copied once, so ResourceManager.load must run before any scene is
		// built, or these fields stay null.
		resources = ResourceManager.getInstance();
		engine = resources.engine;
		activity = resources.activity;
		vertexBufferManager = resources.vbom;
		camera = resources.camera;
	}
	
	public abstract void initScene();
	
	public abstract void onBackPressed();
}
