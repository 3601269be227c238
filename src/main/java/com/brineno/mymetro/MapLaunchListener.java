/*
 * Opens TouristMap for one place when clicked, passing its coordinates, name and a nearest-station
 * line as intent extras under the LAT, LONGT, NAME and NEAR_STN keys.
 */
package com.brineno.mymetro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MapLaunchListener implements View.OnClickListener {

    final TouristFragment fragment;
    final float lat;
    final float lng;
    final String name;
    final String distance;
    final String station;

    MapLaunchListener(TouristFragment fragment, float lat,float lng,String name,String distance, String station){
        super();
        this.fragment = fragment;
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        this.distance = distance;
        this.station = station;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();

        bundle.putFloat("LAT", lat);
        bundle.putFloat("LONGT", lng);
        bundle.putString("NAME", name);
        // Example: distance "1.2" and station "X" give "1.2 km from X".
        bundle.putString("NEAR_STN", distance + " km from " + station);

        Intent mapIntent = new Intent(fragment.getContext(), TouristMap.class);

        mapIntent.putExtras(bundle);
        fragment.startActivity(mapIntent);
    }
}
