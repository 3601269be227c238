package com.brineno.mymetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyMetroTest {

	@Test
	public void startsOnRouteSearchWithTheBundledStations() {
		MyMetro metro = Robolectric.buildActivity(MyMetro.class).setup().get();

		ExpandableListView drawer = (ExpandableListView) metro.findViewById(R.id.left_drawer);
		assertEquals(3, drawer.getExpandableListAdapter().getGroupCount());
		assertEquals("Navigation", drawer.getExpandableListAdapter().getGroup(0));
		assertEquals("Info", drawer.getExpandableListAdapter().getGroup(1));
		assertEquals("About", drawer.getExpandableListAdapter().getGroup(2));

		assertTrue(metro.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof RouteSearchFragment);
		ListAdapter names = ((AutoCompleteTextView) metro.findViewById(R.id.route_source)).getAdapter();
		assertEquals(21, names.getCount());
		assertEquals("Barakhamba Road", names.getItem(0));
		assertEquals("Kashmere Gate", names.getItem(7));
	}
}
