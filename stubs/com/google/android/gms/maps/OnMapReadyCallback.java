// Stand-in for Google Play services' OnMapReadyCallback, which can't run here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
	void onMapReady(GoogleMap map);
}
