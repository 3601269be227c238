package com.brineno.mymetro;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.brineno.mymetro.location.MapFragment;

public class TouristMap extends android.support.v4.app.FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.frame);
		
		ViewGroup layout=(ViewGroup) findViewById(R.id.frame);

		FragmentManager fragmentManager = getSupportFragmentManager();


		// The extras that launched this activity go to MapFragment unchanged. Without extras the
		// bundle is null.
		Bundle pivotLocations=this.getIntent().getExtras();
		MapFragment tempFragment = new MapFragment();
		tempFragment.setArguments(pivotLocations);
		fragmentManager.beginTransaction().replace(R.id.frame, tempFragment).commit();


	}


}
