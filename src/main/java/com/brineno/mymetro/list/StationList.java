/*
 * Shows a sorted station list split into letter sections, with a letter side bar, and sends the
 * chosen station back to the activity that started it. onCreate reads the stop names and selection
 * type from the intent extras, builds header and station rows for StationListAdapter, and records
 * each section's letter and list position in sections. buildSideBar turns those entries into
 * equal-height labels. Bar touches and drags update the static touchX and touchY, and
 * scrollToSection maps touchY to a section and selects its header row; a station click goes to
 * returnResult.
 */
package com.brineno.mymetro.list;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.brineno.mymetro.MyMetro;
import com.brineno.mymetro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class StationList extends FragmentActivity implements View.OnTouchListener{

	private ListView listView;
	private GestureDetector gestureDetector;
	private int itemHeight;
	private int sectionCount;
	/**
	 * Holds the SELECT_TYPE extra; returnResult uses it to pick the result code.
	 */
	private int selectionType;
	private int sideBarHeight;
	private StationListAdapter stationAdapter=null;
	
	/**
	 * Static, so every StationList instance shares these; both SideBarTouchListener and
	 * StationGestureListener write them.
	 */
	static float touchX;
	static float touchY;
	/**
	 * Each entry is an Object[] of the upper-case letter, the list position of its header row, and
	 * the list position of the previous section's last row.
	 */
	private List sections=new ArrayList();
	private HashMap sectionMap=new HashMap();
	
	  String logTag="STATION LIST";

	/**  Send back the Stations name to whoever called this activity.
	  * 
	  */
	final void returnResult(String stationName)
	{
		Intent intent= new Intent();		
		
		intent.putExtra("STNAME",stationName);
		
		Log.v(logTag,"  senResultBack " + selectionType + " value " + stationName + " src val " + MyMetro.SELECT_SOURCE);
		
		// The result code is the selection type itself; any value other than SELECT_SOURCE is
		// reported as SELECT_DESTINATION. The caller finds the name under the STNAME extra.
		if(selectionType==MyMetro.SELECT_SOURCE)
		{
			setResult(MyMetro.SELECT_SOURCE,intent);			
		}
		else
		{
			setResult(MyMetro.SELECT_DESTINATION, intent);			
		}
		
		finish();
	}
	
	private void buildSideBar()
	{
		LinearLayout sideBar=(LinearLayout)findViewById(R.id.side_bar);
		// Clearing first keeps a repeated call from adding every label twice.
		sideBar.removeAllViews();
		
		sectionCount=sections.size();
		
		if(sectionCount>=1)
		{
			
			for(int secCount=0;secCount<sectionCount;secCount++){
				
				Object[] sectionWrapper=(Object[]) sections.get(secCount);
				
				String section=sectionWrapper[0].toString();
				TextView txtView=new TextView(this);
				
				txtView.setText(section);
				txtView.setTextSize(15);
				txtView.setGravity(Gravity.CENTER);
				txtView.setTextColor(Color.BLACK);
				
				// Weight 1 on every label splits the bar's height evenly among the sections, which
				// is the layout scrollToSection's per-item arithmetic assumes.
				LayoutParams param=new LayoutParams(
																						LayoutParams.WRAP_CONTENT,
																						LayoutParams.WRAP_CONTENT,
																						1
																																					);
								
						txtView.setLayoutParams(param);
														
						sideBar.addView(txtView);
				
				Log.v(logTag, "Adding txtView " + sectionWrapper[0].toString() + " TxtViewHeight "
																					+ itemHeight);						
			}
			sideBarHeight=sideBar.getHeight();
			
			sideBar.setOnTouchListener(new SideBarTouchListener(this));
		
		}
	}
  
	
	final void scrollToSection(){
		
		LinearLayout sideBar=(LinearLayout)findViewById(R.id.side_bar);
		// The height is read again on each call, so it reflects the bar as currently laid out.
		sideBarHeight=sideBar.getHeight();
			
	// A 400 px bar with 30 sections gives 13.33 px per letter, so touchY 395 falls on item 29,
	// the last.
	double pixelPerItem=(double) sideBarHeight / sectionCount;

	Log.v(logTag, "Side Index Height " + sideBarHeight + "  pixelPerItem " + pixelPerItem 
								+ " EventY " + touchY + "  IndexSize" +  sectionCount);
	
	int itemPos= (int) Math.floor(touchY/ pixelPerItem );
	
	Log.v(logTag, "Item Position " + itemPos);
	
	// Positions past the last section, as a drag below the bar gives, fall on the last one.
	if(itemPos>sectionCount-1)
		itemPos=sectionCount-1;
	
	if(itemPos<sections.size()){
			
		Object[] sectionPos= (Object[])sections.get(itemPos);
		
		// Index 1 is the header row's position, so the list jumps to the section's header rather
		// than its first station.
		int listPosition=(Integer) sectionPos[1];
			
			listView.setSelection(listPosition); 
		}		
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.lo_station_list);

		Intent intent =getIntent();
		
		Bundle extras=intent.getExtras();
		gestureDetector=new GestureDetector(this, new StationGestureListener(this));
	
		selectionType=extras.getInt("SELECT_TYPE");
		
		Log.v(logTag, " selectionType Received " + selectionType);
		
		String stops[] =extras.getStringArray("STOPS_LIST");
		
		// Arrays.asList is backed by stops, so the sort also reorders that array; String order is
		// case-sensitive, so names with upper-case initials sort before those with lower-case
		// ones.
		List sorted=Arrays.asList(stops);
		Collections.sort(sorted);

		List sortedList = new ArrayList();
		
		int index=0;
		String prevLetter=null;
		
		// Builds the rows with a section header before each new first letter
		for(String stationName:(List<String>)sorted)
		{
		
		// substring(0, 1) needs every stop name to be non-empty.
		String letter=stationName.substring(0, 1);
		
		if(!letter.equals(prevLetter)){
			
			Object[] sectionWrapper=new Object[3];
			
			 // For sorted stops Alpha, Beta, Bravo: at Alpha the row list is empty, so sectionEnd
			 // is -1 and index 0; at Beta it holds the A header and Alpha, so sectionEnd is 1 and
			 // index 2, where the B header goes.
			 int sectionEnd = sortedList.size() -1;					 
			 
			 String sectionName=letter.toUpperCase(Locale.US);
			 index=sectionEnd+1;
			 sectionWrapper[0]=sectionName;
			 sectionWrapper[1]=index;
			 sectionWrapper[2]=sectionEnd ;
			 
			 sections.add(sectionWrapper);
			 
			// The header row keeps the letter's original case; only the side bar label is
			// upper-cased.
			sortedList.add (new SectionItem(letter));
		}			
		
		sortedList.add (new StationItem(stationName));
			prevLetter=letter;
		} 
				
		
		stationAdapter=new StationListAdapter(sortedList,this);
		
		 listView = (ListView) findViewById(android.R.id.list);
		listView.setAdapter(stationAdapter);
	
		// Runs after the loop because buildSideBar reads the finished sections list.
		buildSideBar();
		
	
		listView.setOnItemClickListener(new StationClickListener(this));
		
	}

	@Override
	public boolean onTouch(View sidebar, MotionEvent me) {

		// This listener method and the activity's own touch callback feed the same detector, so
		// StationGestureListener gets events from either path.
		return gestureDetector.onTouchEvent(me);
	}
	

	@Override
	public boolean onTouchEvent(MotionEvent me) {

		return gestureDetector.onTouchEvent(me);
	}
}
