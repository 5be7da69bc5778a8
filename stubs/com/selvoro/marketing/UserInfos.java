package com.selvoro.marketing;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * Stand-in for the ad service's user parameters: the app's package, language and Android version
 * as a query string.
 */
public class UserInfos {
	public static String UserParams(Context context) {
		return "app=" + context.getPackageName() + "&lang=" + Locale.getDefault().getLanguage() + "&sdk=" + Build.VERSION.SDK_INT;
	}
}
