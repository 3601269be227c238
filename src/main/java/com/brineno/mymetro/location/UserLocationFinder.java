/*
 * Finds the user's position from the GPS and network providers. updateLocation registers the
 * shared listener on each enabled provider and takes each provider's last known fix. It keeps the
 * better fix in bestLocation and then removes the listener; fixes the listener receives overwrite
 * bestLocation directly. getLocation repeats this on every call and returns bestLocation, which is
 * null while no fix has ever been found.
 */
package com.brineno.mymetro.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.util.Log;

public class UserLocationFinder {

	private Context context;
	
	
	private Location gpsLocation;
	private Location networkLocation;
	/**
	 * Package-private so UserLocationListener can write it through setBestLocation; when neither
	 * provider has a fix, it keeps its previous value.
	 */
	Location bestLocation;
	
	private LocationManager locationManager;
	
	/**
	 * Two minutes in milliseconds: 1000 * 60 * 2 = 120000.
	 */
	private static int locationTimeout=1000*60*2;
	
	public UserLocationFinder(Context context){
		this.context=context;
	}
	
	/**
	 * A single listener instance, so one removeUpdates call drops its registration on both
	 * providers.
	 */
	private final LocationListener locationListener=new UserLocationListener(this);
		
	// Prefers the given location unless it is clearly older or less accurate than the current best one
	private Location selectBetterLocation(Location location,Location currentBestLocation){
		
		if(currentBestLocation==null){
			return location;
		}
		
	
		// Positive when location is the newer fix.
		long timeDifferenceInMillis=location.getTime() -	 currentBestLocation.getTime();
		
		boolean locationSignificantlyNewer=	timeDifferenceInMillis > locationTimeout;
		
			
		boolean locationTooOld=	timeDifferenceInMillis < -locationTimeout;
	
		boolean locationIsNewer=	timeDifferenceInMillis > 0;
		
		// getAccuracy is a radius in metres, so a positive delta means location is less accurate;
		// the int cast drops the fraction, so 10.7 against 10.2 gives 0 and counts as neither.
		int accuracyDelta=	(int) (location.getAccuracy() - currentBestLocation.getAccuracy());
			
		boolean locationLessAccurate=	accuracyDelta > 0;
		
		boolean locationMoreAccurate=	accuracyDelta < 0;
		
		boolean locationSignificantlyLessAccurate= accuracyDelta >200;
		
		boolean providerSame=isSameProvider(location.getProvider(),currentBestLocation.getProvider());
		
		// If gps is 3 minutes newer than network, recency wins outright. If gps is 30 s older but
		// 10 m against 40 m, it wins on accuracy. If gps is 10 s newer but 100 m against 20 m, the
		// choice falls to the provider check, and because the providers differ the network fix is
		// kept.
		if(locationSignificantlyNewer )
		{
			return location;
		}
		else if(locationTooOld)
		{ 
			return currentBestLocation;
		}
		else if(locationMoreAccurate){
			return location;
		}
		else if(locationIsNewer && !locationLessAccurate){
			return location;
		}
		else if(!locationSignificantlyLessAccurate && locationIsNewer && providerSame){
			return location;
		}
		else{
			return currentBestLocation;
		}
	}
		
	private Location requestProviderLocation(String provider){
		Location location=null;
		
		if(locationManager.isProviderEnabled(provider)){
			// Asks for updates at most every 15 seconds or every 50 metres of movement, delivered
			// to locationListener.
			locationManager.requestLocationUpdates(provider,15*1000,50,locationListener );
			// Null when the provider has no cached fix.
			location=locationManager.getLastKnownLocation(provider);			
			
		}
		return location;
	}
	
		/* Checks if two provider are same 
		 * returns provider1 equals provider2
		 */
	private boolean isSameProvider(String provider1,String provider2){
			
		// Two null providers count as the same.
		if(provider1==null){
			return provider2==null;
		}
		else{
			return provider1.equals(provider2);
		}
	}
	
	final void  updateLocation(){
		
		locationManager=(LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
		 
		gpsLocation=requestProviderLocation(LocationManager.GPS_PROVIDER);
		networkLocation=requestProviderLocation(LocationManager.NETWORK_PROVIDER);
				
		Log.v("UserLocation", "pr -- >" +gpsLocation);		
		
		// When both providers have a fix, gps is weighed against network as the current best.
		if(gpsLocation!=null && networkLocation!=null){
			bestLocation=selectBetterLocation(gpsLocation, networkLocation);
		System.out.println(" Best Location " + bestLocation);		
		}
		else
		if(gpsLocation!=null){
			System.out.println(" gps Location " + bestLocation);
			bestLocation=gpsLocation;
		}		
		else if (networkLocation!=null)
		{
			System.out.println(" network Location " + bestLocation);
			bestLocation=networkLocation;
		}
			
		
		// The listener is unregistered before returning, so each call leaves no registration
		// behind.
		locationManager.removeUpdates(this.locationListener);
	}
	
	public Location getLocation(){
		
		// Each call queries both providers again rather than returning the stored value.
		updateLocation();
		System.out.println("location " + bestLocation);
		return bestLocation;
	}
	
	void setBestLocation(Location location){
		 this.bestLocation=location;
	}
	
	
}
