/*
 * Records each side bar touch point in StationList's shared static touch fields, then jumps the
 * list to the section under it.
 */
package com.brineno.mymetro.list;

import android.view.MotionEvent;
import android.view.View;

class SideBarTouchListener implements View.OnTouchListener {
	
	final StationList stationList;
		
	SideBarTouchListener(StationList stationList) {
			this.stationList = stationList;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
    	
    	stationList.touchX =motionEvent.getX();
    	stationList.touchY =motionEvent.getY();
    	
    	stationList.scrollToSection();
    	
		// Returning false leaves the event unconsumed, so other touch handling still receives it.
		return false;
	}

	
}
