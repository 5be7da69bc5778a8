/*
 * Wraps the system Vibrator: readPreferences caches the "Vibration" setting, default on, and
 * vibrate buzzes for 100 ms only while that cached value is true, so no vibration happens before
 * readPreferences runs.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

/**
 * A short vibration for each animation while the user's vibration preference is on.
 */
public class Vibration {
	public static final String PREFERENCES_VIBRATION = "Vibration";
	private static final long DURATION = 100;
	private SharedPreferences sharedPreferences;
	private Vibrator vibrator;
	private boolean enabled;

	public Vibration(Activity activity, SharedPreferences sharedPreferences) {
		this.sharedPreferences = sharedPreferences;
		vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public void readPreferences() {
		enabled = sharedPreferences.getBoolean(PREFERENCES_VIBRATION, true);
	}

	/**
	 * The animation id does not change the vibration.
	 */
	public void vibrate(int animation) {
		if(enabled)
			vibrator.vibrate(DURATION);
	}

	public void stop() {
		vibrator.cancel();
	}
}
