/*
 * Hosts the main screen: a drawer of three header sections whose rows swap fragments into the
 * content frame, plus the station and connection tables that route search reads. onCreate builds
 * the drawer, starts the stop loader, then shows the first row. The loader callbacks call
 * loadStations, which fills the static station maps, the edge list and the stopNames list that
 * selectItem hands to each new fragment. The drawer toggle is created only on Honeycomb or later,
 * so every use of it checks that first.
 */
package com.brineno.mymetro;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;

import app.metro.MetroDbAdapter;
import route.RouteEdge;
import route.RouteStop;
import com.brineno.mymetro.location.MapFragment;
import com.brineno.mymetro.parking.ParkingFragment;
import com.brineno.nearby.NearStationFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Activity hosting the navigation drawer and its content fragments.
 * 
 * */

public class MyMetro extends FragmentActivity   {

	private String[] selectedStops=new String[2];

	private String TAG="MyMetro";

	/**
	 * REQUEST_PICK_STATION is the request code for the station picker; SELECT_SOURCE and
	 * SELECT_DESTINATION go out as its SELECT_TYPE extra and are matched as result codes in
	 * RouteSearchFragment.onActivityResult.
	 */
	public static int REQUEST_PICK_STATION=0,SELECT_SOURCE=1,SELECT_DESTINATION=2;

	DrawerLayout drawerLayout;
	ExpandableListView drawerList;
	/**
	 * Label lists for the three drawer sections and their headers; sectionItems maps each header
	 * string to its label list, the shape NavigationAdapter reads.
	 */
	ArrayList navigationItems,infoItems,aboutItems,headers;
	HashMap sectionItems;

	/**
	 * Names offered by route search autocomplete; null until loadStations runs, and
	 * StopsLoaderCallbacks tests that null to load only once.
	 */
	ArrayList stopNames;

	private ActionBarDrawerToggle drawerToggle;

	CharSequence title;


	/**
	 * Station and route planner objects
	 * */
	public static ArrayList<RouteStop> stations;
	/**
	 * Raw maps from a stop's code and from its name to its RouteStop, so callers cast; a later
	 * stop with the same name replaces an earlier one in stationsByName.
	 */
	public static HashMap stationsByCode,stationsByName;
	/**
	 * Directed edges, two per database connection row, replaced on each loadStations call.
	 */
	public static ArrayList<RouteEdge> edges;

	/**
	 * Created by StopsLoaderCallbacks before loadStations runs; loadStations opens it and closes
	 * it around its queries.
	 */
	MetroDbAdapter stopDatabase;


	/**
	 *    Listener for navigation drawer item click
	 *     And loading selected item to main frame
	 * */
	void selectItem(int section, int position) {

		Fragment fragment = null;
		FragmentManager fragmentManager = getSupportFragmentManager();

		// Section 0 rows 0 to 3 and section 1 rows 0 and 1 choose a fragment; other positions
		// leave it null, so only the drawer steps below run. In section 2, row 1 is About and
		// every other row opens the store listing instead of a fragment.
		switch (section) {
		case 0:
			if (position == 0) {
				fragment = new RouteSearchFragment();
			} else if (position == 1) {
				fragment = new NearStationFragment();
			} else if (position == 2) {
				fragment = new ParkingFragment();
			} else if (position == 3) {
				fragment = new MapFragment();
			}
			break;

		case 1:
			if (position == 0) {
				fragment = new ParkingFragment();
			} else if (position == 1) {
				fragment = new TouristFragment();
			}
			break;
		case 2:
			if (position == 1) {
				fragment = new AboutFragment();
			}else{ // Rate this App
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getApplicationInfo().packageName)));
			}
			break;
		}
		// Each fragment gets the current stop names under STOPS_LIST, which RouteSearchFragment
		// reads in onCreateView; stopNames must be non-null by now or this throws.
		if (fragment != null) {
			Bundle args = new Bundle();
			Log.v(TAG, " SELECT ITEM:: args " + stopNames.size());
			args.putStringArray("STOPS_LIST", (String[]) stopNames.toArray(new String[stopNames.size()]));
			fragment.setArguments(args);
			fragmentManager.beginTransaction().replace(
					R.id.content_frame, fragment).commit();

		}
		hideKeyboard();
		// The row label is found through the section's header, so position must lie inside that
		// section's list or get throws.
		onNavigationItemSelected((String) ((List)sectionItems.get(headers.get(section))).get(position));

		drawerList.setItemChecked(section, true);
		drawerLayout.closeDrawer(drawerList);

	}

	/**
	 * Setting up components for Navigation drawer
	 * */
	private void setupNavigation() {

		navigationItems = new ArrayList(Arrays.asList(getResources()
				.getStringArray(R.array.menu_item_navigation)));
		infoItems = new ArrayList(Arrays.asList(getResources()
				.getStringArray(R.array.menu_item_info)));
		aboutItems = new ArrayList(Arrays.asList(getResources()
				.getStringArray(R.array.menu_item_about)));
		headers = new ArrayList(Arrays.asList(getResources()
				.getStringArray(R.array.menu_header)));
		
		sectionItems = new HashMap();

		// Keys are the header strings themselves, so R.array.menu_header needs at least three
		// distinct entries, or sections fall onto one key.
		sectionItems.put(headers.get(0), navigationItems);
		sectionItems.put(headers.get(1), infoItems);
		sectionItems.put(headers.get(2), aboutItems);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ExpandableListView) findViewById(R.id.left_drawer);
		drawerList.setAdapter(new NavigationAdapter(this, sectionItems,
				 headers));
		
		drawerList.setOnItemClickListener(new ItemClickListener(this));
		drawerList.setOnChildClickListener(new ChildClickListener(this));
	}


	/**
	 * Setting up navigation drawer toggle
	 * */

	private void setupDrawerToggle() {

		// Passes this twice: as MyMetro for the title and menu calls, and as the Activity the base
		// toggle needs; no Toolbar is given and both description strings are app_name.
		drawerToggle = new DrawerToggle( this,this,
				drawerLayout, null, R.string.app_name, R.string.app_name);

		drawerLayout.setDrawerListener(drawerToggle);
	}

	/**
	 *    Hide Keyboard when item is selected         
	 * */
	private void hideKeyboard(){

		InputMethodManager inputManager = (InputMethodManager)   getSystemService(INPUT_METHOD_SERVICE);	
		try{
			// getCurrentFocus returns null when no view has focus; that exception, like any other
			// here, is swallowed so item selection carries on.
			inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0 );
		}catch (Exception e){}		

	}


	/**
	 * Navigation item selection callback
	 * */

	public void onNavigationItemSelected(String item) {

	}



	/**
	 * Load stations from database.
	 * */
	void loadStations(){
		// All five containers are replaced before the database is opened, so if openDatabase
		// returns null the app sees empty stations, edges and names rather than old ones.
		MyMetro.stations=new ArrayList<RouteStop>();
		stationsByCode=new HashMap();
		stationsByName=new HashMap();
		MyMetro.edges=new ArrayList<RouteEdge>();
		stopNames=new ArrayList<String>();


		if(stopDatabase.openDatabase() != null) {

			Cursor stopsCursor=stopDatabase.queryStops();
			stopsCursor.moveToFirst();

			for(int i=0;i<stopsCursor.getCount();i++){


				// The first line row gives line1 and interchange1, a second row if present gives
				// line2 and interchange2, and further rows are ignored; a stop with no line rows
				// fails at getString. Single-line stops keep line2 "NA" and interchange2 -1.
				Cursor tempCursor=stopDatabase.queryLinesForStation(stopsCursor.getString(0));
				tempCursor.moveToFirst();		
				String line1=tempCursor.getString(0);
				String line2="NA";
				int interchange1=tempCursor.getInt(1);
				int interchange2=-1;
				if(tempCursor.getCount()>1){
					tempCursor.moveToNext();
					line2=tempCursor.getString(0);
					interchange2=tempCursor.getInt(1);
				}
				tempCursor.close();
				// Column 0 is the code key and column 1 the name used for stationsByName and
				// stopNames; the other columns pass to RouteStop unchanged.
				RouteStop aStop=new RouteStop(stopsCursor.getString(0),stopsCursor.getString(1),stopsCursor.getString(2),					
						line1,line2,interchange1,interchange2,stopsCursor.getFloat(3),stopsCursor.getFloat(4),stopsCursor.getInt(5));
				MyMetro.stations.add(aStop);
				stationsByCode.put(stopsCursor.getString(0), aStop);
				stationsByName.put(stopsCursor.getString(1), aStop);
				Log.v("Main"," Stop name "+stopsCursor.getString(1) +  " "+ stopsCursor.getInt(5));
				stopNames.add(stopsCursor.getString(1)); 

				stopsCursor.moveToNext();
			}
			stopsCursor.close();

			// These four names leave only the autocomplete list; their RouteStop objects stay in
			// stations and both maps. List.remove(Object) drops just the first match.
			stopNames.remove("Shivaji Stadium");
			stopNames.remove("Dhaula Kuan");
			stopNames.remove("Delhi Aerocity");
			stopNames.remove("IGI Airport");


			Cursor edgeCursor=stopDatabase.queryConnections();
			edgeCursor.moveToFirst();

			for(int i=0;i<edgeCursor.getCount();i++){
				// Both codes of a connection must belong to loaded stops, or the map returns null
				// and getName throws.
				String source=((RouteStop)stationsByCode.get(edgeCursor.getString(0))).getName();
				RouteStop s1=((RouteStop)stationsByCode.get(edgeCursor.getString(0)));
				RouteStop s2=(RouteStop)stationsByCode.get(edgeCursor.getString(1));

				// Rows whose first stop has one of these four names are skipped with their reverse
				// edge; a row from another stop to one of them still adds both directions.
				if(!source.equalsIgnoreCase("Shivaji Stadium") && !source.equalsIgnoreCase("Dhaula Kuan") && 
						!source.equalsIgnoreCase("Delhi Aerocity") && !source.equalsIgnoreCase("IGI Airport") ){
					// Each kept row becomes two weight-1 edges, each labelled with its own source
					// name; a row A,B yields A to B, then B to A.
					RouteEdge temp1=new RouteEdge(source,s1,s2,1);

					MyMetro.edges.add(temp1);
					Log.v(TAG,"Edge :" +temp1);
					temp1=new RouteEdge(((RouteStop)stationsByCode.get(edgeCursor.getString(1))).getName(),(RouteStop)stationsByCode.get(edgeCursor.getString(1)),
							(RouteStop)stationsByCode.get(edgeCursor.getString(0)),1);

					MyMetro.edges.add(temp1);
				}
				edgeCursor.moveToNext();

			}
			edgeCursor.close();
			stopDatabase.closeDatabase();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if(SdkUtils.isHoneycombOrLater())
			drawerToggle.onConfigurationChanged(newConfig);		
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.home);
		title = getTitle();
		setupNavigation();
		if (SdkUtils.isHoneycombOrLater()) {

			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setHomeButtonEnabled(true);
			setupDrawerToggle();
		}

		// The stop loader starts before selectItem(0, 0) shows route search, since selectItem
		// reads the stopNames that loading fills.
		StopsLoaderCallbacks loaderCallbacks =new StopsLoaderCallbacks(this);
		getSupportLoaderManager().initLoader(1, null, loaderCallbacks);

		selectItem(0, 0);

	}



	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Always reports the item handled; only the home button acts, opening or closing the
		// drawer at the start edge.
		switch (item.getItemId()) {
		case android.R.id.home:

			toggleDrawer();			
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Pass the event to the drawer toggle first; if it returns
		// true, then it has handled the app icon touch event
		if (SdkUtils.isHoneycombOrLater() && drawerToggle.onOptionsItemSelected(item))
			return true;	 

		return super.onOptionsItemSelected(item);
	}



	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		if(SdkUtils.isHoneycombOrLater())	 
			drawerToggle.syncState();	
	}

	/**
	 * Called when previously created options menu needs to be modified before display
	 * */

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		drawerLayout.isDrawerOpen(drawerList);
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 *    Toggling navigation drawer         
	 * */
	private void toggleDrawer(){
		if (!drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.openDrawer(Gravity.START);				
		} else {
			drawerLayout.closeDrawer(Gravity.START);
		}				
	}

}
