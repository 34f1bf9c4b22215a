/*
 * Drives AppRater through real MainActivity setups under Robolectric, with each setup counting as
 * one launch. The tests read and seed the same "apprater" preferences that the rater uses.
 * launchedDaysAgo overwrites the stored count and backdates the first launch by four days, so the
 * day limit is already met. click presses a dialog button and then drains the main looper, so the
 * listener's preference write is done before the next launch.
 */
package com.nortario.simonscatpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
	private final SharedPreferences prefs =
			RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
	private MainActivity activity;

	// Opens the app and returns the rating prompt if it shows
	private AlertDialog launch() {
		ShadowAlertDialog.reset();
		activity = Robolectric.setupActivity(MainActivity.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null means this launch showed no prompt, because the reset above cleared any earlier
		// dialog.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private void launchedDaysAgo(long launches) {
		prefs.edit().putLong("launch_count", launches)
				.putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L).commit();
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void promptsOnlyOnceEnoughLaunchesAndDaysHavePassed() {
		// Seven launches on the first day reach the count but not the three-day wait, so none of
		// them prompts.
		for (int i = 0; i < 7; i++) {
			assertNull(launch());
		}
		// With the count at zero and the start four days back, launches one to six stay below
		// seven and the seventh prompts.
		launchedDaysAgo(0);
		for (int i = 0; i < 6; i++) {
			assertNull(launch());
		}
		assertNotNull(launch());
	}

	@Test
	public void rateOpensTheStorePageAndStopsThePrompt() {
		// Six stored launches plus this one make seven, so the first launch prompts.
		launchedDaysAgo(6);
		click(launch(), DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.nortario.simonscatpiano", store.getDataString());
		assertNull(launch());
	}

	@Test
	public void noThanksStopsThePromptAndRemindMeLaterKeepsIt() {
		launchedDaysAgo(6);
		// Remind me later stores nothing, so the eighth launch prompts again. No thanks then sets
		// the flag that silences the third launch.
		click(launch(), DialogInterface.BUTTON_NEUTRAL);
		click(launch(), DialogInterface.BUTTON_NEGATIVE);
		assertNull(launch());
	}
}
