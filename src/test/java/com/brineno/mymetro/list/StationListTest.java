/*
 * Feeds the station picker 45 names in three letter groups, given out of alphabetical order, and
 * checks that it sorts them, adds one header row per first letter, builds a side bar with one
 * entry per letter, and scrolls the list to a section when its letter is touched.
 */
package com.brineno.mymetro.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.brineno.mymetro.R;

@RunWith(RobolectricTestRunner.class)
public class StationListTest {

	@Test
	public void headsEachFirstLetterAndJumpsToItsSectionFromTheSideBar() {
		// 15 names per letter given in C, A, B order, so sorted output shows the picker sorts them
		// itself.
		String[] names = new String[45];
		for (int i = 0; i < 15; i++) {
			names[i] = "Chawri " + (char) ('a' + i);
			names[15 + i] = "Ashok " + (char) ('a' + i);
			names[30 + i] = "Bara " + (char) ('a' + i);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationList.class).putExtra("STOPS_LIST", names);
		StationList picker = Robolectric.buildActivity(StationList.class, intent).setup().get();

		ListView list = (ListView) picker.findViewById(android.R.id.list);
		// 45 stations plus 3 headers: A header at 0, its stations at 1 to 15, B header at 16, Bara
		// o the last B at 31, C header at 32.
		assertEquals(48, list.getAdapter().getCount());
		assertEquals("A", ((SectionItem) list.getAdapter().getItem(0)).sectionName);
		assertEquals("Ashok a", ((StationItem) list.getAdapter().getItem(1)).name);
		assertEquals("B", ((SectionItem) list.getAdapter().getItem(16)).sectionName);
		assertEquals("Bara o", ((StationItem) list.getAdapter().getItem(31)).name);
		assertEquals("C", ((SectionItem) list.getAdapter().getItem(32)).sectionName);

		ViewGroup sideBar = (ViewGroup) picker.findViewById(R.id.side_bar);
		assertEquals(3, sideBar.getChildCount());
		assertEquals("C", ((TextView) sideBar.getChildAt(2)).getText().toString());

		View letterB = sideBar.getChildAt(1);
		long now = SystemClock.uptimeMillis();
		// Touching one pixel above the bottom of the B entry lands inside it, so the side bar must
		// map that height to B and jump to the B header at 16.
		sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, letterB.getBottom() - 1, 0));
		// Runs the posted scroll before the first visible position is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(16, list.getFirstVisiblePosition());
	}
}
