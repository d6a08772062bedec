// Stand-in for the ads library's ad networks.
package com.doodlemobile.helper;

public enum AdsType {
	Admob, UnityAds
}
