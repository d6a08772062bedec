/*
 * Hosts the Unity game and connects it to ads, in-app billing, Flurry analytics, sharing and
 * alarm-based notifications. Most public internal* methods post a message to myHandler, so the UI
 * or store work runs on the main thread. Results go back to Unity through UnitySendMessage calls
 * on the "Platform" object. Lifecycle callbacks forward to the Platform, DoodleAds, store and
 * Energy helpers. They also save SettingData and the ads-free flag in the "adsFree" preferences
 * file. The store exists only after internalCreateBilling has been handled, so later store calls
 * check for null or run inside a catch.
 */
package com.Ralvitra.BeachVolleyball;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dm.doodlestorelibrary.DoodleStore;
import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.cache.DGlobalPrefences;
import com.doodlemobile.gamecenter.fullscreen.Resources;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.BannerConfig;
import com.doodlemobile.helper.DAdsConfig;
import com.doodlemobile.helper.DoodleAds;
import com.doodlemobile.helper.DoodleAdsListener;
import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends UnityPlayerActivityNew implements
		DoodleAdsListener {
	/**
	 * Message codes for myHandler; the billing messages use a separate range starting at 100001,
	 * so these small values must stay below it.
	 */
	private final int HANDLER_RATING = 0;
	private final int HANDLER_FEATURE_VIEW_SHOW = 1;
	private final int HANDLER_FEATURE_VIEW_HIDE = 2;
	private final int HANDLER_FAKE_LOADING_HIDE = 3;
	private final int HANDLER_MOREGAMES = 4;
	private final int HANDLER_FULL_SCREEN_SMALL_SHOW = 5;
	private final int HANDLER_FULL_SCREEN_SMALLEXIT_SHOW = 6;
	private final int HANDLER_FULL_SCREEN_SMALL_HIDE = 7;
	private final int HANDLER_BILLING_CREATE = 8;

	private final int HANDLER_SHOW_TOAST_LONG=9;
	private final int HANDLER_SHOW_TOAST_SHORT=10;

	private RelativeLayout fakeLoading;
	/**
	 * Wall-clock deadline, set in onCreate to five seconds after launch, that internalGetTimeLeft
	 * counts down to.
	 */
	private long endLoadingTime;
	/**
	 * Cached copy of the "adsFree" preference; while true, the show-ad methods return without
	 * posting anything.
	 */
	private boolean adsFree;

	private PurchaseHelper purchaseHelper;

	private DoodleStore store;
	/**
	 * Indexed the same as Var.coinSkus; each good stores its own position, which comes back
	 * through onPurchaseSuccess.
	 */
	private DoodleGood[] goods;

	/**
	 * One preferences file holds both the ads-free flag and the SettingData values.
	 */
	private SharedPreferences prefs;
	/**
	 * Passed to each notification alarm as the "unityClass" extra.
	 */
	static public String ActivityName="com.Ralvitra.BeachVolleyball.MainActivity";

	/**
	 * Builds one good per SKU in Var.coinSkus, with the array position as its id, then hands them
	 * all to a new store; it runs when HANDLER_BILLING_CREATE is handled.
	 */
	private void CreateGoods(){
		int length = Var.coinSkus.length;
		goods = new DoodleGood[length];
		for(int i = 0; i < length; i++){
			goods[i] = new DoodleGood(this, Var.coinSkus[i], i);
		}
		store = new DoodleStore(Var.base64EncodedPublicKey, goods);
		store.onCreate(this);
		Log.v("DoodleStore", "store create");
	}

	/**
	 * Called from DoodleGood with the index of the bought SKU. For an ads-free product, the flag
	 * is set and saved and the feature view is hidden before Unity is told the SKU. An index out
	 * of range throws inside the try and is only logged.
	 */
	public void onPurchaseSuccess(int goodIndex) {
		try {
			if (Var.adsFree[goodIndex]) {
				setAdsFree(true);
				internalHideFeatureView();
			}

			UnityPlayer.UnitySendMessage("Platform", "OnPurchaseSuccess",
					Var.coinSkus[goodIndex]);

		}catch (Exception e){
			Log.d("purchase e",e.getMessage());
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		//禁止屏幕关闭
		try {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Var.CheckIds(this);

		prefs = getSharedPreferences("adsFree", Context.MODE_PRIVATE);
		adsFree = prefs.getBoolean("adsFree", false);
		
		// SettingData must be loaded here in onCreate, because Energy.OnResume in onStart reads
		// the saved pause timestamps.
		SettingData.getData(prefs);

		Platform.onCreate(this, false, true);

		// When server time is used, the value is filled in later by the listener below; otherwise
		// it is computed at once from the device clock.
		if (Var.isUsingServerTime) {
			Platform.getServerTime();
			Platform.setGetServerTimeListener(new Resources.GetServerTimeListener() {
				public void onServerTimeRecived(long time) {
					DGlobalPrefences.serverTime = time
							+ DGlobalPrefences.GetTimeZoneOffsetSecond();
					// Logs the day number and the seconds into that day; for example serverTime
					// 90000 gives day 1 and 3600 seconds.
					LogUtils.out("--servertime: "
							+ DGlobalPrefences.serverTime / 24 / 3600 + "  "
							+ DGlobalPrefences.serverTime % (24 * 3600));
				}
			});
		} else {
			// Local seconds, not milliseconds, to match the server-time branch.
			DGlobalPrefences.serverTime = System.currentTimeMillis() / 1000
					+ DGlobalPrefences.GetTimeZoneOffsetSecond();
		}

		// Forwards the close to Unity as HideFullScreenSmallFromAndroid, the same message the
		// back-key path sends.
		Platform.setFullScreenCloseListener(new Resources.FullScreenCloseListener() {
			public void onFullSCreenClosed() {
				LogUtils.out("doodle platform full screen closed!");
				UnityPlayer.UnitySendMessage("Platform", "HideFullScreenSmallFromAndroid", "");
			}
		});

		// Adds the main layout on top of the existing content; it holds the fake_loading view that
		// HANDLER_FAKE_LOADING_HIDE hides later.
		addContentView(getLayoutInflater().inflate(R.layout.main, null),
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));

		fakeLoading = findViewById(R.id.fake_loading);
		// Launched at time t, internalGetTimeLeft returns about 5000 at once and a negative value
		// after t+5000.
		endLoadingTime = System.currentTimeMillis() + 5000;
		
		DoodleAds.setVideoShowStrategy(DoodleAds.VideoShowStrategy.FirstFirst);
		// The activity itself is the listener that supplies ad configs and receives ad callbacks.
		DoodleAds.onCreate(this,this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	protected void onStart() {

		super.onStart();
		Platform.onStart();

		// Flurry
		FlurryAgent.onStartSession(MainActivity.this, "YOUR_FLURRY_API_KEY");

		// onStart and onResume both call OnResume; the isResume guard in Energy makes the second
		// call a no-op until the next OnPause.
		Energy.getInstance().OnResume();
	}

	@Override
	protected void onPause() {

		super.onPause();

		Platform.onPause();

		// Order matters: OnPause stamps the pause times into SettingData, then SaveData writes
		// them out.
		Energy.getInstance().OnPause();
		SettingData.SaveData(prefs);
		DoodleAds.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		Platform.onResume();

		Energy.getInstance().OnResume();

		DoodleAds.onResume();

		// The store exists only after CreateGoods has run.
		if(store != null){
			store.onResume();
		}
	}

	@Override
	protected void onStop() {

		super.onStop();
		SettingData.SaveData(prefs);
		// Flurry
		FlurryAgent.onEndSession(MainActivity.this);

		Platform.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Platform.onDestroy();
		DoodleAds.onDestroy();
		if(store != null){
			store.onDestroy();
		}
	}

	/**
	 * Each request is handled inside one try, so an exception from any case is printed here and
	 * goes no further.
	 */
	private class MyHandler extends Handler {

		public void handleMessage(Message msg) {
			try{
			switch (msg.what) {

			case HANDLER_RATING: // 评分
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Opens the package's store page; if no app handles market links, a toast is shown
				// instead.
				intent.setData(Uri.parse("market://details?id="
						+ getPackageName()));
				try {
					startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(MainActivity.this, "Market Not Work",
							Toast.LENGTH_LONG).show();
				}
				break;
			case HANDLER_MOREGAMES: // 娱乐
					// The platform handler calls are skipped while Platform has no activity.
					if(Platform.getActivity() != null)
					Platform.getHandler(MainActivity.this).sendEmptyMessage(2);
				break;
			case HANDLER_FEATURE_VIEW_SHOW:
				LogUtils.out("show feature view! ");
				if(Platform.getActivity()!=null)
					Platform.getHandler(MainActivity.this).sendMessage(
						Message.obtain(
								Platform.getHandler(MainActivity.this),
								5,
								Var.FEATURE_VIEW_RECT_BOTTOM_CENTER));
				break;
			case HANDLER_FEATURE_VIEW_HIDE:
					LogUtils.out("hide feature view!");
					if(Platform.getActivity()!=null)
					Platform.getHandler(MainActivity.this).sendEmptyMessage(6);

				break;
			case HANDLER_FAKE_LOADING_HIDE:
				// Views must be changed on the main thread, which is why this is posted rather
				// than done in internalHideFakeLoading.
				fakeLoading.setVisibility(View.GONE);
				break;
			default:
				break;
			case HANDLER_FULL_SCREEN_SMALL_HIDE:
				LogUtils.out("hide full screen small "
						+ Platform.ShowFullScreenTimes);
				break;
			case HANDLER_BILLING_CREATE:
				LogUtils.out("handler billing create");
				// Building the store here puts its creation on the main thread, whatever thread
				// called internalCreateBilling.
				CreateGoods();
				break;
			case HANDLER_FULL_SCREEN_SMALLEXIT_SHOW:
				LogUtils.out("show full screen small exit!"
						+ Platform.ShowFullScreenTimes);
				break;
			case HANDLER_FULL_SCREEN_SMALL_SHOW:
				LogUtils.out("show full screen small  "
						+ Platform.ShowFullScreenTimes);
				// the first request is skipped
				if(isFirstFullScreenSmall)
				{
					isFirstFullScreenSmall=false;
					return;
				}
				DoodleAds.showInterstitial();
				break;
			case HANDLER_SHOW_TOAST_LONG:
				// A null text is ignored rather than passed to makeText.
				if(msg.obj!=null)
					Toast.makeText(MainActivity.this, (String)msg.obj, Toast.LENGTH_LONG).show();
				break;
			case HANDLER_SHOW_TOAST_SHORT:
				if(msg.obj!=null)
					Toast.makeText(MainActivity.this, (String)msg.obj, Toast.LENGTH_SHORT).show();
				break;
			// Thirteen purchase codes map to goods indices by remainder: internalBilling(2) posts
			// 100003, and 100003 % 100001 gives 2. A code above 100013 falls to default and is
			// dropped. If no store exists yet, the null access throws and is caught below.
			case 100001:
			case 100002:
			case 100003:
			case 100004:
			case 100005:
			case 100006:
			case 100007:
			case 100008:
			case 100009:
			case 100010:
			case 100011:
			case 100012:
			case 100013:
				store.buy(goods[msg.what % 100001]);
				break;
			}}
			catch (Exception e){
				e.printStackTrace();
			}

		}
	}
	
	/**
	 * Cleared by the first HANDLER_FULL_SCREEN_SMALL_SHOW, so the skip happens once per activity
	 * instance.
	 */
	private boolean isFirstFullScreenSmall=true;

	/**
	 * Created during field initialization with the no-argument Handler, so it binds to the looper
	 * of the thread constructing the activity, the main thread.
	 */
	private MyHandler myHandler = new MyHandler();

	/**
	 * DoodleAds reads these configs to know where to load ads from; interstitials come from a
	 * single AdMob entry.
	 */
	@Override
	public DAdsConfig[] getInterstitialConfigs() {
		return new DAdsConfig[] { new DAdsConfig(AdsType.Admob,"ca-app-pub-0000000000000000/0000000000")
		};
	}

	@Override
	public void onInterstitialAdLoaded() {
		
	}

	@Override
	public void onInterstitialAdLoadError(AdsType adsType, int errorCode) {
		
	}

	@Override
	public void onInterstitialAdClosed() {
		
	}

	@Override
	public DAdsConfig[] getVideoAdsConfigs() {
		// Rewarded video comes from a single Unity Ads placement.
		return new DAdsConfig[] { new DAdsConfig(AdsType.UnityAds,"YOUR_UNITY_GAME_ID","rewardedVideo") };
	}

	@Override
	public int onAdaptiveBannerHeight(int screenWidth) {
		return 0;
	}
	@Override
	public BannerConfig[] getAdmobBannerConfigs() {
		// No banner units are configured.
		return new BannerConfig[]{
		};
	}

	@Override
	public Activity getActivity() {
		return this;
	}
	
	@Override
	public void onVideoShowStart(AdsType adsType) {
		
	}

	@Override
	public void onVideoAdsReady(AdsType adsType) {
		// Tells the game a rewarded video is available.
		UnityPlayer.UnitySendMessage("Platform", "setVideoAdsShow", "");
		Log.d("DoodleAds", " onVideoAdsReady:"+adsType);
	}

	@Override
	public void onVideoAdsClosed(AdsType adsType) {
		// The game is told to grant the reward whenever a video closes; this method does not check
		// whether it was watched to the end.
		UnityPlayer.UnitySendMessage("Platform", "videoFinishReward", "");
		Log.d("DoodleAds", " onVideoAdsClosed:"+adsType);
	}

	@Override
	public void onVideoAdLoadError(AdsType adsType, int errorCode) {
		
	}

	@Override
	public void onVideoAdShowFailed(AdsType adsType) {
		
	}

	@Override
	public void onVideoAdsSkipped(AdsType adsType) {
		Log.d("DoodleAds", " onVideoAdsSkiped:"+adsType);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key only while the small full-screen ad is reported as showing;
		// otherwise the default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& internalIsFullScreenSmallShowing()) {
			
			internalHideFullScreenSmall();
			
			UnityPlayer.UnitySendMessage("Platform",
					"HideFullScreenSmallFromAndroid", "");
			
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	public void internalCreateBilling() {
		// Posted rather than called directly, so the store is built on the handler's thread.
		myHandler.sendEmptyMessage(HANDLER_BILLING_CREATE);
	}
	
	public void internalBilling(int id) {
		// Purchase codes start at 100001, so id 0 becomes 100001; the handler maps it back by
		// remainder.
		myHandler.sendEmptyMessage(100001 + id);
	}

	/**
	 * Does nothing for ads-free users; otherwise the handler asks the platform to show the feature
	 * view.
	 */
	public void internalShowFeatureView() {
		Log.i("tag", " adsFree=" + adsFree);
		if (adsFree) {
			return;
		}else{
			myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_SHOW);
		}
	}

	public void internalHideFeatureView() {
		myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_HIDE);
	}

	/**
	 * Ready means the user has not bought ads-free and an interstitial is loaded.
	 */
	public boolean internalIsFulScreenSmallReady() {
		Log.i("tag", " adsFree=" + adsFree);
		if (adsFree) {
			return false;
		}
		
		return DoodleAds.hasInterstitialAdsReady();
	}
	
	public boolean internalIsFullScreenSmallShowing() {

		LogUtils.out("is full screen small showing "
				+ Platform.isFullScreenSmallShowing());

		return false;
	}

	public void internalShowFullScreenExitSmall() {
		Log.i("tag", " adsFree=" + adsFree);
		if (adsFree) {
			return;
		}else{
			myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALLEXIT_SHOW);
		}
	}

	public void internalShowFullScreenSmall() {
		
		Log.i("tag", " adsFree=" + adsFree);
		if (adsFree) {
			return;
		}
		else{
			myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_SHOW);
		}
		
	}

	public void internalHideFullScreenSmall() {
		

		myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_HIDE);
	}

	public boolean internalIsAdsFree() {
		return adsFree;
	}

	public long internalGetTimeLeft() {
		// Milliseconds until the five-second loading deadline; negative once it has passed.
		return endLoadingTime - System.currentTimeMillis();
	}

	public void internalHideFakeLoading() {
		Log.i("tag", "internalHideFakeLoading");
		myHandler.sendEmptyMessage(HANDLER_FAKE_LOADING_HIDE);
	}

	/**
	 * Seconds with the local zone offset added, as set in onCreate or by the server-time listener.
	 */
	public long internalGetServerTime() {
		Log.i("tag", " get server time:" + DGlobalPrefences.serverTime);
		return DGlobalPrefences.serverTime;
	}

	public void internalMoreGames() {
		myHandler.sendEmptyMessage(HANDLER_MOREGAMES);
	}

	public void internalRating() {
		Log.i("tag", " rating game");

		myHandler.sendEmptyMessage(HANDLER_RATING);
	}

	/*
	 * Flurry
	 */
	public void flurryLogEvent(String key) {
		FlurryAgent.logEvent(key);
	}

	public void flurryLogEventMap(String eventName, String key, String value) {
		// A new map is built for each call, so every event carries exactly one parameter pair.
		Map<String, String> params = new HashMap<String, String>();
		params.put(key, value);
		FlurryAgent.logEvent(eventName, params);
	}

	public int internalGetBonusCount() {
		// Bonus tracking works in seconds, hence the division by 1000.
		return DGlobalPrefences.GetBonusDayCount(System.currentTimeMillis()/1000);
	}

	public void internalSetBonusCount() {
		DGlobalPrefences.SetBonusDay(System.currentTimeMillis()/1000);
	}

	public String getModel() {
		return Build.MODEL;
	}

	public void shareImage(final String path, final String shareMessage,
			final int score) {

		// Runs on the UI thread. With an existing file at path, it shares that file as a PNG
		// content URI under the authority made from the package name plus ".shareimage", and
		// grants read access. A null, empty or missing path falls back to a text message with the
		// score and the store link.
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Intent intent = new Intent(Intent.ACTION_SEND);
				boolean bhaveImage = true;
				if (path == null || path.equals("")) {
					bhaveImage = false;
				} else {
					// read from file
					File imageFile = new File(path);
					if (!imageFile.exists() || !imageFile.isFile()) {
						bhaveImage = false;
					}
				}

				if (bhaveImage) {
					intent.setType("image/png");
					intent.putExtra(Intent.EXTRA_STREAM, new Uri.Builder().scheme("content")
							.authority(getPackageName() + ".shareimage")
							.path(new File(path).getAbsolutePath()).build());
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				} else {

					intent.setType("text/plain");
					intent.putExtra(
							Intent.EXTRA_TEXT,
							shareMessage + "\"" + getString(R.string.app_name)
									+ "\" This game is so AWESOME\ufffd\ufffdMy best score is "
									+ score
									+ ",come and beat me now！Download from Google Play!"
									+ " https://play.google.com/store/apps/details?id="
									+ getPackageName()
									+ "&referrer=utm_source%3Dshare");
				}
				intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
				// NEW_TASK and a chooser let the user pick the target app.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(Intent.createChooser(intent,
						"Share image using"));

			}
		});
	}
	public void showToastLong(String str){
		try {
			myHandler.sendMessage(myHandler.obtainMessage(HANDLER_SHOW_TOAST_LONG,str));
		}catch (Exception e) {e.printStackTrace();}
	}
	public void showToastShort(String str){
		try {
			myHandler.sendMessage(myHandler.obtainMessage(HANDLER_SHOW_TOAST_SHORT,str));
		}catch (Exception e) {e.printStackTrace();}
	}

	public void setAdsFree(boolean free){
		// Skips the write when the flag is unchanged; commit writes synchronously, so the value is
		// stored before the method returns.
		if(adsFree == free) return;
		adsFree = free;
		try{
			prefs.edit().putBoolean("adsFree", adsFree).commit();
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	public void internalVideoAds()
	{
		// Shows nothing when no video is loaded; the game learns when one is ready through
		// onVideoAdsReady.
		if(DoodleAds.isVideoAdsReady()) {
			DoodleAds.showVideoAds();
		}
	}

	public void internalEnergyStop()
	{
		// Stamps the pause times outside a lifecycle pause and clears isResume, so the next
		// onStart or onResume computes and sends a new away time.
		Energy.getInstance().OnPause();
	}

	/**
	 * Rebuilds the component, action and request code used by SetNotification. PendingIntent
	 * matching ignores extras, so this cancels the alarm that was set for that id.
	 */
	public void internalCancelNotification(int id) {
		Log.e("jxytuitui","tuitui1");
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(MainActivity.this, MyReceiver.class).setAction(MyReceiver.class.getName());
		PendingIntent pendingIntent;
		if (Build.VERSION.SDK_INT >= 23) {
			// FLAG_IMMUTABLE exists from API 23, so older versions pass only FLAG_UPDATE_CURRENT.
			pendingIntent = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		} else {
			pendingIntent = PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		alarmManager.cancel(pendingIntent);

	}

	/**
	 * Picks fixed text and a delay for each id: 0 uses the caller's delay and 1 uses none, because
	 * SetNotification sets its time itself. Id 2 waits three days (259200000 ms, which still fits
	 * in an int) and id 3 waits one day. Any other id keeps an empty title and message and a zero
	 * delay.
	 */
	public void internalSetNotification(int id, long delay) {
		Log.e("jxytuitui",String.valueOf(id)+":"+String.valueOf(delay));

		String title="";
		String message="";
		String type="type";
		long nDelay=0;
		if (id==0) {
			type = "type";
			nDelay=delay;
			title = "Beach VolleyBall";
			message = "The energy is full!";
		}
		else if(id==1){
			type="type";
			nDelay=0;
			title="Beach VolleyBall";
			message="The daily reward is ready!";
		}
		else if(id==2){
			type="type";
			nDelay=3*24*60*60*1000;
			title="Beach VolleyBall";
			message="Sunshine,beach and bikini.What are you waitting for?";
		}
		else if(id==3){//special sale
			type="type";
			nDelay=24*60*60*1000;
			title="Beach VolleyBall";
			message="Promotion is coming to an end!";
		}

		SetNotification(id,ActivityName,nDelay, title, message, type);
	}

	/**
	 * Schedules one alarm per id that broadcasts to MyReceiver with the text and timing in extras.
	 * The request code is the id, so a new call for the same id replaces that id's earlier alarm.
	 */
	private void SetNotification( int id,String unityClass,long delay, String title, String message, String type) {
		//delay:when it works
		long intervalMillis;
		long timeMillis;
		boolean isRepeat=false;

		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(MainActivity.this, MyReceiver.class).setAction(MyReceiver.class.getName());
		intent.putExtra("title", title);
		intent.putExtra("message", message);
		intent.putExtra("id",id);
		intent.putExtra("unityClass",unityClass);
		intent.putExtra("Type",type);

		if (id==0) {
			intervalMillis=0;
			isRepeat=false;
			timeMillis = System.currentTimeMillis() + delay;
		}
		else
		if (id==1) {
			intervalMillis=AlarmManager.INTERVAL_DAY;
			isRepeat=true;
			// next 11:00 local time
			Time now = new Time();
			now.setToNow();
			int currentHour = now.hour;
			long secondsLeft = 0;
			// Time to the next 11:00 local. At 14:30:00 it is 35*3600 - 52200 = 73800 s, which is
			// 20.5 h, so the alarm fires the next morning. At 09:00:00 it is 7200 s, and at
			// exactly 11:00:00 it wraps to a full 24 h.
			if (currentHour >= 11) {
				secondsLeft = (11 + 24) * 3600 - (currentHour * 3600 + now.minute * 60 + now.second);
			} else {
				secondsLeft = 11 * 3600 - (currentHour * 3600 + now.minute * 60 + now.second);
			}
			timeMillis = System.currentTimeMillis() + secondsLeft * 1000;
		}
		else
		if(id==2){
			Log.e("zlct","currentHour");
			intervalMillis=AlarmManager.INTERVAL_DAY;
			isRepeat=true;

			// Integer division by a day floors to midnight UTC, so the alarm falls at 12:00 UTC on
			// the day reached by adding the delay.
			timeMillis =  (System.currentTimeMillis()+delay)/AlarmManager.INTERVAL_DAY*AlarmManager.INTERVAL_DAY+12*3600*1000;
		}
		else if(id==3){//special sale
			intervalMillis=0;
			isRepeat=false;

			// Same rounding plus one extra hour: 13:00 UTC on the day reached by adding the delay.
			timeMillis =  (System.currentTimeMillis()+delay)/AlarmManager.INTERVAL_DAY*AlarmManager.INTERVAL_DAY+12*3600*1000+3600*1000;
		}
		else
		{
			intervalMillis=0;
			isRepeat=false;
			timeMillis = System.currentTimeMillis() + delay;
		}


		// The receiver gets the schedule back through these extras.
		intent.putExtra("repeat", isRepeat);
		intent.putExtra("alarmTime", timeMillis);
		intent.putExtra("intervalTime", intervalMillis);

		PendingIntent pendingIntent;
		if (Build.VERSION.SDK_INT >= 23) {
			pendingIntent=PendingIntent.getBroadcast(MainActivity.this, id, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		} else {
			pendingIntent=PendingIntent.getBroadcast(MainActivity.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		if (isRepeat) {
			// On API 19 and later setExact fires once, and the repeat flag and interval stay in
			// the extras. Older versions use setRepeating with the daily interval.
			if (Build.VERSION.SDK_INT >= 19) {
				alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent);
			} else {
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, timeMillis, intervalMillis, pendingIntent);
			}
		} else {
			// One-shot alarm, used for ids 0 and 3 and for any id other than 1 or 2.
			alarmManager.set(AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent);
		}
	}

}
