/*
 * Compares the device's API level with fixed platform releases, so callers can branch on features
 * only newer releases offer.
 */
package com.brineno.mymetro;

import android.os.Build;

/**
 * Platform version checks shared by the screens.
 */
class SdkUtils {

	static boolean isHoneycombOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	static boolean isJellyBeanOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}
}
