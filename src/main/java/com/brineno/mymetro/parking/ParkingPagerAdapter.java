/*
 * Supplies the parking pages from a list that the caller owns and may change, with fixed titles
 * for the first three positions.
 */
package com.brineno.mymetro.parking;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import java.util.List;

public class ParkingPagerAdapter extends FragmentPagerAdapter {

	private FragmentManager fragmentManager;
	private List fragments;
	public ParkingPagerAdapter(FragmentManager fm, List fragmentList) 
	{
		super(fm);

		fragments=fragmentList;
		fragmentManager=fm;
	}

	/**
	 * POSITION_NONE makes the ViewPager treat each existing page as removed on
	 * notifyDataSetChanged and rebuild it from getItem.
	 */
	@Override
	public int getItemPosition(Object object) {		

		// Pages are always recreated.
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) 
	{		
		// Reads the shared list at call time, so pages added after construction are served too.
		return (Fragment)fragments.get(position);
	}

	@Override
	public int getCount() {

		return fragments.size();
	}


	@Override
	public Object instantiateItem(View container, int position) 
	{
		return fragments.get(0);
	}
	
	@Override
	public CharSequence getPageTitle(int position)
	{
		
		String title=null;
		
		switch (position) {
		case 0:

			title="CAR/TAXI";
			break;
			
		case 1:

			title="BIKE/AUTO";
			break;
			
		case 2:
			title="CYCLE";
			
			break;
		// Positions beyond 2 have no title and return null.
		default:
			break;
		}
		
		return title;
	}

}
