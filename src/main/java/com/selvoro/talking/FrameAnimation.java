/*
 * Loads one list of frame file names per animation through Animations.dumpAnimsMain, then plays
 * one list at a time by reposting a single Runnable on a Handler, decoding each frame from assets
 * under name/ into the ImageView. play, stop and that Runnable share the animation, loops and
 * slide fields, and play and stop both cancel the pending post first, so only one chain of frames
 * runs. loadResource must run before play, since nextFrame looks up its list by animation id.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the frame lists of Animations.dumpAnimsMain in an ImageView, one frame every
 * Animations.ANIMATION_INTERVAL ms on the UI thread. The frames are read from the assets folder
 * given by name.
 */
public class FrameAnimation {
	private Activity activity;
	private ImageView imageView;
	private String name;
	/**
	 * Indexed by animation id, as nextFrame reads it with get(animation).
	 */
	private ArrayList<List<String>> allAnimationImages = new ArrayList<List<String>>();
	private Handler handler = new Handler();
	private int animation = Animations.NO_ANIMATION;
	private int loops;
	/**
	 * Index of the next frame to show in the current list.
	 */
	private int slide;
	private OnFrameAnimationListener onFrameAnimationListener;

	public interface OnFrameAnimationListener {
		void onResourceLoaded();
		void onSlide(int slide);
		void onAnimationFinish(int animation);
	}

	public FrameAnimation(Activity activity, ImageView imageView, String name) {
		this.activity = activity;
		this.imageView = imageView;
		this.name = name;
	}

	public void setOnFrameAnimationListener(OnFrameAnimationListener onFrameAnimationListener) {
		this.onFrameAnimationListener = onFrameAnimationListener;
	}

	public void loadResource() {
		allAnimationImages.clear();
		Animations.dumpAnimsMain(allAnimationImages);
		if(onFrameAnimationListener != null)
			onFrameAnimationListener.onResourceLoaded();
	}

	/**
	 * Replaces what runs. loops -1 plays until stopped or replaced, n plays n times and then
	 * calls onAnimationFinish.
	 */
	public void play(int animation, int loops) {
		// Cancels the previous run's pending frame, which also lets play be called from inside
		// onAnimationFinish.
		handler.removeCallbacks(nextFrame);
		this.animation = animation;
		this.loops = loops;
		slide = 0;
		// Shows frame 0 at once; later frames come from the Runnable's own reposts.
		nextFrame.run();
	}

	public void stop() {
		handler.removeCallbacks(nextFrame);
		animation = Animations.NO_ANIMATION;
	}

	public int currentAnimation() {
		return animation;
	}

	private Runnable nextFrame = new Runnable() {
		@Override
		public void run() {
			List<String> frames = allAnimationImages.get(animation);
			if(slide == frames.size()) {
				// With loops -1 or 0 the counter is never decremented, so the list wraps forever.
				// Example: play(15, 2) ends its first pass with loops at 1 and wraps, then ends
				// its second pass with loops at 0 and finishes.
				if(loops > 0 && --loops == 0) {
					if(onFrameAnimationListener != null)
						onFrameAnimationListener.onAnimationFinish(animation);
					// Returns without reposting, so the chain ends while animation keeps its id,
					// unless the listener started another.
					return;
				}
				slide = 0;
			}
			try {
				InputStream inputStream = activity.getAssets().open(name + "/" + frames.get(slide));
				imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
				inputStream.close();
			} catch (IOException e) {
				// A frame that cannot be read blanks the view, but the timing goes on.
				imageView.setImageDrawable(null);
			}
			if(onFrameAnimationListener != null)
				onFrameAnimationListener.onSlide(slide);
			slide++;
			// play and stop cancel this post.
			handler.postDelayed(this, Animations.ANIMATION_INTERVAL);
		}
	};
}
