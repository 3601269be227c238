/*
 * Drives the MyMetro activity under Robolectric as a user would: each test gets a freshly set up
 * activity, types stations, taps drawer items, or delivers activity results and broadcasts, then
 * reads the views that result. The helpers all share the main looper, so every action is followed
 * by idle to run posted transactions and animation frames, and settleDrawer additionally draws the
 * window. Screens that start other activities are checked through the started intent, and those
 * activities are then built separately from that intent.
 */
package com.brineno.mymetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brineno.mymetro.list.StationList;
import com.brineno.mymetro.location.MapFragment;
import com.brineno.mymetro.parking.ParkingFareFragment;
import com.brineno.mymetro.parking.ParkingFragment;
import com.brineno.nearby.NearStationFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyMetroTest {

	private MyMetro metro;

	@Before
	public void start() {
		// setup runs create, start, resume and visible, so the route search screen is laid out
		// before every test.
		metro = Robolectric.buildActivity(MyMetro.class).setup().get();
	}

	/** Clicks a drawer item as a user would, through the drawer's child click listener. */
	private Fragment openFromDrawer(int section, int item) {
		ExpandableListView drawer = (ExpandableListView) metro.findViewById(R.id.left_drawer);
		drawer.expandGroup(section);
		// A child's flat position depends on which groups are expanded, so it is computed after
		// expandGroup; performItemClick at that position reaches the drawer's child click handler.
		int flat = drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(section, item));
		drawer.performItemClick(null, flat, 0);
		// Runs the fragment transaction the click posted, so findFragmentById sees the new screen
		// rather than the old one.
		idle(0);
		return metro.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	private static void idle(long millis) {
		// Advances the main looper's clock by the given time, running every task and animation
		// frame due in it; 0 runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Lets the drawer's slide and the route list's scroll finish: they move as the window draws. */
	private void settleDrawer() {
		idle(1000);
		// A throwaway 480 by 800 bitmap gives the draw pass somewhere to draw; the idle after it
		// runs whatever that pass posted.
		metro.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
		idle(0);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Sets both fields directly, bypassing the autocomplete popup, then searches and returns the
	 * container the result cards are added to.
	 */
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
		// The source field's suggestions hold all 21 bundled station names.
		assertEquals(21, names.getCount());
		assertEquals("Barakhamba Road", names.getItem(0));
		assertEquals("Kashmere Gate", names.getItem(7));
	}

	@Test
	public void routeSearchShowsACardWithFareChangesAndTheJunction() {
		// The first card comes with an extra view just before it carrying id 1, while the card
		// takes id 2; the next test shows that later cards add no such view.
		ViewGroup container = (ViewGroup) search("Pulbangash", "Chawri Bazar");
		assertEquals(3, container.getChildCount());
		assertEquals(1, container.getChildAt(1).getId());
		View card = container.findViewById(2);
		assertTrue(card instanceof RouteInfoCard);
		assertEquals("Pulbangash", text(card, R.id.txtFrom));
		assertEquals("पुल बंगश", text(card, R.id.txtfromH));
		assertEquals("Chawri Bazar", text(card, R.id.txtTo));
		assertEquals("चावड़ी बाज़ार", text(card, R.id.txtToH));
		// Five stops, one change of line, fare 30 and 10 minutes for this trip from Pulbangash
		// through Kashmere Gate to Chawri Bazar.
		assertEquals("5", text(card, R.id.txtStops));
		assertEquals("30", text(card, R.id.txtFare));
		assertEquals("1", text(card, R.id.txtSwitch));
		assertEquals("10", text(card, R.id.txtTime));

		// One row per stop on the path, source first, so Kashmere Gate is the third row, index 2.
		ViewGroup stops = (ViewGroup) card.findViewById(R.id.route_list);
		assertEquals(5, stops.getChildCount());
		// Only the row where the line changes shows the change block, naming the line to take and
		// the terminus it runs towards; other rows hide it as GONE.
		View junction = stops.getChildAt(2);
		assertEquals("Kashmere Gate", text(junction, R.id.txt_list_row_name));
		assertEquals(View.VISIBLE, junction.findViewById(R.id.row_juncton_one).getVisibility());
		assertEquals("Yellow", text(junction, R.id.txt_junction_to));
		assertEquals("Huda City Center", text(junction, R.id.txt_junction_towards));
		assertEquals(View.GONE, stops.getChildAt(1).findViewById(R.id.row_juncton_one).getVisibility());
		// The ETA text keeps its surrounding spaces and full stop, so the expected value must
		// match exactly.
		assertEquals(" ~6 min. ", text(junction, R.id.txt_eta));
	}

	@Test
	public void routeSearchAddsNoAdForTheSecondCardScrollsToEachCardAndAddsNothingForRepeatsOrUnknownNames() {
		search("Tis Hazari", "Chandni Chowk");
		ViewGroup container = (ViewGroup) search("Karol Bagh", "Mandi House");
		// The second card adds only itself, at index 3 with id 3, so the count goes from 3 to 4.
		assertEquals(4, container.getChildCount());
		assertEquals(3, container.getChildAt(3).getId());
		assertEquals("Karol Bagh", text(container.getChildAt(3), R.id.txtFrom));
		ScrollView scroll = (ScrollView) metro.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
		// The scroll to the new card moves only as the window draws, so it must settle before
		// scrollY is read.
		settleDrawer();
		// A top above 0 proves the scroll really moved rather than the card sitting at the start.
		assertTrue(container.getChildAt(3).getTop() > 0);
		assertEquals(container.getChildAt(3).getTop(), scroll.getScrollY());

		// Repeating a route adds no card; instead the view scrolls back to the existing card at
		// index 2.
		search("Tis Hazari", "Chandni Chowk");
		settleDrawer();
		assertEquals(container.getChildAt(2).getTop(), scroll.getScrollY());
		// An unknown station name and empty fields add nothing either, so the count stays at 4.
		search("Nowhere", "Chandni Chowk");
		search("", "");
		assertEquals(4, container.getChildCount());
	}

	@Test
	public void routeCardArrowCollapsesAndExpandsTheStopList() {
		RouteInfoCard card = (RouteInfoCard) search("Tis Hazari", "Chandni Chowk").findViewById(2);
		View arrow = card.findViewById(R.id.img_expand);
		// The card reads its list height after layout, so the collapsed and restored heights can
		// be compared with it.
		int fullHeight = card.routeList.getHeight();
		assertTrue(fullHeight > 0);

		// The arrow animates the list closed; 500 ms of looper time lets the animation end at
		// height 0, and a second click animates it back to the full height.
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
		// The request type follows the focused field, so focusing the source asks for
		// SELECT_SOURCE.
		source.requestFocus();
		metro.findViewById(R.id.imageButton).performClick();
		Intent request = shadowOf(metro).getNextStartedActivityForResult().intent;
		assertEquals(MyMetro.SELECT_SOURCE, request.getIntExtra("SELECT_TYPE", -1));

		StationList picker = Robolectric.buildActivity(StationList.class, request).setup().get();
		ListView list = (ListView) picker.findViewById(android.R.id.list);
		// Position 0 is a letter header, so tapping it leaves the picker open; position 1 is the
		// first station and finishes it.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertFalse(picker.isFinishing());
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertTrue(picker.isFinishing());
		// The picker reports the request type itself as its result code, not RESULT_OK, which is
		// how the screen knows which field to fill.
		assertEquals(MyMetro.SELECT_SOURCE, shadowOf(picker).getResultCode());

		// Delivering the result fills the source with the picked name and moves focus on to the
		// destination field.
		shadowOf(metro).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("Barakhamba Road", text(metro.getWindow().getDecorView(), R.id.route_source));
		assertTrue(destination.isFocused());

		metro.findViewById(R.id.imageButton).performClick();
		request = shadowOf(metro).getNextStartedActivityForResult().intent;
		// A cancelled pick leaves the field as it was.
		shadowOf(metro).receiveResult(request, Activity.RESULT_CANCELED, null);
		assertEquals("Barakhamba Road", text(metro.getWindow().getDecorView(), R.id.route_source));
	}

	/**
	 * Enables the GPS provider and plants a last known fix stamped with the current time at the
	 * given position.
	 */
	private static void fixNear(double lat, double lng) {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lng);
		fix.setTime(System.currentTimeMillis());
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	@Test
	public void nearbyStationsAreSortedByDistanceAndReloadOnAConnectivityChange() {
		// Permission and fix are in place before the screen opens, which then lists all 21
		// stations nearest first.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		fixNear(28.6675, 77.2282);
		assertTrue(openFromDrawer(0, 1) instanceof NearStationFragment);
		ViewGroup cards = (ViewGroup) metro.findViewById(R.id.near_stn_main);
		assertEquals(21, cards.getChildCount());
		assertTrue(cards.getChildAt(0) instanceof CardView);
		assertEquals("Kashmere Gate", text(cards.getChildAt(0), R.id.txt_st_nam));
		assertEquals("कश्मीरी गेट", text(cards.getChildAt(0), R.id.txt_st_name_hindi));
		// The fix rounds to 0 km from Kashmere Gate; Chandni Chowk follows at 1.07 km, showing
		// distances to two decimals.
		assertEquals("0 km", text(cards.getChildAt(0), R.id.txt_st_dis));
		assertEquals("Chandni Chowk", text(cards.getChildAt(1), R.id.txt_st_nam));
		assertEquals("1.07 km", text(cards.getChildAt(1), R.id.txt_st_dis));

		fixNear(28.6234, 77.2425);
		// A connectivity broadcast makes the screen read the location again, so a fix moved near
		// Pragati Maidan reorders the list while keeping all 21 cards.
		metro.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle(0);
		assertEquals(21, cards.getChildCount());
		assertEquals("Pragati Maidan", text(cards.getChildAt(0), R.id.txt_st_nam));

		// Leaving and reopening the screen must leave exactly one connectivity receiver
		// registered, not one per visit.
		openFromDrawer(0, 0);
		openFromDrawer(0, 1);
		Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(change).size());
	}

	@Test
	public void nearbyStationsWithoutAFixShowOnlyAToast() {
		assertTrue(openFromDrawer(0, 1) instanceof NearStationFragment);
		// With neither permission nor fix granted, the screen shows only a toast, trailing space
		// included, and adds no cards.
		assertEquals("Can not obtain your Location ", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ViewGroup) metro.findViewById(R.id.near_stn_main)).getChildCount());
	}

	@Test
	public void parkingShowsTheThreeFarePagesOpeningOnTheSecond() {
		Fragment parking = openFromDrawer(1, 0);
		assertTrue(parking instanceof ParkingFragment);
		idle(0);
		ViewPager pager = (ViewPager) metro.findViewById(R.id.parkingPager);
		PagerAdapter pages = pager.getAdapter();
		assertEquals(3, pages.getCount());
		assertEquals("CAR/TAXI", pages.getPageTitle(0));
		assertEquals("BIKE/AUTO", pages.getPageTitle(1));
		assertEquals("CYCLE", pages.getPageTitle(2));
		// The pager opens on BIKE/AUTO, index 1, not the first page.
		assertEquals(1, pager.getCurrentItem());

		// The test relies on getItem returning the page fragments already attached, since a newly
		// made fragment would have no view and text would fail.
		View bike = ((FragmentPagerAdapter) pages).getItem(1).getView();
		assertEquals("10 /-", text(bike, R.id.txt_park6));
		assertEquals("15 /-", text(bike, R.id.txt_park12));
		assertEquals("25 /-", text(bike, R.id.txt_park13));
		assertEquals("400 /-", text(bike, R.id.txt_parkMonthly));
		assertEquals("20 /-", text(bike, R.id.txt_park_nghtExtra));
		assertEquals("400 /-", text(bike, R.id.txt_park_month_night));
		assertEquals("50 /-", text(((FragmentPagerAdapter) pages).getItem(0).getView(), R.id.txt_park13));
		// The screen loads its ad, after which the ad view shows "Ad".
		assertEquals("Ad", text(parking.getView(), R.id.adView));

		// A fare page built with empty arguments and no container shows 0 for both night fares, so
		// missing arguments read as zero.
		ParkingFareFragment unread = new ParkingFareFragment();
		unread.setArguments(new Bundle());
		View empty = unread.onCreateView(metro.getLayoutInflater(), null, null);
		assertEquals("0 /-", text(empty, R.id.txt_park_nghtExtra));
		assertEquals("0 /-", text(empty, R.id.txt_park_month_night));
	}

	@Test
	public void touristPlacesShowACardForEachPlaceWithAnAdAfterTheFirst() {
		assertTrue(openFromDrawer(1, 1) instanceof TouristFragment);
		ViewGroup cards = (ViewGroup) metro.findViewById(R.id.near_stn_main);
		// null marks the ad slot at index 1, which has no place name; every child's id is its
		// index plus one.
		String[] names = { "Jama Masjid", null, "Gurudwara Bangla Sahib", "National Museum", "Red Fort", "India Gate" };
		assertEquals(names.length, cards.getChildCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(i + 1, cards.getChildAt(i).getId());
			if (names[i] != null)
				assertEquals(names[i], text(cards.getChildAt(i), R.id.txt_place_name));
		}
		assertEquals("Ad", text(cards.getChildAt(1), R.id.adView));
		View card = cards.getChildAt(0);
		assertEquals("जामा मस्जिद", text(card, R.id.txt_place_name_hindi));
		// Each place card gives its distance from a named station.
		assertEquals("1 km from Chawri Bazar", text(card, R.id.txt_st_dis));
		assertTrue(card.findViewById(R.id.img_place).getBackground() != null);

		// Clicking the card animates its lower part down to 1 px rather than 0, and a second click
		// restores it; 1000 ms lets each animation end.
		View low = card.findViewById(R.id.low);
		int fullHeight = low.getHeight();
		assertTrue(fullHeight > 1);
		card.performClick();
		idle(1000);
		assertEquals(1, low.getHeight());
		card.performClick();
		idle(1000);
		assertEquals(fullHeight, low.getHeight());
	}

	@Test
	public void aPlaceCardOpensItsMapWithAMarkerThere() {
		openFromDrawer(1, 1);
		// findViewById returns the first match, so this taps the first card's location icon, Jama
		// Masjid's.
		metro.findViewById(R.id.near_stn_main).findViewById(R.id.img_place_loc).performClick();
		Intent mapIntent = shadowOf(metro).getNextStartedActivity();
		assertEquals(TouristMap.class.getName(), mapIntent.getComponent().getClassName());

		TouristMap map = Robolectric.buildActivity(TouristMap.class, mapIntent).setup().get();
		Fragment place = map.getSupportFragmentManager().findFragmentById(R.id.frame);
		assertTrue(place instanceof MapFragment);
		// The map here appends each marker and camera move to its fragment's view as a text line,
		// so the checks read back the marker's title, snippet and position, then the camera's
		// target and zoom 12.
		String shown = ((TextView) place.getChildFragmentManager().findFragmentById(R.id.gmap).getView()).getText().toString();
		assertTrue(shown, shown.startsWith("Marker jamamasjid (1 km from Chawri Bazar) at 28.65"));
		assertTrue(shown, shown.contains("Camera at 28.65"));
		assertTrue(shown, shown.endsWith(" zoom 12.0\n"));
	}

	@Test
	public void drawerItemsOpenTheirScreensRateOpensTheStoreAndHomeTogglesTheDrawer() {
		DrawerLayout drawerLayout = (DrawerLayout) metro.findViewById(R.id.drawer_layout);
		// The home item toggles the drawer; settleDrawer lets each slide finish before its state
		// is checked.
		metro.onMenuItemSelected(0, new RoboMenuItem(android.R.id.home));
		settleDrawer();
		assertTrue(drawerLayout.isDrawerOpen(Gravity.START));
		metro.onMenuItemSelected(0, new RoboMenuItem(android.R.id.home));
		settleDrawer();
		assertFalse(drawerLayout.isDrawerOpen(Gravity.START));

		// Rows are drawer groups and columns their children; null skips the About group's first
		// item, which opens the store rather than a screen.
		Class[][] screens = { { RouteSearchFragment.class, NearStationFragment.class, ParkingFragment.class, MapFragment.class },
				{ ParkingFragment.class, TouristFragment.class }, { null, AboutFragment.class } };
		for (int section = 0; section < screens.length; section++)
			for (int item = 0; item < screens[section].length; item++) {
				if (screens[section][item] == null)
					continue;
				// Every item is chosen from an open drawer, and choosing it must both show its
				// screen and close the drawer.
				metro.onMenuItemSelected(0, new RoboMenuItem(android.R.id.home));
				settleDrawer();
				assertTrue(drawerLayout.isDrawerOpen(Gravity.START));
				Fragment screen = openFromDrawer(section, item);
				settleDrawer();
				assertEquals(screens[section][item], screen.getClass());
				assertFalse(drawerLayout.isDrawerOpen(Gravity.START));
			}
		ViewGroup about = (ViewGroup) metro.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
		assertEquals("MyMetro", ((TextView) about.getChildAt(0)).getText().toString());
		assertTrue(((TextView) about.getChildAt(1)).getText().toString().startsWith("Plans metro journeys"));

		// Rate launches a view intent for the store listing and keeps the About screen in place.
		openFromDrawer(2, 0);
		Intent rate = shadowOf(metro).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.brineno.mymetro", rate.getDataString());
		assertTrue(metro.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AboutFragment);
	}
}
