// Stand-in for Google Play services' AdView, which can't run here: a plain view that shows
// "Ad" once an ad request is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only sets the text "Ad"; the real AdView requests and displays an ad.
	 */
	public void loadAd(AdRequest request) {
		setText("Ad");
	}
}
