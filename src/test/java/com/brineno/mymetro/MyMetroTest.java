package com.brineno.mymetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brineno.mymetro.list.StationList;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyMetroTest {

	private MyMetro metro;

	@Before
	public void start() {
		metro = Robolectric.buildActivity(MyMetro.class).setup().get();
	}

	/** Clicks a drawer item as a user would, through the drawer's child click listener. */
	private Fragment openFromDrawer(int section, int item) {
		ExpandableListView drawer = (ExpandableListView) metro.findViewById(R.id.left_drawer);
		drawer.expandGroup(section);
		int flat = drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(section, item));
		drawer.performItemClick(null, flat, 0);
		idle(0);
		return metro.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private View search(String source, String destination) {
		((TextView) metro.findViewById(R.id.route_source)).setText(source);
		((TextView) metro.findViewById(R.id.route_destintaion)).setText(destination);
		metro.findViewById(R.id.btn_route_search).performClick();
		idle(0);
		return metro.findViewById(R.id.cardvViewContainer);
	}

	@Test
	public void startsOnRouteSearchWithTheBundledStations() {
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

	@Test
	public void routeSearchShowsACardWithFareChangesAndTheJunction() {
		ViewGroup container = (ViewGroup) search("Pulbangash", "Chawri Bazar");
		assertEquals(3, container.getChildCount());
		assertEquals(1, container.getChildAt(1).getId());
		View card = container.findViewById(2);
		assertTrue(card instanceof RouteInfoCard);
		assertEquals("Pulbangash", text(card, R.id.txtFrom));
		assertEquals("पुल बंगश", text(card, R.id.txtfromH));
		assertEquals("Chawri Bazar", text(card, R.id.txtTo));
		assertEquals("चावड़ी बाज़ार", text(card, R.id.txtToH));
		assertEquals("5", text(card, R.id.txtStops));
		assertEquals("30", text(card, R.id.txtFare));
		assertEquals("1", text(card, R.id.txtSwitch));
		assertEquals("10", text(card, R.id.txtTime));

		ViewGroup stops = (ViewGroup) card.findViewById(R.id.route_list);
		assertEquals(5, stops.getChildCount());
		View junction = stops.getChildAt(2);
		assertEquals("Kashmere Gate", text(junction, R.id.txt_list_row_name));
		assertEquals(View.VISIBLE, junction.findViewById(R.id.row_juncton_one).getVisibility());
		assertEquals("Yellow", text(junction, R.id.txt_junction_to));
		assertEquals("Huda City Center", text(junction, R.id.txt_junction_towards));
		assertEquals(View.GONE, stops.getChildAt(1).findViewById(R.id.row_juncton_one).getVisibility());
		assertEquals(" ~6 min. ", text(junction, R.id.txt_eta));
	}

	@Test
	public void routeSearchAddsNoAdForTheSecondCardAndNothingForRepeatsOrUnknownNames() {
		search("Tis Hazari", "Chandni Chowk");
		ViewGroup container = (ViewGroup) search("Karol Bagh", "Mandi House");
		assertEquals(4, container.getChildCount());
		assertEquals(3, container.getChildAt(3).getId());
		assertEquals("Karol Bagh", text(container.getChildAt(3), R.id.txtFrom));

		search("Tis Hazari", "Chandni Chowk");
		search("Nowhere", "Chandni Chowk");
		search("", "");
		assertEquals(4, container.getChildCount());
	}

	@Test
	public void routeCardArrowCollapsesAndExpandsTheStopList() {
		RouteInfoCard card = (RouteInfoCard) search("Tis Hazari", "Chandni Chowk").findViewById(2);
		View arrow = card.findViewById(R.id.img_expand);
		int fullHeight = card.routeList.getHeight();
		assertTrue(fullHeight > 0);

		arrow.performClick();
		idle(500);
		assertFalse(card.listVisible);
		assertEquals(0, card.routeList.getHeight());

		arrow.performClick();
		idle(500);
		assertTrue(card.listVisible);
		assertEquals(fullHeight, card.routeList.getHeight());
	}

	@Test
	public void stationPickerReturnsTheTappedStationIntoTheFocusedField() {
		View source = metro.findViewById(R.id.route_source);
		View destination = metro.findViewById(R.id.route_destintaion);
		source.requestFocus();
		metro.findViewById(R.id.imageButton).performClick();
		Intent request = shadowOf(metro).getNextStartedActivityForResult().intent;
		assertEquals(MyMetro.SELECT_SOURCE, request.getIntExtra("SELECT_TYPE", -1));

		StationList picker = Robolectric.buildActivity(StationList.class, request).setup().get();
		ListView list = (ListView) picker.findViewById(android.R.id.list);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertFalse(picker.isFinishing());
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertTrue(picker.isFinishing());
		assertEquals(MyMetro.SELECT_SOURCE, shadowOf(picker).getResultCode());

		shadowOf(metro).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("Barakhamba Road", text(metro.getWindow().getDecorView(), R.id.route_source));
		assertTrue(destination.isFocused());
	}
}
