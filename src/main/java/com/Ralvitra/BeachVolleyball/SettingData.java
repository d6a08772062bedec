/*
 * Copies the two static pause timestamps to and from SharedPreferences, under keys equal to the
 * field names. getData must run after a restart before the fields are read.
 */
package com.Ralvitra.BeachVolleyball;

import android.content.SharedPreferences;

/**
 * Energy's last pause times, kept across restarts; -1 means no pause was recorded.
 */
public class SettingData {
	public static long egLastResumeTime_SystemTime = -1;
	public static long egLastResumeTime_RootTime = -1;

	public static void getData(SharedPreferences prefs) {
		egLastResumeTime_SystemTime = prefs.getLong("egLastResumeTime_SystemTime", -1);
		egLastResumeTime_RootTime = prefs.getLong("egLastResumeTime_RootTime", -1);
	}

	public static void SaveData(SharedPreferences prefs) {
		// commit writes synchronously, so the values are stored by the time SaveData returns.
		prefs.edit().putLong("egLastResumeTime_SystemTime", egLastResumeTime_SystemTime)
				.putLong("egLastResumeTime_RootTime", egLastResumeTime_RootTime).commit();
	}
}
