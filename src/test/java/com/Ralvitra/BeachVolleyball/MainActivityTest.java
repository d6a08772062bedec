/*
 * Robolectric tests drive MainActivity through its public and internal* methods and check the
 * effects through shadows. Unity messages are checked as logs tagged "Unity", and platform, ads,
 * store and analytics requests under their own tags. Toasts are checked through ShadowToast and
 * alarms through ShadowAlarmManager. Work the activity posts runs only after idle(). DoodleStore's
 * paid flag and SettingData's fields are static, so they are shared across the tests.
 */
package com.Ralvitra.BeachVolleyball;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dm.doodlestorelibrary.DoodleStore;
import com.doodlemobile.gamecenter.cache.DGlobalPrefences;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String PACKAGE = "com.Ralvitra.BeachVolleyball";

	/**
	 * Resets the static paid flag so a paid test cannot make purchases in a later test succeed.
	 */
	@After
	public void unpaid() {
		DoodleStore.setPaid(false);
	}

	/**
	 * setup() takes the activity through create, start and resume before returning it.
	 */
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Runs the tasks queued on the main looper, such as handler messages and server-time replies,
	 * so their effects can be asserted.
	 */
	private static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	private static boolean logged(String tag, String message) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
	}

	private static boolean loggedStarting(String tag, String prefix) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(prefix));
	}

	/**
	 * Requires the last Unity message to be AddOffLineTime and parses its argument; for example,
	 * "Platform.AddOffLineTime(5000)" yields 5000.
	 */
	private static long offLineTime() {
		List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("Unity");
		String last = sent.get(sent.size() - 1).msg;
		assertTrue(last.startsWith("Platform.AddOffLineTime("));
		return Long.parseLong(last.substring(last.indexOf('(') + 1, last.length() - 1));
	}

	// start, fake loading, toasts, model

	@Test
	public void startShowsLoadingOverUnityAndHidesIt() {
		MainActivity activity = start();
		View loading = activity.findViewById(R.id.fake_loading);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		// The loading view is added after the UnityPlayer, so it draws over it.
		assertEquals(loading, content.getChildAt(1));
		assertEquals(View.VISIBLE, loading.getVisibility());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		long left = activity.internalGetTimeLeft();
		assertTrue(left > 0 && left <= 5000);

		// The hide is posted, so it takes effect only after idling.
		activity.internalHideFakeLoading();
		idle();
		assertEquals(View.GONE, loading.getVisibility());
	}

	@Test
	public void toastsAndModel() {
		MainActivity activity = start();
		activity.showToastLong("long");
		idle();
		assertEquals("long", ShadowToast.getTextOfLatestToast());
		activity.showToastShort("short");
		idle();
		assertEquals("short", ShadowToast.getTextOfLatestToast());
		assertEquals(Build.MODEL, activity.getModel());
	}

	// rating and share

	@Test
	public void ratingOpensMarketOrToasts() {
		MainActivity activity = start();
		activity.internalRating();
		idle();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://details?id=" + PACKAGE), market.getData());

		// Now startActivity throws when no activity resolves the intent, so the second rating
		// takes the toast path.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.internalRating();
		idle();
		assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsImageOrText() throws Exception {
		MainActivity activity = start();
		File image = File.createTempFile("score", ".png");
		Files.write(image.toPath(), new byte[] { 7, 8 });
		activity.shareImage(image.getPath(), "hi ", 42);
		idle();
		// The share is wrapped in a chooser, and EXTRA_INTENT holds the actual send intent.
		Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/png", shared.getType());
		Uri stream = shared.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", stream.getScheme());
		// Reads through the content URI, which must return the file's two bytes.
		try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
			assertArrayEquals(new byte[] { 7, 8 }, in.readAllBytes());
		}

		// An empty path falls back to a text share with the score and store link.
		activity.shareImage("", "hi ", 42);
		idle();
		shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", shared.getType());
		String text = shared.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.startsWith("hi \"Beach VolleyBall\""));
		assertTrue(text.contains("score is 42"));
		assertTrue(text.contains("https://play.google.com/store/apps/details?id=" + PACKAGE));
	}

	// offline time

	@Test
	public void resumeReportsTimeAway() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.pause();
		// Robolectric's SystemClock.sleep advances the fake clock instead of waiting, so the
		// reported time away is exactly 5000.
		SystemClock.sleep(5000);
		controller.resume();
		assertEquals(5000, offLineTime());
	}

	@Test
	public void pauseTimesSurviveRestart() {
		MainActivity activity = start();
		SharedPreferences prefs = activity.getSharedPreferences("adsFree", Context.MODE_PRIVATE);
		// Records the pause time, then moves it 7000 ms earlier and round-trips it through the
		// preferences.
		activity.internalEnergyStop();
		long paused = SettingData.egLastResumeTime_SystemTime - 7000;
		SettingData.egLastResumeTime_SystemTime = paused;
		SettingData.SaveData(prefs);
		SettingData.egLastResumeTime_SystemTime = -1;
		SettingData.getData(prefs);
		assertEquals(paused, SettingData.egLastResumeTime_SystemTime);

		long before = System.currentTimeMillis();
		new Energy().OnResume();
		long away = offLineTime();
		// The time away is computed between two clock readings, so it must fall between before -
		// paused and now - paused.
		assertTrue(away >= before - paused && away <= System.currentTimeMillis() - paused);
	}

	@Test
	public void nothingSavedMeansNoTimeAway() {
		start();
		// Resuming Energy without a recorded stop must report 0.
		new Energy().OnResume();
		assertEquals(0, offLineTime());
	}

	// store and ads-free

	@Test
	public void unpaidPurchaseChangesNothing() {
		MainActivity activity = start();
		activity.internalCreateBilling();
		// Unpaid, buy logs and returns without calling onPurchaseSuccess, so ads stay on.
		activity.internalBilling(3);
		idle();
		assertFalse(logged("Unity", "Platform.OnPurchaseSuccess(" + PACKAGE + ".removeads)"));
		assertFalse(activity.internalIsAdsFree());
	}

	@Test
	public void paidPurchasesReportSkusAndRemoveAds() {
		MainActivity activity = start();
		// The paid flag is checked at each buy, so setting it after start is enough.
		DoodleStore.setPaid(true);
		activity.internalCreateBilling();
		activity.internalBilling(0);
		idle();
		assertTrue(logged("Unity", "Platform.OnPurchaseSuccess(" + PACKAGE + ".coins1)"));
		assertFalse(activity.internalIsAdsFree());

		// Index 3 is removeads, whose adsFree entry is the only true one.
		activity.internalBilling(3);
		idle();
		assertTrue(logged("Unity", "Platform.OnPurchaseSuccess(" + PACKAGE + ".removeads)"));
		assertTrue(activity.internalIsAdsFree());

		// A new activity is still ads-free, so the flag outlives the activity. The feature view
		// and interstitials then log nothing, and the interstitial reports not ready.
		activity = start();
		assertTrue(activity.internalIsAdsFree());
		ShadowLog.clear();
		activity.internalShowFeatureView();
		activity.internalShowFullScreenSmall();
		activity.internalShowFullScreenSmall();
		idle();
		assertFalse(activity.internalIsFulScreenSmallReady());
		assertTrue(ShadowLog.getLogsForTag("Platform").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("DoodleAds").isEmpty());
	}

	@Test
	public void billingOutOfOrderOrRangeIsIgnored() {
		DoodleStore.setPaid(true);
		MainActivity activity = start();
		// Billing before createBilling and an index past the four SKUs must both be ignored.
		activity.internalBilling(0);
		activity.internalCreateBilling();
		activity.internalBilling(20);
		idle();
		assertFalse(loggedStarting("DoodleStore", "buy"));
		assertFalse(logged("Unity", "Platform.OnPurchaseSuccess(" + PACKAGE + ".coins1)"));
	}

	// feature view, more games, interstitials, video

	@Test
	public void platformMessages() {
		MainActivity activity = start();
		activity.internalShowFeatureView();
		idle();
		// The feature view request carries FEATURE_VIEW_RECT_BOTTOM_CENTER, which is logged as 0.
		assertTrue(logged("Platform", "show feature view at " + Var.FEATURE_VIEW_RECT_BOTTOM_CENTER));
		activity.internalHideFeatureView();
		idle();
		assertTrue(logged("Platform", "hide feature view"));
		activity.internalMoreGames();
		idle();
		assertTrue(logged("Platform", "more games"));
	}

	@Test
	public void interstitialShownFromSecondRequest() {
		MainActivity activity = start();
		assertTrue(activity.internalIsFulScreenSmallReady());
		// The first request shows nothing; only the second reaches showInterstitial.
		activity.internalShowFullScreenSmall();
		idle();
		assertFalse(loggedStarting("DoodleAds", "showInterstitial"));
		activity.internalShowFullScreenSmall();
		idle();
		assertTrue(loggedStarting("DoodleAds", "showInterstitial"));
	}

	@Test
	public void videoReadyAndRewarded() {
		MainActivity activity = start();
		// The first video config is reported ready during start. Showing it starts and closes it
		// synchronously, so the reward message appears without idling.
		assertTrue(logged("Unity", "Platform.setVideoAdsShow()"));
		activity.internalVideoAds();
		assertTrue(logged("Unity", "Platform.videoFinishReward()"));
	}

	// server time, bonus days, analytics

	@Test
	public void serverTimeIsLocalSeconds() {
		// Server time is epoch seconds plus the zone offset, bounded by readings taken around the
		// start.
		long before = System.currentTimeMillis() / 1000 + DGlobalPrefences.GetTimeZoneOffsetSecond();
		MainActivity activity = start();
		idle();
		long time = activity.internalGetServerTime();
		assertTrue(time >= before && time <= System.currentTimeMillis() / 1000 + DGlobalPrefences.GetTimeZoneOffsetSecond());
	}

	@Test
	public void bonusDayCounted() {
		MainActivity activity = start();
		// One mark today gives a count of 1.
		activity.internalSetBonusCount();
		assertEquals(1, activity.internalGetBonusCount());
	}

	@Test
	public void flurryEventsLogged() {
		MainActivity activity = start();
		activity.flurryLogEvent("win");
		activity.flurryLogEventMap("level", "score", "12");
		assertTrue(logged("Flurry", "win"));
		// The parameter map is logged in Map.toString form.
		assertTrue(logged("Flurry", "level {score=12}"));
	}

	// notifications

	private static List<ScheduledAlarm> alarms() {
		// Alarms are read from the application's AlarmManager, where the activity schedules them.
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE))
				.getScheduledAlarms();
	}

	@Test
	public void notificationAlarmSetAndCancelled() {
		MainActivity activity = start();
		long before = System.currentTimeMillis();
		// With id 0 and delay 60000, the trigger is the set time plus 60000; subtracting the delay
		// recovers the set time within the bounds.
		activity.internalSetNotification(0, 60000);
		assertEquals(1, alarms().size());
		long at = alarms().get(0).getTriggerAtMs() - 60000;
		assertTrue(at >= before && at <= System.currentTimeMillis());
		Intent intent = shadowOf(alarms().get(0).operation).getSavedIntent();
		assertEquals(MyReceiver.class.getName(), intent.getComponent().getClassName());
		assertEquals("The energy is full!", intent.getStringExtra("message"));
		assertEquals(MainActivity.ActivityName, intent.getStringExtra("unityClass"));

		activity.internalSetNotification(1, 0);
		// Cancelling id 0 must leave only the alarm with id 1.
		activity.internalCancelNotification(0);
		assertEquals(1, alarms().size());
		assertEquals(1, shadowOf(alarms().get(0).operation).getSavedIntent().getIntExtra("id", -1));
	}

	@Test
	public void receiverShowsNotificationAndRepeats() {
		MainActivity activity = start();
		// Id 1 is the daily reward; delivering its intent by hand runs the receiver's full path.
		activity.internalSetNotification(1, 0);
		ScheduledAlarm first = alarms().get(0);
		new MyReceiver().onReceive(activity, shadowOf(first.operation).getSavedIntent());

		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("Beach VolleyBall", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("The daily reward is ready!", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(MainActivity.ActivityName,
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals(1, alarms().size());
		// The reschedule reuses the same PendingIntent, so it replaces the first alarm, one
		// INTERVAL_DAY later.
		assertEquals(first.getTriggerAtMs() + AlarmManager.INTERVAL_DAY, alarms().get(0).getTriggerAtMs());
	}
}
