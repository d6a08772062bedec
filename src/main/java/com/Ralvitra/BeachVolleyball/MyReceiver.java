/*
 * Builds and shows a notification from the alarm intent's extras, and for a repeating alarm sets
 * the next one. The extras it reads are id, Type, title, message, unityClass, repeat, alarmTime
 * and intervalTime. The id serves as both the notification id and the request code of each
 * PendingIntent.
 */
package com.Ralvitra.BeachVolleyball;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Shows the notification that an alarm from MainActivity.SetNotification carries; a repeating one
 * is set again intervalTime later with the same intent and request code, so that
 * internalCancelNotification still cancels it.
 */
public class MyReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing id extra gives 0; notifying again with the same id replaces the earlier
		// notification.
		int id = intent.getIntExtra("id", 0);
		String type = intent.getStringExtra("Type");
		// FLAG_UPDATE_CURRENT lets a PendingIntent with the same request code take the new extras,
		// such as the advanced alarmTime; immutability is requested only from API 23.
		int flags = PendingIntent.FLAG_UPDATE_CURRENT;
		if (Build.VERSION.SDK_INT >= 23) {
			flags |= PendingIntent.FLAG_IMMUTABLE;
		}

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// Channels exist from API 26; Type serves as both the channel id and its visible name.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(type, type, NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, type);
		} else {
			builder = new Notification.Builder(context);
		}
		// Tapping opens the activity class named by unityClass in a new task.
		Intent open = new Intent().setClassName(context, intent.getStringExtra("unityClass"))
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		builder.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(intent.getStringExtra("title"))
				.setContentText(intent.getStringExtra("message"))
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, id, open, flags));
		manager.notify(id, builder.build());

		if (intent.getBooleanExtra("repeat", false)) {
			// Missing extras count as 0; for example, alarmTime 1000 and intervalTime 86400000
			// give 86401000. This value is written back so the next run adds from the scheduled
			// time, not the actual firing time.
			long next = intent.getLongExtra("alarmTime", 0) + intent.getLongExtra("intervalTime", 0);
			intent.putExtra("alarmTime", next);
			AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			// setExact fires once, so repetition depends on each delivery scheduling the next one.
			alarmManager.setExact(AlarmManager.RTC_WAKEUP, next, PendingIntent.getBroadcast(context, id, intent, flags));
		}
	}
}
