/*
 * Drives the Android side under Robolectric for the start runner and the tests. reset puts the
 * modules' static fields back to their first-run values, and launch and launchStarted build
 * activities and then run the main looper so the app's posted layout work happens. run advances
 * the looper clock in 10 ms steps and turns each service start the app asked for into a created
 * and started service. until repeats run while real time passes for background threads, and answer
 * queues a reply to the next dialog.
 */
package com.obviza.karaoke.smuledownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Does the Android host's part for the start runner and the tests, and no more: builds the activities
 * and services the app asked for, moves the looper clock, and answers dialogs as a user would.
 */
public final class Host {
	private Host() {
	}

	/** Robolectric keeps static fields between tests: put the modules back as a fresh process has them. */
	public static void reset() throws Exception {
		// set skips fields a module lacks, so one list covers activities and services alike;
		// BA.applicationContext is cleared as well.
		for (Class<?> c : new Class<?>[] {main.class, user_performances.class, player.class, streaming_player.class,
				starter.class, httputils2service.class, downloadservice.class}) {
			set(c, "mostCurrent", null);
			set(c, "isFirst", true);
			set(c, "processGlobalsRun", false);
			set(c, "afterFirstLayout", false);
			set(c, "previousOne", null);
		}
		set(anywheresoftware.b4a.BA.class, "applicationContext", null);
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (NoSuchFieldException e) {
			// the module has no such state
		}
	}

	/** Builds an activity the app started (or the launcher) through its lifecycle and lets it create. */
	public static <T extends Activity> T launch(Class<T> cls) {
		// setup() runs create, start and resume; the 300 ms of looper time that follows lets
		// WaitForLayout fire and activity_create run.
		T a = Robolectric.buildActivity(cls).setup().get();
		run(300);
		return a;
	}

	/** Builds the activity that the app asked for last, as Android would. */
	public static Activity launchStarted(Activity from) throws Exception {
		// Takes, and so consumes, the newest start intent; building with that same intent hands
		// its extras to the new activity.
		Intent i = shadowOf(from).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
		Activity a = Robolectric.buildActivity(cls, i).setup().get();
		run(300);
		return a;
	}

	/** Advances the clock by ms in small steps, creating each service that the app started meanwhile. */
	public static void run(long ms) {
		// t runs from 0 to ms inclusive, so run(300) idles 31 steps, 310 ms in all. Each started
		// service is built and sent create then startCommand, which raises service_create then
		// service_start; a service started twice gets two instances.
		for (long t = 0; t <= ms; t += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Intent i;
			while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
				try {
					Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(android.app.Service.class), i)
							.create().startCommand(0, 1);
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	/** Runs the looper until cond holds (background work takes real time), failing after 20 s. */
	public static void until(BooleanSupplier cond) throws InterruptedException {
		// The limit is wall time, not looper time: each pass idles the looper 20 ms, since run(10)
		// takes two steps, and sleeps 5 ms so background threads can progress.
		long end = System.currentTimeMillis() + 20000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			run(10);
			Thread.sleep(5);
		}
	}

	/**
	 * Answers the next dialog that the app shows: call it just before the action that shows it. A
	 * watchdog interrupts the wait if the dialog never comes, so that the test fails instead of hanging.
	 */
	public static void answer(Consumer<AlertDialog> user) {
		Thread test = Thread.currentThread();
		boolean[] done = {false};
		Thread dog = new Thread(() -> {
			try {
				Thread.sleep(20000);
				if (!done[0])
					test.interrupt();
			} catch (InterruptedException e) {
				// answered in time
			}
		});
		dog.setDaemon(true);
		dog.start();
		// The post runs at the next looper idle, inside the Host.run or until that follows the
		// action, by which time the dialog is shown. If the watchdog fires first, the interrupt
		// makes the test thread's next Thread.sleep throw.
		new Handler(Looper.getMainLooper()).post(() -> {
			done[0] = true;
			dog.interrupt();
			user.accept(ShadowAlertDialog.getLatestAlertDialog());
		});
	}
}
