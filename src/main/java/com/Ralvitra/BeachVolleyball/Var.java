package com.Ralvitra.BeachVolleyball;

import android.content.Context;

/**
 * The game's store and ads ids. coinSkus and adsFree share index and length (at most 13, the
 * handler's purchase cases).
 */
public class Var {
	private static final String[] ITEMS = { "coins1", "coins2", "coins3", "removeads" };

	/**
	 * This is a clone, so CheckIds rewrites coinSkus while ITEMS keeps the short names to build
	 * from.
	 */
	public static String[] coinSkus = ITEMS.clone();

	/**
	 * Only removeads, at index 3, turns ads off.
	 */
	public static boolean[] adsFree = { false, false, false, true };

	public static String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

	public static boolean isUsingServerTime = true;

	public static final int FEATURE_VIEW_RECT_BOTTOM_CENTER = 0;

	/**
	 * Names each SKU under the app's package, e.g. com.Ralvitra.BeachVolleyball.coins1.
	 */
	public static void CheckIds(Context context) {
		for (int i = 0; i < ITEMS.length; i++) {
			coinSkus[i] = context.getPackageName() + "." + ITEMS[i];
		}
	}
}
