/*
 * Moves the shared touch point by each scroll delta, so a drag keeps jumping the station list to
 * the section under the finger.
 */
package com.brineno.mymetro.list;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class StationGestureListener extends GestureDetector.SimpleOnGestureListener {

	final StationList stationList;
	
	StationGestureListener(StationList stationList)
	{
		super();
		this.stationList=stationList;
	}
	

	@Override
	public boolean onDown(MotionEvent e) {
	
		Log.v(stationList.logTag, " Down");
		// Returning true makes the detector report the down as handled, so StationList's touch
		// methods claim the gesture.
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
	
		// distanceX and distanceY are the previous point minus the new one, so subtracting them
		// follows the finger: from touchY 100, a 20 px drag downwards gives distanceY -20 and
		// touchY 120.
		stationList.touchX=stationList.touchX- distanceX;
		stationList.touchY=stationList.touchY- distanceY;
		
		// A point with a negative coordinate, from a drag above or left of the bar's origin, is
		// not mapped to a section.
		if(stationList.touchX >=0	&&  stationList.touchY	 >=0)
			stationList.scrollToSection();
		
		return	super.onScroll(e1, e2, distanceX, distanceY);
	}
	
}
