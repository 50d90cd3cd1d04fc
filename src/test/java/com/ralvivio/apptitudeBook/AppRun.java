/*
 * Drives the app in Robolectric the way a user would. launch() resolves the manifest's launcher
 * intent, start() builds and sets up whatever activity an intent names, and follow() replays the
 * intent an activity started last. The other helpers tap views, read text and send back; click()
 * also idles the main looper, so work posted by the tap has run before the test checks.
 */
package com.ralvivio.apptitudeBook;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Runs the app as its user does: from the launcher entry, following each activity it starts. */
final class AppRun {

	static ShowCategoryList launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertNotNull("no MAIN/LAUNCHER activity", launcher);
		return (ShowCategoryList) start(launcher);
	}

	static Activity start(Intent intent) {
		try {
			// The class comes from the intent's explicit component, so the intent must name one.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// setup() takes the activity through create, start, post-create, resume and visible.
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens the activity that the given one started last. */
	static Activity follow(Activity from) {
		// getNextStartedActivity removes the intent it returns, so a second follow on the same
		// activity gets the next started intent, or none.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", next);
		return start(next);
	}

	static QuestionerPage pick(ShowCategoryList list, String topic) {
		ListView topics = list.getListView();
		int position = Arrays.asList(list.getResources().getStringArray(R.array.topics)).indexOf(topic);
		// Builds a real row view for the position and passes the position as the row id as well;
		// indexOf gives -1 for a topic not in the array.
		topics.performItemClick(topics.getAdapter().getView(position, null, topics), position, position);
		return (QuestionerPage) follow(list);
	}

	static QuestionerPage pick(String topic) {
		return pick(launch(), topic);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The text of a bank entry before "orangelab" (0) or after it (1). */
	static String part(String entry, int part) {
		return entry.split("orangelab")[part];
	}
}
