/*
 * Drives MainActivity through touches and the main looper's clock, reading the playing animation
 * id through AppTestCase.animation, and exercises FrameAnimation directly with a recording
 * listener. Waits are counted in ANIMATION_INTERVAL steps, so each advance moves that many frames.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.selvoro.talking.TalkingBirdsOnAWire.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AnimationTest extends AppTestCase {
	private static final int INTERVAL = Animations.ANIMATION_INTERVAL;

	/**
	 * True when the id is one of Animations.ANIMATION_RANDOM.
	 */
	private static boolean isRandom(int animation) {
		return Arrays.stream(Animations.ANIMATION_RANDOM).anyMatch(a -> a == animation);
	}

	@Test
	public void resumePlaysTheIntroThenIdleThenARandomAnimationThenIdle() {
		MainActivity main = start(MainActivity.class);
		// Animation 1 plays on start; 111 frames later idle animation 0 follows, and 51 frames
		// after that a random one.
		assertEquals(1, animation(main));
		advance(111 * INTERVAL);
		assertEquals(0, animation(main));
		advance(51 * INTERVAL);
		int random = animation(main);
		assertTrue(isRandom(random));
		// Steps one frame at a time, since a random animation's length varies.
		while(animation(main) == random)
			advance(INTERVAL);
		assertEquals(0, animation(main));
	}

	@Test
	public void touchAreasAndIconsPlayTheirAnimations() {
		MainActivity main = start(MainActivity.class);
		for(int i = 1; i <= 6; i++) {
			// Each area's tag is its index into ANIMATION_TOUCH.
			View area = main.findViewById(main.getResources().getIdentifier("ViewMainTouch" + i, "id", main.getPackageName()));
			touch(area, MotionEvent.ACTION_DOWN, 0, 0);
			assertEquals(Animations.ANIMATION_TOUCH[Integer.parseInt(area.getTag().toString())], animation(main));
		}
		int[] icons = {R.id.ImageViewMainTouchIcon1, R.id.ImageViewMainTouchIcon2, R.id.ImageViewMainTouchIcon3, R.id.ImageViewMainTouchIcon4, R.id.ImageViewMainTouchIcon5};
		for(int i = 0; i < icons.length; i++) {
			main.findViewById(icons[i]).performClick();
			assertEquals(Animations.ANIMATION_TOUCH_ICON[i], animation(main));
		}
	}

	@Test
	public void dragDownPlaysThePartsInTurnAndLoopsWhileHeld() {
		MainActivity main = start(MainActivity.class);
		View special = main.findViewById(R.id.ViewMainTouchSpecial1);
		touch(special, MotionEvent.ACTION_DOWN, 10, 10);
		// A 30 px drag down on the first special area starts the first part, 37.
		touch(special, MotionEvent.ACTION_MOVE, 10, 40);
		assertEquals(37, animation(main));
		// After 21 frames 40 follows, after 10 more 38, which keeps looping while the finger stays
		// down.
		advance(21 * INTERVAL);
		assertEquals(40, animation(main));
		advance(10 * INTERVAL);
		assertEquals(38, animation(main));
		advance(50 * INTERVAL);
		assertEquals(38, animation(main));
		touch(special, MotionEvent.ACTION_UP, 10, 40);
		// Lifting the finger plays the closing part, 39.
		assertEquals(39, animation(main));
		// a release during the first part goes straight to the last
		touch(special, MotionEvent.ACTION_DOWN, 10, 10);
		touch(special, MotionEvent.ACTION_MOVE, 10, 40);
		touch(special, MotionEvent.ACTION_UP, 10, 40);
		// The first part still finishes before 39 follows.
		assertEquals(37, animation(main));
		advance(21 * INTERVAL);
		assertEquals(39, animation(main));
	}

	@Test
	public void swipeLeftPlaysBothPartsAndATapItsTouchAnimation() {
		MainActivity main = start(MainActivity.class);
		View special = main.findViewById(R.id.ViewMainTouchSpecial2);
		touch(special, MotionEvent.ACTION_DOWN, 40, 10);
		// A 30 px swipe left plays 31 and then 32, each 21 frames here, and then returns to idle
		// 0.
		touch(special, MotionEvent.ACTION_MOVE, 10, 10);
		touch(special, MotionEvent.ACTION_UP, 10, 10);
		assertEquals(31, animation(main));
		advance(21 * INTERVAL);
		assertEquals(32, animation(main));
		advance(21 * INTERVAL);
		assertEquals(0, animation(main));
		// A tap with no movement plays the area's touch animation instead.
		touch(special, MotionEvent.ACTION_DOWN, 10, 10);
		touch(special, MotionEvent.ACTION_UP, 10, 10);
		assertEquals(Animations.ANIMATION_TOUCH[Integer.parseInt(special.getTag().toString())], animation(main));
	}

	@Test
	public void frameAnimationRules() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		ImageView imageView = new ImageView(activity);
		// Frames are read from the main assets folder.
		FrameAnimation frameAnimation = new FrameAnimation(activity, imageView, "main");
		List<Integer> finished = new ArrayList<>();
		List<Integer> slides = new ArrayList<>();
		frameAnimation.setOnFrameAnimationListener(new FrameAnimation.OnFrameAnimationListener() {
			@Override
			public void onResourceLoaded() {
			}

			@Override
			public void onSlide(int slide) {
				slides.add(slide);
			}

			@Override
			public void onAnimationFinish(int animation) {
				finished.add(animation);
				// Starting 16 from inside the callback checks that play restarts cleanly there.
				if(animation == 15)
					frameAnimation.play(16, 1);
			}
		});
		frameAnimation.loadResource();
		// every list holds its frames in number order
		for(List<String> frames : AppTestCase.<List<List<String>>>field(frameAnimation, "allAnimationImages"))
			for(int i = 0; i < frames.size(); i++)
				assertEquals(frames.get(i), i, Integer.parseInt(frames.get(i).replaceAll(".*_|\\.png", "")));
		// a finite run ends once, with its id; play works inside the callback
		frameAnimation.play(15, 1);
		advance(3 * INTERVAL);
		// Frames 0, 1 and 2 of 15 show, the wrap with loops 1 finishes it and starts 16, whose
		// frame 0 is the fourth slide.
		assertEquals(Arrays.asList(0, 1, 2, 0), slides);
		assertEquals(Arrays.asList(15), finished);
		assertEquals(16, frameAnimation.currentAnimation());
		// Ten more frames let 16 finish.
		advance(10 * INTERVAL);
		assertEquals(Arrays.asList(15, 16), finished);
		// twice is twice through the frames
		frameAnimation.play(15, 2);
		// Two passes of three frames: the first wrap comes at the third interval, the finish at
		// the sixth, so after five intervals nothing new has finished.
		advance(5 * INTERVAL);
		assertEquals(2, finished.size());
		advance(INTERVAL);
		assertEquals(3, finished.size());
		// -1 loops until stopped, and stop makes no callback
		finished.clear();
		frameAnimation.play(17, -1);
		// A hundred frames is past any finite count, yet 17 still plays.
		advance(100 * INTERVAL);
		assertEquals(17, frameAnimation.currentAnimation());
		frameAnimation.stop();
		advance(100 * INTERVAL);
		// stop resets the id and posts nothing more, so no finish is reported.
		assertEquals(Animations.NO_ANIMATION, frameAnimation.currentAnimation());
		assertTrue(finished.isEmpty());
	}
}
