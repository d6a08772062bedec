// Stand-in for the game-centre library's cache: the server time and the daily-bonus day count,
// kept in memory. Days are local days of the given seconds.
package com.doodlemobile.gamecenter.cache;

import java.util.TimeZone;

public class DGlobalPrefences {
	public static long serverTime;

	private static long lastBonusDay = Long.MIN_VALUE;
	private static int bonusDayCount;

	public static long GetTimeZoneOffsetSecond() {
		return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
	}

	private static long localDay(long now) {
		return Math.floorDiv(now + GetTimeZoneOffsetSecond(), 24 * 3600);
	}

	/**
	 * Marks today: the count grows by one after yesterday's mark, restarts at 1 after a gap, and
	 * stays on a second mark the same day.
	 */
	public static void SetBonusDay(long now) {
		long today = localDay(now);
		if (today == lastBonusDay + 1) {
			bonusDayCount++;
		} else if (today != lastBonusDay) {
			bonusDayCount = 1;
		}
		lastBonusDay = today;
	}

	public static int GetBonusDayCount(long now) {
		long today = localDay(now);
		return today == lastBonusDay || today == lastBonusDay + 1 ? bonusDayCount : 0;
	}
}
