/*
 * Thin wrappers that write warning-level log lines under two fixed tags.
 */
package com.Ralvitra.BeachVolleyball;

import android.util.Log;

public class LogUtils {
	
	public static void out(String info)
	{
		Log.w("doodle", info);
	}

	public static void purchase(String info)
	{
		Log.w("purchase", info);
	}
}
