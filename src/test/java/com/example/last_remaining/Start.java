/*
 * start restores the saved database before the launch, since the launcher's copy and fetch work on
 * whatever is already there. It saves the database back only after the run, so messages stored on
 * one start count as old on the next. awaitFetch, shared with MessagesTest, must come after the
 * launch, because it waits only for work queued before it. print walks the view tree depth-first
 * and writes the text of every shown TextView.
 */
package com.example.last_remaining;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a start, in Robolectric: opens the launcher activity that the manifest names,
 * lets its work finish, and prints what its screen shows, the notifications it posted, and the
 * activity that it started next with that screen. Like a device, it keeps the app's database
 * between starts, in target/start (delete it for a fresh install).
 * Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File kept = new File("target/start/" + DataBaseHelper.DB_NAME);
		File database = app.getDatabasePath(DataBaseHelper.DB_NAME);
		if (kept.exists()) {
			database.getParentFile().mkdirs();
			// Copied before the launch, so the launcher sees an install that already has its
			// database and earlier messages.
			Files.copy(kept.toPath(), database.toPath());
		}
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the manifest's launch intent, not a fixed name, so the run follows
		// whichever activity the manifest marks as launcher.
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		awaitFetch();
		print(activity);
		for (Notification note : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
			System.out.println("== notification: " + note.tickerText + " / "
					+ note.extras.getCharSequence(Notification.EXTRA_TEXT));
		}
		// Only one started intent is read and printed.
		Intent next = shadowOf(app).getNextStartedActivity();
		System.out.println("== started next: " + (next == null ? "nothing" : next.getComponent().getClassName()));
		if (next != null) {
			print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get());
		}
		kept.getParentFile().mkdirs();
		// REPLACE_EXISTING because kept exists after the first run; the parent folder is created
		// for that first run.
		Files.copy(database.toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/** Waits for the launcher's fetch in the background, then runs what it handed to the main looper. */
	static void awaitFetch() throws InterruptedException {
		CountDownLatch fetched = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs tasks one at a time in the order queued, so this countdown runs
		// after any task queued there before it, such as the launcher's fetch.
		AsyncTask.SERIAL_EXECUTOR.execute(fetched::countDown);
		fetched.await(30, TimeUnit.SECONDS);
		// Idling the main looper runs what the background work posted to the main thread, such as
		// a screen start or a notification.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
	}

	static void print(View view) {
		// A TextView is printed and not descended into; isShown also skips one inside a hidden
		// parent. Other groups are walked child by child in order.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
