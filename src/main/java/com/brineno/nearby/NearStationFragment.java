/*
 * Shows metro stations near the user's position as cards stacked top to bottom. onCreateView
 * inflates the container, registers a connectivity receiver and calls loadNearbyStations, which
 * gets a location and passes a radius to showNearbyStations. That method reads each stop from the
 * database, measures its great-circle distance with haversineDistance and keeps those within the
 * radius, keyed by distance. It then sorts the distances and adds one card per distance, each
 * placed below the one before. The receiver registered in onCreateView is unregistered in
 * onDestroyView.
 */
package com.brineno.nearby;

import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.metro.MetroDbAdapter;
import com.brineno.mymetro.R;
import com.brineno.mymetro.location.NetworkReceiver;
import com.brineno.mymetro.location.UserLocationFinder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class NearStationFragment extends Fragment{
	
	private View contentView;
    private double userLatitude,userLongitude;
    private MetroDbAdapter stationDatabase;
    /**
     * Keys are the Double distances and values are "englishName:hindiName". When two stations have
     * exactly the same distance they share a key, so the later station's names replace the
     * earlier's and are shown for each equal entry.
     */
    private  HashMap distanceToName;
    private ArrayList sortedDistances = new ArrayList();
    /**
     * The mean Earth radius in kilometres, so haversineDistance returns kilometres.
     */
    private final double earthRadiusKm = 6371;
    private int cardIndex;
    private String logTag = "NearStation";
    private NetworkReceiver networkReceiver;
    /**
     * The card is inflated with no parent, so the caller must supply its layout params. The
     * distance string is shown with " km" appended.
     */
    private CardView createStationCard(String stationName,String hindiName,String distance){
    	CardView stationCard = (CardView)LayoutInflater.from(getActivity()).inflate(R.layout.lo_near_station_block,null);
		TextView engName = (TextView)stationCard.findViewById(R.id.txt_st_nam);
		engName.setText(stationName);
		
		TextView hindiTxt = (TextView)stationCard.findViewById(R.id.txt_st_name_hindi);
		hindiTxt.setText(hindiName);
		
		TextView distanceTxt = (TextView)stationCard.findViewById(R.id.txt_st_dis);
		distanceTxt.setText(distance+" km");
		return stationCard;
    }
    private void showNearbyStations(UserLocationFinder locationFinder,double searchRadius){
    	RelativeLayout layout = (RelativeLayout) contentView.findViewById(R.id.near_stn_main);
    	double dist;
        DecimalFormat df = new DecimalFormat("#.##");
    	// Without a location only a toast is shown, and any cards already in the layout stay as
    	// they are.
    	if(locationFinder.getLocation() != null){
    		stationDatabase = new MetroDbAdapter(getActivity());
    		userLatitude =  locationFinder.getLocation().getLatitude();
    		userLongitude = locationFinder.getLocation().getLongitude();
    		
    		if(stationDatabase.openDatabase() != null){
    			distanceToName = new HashMap();
    			sortedDistances = new ArrayList();
    			Cursor cursor = stationDatabase.queryAllStops();
    			cursor.moveToFirst();
    			do{
    				// Column 2 is passed as the station latitude and column 3 as its longitude.
    				// Columns 1 and 4 are the two station names.
    				dist = haversineDistance(cursor.getFloat(2), cursor.getFloat(3), userLatitude, userLongitude);
    				if(dist <= searchRadius){
    					// The names are joined with ":" here and split again when the card is
    					// built.
    					distanceToName.put(dist,cursor.getString(1)+":"+cursor.getString(4));
    					sortedDistances.add(dist);
    				}
    			}while(cursor.moveToNext());
    			cursor.close();
    			stationDatabase.closeDatabase();
    		}
    		
    		// Ascending order puts the nearest station's card first.
    		Collections.sort(sortedDistances);
    		layout.removeAllViews();
    		 cardIndex = 0;
    		for(Object distance: sortedDistances){
    			String names = (String)distanceToName.get(distance);
    			String[] nameParts = names.split(":");
    			Log.v(logTag, "  Name "+ distanceToName.get(distance));
    			// This is the last card added in this pass, or null while the layout is still
    			// empty.
    			CardView previousCard = (CardView)layout.getChildAt(layout.getChildCount()-1);
    			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
    			layoutParams.setMargins(10, 10, 10, 10);
    			
    			// The first card gets no BELOW rule, so it sits at the top of the RelativeLayout.
    			if(cardIndex >= 1 && previousCard != null){
    				layoutParams.addRule(RelativeLayout.BELOW, previousCard.getId());
    			}
    			
    			// "#.##" keeps at most two decimals, so 1.2345 becomes "1.23".
    			CardView stnCardView = createStationCard(nameParts[0], nameParts[1],df.format(distance));
    			stnCardView.setLayoutParams(layoutParams);
    			// The ids run 125, 126 and so on, so the next card's BELOW rule can point at this
    			// card.
    			stnCardView.setId(cardIndex+125);
    			layout.addView(stnCardView);
    			cardIndex++;
    		}
    	}
    	else
    		Toast.makeText(getActivity(), "Can not obtain your Location ", Toast.LENGTH_SHORT).show();
    }
    
    
    public void loadNearbyStations(){
    	UserLocationFinder locationFinder = new UserLocationFinder(getActivity());
    	// 20000 km is just under half the Earth's circumference (π × 6371 ≈ 20015 km), so almost
    	// any station passes the radius test.
    	Double distance = 20000.0;	                                                
    	showNearbyStations(locationFinder,distance);
    }

    double haversineDistance(double stationLat,double stationLong,double userLat,double userLong){
    	double latitudeDiff = Math.toRadians(stationLat - userLat);
    	double longitudeDiff = Math.toRadians(stationLong - userLong);
    	double userLatRad = Math.toRadians(userLat);
    	double stationLatRad = Math.toRadians(stationLat);
    	
    	double haversineTerm = (Math.sin(latitudeDiff/2) * Math.sin(latitudeDiff/2)) + 
    					  (Math.sin(longitudeDiff/2) * Math.sin(longitudeDiff/2) *
    							  Math.cos(userLatRad) * Math.cos(stationLatRad));
    	// c is the central angle in radians. One degree of latitude difference gives about 0.01745
    	// rad, which times 6371 is about 111.2 km.
    	double c = 2 * Math.atan2(Math.sqrt(haversineTerm), Math.sqrt(1-haversineTerm));
    	return earthRadiusKm * c;
    	
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) { 
    	contentView =   inflater.inflate(R.layout.scroll_view,null);
        
    	// registering Network change listener
        networkReceiver = new NetworkReceiver(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is given this fragment. Registering it here is paired with unregistering it
        // in onDestroyView, once per view lifetime.
        getActivity().registerReceiver(networkReceiver, filter);
        
        //loading station
    	loadNearbyStations();

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(networkReceiver);
    }
}
