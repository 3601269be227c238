/*
 * Shows the about layout as a fragment; inflating with a null parent means the XML root's layout
 * params are not applied.
 */
package com.brineno.mymetro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AboutFragment extends Fragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
				return inflater.inflate(R.layout.about , null);
	}
}
