package com.raltenia.gunshipstrike;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Rating dialog, gated by values in a preferences file named after app_name.
 */
public class AppRater {
	
	org.andengine.e.a.b activity;
	
    public AppRater(final org.andengine.e.a.b _activity) {
    	
        this.activity = _activity;
    }
    
    /**
     * Show the rating dialog.
     */
    public void showRatingDialog(final Context context) {
    	
    	// Should be run on UI thread for Dialog to display properly
    	activity.runOnUiThread(new Runnable() {
			public void run() {
				
				// Checked again here, so a "No, thanks" since the last decision still suppresses
				// the dialog.
				SharedPreferences prefs = activity.getSharedPreferences(activity.getResources()
						.getString(R.string.app_name), 0);
				
		    	// Do not display dialog if dont show again has been checked.
		        if (!prefs.getBoolean("dontshowagain", false)) {
		        	
					// One editor is shared by the button handlers. Nothing is written unless a
					// button is pressed.
					SharedPreferences.Editor editor = prefs.edit();
					
					// Create the dialog
					final Dialog dialog = new Dialog(context);
					dialog.setTitle("Rate " + activity.getResources().getString(R.string.app_title));
					
					// Add the layout
					LinearLayout ll = new LinearLayout(context);
					ll.setOrientation(LinearLayout.VERTICAL);
					
					TextView tv = new TextView(context);
					tv.setText("If you enjoy using " 
							+ activity.getResources().getString(R.string.app_title) 
							+ ", please take a moment to rate it. Thanks for your support!");
					tv.setWidth(240);
					tv.setPadding(4, 0, 4, 10);
					ll.addView(tv);
					
					// Rate button
					Button b1 = new Button(context);
					b1.setText("Rate " + activity.getResources().getString(R.string.app_title));
					b1.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							
							try {
								context.startActivity(new Intent(Intent.ACTION_VIEW, 
										Uri.parse("market://details?id=" + activity.getPackageName())));
							} catch (ActivityNotFoundException e) {
								// No app store on this device: the dialog just closes.
							}
							
							dialog.dismiss();
						}
					});
					ll.addView(b1);
					
					// Later button
					Button b2 = new Button(context);
					b2.setText("Remind me later");
					b2.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							
							// 3 days
							long lateDelay = (3 /* Nb days of wait */
									* 24
									* 60
									* 60
									* 1000);
							
							Long date_reminder = System.currentTimeMillis() + lateDelay;
							// Stored under date_reminder, the key shouldShowRating reads.
							editor.putLong("date_reminder", date_reminder);
							
							editor.commit();
							
							dialog.dismiss();
						}
					});
					ll.addView(b2);

					// No thanks button
					Button b3 = new Button(context);
					b3.setText("No, thanks");
					b3.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							
							if (editor != null) {
								
								editor.putBoolean("dontshowagain", true);
								editor.commit();
							}
							dialog.dismiss();
						}
					});
					ll.addView(b3);

					dialog.setContentView(ll);
					dialog.show();     
		        }
			}
    	});
    }

    /**
     * Tells whether the rating dialog should be shown, using a launch counter and a reminder date (in ms)
     */
    public boolean shouldShowRating() {
    	
		final String app_prefs = activity.getResources()
				.getString(R.string.app_name);
		
		SharedPreferences prefs = activity.getSharedPreferences(app_prefs, 0);

    	// Do not display dialog if dont show again has been checked.
        if (prefs.getBoolean("dontshowagain", false)) {
            return false;
        }
        
        SharedPreferences.Editor editor = prefs.edit();
        
        // Increment launch counter
        int launch_count = prefs.getInt("launch_count", 0);
        // The count cycles 1..5: a stored 0 or 5 becomes 1, so the count is 1 on every fifth call.
        launch_count = (launch_count % 5) + 1;
        editor.putInt("launch_count", launch_count);
        
        // Updates date
        Long date_reminder = prefs.getLong("date_reminder", 0);
        // With no date_reminder stored, the deadline is one minute from now, so on this call only
        // launch_count can make the result true.
        if (date_reminder == 0) {
        	
            date_reminder = System.currentTimeMillis() + 1000 * 60 /* Waits for 1min */;
            editor.putLong("date_reminder", date_reminder);
        }
        
        editor.commit();
        
        // Show dialog only if good amount of launches
    	// every 5 launches or once the reminder date is reached.
		return (launch_count == 1) || (System.currentTimeMillis() >= date_reminder);
    }
}
