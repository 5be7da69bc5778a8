/*
 * Detects a downward drag on one view. It consumes every touch event, calls OnActionMove once when
 * the finger has moved at least 20 pixels below its press point, and calls OnActionUp on every
 * release. The listener must be set before touches arrive because it is called without a null
 * check.
 */
package com.selvoro.talking;

import android.view.MotionEvent;
import android.view.View;

public class TouchSpecial1 implements View.OnTouchListener {
    private OnTouchSpecialListener onTouchSpecialListener;
    private int startY;
    private final int touchingWayPixel = 20;
    private boolean touching;
    
    public interface OnTouchSpecialListener {
        abstract void OnActionMove();
        abstract void OnActionUp();
    }
    
    TouchSpecial1(View view) {
		view.setOnTouchListener(this);
	}
    
    @Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	        	touching = false;
	        	startY = (int) event.getRawY();
	        	break;
	        case MotionEvent.ACTION_UP:
	        	touching = false;
    			onTouchSpecialListener.OnActionUp();
	        	break;
	        case MotionEvent.ACTION_MOVE:
	        	// triggers once the finger has moved down far enough
	        	if(!touching && ((int) event.getRawY() - startY >= touchingWayPixel)) {
	        		touching = true;
	        		onTouchSpecialListener.OnActionMove();
	        	}
	        	break;
		}
		// Returning true consumes the events, so the view's own click handling does not run.
		return true;
		}

	public boolean isTouching() {
		return touching;
	}

    public void setOnTouchSpecialListener(OnTouchSpecialListener onTouchSpecialListener) {
        this.onTouchSpecialListener = onTouchSpecialListener;
    }
}
