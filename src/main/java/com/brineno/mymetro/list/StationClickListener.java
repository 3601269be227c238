/*
 * Sends the name shown in a tapped station row back through StationList.returnResult, which ends
 * the activity.
 */
package com.brineno.mymetro.list;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brineno.mymetro.R;

class StationClickListener implements AdapterView.OnItemClickListener{

		final StationList stationList;
		
		StationClickListener(StationList stationList)
		{
				this.stationList=stationList;
		}
		
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		
		Log.v(stationList.logTag," Clicked ");
		
		TextView txtView=(TextView)v.findViewById(R.id.txt_stop_name);		
		
		Log.v(stationList.logTag," Item Clicked");
			
		// The lookup gives null when the tapped row's layout has no txt_stop_name view; such a tap
		// is ignored and the list stays open.
		if(txtView!=null)
			stationList.returnResult(txtView.getText().toString());
	
	
	}
}
