/*
 * Measures how long the app was away between a pause and the next resume, and sends that span in
 * milliseconds to Unity's "Platform" object. One lazily created instance holds the resume flags.
 * The pause timestamps sit in SettingData static fields, which OnPause fills.
 */
package com.Ralvitra.BeachVolleyball;

import android.os.SystemClock;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class Energy {
	private static Energy instance;

	private boolean isFirstResume = true;
	private boolean isResume = false;

	public static long OffLineTime;

	public static Energy getInstance() {
		if (instance == null) {
			instance = new Energy();
		}
		return instance;
	}

	public void OnResume() {
		if (isResume)
			return;
		// The first resume in a process compares wall-clock time, because a saved elapsedRealtime
		// value from an earlier run may come from before a reboot.
		if (isFirstResume) {
			if (SettingData.egLastResumeTime_SystemTime < 0) {
				OffLineTime=0;
			} else {
				OffLineTime = System.currentTimeMillis() - SettingData.egLastResumeTime_SystemTime;
			}
		} else {
			if (SettingData.egLastResumeTime_RootTime < 0) {
				OffLineTime=0;
			} else {
				OffLineTime = SystemClock.elapsedRealtime() - SettingData.egLastResumeTime_RootTime;
			}
		}
		Log.e("JXYenergy",String.valueOf(OffLineTime));
		UnityPlayer.UnitySendMessage("Platform", "AddOffLineTime",""+OffLineTime);
		
		isFirstResume = false;
		isResume = true;
	}

	public void OnPause() {
		isResume = false;
		SettingData.egLastResumeTime_RootTime = SystemClock.elapsedRealtime();
		SettingData.egLastResumeTime_SystemTime = System.currentTimeMillis();
		Log.e("OnPause AddOffLineTime",""+OffLineTime+SettingData.egLastResumeTime_RootTime+" "+SettingData.egLastResumeTime_SystemTime);
	}
}
