package com.brineno.mymetro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class AdFactory {

	/**
	 * Create instance of Ad View.
	 * 
	 * @param context Context of parent activity.
	 * 
	 * @return RelativeLayout instance with Ad View.
	 * */
	public static RelativeLayout createAdView(Context context, ViewGroup.LayoutParams params, int id) {
		RelativeLayout adLayout = (RelativeLayout) View.inflate(context, R.layout.ad, null);
		// The caller's id lets later RelativeLayout.BELOW rules anchor to this view, so it must be
		// unique in the container.
		adLayout.setId(id);
		adLayout.setLayoutParams(params);
		AdView adView = (AdView) adLayout.findViewById(R.id.adView);		
		adView.loadAd(new AdRequest.Builder().build());
		return adLayout;
	}

}
