package com.selvoro.talking;

import android.widget.ImageView;

public class Background {
	/**
	 * Shows the drawable resource in the view.
	 */
	static void setResource(ImageView imageView, int resource) {
		imageView.setImageResource(resource);
	}
}
