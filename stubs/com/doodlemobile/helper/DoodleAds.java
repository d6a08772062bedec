// Stand-in for the ads library, with no ad network behind it: the first configured interstitial
// and video load at once and stay loaded; showing one logs it under "DoodleAds" and closes it.
package com.doodlemobile.helper;

import android.app.Activity;
import android.util.Log;

public class DoodleAds {
	public enum VideoShowStrategy {
		FirstFirst
	}

	private static DoodleAdsListener listener;
	private static DAdsConfig interstitial;
	private static DAdsConfig video;

	public static void setVideoShowStrategy(VideoShowStrategy strategy) {
	}

	public static void onCreate(Activity activity, DoodleAdsListener adsListener) {
		listener = adsListener;
		DAdsConfig[] interstitials = listener.getInterstitialConfigs();
		interstitial = interstitials.length > 0 ? interstitials[0] : null;
		if (interstitial != null) {
			listener.onInterstitialAdLoaded();
		}
		DAdsConfig[] videos = listener.getVideoAdsConfigs();
		video = videos.length > 0 ? videos[0] : null;
		if (video != null) {
			listener.onVideoAdsReady(video.type);
		}
	}

	public static boolean hasInterstitialAdsReady() {
		return interstitial != null;
	}

	public static boolean isVideoAdsReady() {
		return video != null;
	}

	public static void showInterstitial() {
		if (interstitial != null) {
			Log.i("DoodleAds", "showInterstitial " + interstitial.type + " " + interstitial.id);
			listener.onInterstitialAdClosed();
		}
	}

	public static void showVideoAds() {
		if (video != null) {
			Log.i("DoodleAds", "showVideoAds " + video.type + " " + video.placement);
			listener.onVideoShowStart(video.type);
			listener.onVideoAdsClosed(video.type);
		}
	}

	public static void onPause() {
	}

	public static void onResume() {
	}

	public static void onDestroy() {
	}
}
