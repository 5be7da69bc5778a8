package com.selvoro.marketing;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Stand-in for the app promotion service: leaves its image as it is.
 */
public class AppSpot {
	public AppSpot(Activity activity, ImageView imageView, String callBy) {
	}

	public void start(long delay) {
	}

	public void stop() {
	}
}
