package com.selvoro.settings;

import android.app.Application;

/**
 * The application. This is the free build, with ads; the ad-free build is the separate premium
 * product.
 */
public class MyApplication extends Application {
	public static boolean Ads = true;
}
