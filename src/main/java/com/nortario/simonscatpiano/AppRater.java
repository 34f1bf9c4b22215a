/*
 * Tracks launches in the private "apprater" preferences and, once both limits are met, shows a
 * three-button rating dialog. A flag that two of the buttons store makes every later call return
 * before counting.
 */
package com.nortario.simonscatpiano;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
* Counts the app's launches and, once enough launches and days have
* passed, asks the user to rate the app
*/
public class AppRater {
	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 7;

	public static void app_launched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		long now = System.currentTimeMillis();
		// The count includes this call, so the seventh call is the first that can prompt.
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		// The default of now applies only while no start time is stored, so the first call fixes
		// the start of the three-day wait.
		long firstLaunch = prefs.getLong("date_firstlaunch", now);
		prefs.edit().putLong("launch_count", launchCount).putLong("date_firstlaunch", firstLaunch).commit();

		// Three days is 259,200,000 ms. Remind me later stores nothing, so each later launch past
		// both limits prompts again.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& now >= firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000L) {
			// Rate and No thanks both stop the prompt; Remind me later just closes it.
			DialogInterface.OnClickListener stop = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + context.getPackageName())));
					}
					prefs.edit().putBoolean("dontshowagain", true).commit();
				}
			};
			new AlertDialog.Builder(context)
				.setTitle("Enjoying the piano?")
				.setMessage("If the cats make you smile, please take a moment to rate the app. Thanks!")
				.setPositiveButton("Rate", stop)
				.setNeutralButton("Remind me later", null)
				.setNegativeButton("No thanks", stop)
				.show();
		}
	}
}
