// Stand-in for the Flurry analytics SDK: sessions and events are logged under "Flurry".
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
	public static void onStartSession(Context context, String apiKey) {
		Log.i("Flurry", "start session");
	}

	public static void onEndSession(Context context) {
		Log.i("Flurry", "end session");
	}

	/**
	 * This only logs, unlike the Flurry SDK, which records the event for its service.
	 */
	public static void logEvent(String eventName) {
		Log.i("Flurry", eventName);
	}

	public static void logEvent(String eventName, Map<String, String> parameters) {
		Log.i("Flurry", eventName + " " + parameters);
	}
}
