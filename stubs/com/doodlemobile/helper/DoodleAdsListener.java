// Stand-in for the ads library's callbacks: the ads the game configures and what happens to them.
package com.doodlemobile.helper;

import android.app.Activity;

public interface DoodleAdsListener {
	DAdsConfig[] getInterstitialConfigs();

	void onInterstitialAdLoaded();

	void onInterstitialAdLoadError(AdsType adsType, int errorCode);

	void onInterstitialAdClosed();

	DAdsConfig[] getVideoAdsConfigs();

	int onAdaptiveBannerHeight(int screenWidth);

	BannerConfig[] getAdmobBannerConfigs();

	Activity getActivity();

	void onVideoShowStart(AdsType adsType);

	void onVideoAdsReady(AdsType adsType);

	void onVideoAdsClosed(AdsType adsType);

	void onVideoAdLoadError(AdsType adsType, int errorCode);

	void onVideoAdShowFailed(AdsType adsType);

	void onVideoAdsSkipped(AdsType adsType);
}
