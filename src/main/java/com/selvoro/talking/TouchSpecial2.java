/*
 * Separates a tap from a leftward swipe on one view. A move of 20 or more pixels left of the press
 * point calls OnActionMove once, and a release calls OnClick only if no swipe fired during that
 * gesture. The listener must be set before any touch because it is called without a null check.
 */
package com.selvoro.talking;

import android.view.MotionEvent;
import android.view.View;

public class TouchSpecial2 implements View.OnTouchListener {
    private OnTouchSpecialListener onTouchSpecialListener;
    private int startX;
    private final int touchingWayPixel = 20;
    private boolean touching;
    
    public interface OnTouchSpecialListener {
        abstract void OnClick(View view);
        abstract void OnActionMove();
    }
    
    TouchSpecial2(View view) {
		view.setOnTouchListener(this);
	}
    
    @Override
	public boolean onTouch(View view, MotionEvent event) {
		switch(event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	        	touching = false;
	        	startX = (int) event.getRawX();
	        	break;
	        case MotionEvent.ACTION_UP:
	        	// After a swipe, the release only clears the flag, so the same gesture never also
	        	// counts as a click.
	        	if(!touching)
	        		onTouchSpecialListener.OnClick(view);
	        	else
	        		touching = false;
	        	break;
	        case MotionEvent.ACTION_MOVE:
	        	// triggers once the finger has moved left far enough
	        	if(!touching && (startX - (int) event.getRawX() >= touchingWayPixel)) {
	        		touching = true;
	        		onTouchSpecialListener.OnActionMove();
	        	}
	        	break;
		}
		return true;
	}
	
	public boolean isTouching() {
		return touching;
	}

    public void setOnTouchSpecialListener(OnTouchSpecialListener onTouchSpecialListener) {
        this.onTouchSpecialListener = onTouchSpecialListener;
    }
}
