package com.selvoro.marketing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the video ad: shows no ad, starts the activity named by the extra
 * "ExtraActivityTarget" with the other extras, and closes.
 */
public class VideoAd extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(getIntent());
		intent.setClassName(this, getIntent().getStringExtra("ExtraActivityTarget"));
		intent.removeExtra("ExtraActivityTarget");
		startActivity(intent);
		finish();
	}
}
