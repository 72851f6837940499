/*
 * onCreateEngine builds an engine on an 800 × 480 camera. onCreate then shows an indeterminate
 * spinner, loads resources, creates the scenes, shows the menu and may offer the rating dialog.
 * Back presses go to whichever BaseScene the engine is showing.
 */
package com.raltenia.gunshipstrike;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** The launcher: sets up the engine, resources and scenes, then shows the menu. */
public class GameActivity extends org.andengine.e.a.b
{
	private android.widget.ProgressBar progressBar;
	
	@Override
	protected org.andengine.standin.Engine onCreateEngine()
	{
		return new org.andengine.standin.Engine(new org.andengine.b.a.a_2(800, 480));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		progressBar = new android.widget.ProgressBar(this);
		progressBar.setIndeterminate(true);
		addContentView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		
		// This must come before createScenes, since each scene copies the engine, camera and
		// buffer manager from ResourceManager when it is built.
		ResourceManager.getInstance().load(this);
		SceneManager.getInstance().createScenes();
		showMenu();
		
		AppRater rater = new AppRater(this);
		if (rater.shouldShowRating())
			rater.showRatingDialog(this);
	}
	
	public void showMenu()
	{
		getEngine().setScene(SceneManager.getInstance().menuScene);
		SceneManager.getInstance().menuScene.startGame();
	}
	
	public void openStore()
	{
		try {
			// The URI is the market scheme followed by this app's package name.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
		} catch (ActivityNotFoundException e) {
			// No app store on this device: the button does nothing.
		}
	}
	
	public void hideProgressBar()
	{
		// Views may only be changed on the UI thread, so the change is posted there.
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				progressBar.setVisibility(View.GONE);
			}
		});
	}
	
	/**
	 * Any scene set on the engine must extend BaseScene, or this cast throws ClassCastException.
	 */
	@Override
	public void onBackPressed()
	{
		((BaseScene) getEngine().getScene()).onBackPressed();
	}
}
