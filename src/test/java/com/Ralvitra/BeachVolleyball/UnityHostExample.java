/*
 * The calls are split on ';', and each call is split at its first space into a name and
 * comma-separated arguments. The main looper is idled after every step, so posted work and replies
 * land before the next call. ShadowLog.stream echoes the log tags to standard output alongside the
 * results.
 */
package com.Ralvitra.BeachVolleyball;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Plays Unity's part: launches MainActivity, then makes the calls in -Dcalls="name arg,arg;..." by
 * name, as Unity does, printing each result. The words pause, resume and "sleep MS" drive Android.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		for (String call : System.getProperty("calls", "").split(";")) {
			// For example, "internalSetNotification 1,0" gives the name internalSetNotification
			// and the arguments "1" and "0".
			String[] parts = call.trim().split(" ", 2);
			String[] args = parts.length > 1 ? parts[1].split(",") : new String[0];
			if (parts[0].equals("pause")) {
				controller.pause();
			} else if (parts[0].equals("resume")) {
				controller.resume();
			} else if (parts[0].equals("sleep")) {
				SystemClock.sleep(Long.parseLong(args[0]));
			} else if (!parts[0].isEmpty()) {
				System.out.println(call.trim() + " -> " + invoke(activity, parts[0], args));
			}
			shadowOf(getMainLooper()).idle();
		}
	}

	private static Object invoke(MainActivity activity, String name, String[] args) throws Exception {
		// Uses the first public method with that name and argument count; a void method prints
		// null.
		for (Method method : MainActivity.class.getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			if (!method.getName().equals(name) || types.length != args.length) {
				continue;
			}
			Object[] values = new Object[args.length];
			for (int i = 0; i < args.length; i++) {
				// Only int and long parameters are parsed, and a bad number throws; every other
				// parameter receives the raw string.
				if (types[i] == int.class) {
					values[i] = Integer.parseInt(args[i]);
				} else if (types[i] == long.class) {
					values[i] = Long.parseLong(args[i]);
				} else {
					values[i] = args[i];
				}
			}
			return method.invoke(activity, values);
		}
		// No method matched the name and argument count.
		throw new NoSuchMethodException(name);
	}
}
