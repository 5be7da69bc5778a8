package com.selvoro.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in: a plain screen that shows its label from the manifest, which says what it stands in
 * for. The games and the ad, rating and post-ad screens extend it.
 */
public class StandInActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView textView = new TextView(this);
		textView.setText(getTitle());
		textView.setTextSize(24);
		textView.setPadding(32, 32, 32, 32);
		setContentView(textView);
	}
}
