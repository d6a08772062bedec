// Stand-in for the game-centre library (cross-promotion and server time), with no server behind it:
// its handler logs the requests it gets under "Platform", and the server time is this machine's
// clock in seconds, answered later on the main looper. It shows no full screen.
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.doodlemobile.gamecenter.fullscreen.Resources;

public class Platform {
	public static int ShowFullScreenTimes;

	private static Activity activity;
	private static Resources.GetServerTimeListener serverTimeListener;
	private static Resources.FullScreenCloseListener fullScreenCloseListener;

	public static void onCreate(Activity platformActivity, boolean b1, boolean b2) {
		activity = platformActivity;
	}

	public static Activity getActivity() {
		return activity;
	}

	public static Handler getHandler(Activity from) {
		return new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 2) {
					Log.i("Platform", "more games");
				} else if (msg.what == 5) {
					Log.i("Platform", "show feature view at " + msg.obj);
				} else if (msg.what == 6) {
					Log.i("Platform", "hide feature view");
				}
			}
		};
	}

	public static void getServerTime() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (serverTimeListener != null) {
					serverTimeListener.onServerTimeRecived(System.currentTimeMillis() / 1000);
				}
			}
		});
	}

	public static void setGetServerTimeListener(Resources.GetServerTimeListener listener) {
		serverTimeListener = listener;
	}

	public static void setFullScreenCloseListener(Resources.FullScreenCloseListener listener) {
		fullScreenCloseListener = listener;
	}

	public static boolean isFullScreenSmallShowing() {
		return false;
	}

	public static void onStart() {
	}

	public static void onResume() {
	}

	public static void onPause() {
	}

	public static void onStop() {
	}

	public static void onDestroy() {
	}
}
