/*
 * Robolectric tests of MainActivity's sounds, vibration and piano keyboard. Each test builds its
 * own MainActivity, drives its views by touch or click, and reads the results back from the
 * SoundPool and Vibrator shadows.
 */
package com.selvoro.talking;

import android.content.Context;
import android.media.SoundPool;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.selvoro.talking.TalkingBirdsOnAWire.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SoundTest extends AppTestCase {
	/**
	 * Reaches the pool by reflection through MainActivity's "sound" field and that object's
	 * "soundPool" field, so renaming either field breaks every sound assertion.
	 */
	private static ShadowSoundPool soundPool(MainActivity main) {
		return shadowOf((SoundPool) field(field(main, "sound"), "soundPool"));
	}

	@Test
	public void touchAreaIconAndPianoKeyPlayTheirSounds() {
		MainActivity main = start(MainActivity.class);
		touch(main.findViewById(R.id.ViewMainTouch1), MotionEvent.ACTION_DOWN, 0, 0);
		assertTrue(soundPool(main).wasResourcePlayed(R.raw.a2));
		main.findViewById(R.id.ImageViewMainTouchIcon5).performClick();
		assertTrue(soundPool(main).wasResourcePlayed(R.raw.a33));
		// The piano icon toggles the keyboard, so it is clicked once to open it before a key is
		// touched.
		main.findViewById(R.id.ImageViewMainPiano).performClick();
		touch(main.findViewById(R.id.ViewMainPiano2_24), MotionEvent.ACTION_DOWN, 0, 0);
		assertEquals(28, animation(main));
		// A loop value of 0 means SoundPool plays the note once, with no repeat.
		assertEquals(0, soundPool(main).getResourcePlaybacks(R.raw.a28).get(0).loop);
		// the part of the drag that repeats while held loops its sound
		View special = main.findViewById(R.id.ViewMainTouchSpecial1);
		touch(special, MotionEvent.ACTION_DOWN, 10, 10);
		touch(special, MotionEvent.ACTION_MOVE, 10, 40);
		// Thirty-two intervals take the drag's animation into its held part, 38, whose sound has
		// loop -1, which SoundPool repeats until it is stopped.
		advance(32 * Animations.ANIMATION_INTERVAL);
		assertEquals(38, animation(main));
		assertEquals(-1, soundPool(main).getResourcePlaybacks(R.raw.a38).get(0).loop);
	}

	@Test
	public void animationsVibrateOnlyWhileThePreferenceIsOn() {
		ActivityController<MainActivity> controller = build(MainActivity.class, null);
		MainActivity main = controller.get();
		ShadowVibrator vibrator = shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE));
		main.findViewById(R.id.ImageViewMainTouchIcon1).performClick();
		assertTrue(vibrator.isVibrating());
		// Vibration still running must end when the activity pauses.
		controller.pause();
		assertFalse(vibrator.isVibrating());
		// commit writes the preference synchronously, so it is stored before resume runs; after
		// that, the same icon is expected not to vibrate.
		PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean(Vibration.PREFERENCES_VIBRATION, false).commit();
		controller.resume();
		main.findViewById(R.id.ImageViewMainTouchIcon1).performClick();
		assertFalse(vibrator.isVibrating());
	}

	@Test
	public void pianoIconOpensAndClosesTheKeyboard() {
		MainActivity main = start(MainActivity.class);
		ImageView icon = main.findViewById(R.id.ImageViewMainPiano);
		View keyboard = main.findViewById(R.id.LinearLayoutMainPiano);
		assertEquals(View.GONE, keyboard.getVisibility());
		icon.performClick();
		assertEquals(View.VISIBLE, keyboard.getVisibility());
		// While the keyboard is open, the icon shows icon_piano_off; closing it brings back
		// icon_piano_on.
		assertEquals(R.drawable.icon_piano_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// The private "piano" object's "animation" array holds slides[0], which is set on the
		// keyboard when it opens, and slides[1], which is set when it closes.
		Animation[] slides = field(field(main, "piano"), "animation");
		assertEquals(slides[0], keyboard.getAnimation());
		icon.performClick();
		assertEquals(View.GONE, keyboard.getVisibility());
		assertEquals(slides[1], keyboard.getAnimation());
		assertEquals(R.drawable.icon_piano_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}
}
