// Stand-in for Google Play services' SupportMapFragment, which can't run here: a fragment whose
// plain view is the stand-in GoogleMap's text.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {

	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView view = new TextView(getActivity());
		map = new GoogleMap(view);
		return view;
	}

	public void getMapAsync(OnMapReadyCallback callback) {
		// Calls back synchronously; the real one calls back asynchronously on the main thread.
		callback.onMapReady(map);
	}
}
