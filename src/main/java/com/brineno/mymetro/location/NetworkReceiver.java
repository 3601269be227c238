/*
 * On each broadcast it checks the type of the active network. Wi-Fi or mobile data triggers a
 * reload of the nearby stations at once; any other case shows a lost-connection toast and then
 * goes through the same reload call.
 */
package com.brineno.mymetro.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.brineno.nearby.NearStationFragment;

/** BroadcastReceiver that detects network changes and asks the
 * nearby stations fragment to reload.
 */
public class NetworkReceiver extends BroadcastReceiver {
		 
   private String TAG = "NetWorlReceover";
    /**
     * When null, a connectivity change only ever produces the toast.
     */
    NearStationFragment refresher;
    
    public NetworkReceiver(NearStationFragment refresher){
    	this.refresher=refresher;
    }
    

	
    private void onConnectivityChanged(boolean connected){
    	
    	if(refresher!=null)
    		refresher.loadNearbyStations();
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
    	    	
    	
    	ConnectivityManager connectivityManager=
    		(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    	
		// Null when no network is active, which leads to the last branch.
		NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo() ;
		
		if(networkInfo!=null && networkInfo.getType()==ConnectivityManager.TYPE_WIFI){
			
			onConnectivityChanged(true);
		}
		else if(networkInfo!=null && networkInfo.getType()==ConnectivityManager.TYPE_MOBILE)
		{
			onConnectivityChanged(true);
		}
		else		
		{
			Toast.makeText(context, "Connection to the Network Lost", Toast.LENGTH_SHORT).show();
			onConnectivityChanged(false);
		} 
    	}
}
