package com.selvoro.marketing;

import android.content.Context;

/**
 * Stand-in for the video ad service's set-up: there is nothing to set up.
 */
public class VideoInit {
	private static VideoInit instance;

	public static synchronized VideoInit getInstance(Context context) {
		if(instance == null)
			instance = new VideoInit();
		return instance;
	}
}
