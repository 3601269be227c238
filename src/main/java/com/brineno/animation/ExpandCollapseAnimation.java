/*
 * Animates a view's height from a start value to an end value by rewriting its layout params on
 * every animation frame. The constructor keeps the start height and the signed change.
 * applyTransformation scales that change by the interpolated time and reapplies the params.
 * willChangeBounds returns true so the framework treats the view's bounds as changing.
 */
package com.brineno.animation;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandCollapseAnimation extends Animation {
	View view;
	private final int startHeight;
	private final int deltaHeight;
	ViewGroup.LayoutParams layoutParams;
	private String tag="AnimExpandCollapse";
	public ExpandCollapseAnimation(View view, int startHeight, int endHeight) {
		this.view = view;
		this.startHeight = startHeight;
		deltaHeight = endHeight - startHeight;
		Log.v(tag, " Animator - constructor :: start height "+startHeight+"  end height "+endHeight+" delta "+ deltaHeight);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t){
		//new layout
		layoutParams = view.getLayoutParams();
		// For example, start 100 and end 300 give a delta of 200, so at time 0.5 the height is
		// 200. A negative delta shrinks the view, and the int cast truncates toward zero.
		layoutParams.height = (int) (startHeight + deltaHeight * interpolatedTime);
		Log.v(tag, " Animator -  applyTransformation :: deltaHeight "+deltaHeight+"  param height" + layoutParams.height +" interpolated "+interpolatedTime);
		view.setLayoutParams(layoutParams);
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
						   int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}

}
