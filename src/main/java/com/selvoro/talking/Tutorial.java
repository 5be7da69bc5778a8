/*
 * Shows a tutorial image only the first time: a missing or true flag makes it visible and tappable
 * to hide, and the flag is stored as false at once, so any later Tutorial on these preferences
 * hides the image.
 */
package com.selvoro.talking;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

public class Tutorial implements View.OnClickListener {
	public static final String PREFERENCES_TUTORIAL = "TutorialShow";
	private ImageView imageView;
	private SharedPreferences sharedPreferences;
	Tutorial(ImageView imageView, SharedPreferences sharedPreferences) {
		this.imageView = imageView;
		this.sharedPreferences = sharedPreferences;
		readPreferences();
	}
	void readPreferences() {
		if(sharedPreferences.getBoolean(PREFERENCES_TUTORIAL, true)) {
			imageView.setOnClickListener(this);
			imageView.setVisibility(View.VISIBLE);
			// Saved when the image is shown, not when it is dismissed, so the tutorial is not
			// shown again even if the user never taps it.
			savePreferences();
		} else
			imageView.setVisibility(View.GONE);
	}
	void savePreferences() {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(PREFERENCES_TUTORIAL, false);
		// commit writes synchronously and returns whether it succeeded; the result is ignored
		// here.
		editor.commit(); 
	}
	@Override
	public void onClick(View v) {
		imageView.setVisibility(View.GONE);
	}
}
