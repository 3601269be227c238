/*
 * Feeds station list rows to a ListView, inflating a station layout for StationItem rows and a
 * header layout for SectionItem rows. The list given to the constructor is read directly, so its
 * order is the display order, and positions match those StationList stores in its sections.
 */
package com.brineno.mymetro.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brineno.mymetro.R;

import java.util.List;

public class StationListAdapter extends BaseAdapter {

	Context context;
	List items;
	
	public StationListAdapter(List items,
									Context context) {
			this.context=context;
			this.items=items;
			
	}
	@Override
	public int getCount() {
		
		return items.size();
	}

	@Override
	public Object getItem(int position) {
				
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 marks section headers and type 0 every other row; both values must stay below the
		// count of 2 returned by getViewTypeCount.
		return (getItem(position) instanceof SectionItem) ? 1 : 0;
	}
	
	@Override
	public int getViewTypeCount() {
		
		// With two view types the ListView recycles views per type, so a non-null convertView
		// always comes from the same layout as the row being drawn.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		        
		if(getItemViewType(position)==0){	
			
			if(convertView==null)
			{
				LayoutInflater inflater=LayoutInflater.from(context);
				convertView=inflater.inflate(R.layout.list_stops, null);
			}
			
			// Every non-header row is cast to StationItem, so the list may hold only StationItem
			// and SectionItem objects.
			StationItem stopItem =(StationItem) getItem(position);			
			
			TextView txtView=(TextView)convertView.findViewById(R.id.txt_stop_name);
			txtView.setText(stopItem.name);
		}
		else
		{
			if(convertView==null)
			{
				LayoutInflater inflater=LayoutInflater.from(context);
				convertView=inflater.inflate(R.layout.lo_list_section, null);
			}
			
			SectionItem sectionItem =(SectionItem)getItem(position);
			TextView txtSection=(TextView)convertView.findViewById(R.id.txt_list_section);
			
			txtSection.setText(sectionItem.sectionName);
		}

		return convertView;
	}
	
}
