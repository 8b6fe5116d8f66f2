/*
 * A ScrollView that takes over a touch gesture from its children only when ScrollView itself would
 * intercept it and the gesture detector reports a mostly vertical scroll. Once one scroll step is
 * more horizontal than vertical, canScroll stays false until an ACTION_UP passes through
 * onInterceptTouchEvent.
 */
package com.obveren.zworld.views.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollview extends ScrollView {

	private GestureDetector mGestureDetector = new GestureDetector(new YScrollDetector());
	private boolean canScroll = true;

	View.OnTouchListener mGestureListener;

	public MyScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		if (ev.getAction() == MotionEvent.ACTION_UP) {  
			canScroll = true;
		}

		return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
	}

	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if(canScroll){
				// Ties count as vertical: distanceX 5 and distanceY -5 keep canScroll true.
				if(Math.abs(distanceY) >= Math.abs(distanceX)) {
					canScroll = true;
				}else{
					canScroll = false;
				}
			}
			return canScroll;
		}
	}  
}
