// Stand-in for Google Play services' GoogleMap, which can't run here: it draws no map, and shows
// its markers and its camera as plain text in the map fragment's view.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

	private final TextView view;

	GoogleMap(TextView view) {
		this.view = view;
	}

	/**
	 * Appends text and returns nothing; the real one draws and returns a Marker.
	 */
	public void addMarker(MarkerOptions marker) {
		view.append("Marker " + marker.title + " (" + marker.snippet + ") at " + text(marker.position) + "\n");
	}

	public void moveCamera(CameraUpdate update) {
		view.append("Camera at " + text(update.target) + " zoom " + update.zoom + "\n");
	}

	private static String text(LatLng position) {
		return position.latitude + ", " + position.longitude;
	}
}
