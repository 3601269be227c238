/*
 * Plants last known fixes for the GPS and network providers in Robolectric's location manager,
 * asks a new UserLocationFinder for its location, and tells which fix won by its time or provider
 * name.
 */
package com.brineno.mymetro.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserLocationFinderTest {

	/**
	 * A fixed millisecond base, so fix ages differ by exact whole minutes.
	 */
	private static final long NOW = 1_700_000_000_000L, MINUTE = 60_000;

	private static Location fix(String provider, long time, float accuracy) {
		Location fix = new Location(provider);
		fix.setTime(time);
		fix.setAccuracy(accuracy);
		return fix;
	}

	/** The finder's choice between the GPS provider's last fix and the network provider's. */
	private static Location choice(Location gps, Location network) {
		// Every call grants permission, enables both providers and replaces both fixes, so no case
		// depends on an earlier one.
		Context context = RuntimeEnvironment.getApplication();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
		shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, network);
		return new UserLocationFinder(context).getLocation();
	}

	@Test
	public void keepsTheBetterOfTheGpsAndNetworkFixes() {
		// Over two minutes newer wins, however inaccurate; over two minutes older loses.
		assertEquals(NOW + 3 * MINUTE, choice(fix("gps", NOW + 3 * MINUTE, 900), fix("network", NOW, 10)).getTime());
		// gps is 3 minutes older, so it loses despite accuracy 5 against 50.
		assertEquals(NOW, choice(fix("gps", NOW - 3 * MINUTE, 5), fix("network", NOW, 50)).getTime());
		// Within two minutes the more accurate fix wins, even when older.
		assertEquals("gps", choice(fix("gps", NOW - MINUTE, 5), fix("network", NOW, 50)).getProvider());
		// A newer, somewhat less accurate fix wins only from the same provider.
		assertEquals("network", choice(fix("gps", NOW + MINUTE, 150), fix("network", NOW, 50)).getProvider());
		// The same pair with both fixes naming gps picks the newer one, so the rule goes by the
		// fixes' own provider names.
		assertEquals(NOW + MINUTE, choice(fix("gps", NOW + MINUTE, 150), fix("gps", NOW, 50)).getTime());
		// One provider alone gives its fix; none gives no location.
		assertEquals("network", choice(null, fix("network", NOW, 50)).getProvider());
		// With neither fix present the finder returns null, not a default location.
		assertEquals(null, choice(null, null));
	}
}
