/*
 * Shows one place on a Google map, taken from the fragment arguments LAT, LONGT, NAME and
 * NEAR_STN. onCreateView saves the arguments, initialises the Maps library and asks the child
 * fragment gmap for its map asynchronously. When the map is ready, MapReadyCallback stores it in
 * map and calls showMarker, which drops a marker titled with the name, with the nearby station as
 * its snippet, and centres the camera on it.
 */
package com.brineno.mymetro.location;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.brineno.mymetro.R;

public class MapFragment extends Fragment {
	
	/**
	 * Stays null until MapReadyCallback sets it; showMarker and moveCamera need it set.
	 */
	GoogleMap map;
	/**
	 * MapReadyCallback reads this, so it is set before initMap requests the map.
	 */
	Bundle args;
	
	
	private void moveCamera(LatLng position){
		
		// Zoom level 12 on the Maps scale, where larger numbers zoom in closer.
		CameraUpdate cameraUpdate= CameraUpdateFactory.newLatLngZoom(position,12);
		map.moveCamera(cameraUpdate);
		
	}
	
	private void initMap()
	{
		// Requests the map only while none is held; once the callback has stored it, later calls
		// do nothing.
		if(map==null)
		{
			
			SupportMapFragment supportMapFragment=(SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.gmap);
			supportMapFragment.getMapAsync(new MapReadyCallback(this));
		}
	}
	
	final void showMarker(Bundle args)
	{
		float lat=args.getFloat("LAT");
		float longt=args.getFloat("LONGT");

		String title=args.getString("NAME");
		String nearStation=args.getString("NEAR_STN");
		
		LatLng position=new LatLng(lat, longt);	
		
		Log.v("GoogleMap", "  " + lat + "  " +  longt + "  " + title + "  " + nearStation);
		
		map.addMarker(new MarkerOptions()
													.position(position)
													.title(title)
													.snippet(nearStation)
													.icon(BitmapDescriptorFactory.defaultMarker(210.0F))
													);		
		moveCamera(position);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		
		View view=inflater.inflate(R.layout.map, null);

 args=getArguments();
		
		// initialize returns a status code, which is only logged; it runs before the map is
		// requested.
		Log.d("MAP", " INITIALIZE BitmapInitializer " 
																		+  MapsInitializer.initialize(getActivity()
																		.getApplicationContext())
																		);
		
		initMap();
				
		// These values only feed the log line below; showMarker reads them again from args.
		float lat=args.getFloat("LAT");
		float longt=args.getFloat("LONGT");

		String title=args.getString("NAME");
		String nearStation=args.getString("NEAR_STN");
		
		Log.v("GoogleMap", " ---- " + lat + "  " +  longt + "  " + title + "  " + nearStation);
		
		return view;
	}
	
}
