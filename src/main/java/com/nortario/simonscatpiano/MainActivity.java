/*
 * Sets up a thirteen-key cat piano screen. onCreate binds each image button to its own preloaded
 * meow clip in one shared SoundPool, and every tap plays that clip and steps the shared cat
 * animation. A smart banner ad is built in code and appended to the layout's ad container.
 * onDestroy frees the ad view and the sound pool. The listeners read the sound ID fields, and
 * onCreate fills those fields before any listener is attached.
 */
package com.nortario.simonscatpiano;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
* Activity class for MainActivity
* Contains the methods to handle the main screen's essentials, namely:
* loading up correct layout, initialising designated buttons,
* initialising media, loading up ads and hooking up button controls
*/
public class MainActivity extends Activity {
	/**
	 * Shared by all thirteen listeners and capped at two simultaneous streams, so a third
	 * overlapping tap cuts off one that is already playing.
	 */
	SoundPool soundPool;
	/**
	 * Frame animation used as the cat image's background; every button tap drives this one
	 * instance.
	 */
	AnimationDrawable mAnim;

	//Meow sounds
	int meowSound1 = -1;
	/**
	 * Like meowSound1, each field holds the ID returned by SoundPool.load and stays -1 until
	 * onCreate loads it; sounds 1 to 8 use the white cat clips and 9 to 13 the black cat clips.
	 */
	int meowSound2 = -1;
	int meowSound3 = -1;
	int meowSound4 = -1;
	int meowSound5 = -1;
	int meowSound6 = -1;
	int meowSound7 = -1;
	int meowSound8 = -1;
	int meowSound9 = -1;
	int meowSound10 = -1;
	int meowSound11 = -1;
	int meowSound12 = -1;
	int meowSound13 = -1;

	// setup all buttons
	private ImageButton btnMeow1;
	/**
	 * Each button drives the meowSound field with the same number, through its click listener.
	 */
	private ImageButton btnMeow2;
	private ImageButton btnMeow3;
	private ImageButton btnMeow4;
	private ImageButton btnMeow5;
	private ImageButton btnMeow6;
	private ImageButton btnMeow7;
	private ImageButton btnMeow8;
	private ImageButton btnMeow9;
	private ImageButton btnMeow10;
	private ImageButton btnMeow11;
	private ImageButton btnMeow12;
	private ImageButton btnMeow13;

	//Google Admob
	private AdView adView;
	private InterstitialAd interstitial;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because requesting a window feature after the content is
		// set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		//Handles asking the user for rating
		AppRater.app_launched(this);

		// Assumes the main layout contains all thirteen IDs; a missing one leaves its field null,
		// and its setOnClickListener call below then throws.
		btnMeow1 = findViewById(R.id.buttonmeow1);
		btnMeow2 = findViewById(R.id.buttonmeow2);
		btnMeow3 = findViewById(R.id.buttonmeow3);
		btnMeow4 = findViewById(R.id.buttonmeow4);
		btnMeow5 = findViewById(R.id.buttonmeow5);
		btnMeow6 = findViewById(R.id.buttonmeow6);
		btnMeow7 = findViewById(R.id.buttonmeow7);
		btnMeow8 = findViewById(R.id.buttonmeow8);
		btnMeow9 = findViewById(R.id.buttonmeow9);
		btnMeow10 = findViewById(R.id.buttonmeow10);
		btnMeow11 = findViewById(R.id.buttonmeow11);
		btnMeow12 = findViewById(R.id.buttonmeow12);
		btnMeow13 = findViewById(R.id.buttonmeow13);

		// load the animation
		final ImageView image = findViewById(R.id.image);
		image.setBackgroundResource(R.anim.catanimation2);
		// The cast holds only while catanimation2 is an animation-list; any other drawable type
		// throws ClassCastException here.
		mAnim = (AnimationDrawable) image.getBackground();

		// Lets the hardware volume keys adjust the music stream, the same stream the SoundPool
		// plays on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		//setup soundpool

		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		// load is asynchronous and returns the ID at once, so a tap before its clip finishes
		// decoding plays nothing.
		meowSound1 = soundPool.load(this, R.raw.whitemeow1, 1);
		meowSound2 = soundPool.load(this, R.raw.whitemeow2, 1);
		meowSound3 = soundPool.load(this, R.raw.whitemeow3, 1);
		meowSound4 = soundPool.load(this, R.raw.whitemeow4, 1);
		meowSound5 = soundPool.load(this, R.raw.whitemeow5, 1);
		meowSound6 = soundPool.load(this, R.raw.whitemeow6, 1);
		meowSound7 = soundPool.load(this, R.raw.whitemeow7, 1);
		meowSound8 = soundPool.load(this, R.raw.whitemeow8, 1);
		meowSound9 = soundPool.load(this, R.raw.blackmeow1, 1);
		meowSound10 = soundPool.load(this, R.raw.blackmeow2, 1);
		meowSound11 = soundPool.load(this, R.raw.blackmeow3, 1);
		meowSound12 = soundPool.load(this, R.raw.blackmeow4, 1);
		meowSound13 = soundPool.load(this, R.raw.blackmeow5, 1);

		//handles button events and result

		//Handles meowSound1 button click event
		btnMeow1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Plays at full left and right volume, priority 0, no looping and normal rate;
				// each listener below repeats this with its own sound ID.
				soundPool.play(meowSound1,1,1,0,0,1);
				// run() advances the drawable one frame rather than starting the whole animation,
				// so each tap moves the cat one step.
				mAnim.run();

			}			
		});
		//Handles meowSound2 button click event
		btnMeow2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundPool.play(meowSound2,1,1,0,0,1);
				mAnim.run();
			}
		});
		//Handles meowSound3 button click event
		btnMeow3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundPool.play(meowSound3,1,1,0,0,1);
				mAnim.run();
			}
		});

		btnMeow4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundPool.play(meowSound4,1,1,0,0,1);
				mAnim.run();
			}
		});

		btnMeow5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundPool.play(meowSound5,1,1,0,0,1);
				mAnim.run();
			}
		});

		btnMeow6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundPool.play(meowSound6,1,1,0,0,1);
				mAnim.run();
			}
		});

		btnMeow7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundPool.play(meowSound7,1,1,0,0,1);
				mAnim.run();
			}
		});

		btnMeow8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundPool.play(meowSound8,1,1,0,0,1);
				mAnim.run();
			}
		});

		btnMeow9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundPool.play(meowSound9,1,1,0,0,1);
				mAnim.run();
			}
		});

		btnMeow10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundPool.play(meowSound10,1,1,0,0,1);
				mAnim.run();
			}
		});

		btnMeow11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundPool.play(meowSound11,1,1,0,0,1);
				mAnim.run();
			}
		});

		btnMeow12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundPool.play(meowSound12,1,1,0,0,1);
				mAnim.run();
			}
		});

		btnMeow13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundPool.play(meowSound13,1,1,0,0,1);
				mAnim.run();
			}
		});

		// Built in code, so the banner only shows once it is added to the container below.
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");
		adView.setAdSize(AdSize.SMART_BANNER);

		// add the adView to the Linear Layout.

		LinearLayout layout = findViewById(R.id.adMobLayout);
		// Added after any views already in adMobLayout.
		layout.addView(adView);

		// load the adView with an ad request.

		AdRequest adRequest = new AdRequest.Builder().build();
		// Loading is asynchronous, so the banner stays empty until a response arrives.
		adView.loadAd(adRequest);

	}

	@Override
	protected void onDestroy() {
		// Frees the banner and the audio before the superclass teardown; after release the stored
		// sound IDs are no longer valid.
		adView.destroy();
		soundPool.release();
		super.onDestroy();
	}
}
