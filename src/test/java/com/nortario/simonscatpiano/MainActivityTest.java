/*
 * Builds a MainActivity under Robolectric for each test and inspects its window, views and fields
 * directly. One test checks the layout as it opens. The other presses keys and watches both the
 * animation frame and the shadowed sound pool. The tests read the soundPool and mAnim fields, so
 * those fields must stay reachable from this package.
 */
package com.nortario.simonscatpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit creates a new instance for each test, so this initializer gives every test a fresh
	 * activity.
	 */
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	@Test
	public void opensWithCatKeysAndBanner() {
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		ImageView image = activity.findViewById(R.id.image);
		assertTrue(image.getBackground() instanceof AnimationDrawable);
		assertTrue(activity.findViewById(R.id.buttonmeow13) instanceof ImageButton);
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		LinearLayout ads = activity.findViewById(R.id.adMobLayout);
		assertTrue(ads.getChildAt(0) instanceof AdView);
	}

	@Test
	public void eachKeyPlaysItsOwnMeowAndMovesTheCat() throws Exception {
		pressAndExpect(R.id.buttonmeow8, R.raw.whitemeow8);
		// Key 9 is expected to play blackmeow1, so key numbers and sample numbers need not match.
		pressAndExpect(R.id.buttonmeow9, R.raw.blackmeow1);
	}

	private void pressAndExpect(int key, int sample) throws Exception {
		ShadowSoundPool pool = shadowOf(activity.soundPool);
		// Clearing first keeps the previous key's sound from counting for this one.
		pool.clearPlayed();
		Drawable pose = activity.mAnim.getCurrent();
		activity.findViewById(key).performClick();
		assertNotSame(pose, activity.mAnim.getCurrent());
		// Every raw resource is checked, so the test fails if the key plays any other sample or
		// misses its own. The field name labels the resource that failed.
		for (Field raw : R.raw.class.getFields()) {
			assertEquals(raw.getName(), raw.getInt(null) == sample, pool.wasResourcePlayed(raw.getInt(null)));
		}
	}
}
