package com.selvoro.marketing;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the in-house app promotion service, which is never available here.
 */
public class AppSpotIntern extends AppSpot {
	public AppSpotIntern(Activity activity, ImageView imageView, String callBy) {
		super(activity, imageView, callBy);
	}

	public static boolean isAvailable(Context context) {
		return false;
	}
}
