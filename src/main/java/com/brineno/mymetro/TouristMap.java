/*
 * Shows a MapFragment in the frame layout, passing the launching intent's extras to it unchanged
 * as its arguments.
 */
package com.brineno.mymetro;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.brineno.mymetro.location.MapFragment;

public class TouristMap extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.frame);

		FragmentManager fragmentManager = getSupportFragmentManager();


		Bundle extras=this.getIntent().getExtras();
		MapFragment mapFragment = new MapFragment();
		mapFragment.setArguments(extras);
		fragmentManager.beginTransaction().replace(R.id.frame, mapFragment).commit();


	}


}
