// Stand-in for Google Play services' BitmapDescriptor, which can't run here: a marker's hue.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {

	final float hue;

	BitmapDescriptor(float hue) {
		this.hue = hue;
	}
}
