/*
 * Runs route search: two autocomplete fields offer the STOPS_LIST names from the fragment
 * arguments, and a search plans a path over MyMetro's static stations and edges and appends a
 * RouteInfoCard to the card container. Views added there get ids 1, 2, 3 and on from cardCount,
 * and searchedRoutes records one entry per added view in the same order, so an entry's index plus
 * one is its view's id. An ad layout goes in before a card whenever cardCount is a multiple of 7.
 * A repeated source and destination pair is not planned again but scrolled to, or toasted on older
 * systems.
 */
package com.brineno.mymetro;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import app.metro.MetroDbAdapter;
import route.RouteGraph;
import route.RoutePlanner;
import route.RouteStop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RouteSearchFragment extends Fragment   {

	private Bundle args;

	/**
	 * Id of the last view added to the container; from 0, the first search adds an ad with id 1
	 * and a card with id 2.
	 */
	private int cardCount = 0;
	private View searchButton;
	private View rootView;
	private String sourceName,destinationName;
	/**
	 * Raw list of "source:destination" keys for cards and "add:N" markers for ads, in the order
	 * their views were added.
	 */
	private List searchedRoutes;

	Typeface typeface;
	AutoCompleteTextView destinationText,sourceText;
	private ImageButton imageButton;
	String[] stops;
	private HashMap colorMap;

	{
		// Made in an instance initializer so the map exists before onCreateView fills it; later
		// onCreateView calls overwrite the same five keys.
		colorMap= new HashMap();
	}

	public RouteSearchFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.searchviewfrag, null);
		searchButton = rootView.findViewById(R.id.btn_route_search);		
		args = getArguments();

		colorMap.put("Red", Color.RED);
		colorMap.put("Blue", Color.BLUE);
		colorMap.put("Yellow", Color.YELLOW);
		colorMap.put("Green", Color.GREEN);
		colorMap.put("Violet", Color.BLACK);
		typeface = Typeface.createFromAsset(getResources().getAssets(),
				"DroidSansDevanagari-Regular.ttf");

		// Throws if the fragment has no arguments; MyMetro.selectItem supplies them.
		stops=args.getStringArray("STOPS_LIST");
		searchedRoutes =new ArrayList();
		initViews(rootView);
		return rootView;
	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.v("SEARCHFRAG" , " onActivity :: "+requestCode +" " + (data == null ? null : data.getStringExtra("STNAME")));

		// The result code says which field to fill. SELECT_SOURCE also moves focus to the
		// destination field, and other result codes, such as a cancelled picker's with no data,
		// are ignored.
		if(requestCode == MyMetro.REQUEST_PICK_STATION){
			if(resultCode == MyMetro.SELECT_SOURCE){
				sourceText.setText(data.getStringExtra("STNAME"));
				destinationText.requestFocus();

			}else if(resultCode == MyMetro.SELECT_DESTINATION ){
				destinationText.setText(data.getStringExtra("STNAME"));
			}
		}
	}

	final void  searchRoute(){	
		sourceName=sourceText.getText().toString();
		destinationName=destinationText.getText().toString();
		// The key match is exact, so A to B and B to A are separate searches.
		if(!routeExists(sourceName,destinationName)) {


			// The graph is rebuilt from the shared static lists on each search, and stops are
			// looked up by the typed text as an exact name.
			RouteGraph graph = new RouteGraph(MyMetro.stations, MyMetro.edges);

			RouteStop src=(RouteStop) MyMetro.stationsByName.get(sourceName);
			RouteStop dest=(RouteStop) MyMetro.stationsByName.get(destinationName);

			RoutePlanner planner = new RoutePlanner(graph);
			planner.setSource(src);
			ArrayList path=planner.findPath(dest);
			// A null or empty path adds and records nothing, so the same pair can be tried again.
			if(path!=null  && path.size()>0){

				//Add cards to container
				ViewGroup container = (ViewGroup) rootView.findViewById(R.id.cardvViewContainer);
				// The container must already hold a ViewGroup child; new views are placed below
				// its last one.
				ViewGroup lastChild = (ViewGroup) container.getChildAt(container.getChildCount() - 1);
				// every seventh card slot gets an ad view placed before the route card

				Log.v("AddRouteCard ", " searchCount "+ cardCount + "  " + cardCount%7 + "  " + lastChild.getId());
				if (cardCount % 7 == 0) {
					// From cardCount 0 this makes 1 for the ad and createRouteCard makes 2 for the
					// card; five more searches reach 7, so the seventh search gives ad 8 and card
					// 9.
					cardCount++;
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.BELOW, lastChild.getId());
					container.addView(AdFactory.createAdView(getActivity(), params, cardCount));
					searchedRoutes.add("add:"+cardCount);
				}

				// Read again so the card goes below the ad just added, if any.
				lastChild = (ViewGroup) container.getChildAt(container.getChildCount() - 1);
				Log.v("AddRouteCard ", " Child count " + container.getChildCount() + "  ID " + lastChild.getId());

				container.addView(createRouteCard(path, lastChild.getId()));

				searchedRoutes.add(sourceName + ":" + destinationName);

				// The new card has its position only once it is laid out, so the scroll waits for that.
				if(SdkUtils.isJellyBeanOrLater())
					rootView.post(new Runnable() {
						public void run() {
							scrollToRouteCard();
						}
					});

			}
		}else{
			// On Jelly Bean or later the existing card is scrolled to directly.
			if(SdkUtils.isJellyBeanOrLater()){
				scrollToRouteCard();
			}else {
				Toast.makeText(getActivity(),
						"Duplicate Search", Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void scrollToRouteCard(){
		// lastIndexOf finds the pair's entry; its index plus one is the card's view id, by the
		// ordering searchRoute keeps.
		int index = searchedRoutes.lastIndexOf(sourceName + ":" + destinationName);
		OverScroller overScroller;

		overScroller = new OverScroller(getActivity());
		int x1 = (int) rootView.getX();
		int y1 = (int) rootView.getY();
		Log.v("SCROLLE " , " index "+index);
		// getX and getY are relative to the card's parent, the container; rootView must be the
		// ScrollView itself for the cast below.
		int x2 = (int) rootView.findViewById(index + 1).getX();
		int y2 = (int) rootView.findViewById(index+ 1).getY();
		overScroller.startScroll(x1, y1, x2, y2);
		((ScrollView) rootView).smoothScrollTo(x2,y2);
	}

	int travelMinutes(String id){
		float weight=0;

		// Throws NumberFormatException unless id is a decimal integer.
		int line = Integer.parseInt(id);
		if(line>=201 && line <= 234){
			weight+=2.8;			
		}else{						
			weight += 2;
		}
		return ((int)weight);
	}


	/**
	 * Prepare Route Card
	 * */
	private RouteInfoCard createRouteCard(ArrayList list, int afterId) {

		// Placed below afterId, the id of the container's current last child, with margins of 5 by
		// 10.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.BELOW, afterId);
		params.setMargins(5, 10, 5, 10);
		RouteInfoCard card = new RouteInfoCard(this, getActivity(), list);
		card.setRadius(5);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			card.setElevation(5);
		card.setLayoutParams(params);


		// Incremented here, after any ad added in searchRoute, so the card's id is one above that
		// ad's.
		cardCount++;

		Log.v("ADD CARD ", " NEW CARD ID " + cardCount);
		card.setId(cardCount);
		return card;
	}

	String interchangeFor(RouteStop src,RouteStop dest){

		// The stop code must parse as an integer, and codes outside the eight cases return null.
		// For example, code 213 with destination Patel Chowk gives Huda City Center, while any
		// other destination gives Jahangirpuri.
		int stationCode=Integer.valueOf(src.getCode());
		String interchange=null;

		switch(stationCode){
			case 109:
				if(dest.getName().equals("Shastri Nagar")){
					interchange="Dilshad Garden";
				}else if(dest.getName().equals("Kanhaiya Nagar")){
					interchange="Rithala";
				}else
					interchange="Kirti Nagar";
				break;
			case 114:
				if(dest.getName().equals("Shastri Park")){
					interchange="Dilshad Garden";
				}else if(dest.getName().equals("Chandni Chowk")){
					interchange="Huda City Center";
				}else if(dest.getName().equals("Tis Hazari")){
					interchange="Rithala";
				}else
					interchange="Civil Lines";
				break;
			case 213:
				if(dest.getName().equals("Patel Chowk")){
					interchange="Huda City Center";
				}else
					interchange="Jahangirpuri";
				break;
			case 215:
				if(dest.getName().equals("Patel Chowk")){
					interchange="Jahangirpuri";
				}else
					interchange="Huda City Center";
				break;
			case 413:
				if(dest.getName().equals("Punjabi Bagh")){
					interchange="Mundka";
				}else if(dest.getName().equals("Satguru Ram Singh")){
					interchange="Kirti Nagar";
				}else
					interchange="Shastri Nagar";
				break;
			case 422:
				if(dest.getName().equals("Shadipur")){
					interchange="Vaishali";					
				}else if(dest.getName().equals("Moti Nagar")){
					interchange="Dwarka Sector 21";
				}else
					interchange="Shastri Nagar";

				break;
			case 434:
				if(dest.getName().equals("Laxmi Nagar")){
					interchange="Vaishali";					
				}else if(dest.getName().equals("Akshardham")){
					interchange="Noida City Center";
				}else
					interchange="Dwarka Sector 21";

				break;
			case 431:
				if(dest.getName().equals("Pragati Maidan")){
					interchange="Vaishali";					
				}else if(dest.getName().equals("Barakhamba Road")){
					interchange="Dwarka Sector 21";
				}else
					interchange="BadaraPur";
				break;
		}
		return interchange;
	}

	private void initViews(View views) {
		sourceText = (AutoCompleteTextView) views
				.findViewById(R.id.route_source);
		destinationText = (AutoCompleteTextView) views
				.findViewById(R.id.route_destintaion);

		searchButton = views.findViewById(R.id.btn_route_search);
		imageButton = (ImageButton) views.findViewById(R.id.imageButton);

		// One listener serves both buttons and tells them apart by view id.
		SearchClickListener searchClickListener= new SearchClickListener(this);

		imageButton.setOnClickListener(searchClickListener);
		searchButton.setOnClickListener(searchClickListener);


		// Both fields share one adapter over the same stop names.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, stops);
		sourceText.setAdapter(adapter);
		destinationText.setAdapter(adapter);
	}

	private boolean routeExists(String sourceName,String destinationName){
		// Builds the same "source:destination" key that searchRoute stores.
		return searchedRoutes.contains(sourceName+":"+destinationName);
	}

	String fareBetween(String src,String dest){
		// Opens a new database adapter for each call and closes it before returning the fare
		// string from getFare.
		MetroDbAdapter db=new MetroDbAdapter(this.getActivity());
		db.openDatabase();
		String result=db.getFare(src,dest);
		db.closeDatabase();
		return result;
	}

}
