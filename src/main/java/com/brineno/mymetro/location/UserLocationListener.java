/*
 * Passes provider callbacks back to UserLocationFinder: each new fix replaces its best location,
 * and a newly enabled provider triggers a fresh updateLocation.
 */
package com.brineno.mymetro.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

class UserLocationListener implements LocationListener {

	
	UserLocationFinder locationFinder;
	
	UserLocationListener(UserLocationFinder locationFinder){
		this.locationFinder=locationFinder; 
	}
	
	@Override
	public void onLocationChanged(Location location) {

		// The fix is stored without the comparison that selectBetterLocation applies.
		locationFinder.setBestLocation(location);
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

		// Re-running updateLocation registers on the newly enabled provider as well and reads its
		// last known fix.
		locationFinder.updateLocation();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

}
