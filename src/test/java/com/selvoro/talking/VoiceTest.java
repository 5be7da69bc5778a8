/*
 * Tests MainActivity's voice loop. After the intro, an idle animation listens: loud input starts
 * animation 30 with the talk image shown, then a talk animation plays the recording back through
 * AudioTrack. A ShadowAudioTrack listener collects each played buffer's sample rate and bytes, and
 * a latch lets a test hold playback while it checks what is on screen. Further tests cover
 * pausing, idle after a piano note, the replay animation 11, a failing microphone, and automatic
 * versus fixed sensitivity.
 */
package com.selvoro.talking;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.selvoro.talking.TalkingBirdsOnAWire.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VoiceTest extends AppTestCase {
	/**
	 * Advancing by INTRO takes MainActivity past its opening to idle animation 0.
	 */
	private static final int INTRO = 111 * Animations.ANIMATION_INTERVAL;
	/**
	 * Filled on the thread that writes the AudioTrack and read on the test thread; hence the
	 * thread-safe list, the lock on played and the volatile latch.
	 */
	private final List<Integer> rates = new CopyOnWriteArrayList<>();
	private final ByteArrayOutputStream played = new ByteArrayOutputStream();
	/** holds playback until the test has seen what goes with it */
	private volatile CountDownLatch playing = new CountDownLatch(0);
	private final ShadowAudioTrack.OnAudioDataWrittenListener audioTrack = (track, data, format) -> {
		try {
			// With the default count of 0 this returns at once. A test sets a count of 1 to block
			// the writer until countDown.
			playing.await();
		} catch (InterruptedException e) {
			// An interrupt fails the test instead of letting the write go through unchecked.
			throw new AssertionError(e);
		}
		rates.add(format.getSampleRate());
		synchronized(played) {
			played.write(data, 0, data.length);
		}
	};

	@After
	public void removeListener() {
		// Audio data listeners are registered statically on ShadowAudioTrack, so this one must go
		// after each test or later audio would reach it.
		ShadowAudioTrack.removeAudioDataListener(audioTrack);
	}

	private ActivityController<MainActivity> main(int auto) {
		ShadowAudioTrack.addAudioDataListener(audioTrack);
		// "auto" is the peak StartActivity hands on, such as 5520 or 22000.
		return build(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("auto", auto));
	}

	private static boolean isTalk(int animation) {
		return Arrays.stream(Animations.ANIMATION_TALK).anyMatch(a -> a == animation);
	}

	@Test
	public void idleRecordsAVoiceAndPlaysItBackHigher() {
		MainActivity main = main(5520).get();
		View talk = main.findViewById(R.id.ImageViewMainTalk);
		advance(INTRO);
		assertEquals(0, animation(main));
		// The latch is set before speaking, so the first playback write blocks and the talk
		// animation stays on screen while it is checked.
		playing = new CountDownLatch(1);
		speak(2, LOUD);
		waitFor(() -> animation(main) == 30);
		assertEquals(View.VISIBLE, talk.getVisibility());
		waitFor(() -> isTalk(animation(main)));
		assertEquals(View.INVISIBLE, talk.getVisibility());
		playing.countDown();
		// the talk that shares its id with the replay is followed by 14, the others by idle
		int talkAnimation = animation(main);
		waitFor(() -> animation(main) != talkAnimation);
		// Talk animation 11 is expected to be followed by 14, and every other talk animation by 0.
		assertEquals(talkAnimation == 11 ? 14 : 0, animation(main));
		assertTrue(Voice.AUDIO_FREQUENCY_OUT[0] > Voice.AUDIO_FREQUENCY_DEFAULT);
		assertTrue(Arrays.stream(Voice.AUDIO_FREQUENCY_OUT).anyMatch(rate -> rate == rates.get(0)));
		byte[] samples = played.toByteArray();
		// two loud buffers, then the two quiet ones that end the recording
		assertEquals(2 * 2 * 11025 * 2, samples.length);
		assertEquals((byte) LOUD, samples[0]);
		// The samples are 16-bit little-endian and come back unchanged. The higher pitch comes
		// only from the rate: AUDIO_FREQUENCY_OUT[0] is above AUDIO_FREQUENCY_DEFAULT.
		assertEquals((byte) (LOUD >> 8), samples[1]);
		assertEquals(0, samples[samples.length - 1]);
	}

	@Test
	public void pausingStopsItAllWithNoLaterCallback() {
		ActivityController<MainActivity> controller = main(5520);
		MainActivity main = controller.get();
		advance(INTRO);
		speak(2, LOUD);
		waitFor(() -> animation(main) == 30);
		controller.pause();
		int from = reads.get();
		settle(100);
		advance(INTRO);
		assertEquals(Animations.NO_ANIMATION, animation(main));
		assertEquals(View.INVISIBLE, main.findViewById(R.id.ImageViewMainTalk).getVisibility());
		assertTrue(rates.isEmpty());
		// Once paused, nothing plays, no animation runs, and at most the one read already under
		// way completes.
		assertTrue(reads.get() <= from + 1);
	}

	@Test
	public void idleAfterAPianoNoteDoesNotListenOnce() {
		MainActivity main = main(5520).get();
		main.findViewById(R.id.ImageViewMainPiano).performClick();
		touch(main.findViewById(R.id.ViewMainPiano1_1), MotionEvent.ACTION_DOWN, 0, 0);
		// Key 1_1 starts animation 15, which returns to idle 0 within three intervals.
		assertEquals(15, animation(main));
		advance(3 * Animations.ANIMATION_INTERVAL);
		assertEquals(0, animation(main));
		speak(Integer.MAX_VALUE / 2, LOUD);
		settle(40);
		// Loud input during the idle that follows a note does not start listening.
		assertEquals(0, animation(main));
		// the next idle listens again
		advance(51 * Animations.ANIMATION_INTERVAL);
		// Steps one interval at a time to the next idle, which does reach 30.
		while(animation(main) != 0)
			advance(Animations.ANIMATION_INTERVAL);
		waitFor(() -> animation(main) == 30);
	}

	@Test
	public void replayPlaysTheLastVoiceAtTheSecondRateThenFourteen() throws Exception {
		MainActivity main = main(5520).get();
		advance(INTRO);
		speak(2, LOUD);
		// Waits until the first voice has played and the animation has moved past listening and
		// talk.
		waitFor(() -> !rates.isEmpty() && animation(main) != 30 && !isTalk(animation(main)));
		rates.clear();
		// playAnimation is private and found by its exact parameter types, so renaming it or
		// changing its signature breaks this test.
		Method playAnimation = MainActivity.class.getDeclaredMethod("playAnimation", int.class, boolean.class, boolean.class);
		playAnimation.setAccessible(true);
		playAnimation.invoke(main, 11, false, false);
		assertEquals(11, animation(main));
		waitFor(() -> animation(main) == 14);
		// Replay plays at the second output rate, AUDIO_FREQUENCY_OUT[1].
		assertEquals(Voice.AUDIO_FREQUENCY_OUT[1], (int) rates.get(0));
	}

	@Test
	public void aMicrophoneThatFailsLeadsToARandomAnimation() {
		MainActivity main = main(5520).get();
		// The microphone fails before the intro ends, so the first listening idle gives one of
		// ANIMATION_RANDOM instead of 30.
		failMicrophone();
		advance(INTRO);
		waitFor(() -> animation(main) != 0);
		int animation = animation(main);
		assertTrue(Arrays.stream(Animations.ANIMATION_RANDOM).anyMatch(a -> a == animation));
	}

	@Test
	public void autoUsesTheStartScreensPeakAndAFixedChoiceItsOwnLevel() {
		ActivityController<MainActivity> auto = main(22000);
		MainActivity main = auto.get();
		advance(INTRO);
		speak(3, 15000);
		int from = reads.get();
		waitFor(() -> reads.get() > from + 5);
		// With auto 22000, input at 15000 stays below the handed peak, so after more than five
		// reads the bird is still idle at 0.
		assertEquals(0, animation(main));
		auto.pause();

		// A sensitivity stored as the string "8000" sets a fixed level. The same 15000 input then
		// reaches 30, although auto is still 22000.
		PreferenceManager.getDefaultSharedPreferences(main).edit().putString(Voice.PREFERENCES_SENSITIVITY, "8000").commit();
		MainActivity fixed = main(22000).get();
		advance(INTRO);
		speak(3, 15000);
		waitFor(() -> animation(fixed) == 30);
	}
}
