package com.brineno.mymetro.location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class MapReadyCallback implements OnMapReadyCallback {

	MapFragment accessFragment;

	MapReadyCallback(MapFragment mapFrag)
	{
		accessFragment=mapFrag;
	}
	
	@Override
	public void onMapReady(GoogleMap goMap) {

	// Set map first, since showMarker draws on it.
	accessFragment.map=goMap;
	accessFragment.showMarker(accessFragment.args);
	}

}
