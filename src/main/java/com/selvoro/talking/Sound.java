package com.selvoro.talking;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays the sound of an animation, the raw resource named Animations.ANIMATION_ID + id, where
 * there is one. The sounds are loaded once, up front.
 */
public class Sound {
	private SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	private SparseIntArray soundIds = new SparseIntArray();
	private int streamId;

	public Sound(Context context) {
		for(int animation = 0; animation < Animations.ANIMATION_COUNT; animation++) {
			int resId = context.getResources().getIdentifier(Animations.ANIMATION_ID + animation, "raw", context.getPackageName());
			if(resId != 0)
				soundIds.put(animation, soundPool.load(context, resId, 1));
		}
	}

	public void play(int animation, boolean loop) {
		int soundId = soundIds.get(animation);
		if(soundId != 0)
			streamId = soundPool.play(soundId, 1, 1, 1, loop ? -1 : 0, 1);
	}

	public void stop() {
		soundPool.stop(streamId);
	}

	public void destroy() {
		soundPool.release();
	}
}
