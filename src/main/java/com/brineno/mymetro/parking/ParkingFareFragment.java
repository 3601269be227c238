/*
 * Fills one parking fare page from its argument Bundle, whose keys "6", "12", "13" and "monthly"
 * hold fare strings from ParkingFragment. It shows each fare with a " /-" suffix and derives two
 * night figures from them.
 */
package com.brineno.mymetro.parking;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brineno.mymetro.R;

public class ParkingFareFragment extends Fragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		
		
		
		View view =inflater.inflate(R.layout.parking_fare, null);
		
		Bundle rates=getArguments();
		TextView shrtTmTxt=(TextView)view.findViewById(R.id.txt_park6);
		// A missing key prints as "null /-", since string concatenation turns null into "null".
		shrtTmTxt.setText(rates.getString("6")+ " /-");
		
		TextView midTmTxt=(TextView)view.findViewById(R.id.txt_park12);
		midTmTxt.setText(rates.getString("12")+ " /-");
		
		TextView lngTmTxt=(TextView)view.findViewById(R.id.txt_park13);
		lngTmTxt.setText(rates.getString("13")+ " /-");

		TextView monthlyTxt=(TextView)view.findViewById(R.id.txt_parkMonthly);
		monthlyTxt.setText(rates.getString("monthly")+ " /-");
		
		// "6" and "monthly" must hold integer strings, or be missing, as in the empty bundle that
		// a database that does not open leaves; a missing fare counts as 0.
		int shrtTm=Integer.parseInt(rates.getString("6", "0"));
		// The night extra is twice the first fare: a "6" value of "40" shows 80 /-.
		int nightFare= shrtTm*2;
		
		TextView nightPkgTxt=(TextView)view.findViewById(R.id.txt_park_nghtExtra);
		
		nightPkgTxt.setText(nightFare + " /-");
		
		// The monthly night figure is the monthly fare itself, shown here after parsing it as an
		// integer.
		int monthly=Integer.parseInt(rates.getString("monthly", "0"));
	
		TextView nightMnthTxt=(TextView)view.findViewById(R.id.txt_park_month_night);
		
		nightMnthTxt.setText(monthly + " /-");
		
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
	}
	
}
