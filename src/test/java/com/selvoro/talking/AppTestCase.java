package com.selvoro.talking;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.selvoro.settings.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Builds the app's activities as Android does, with a microphone that delivers a buffer every few
 * milliseconds, and closes them after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	static final int LOUD = 20000;
	/** reads of the microphone so far */
	final AtomicInteger reads = new AtomicInteger();
	private final List<ActivityController<?>> controllers = new ArrayList<>();
	private volatile int loudFrom = Integer.MAX_VALUE;
	private volatile int loudUntil;
	private volatile short level = LOUD;
	private volatile boolean micFails;

	@Before
	public void quietMicrophone() {
		MyApplication.Ads = true;
		ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				pause();
				int read = reads.incrementAndGet();
				if(micFails)
					return -3;
				java.util.Arrays.fill(data, offset, offset + size, read >= loudFrom && read < loudUntil ? level : 0);
				return size;
			}
		});
	}

	@After
	public void closeActivities() {
		for(ActivityController<?> controller : controllers)
			controller.pause().stop().destroy();
	}

	/** the next reads from now on: this many loud buffers at the level, then quiet */
	void speak(int buffers, int level) {
		this.level = (short) level;
		loudFrom = reads.get() + 1;
		loudUntil = loudFrom + buffers;
	}

	void failMicrophone() {
		micFails = true;
	}

	<T extends Activity> ActivityController<T> build(Class<T> activityClass, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
		controllers.add(controller);
		return controller.setup();
	}

	<T extends Activity> T start(Class<T> activityClass) {
		return build(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass)).get();
	}

	/** follows the intent that the activity started last, as Android would */
	Activity follow(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		try {
			return build(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static void advance(long milliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	/** runs the UI thread without moving its clock until the condition holds */
	static void waitFor(BooleanSupplier condition) {
		for(int i = 0; !condition.getAsBoolean(); i++) {
			assertTrue("timed out", i < 2000);
			pause();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** runs the UI thread while some real time passes */
	static void settle(int steps) {
		for(int i = 0; i < steps; i++) {
			pause();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** a few milliseconds of real time, as a microphone takes to fill a buffer */
	static void pause() {
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	static int animation(MainActivity main) {
		return ((FrameAnimation) field(main, "frameAnimation")).currentAnimation();
	}

	static void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object object, String name) {
		try {
			Field field = object.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(object);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
