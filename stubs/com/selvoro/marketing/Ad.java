/*
 * Fills the given layout with a centered "Ad" label; start, resume, pause, stop and destroy do
 * nothing.
 */
package com.selvoro.marketing;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the banner ad service: marks the ad slot and shows no ad.
 */
public class Ad {
	public Ad(Activity activity, LinearLayout linearLayout) {
		TextView textView = new TextView(activity);
		textView.setText("Ad");
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(Color.WHITE);
		textView.setBackgroundColor(Color.DKGRAY);
		linearLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	public void start(long delay) {
	}

	public void resume() {
	}

	public void pause() {
	}

	public void stop() {
	}

	public void destroy(boolean finish) {
	}
}
