// Stand-in for Google Play services' MapsInitializer, which can't run here: nothing to set up,
// so it answers 0, success.
package com.google.android.gms.maps;

import android.content.Context;

public class MapsInitializer {

	public static int initialize(Context context) {
		return 0;
	}
}
