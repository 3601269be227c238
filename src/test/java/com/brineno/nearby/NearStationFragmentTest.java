/*
 * Checks haversineDistance: one degree of latitude at equal longitude gives 111.19 km within 0.01,
 * matching an Earth radius near 6371 km.
 */
package com.brineno.nearby;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NearStationFragmentTest {

	@Test
	public void haversineGivesAbout111KmForOneDegreeOfLatitude() {
		assertEquals(111.19, new NearStationFragment().haversineDistance(29, 77, 28, 77), 0.01);
	}
}
