/*
 * Shows parking fares in a ViewPager with one ParkingFareFragment page per vehicle category, plus
 * a banner ad. onCreateView creates the page list that ParkingPagerAdapter shares. loadFares then
 * queries categories "1", "2" and "3" for one subcategory, each with its own database open and
 * close, and adds a page per result. The adapter is notified once, after all three pages are in
 * the list.
 */
package com.brineno.mymetro.parking;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.metro.MetroDbAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brineno.mymetro.R;

import java.util.ArrayList;
import java.util.List;

public class ParkingFragment extends Fragment {
	
	private MetroDbAdapter database;
	private ViewPager viewPager;
	private ParkingPagerAdapter pagerAdapter;
	/**
	 * This is the same list object the pager adapter holds, so adding pages here changes what the
	 * adapter serves.
	 */
	List pagerItems;
	View rootView;

	
	/**
	 * Returns an empty Bundle when the database does not open; otherwise copies the four fare
	 * columns, in the order short, mid, long and monthly, into the keys "6", "12", "13" and
	 * "monthly".
	 */
	private Bundle queryFares(String category,String subCategory)
	{
		database=new MetroDbAdapter(getActivity());
		Bundle extras= new Bundle();
		
		if(database.openDatabase()!=null)
		{
			Cursor cursor=database.queryParking(category,subCategory);
			
			cursor.moveToFirst();
			
			do
			{
				String  short_term = cursor.getString(0);
				String mid_term = cursor.getString(1);
				String long_term =cursor.getString(2);
				String monthly = cursor.getString(3);
				
				// Each row overwrites the same keys, so when several rows match, the last row's
				// fares win.
				extras.putString("6", short_term);
				extras.putString("12", mid_term);
				extras.putString("13", long_term);
				extras.putString("monthly", monthly);
								
			}while(cursor.moveToNext());
			cursor.close();
			database.closeDatabase();
				
		}
		
		return extras;
	}
	
	private void loadFares(String subCategory)
	{
		// Pages keep the order they are added: category "1" is position 0, "2" is 1 and "3" is 2,
		// matching the titles CAR/TAXI, BIKE/AUTO and CYCLE in ParkingPagerAdapter.
		Bundle carFares= queryFares("1",subCategory);
		Fragment parkingFare=new ParkingFareFragment();
		parkingFare.setArguments(carFares);
		pagerItems.add(parkingFare);
		
		
		Bundle bikeFares=	queryFares("2",subCategory);
		parkingFare=new ParkingFareFragment();
		parkingFare.setArguments(bikeFares);
		pagerItems.add(parkingFare);
		
			
		Bundle cycleFares=	queryFares("3",subCategory);
		parkingFare=new ParkingFareFragment();
		parkingFare.setArguments(cycleFares);
		pagerItems.add(parkingFare);
		
		// Selects the second page, BIKE/AUTO.
		viewPager.setCurrentItem(1);
	}
	

	//loadAds.
	public void loadAd() {
		// Needs rootView, so it is called only after onCreateView has inflated the layout.
		AdView adView=(AdView)rootView.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		
		rootView=inflater.inflate(R.layout.parkingfrag, null);
		
		pagerItems=new ArrayList();
		
		 viewPager=(ViewPager)rootView.findViewById(R.id.parkingPager);
			pagerAdapter=new ParkingPagerAdapter(getActivity().getSupportFragmentManager(),pagerItems);
			viewPager.setAdapter(pagerAdapter);
					
		// Every category query uses subcategory "1".
		loadFares("1");
				
			
			pagerAdapter.notifyDataSetChanged();
			
			loadAd();

		return rootView;
	}

}
