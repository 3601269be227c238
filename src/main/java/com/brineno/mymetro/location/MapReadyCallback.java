/*
 * Hands the ready map to MapFragment and shows its marker from the fragment's saved arguments.
 */
package com.brineno.mymetro.location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class MapReadyCallback implements OnMapReadyCallback {

	MapFragment mapFragment;

	MapReadyCallback(MapFragment mapFragment)
	{
		this.mapFragment=mapFragment;
	}
	
	@Override
	public void onMapReady(GoogleMap googleMap) {

	// The map is stored first because showMarker draws on mapFragment.map.
	mapFragment.map=googleMap;
	mapFragment.showMarker(mapFragment.args);
	}

}
