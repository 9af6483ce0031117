/*
 * Keeps weak references to the host's created activities and to the last resumed one, so ads can
 * use the top activity without holding finished activities in memory. The host calls onCreate,
 * onResume and onPause from its activities. onExit finishes every remembered activity that is
 * still alive and forgets them all. top() returns null after the top activity pauses or once it
 * has been collected.
 */
package b.k;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Remembers the host's activities and the one on top, where ads appear.
 */
public class ActivityTracker {
	private static final List<WeakReference<Activity>> all = new ArrayList<WeakReference<Activity>>();
	private static WeakReference<Activity> top;

	public static synchronized void onCreate(Activity activity) {
		all.add(new WeakReference<Activity>(activity));
	}

	public static synchronized void onResume(Activity activity) {
		top = new WeakReference<Activity>(activity);
	}

	public static synchronized void onPause(Activity activity) {
		// Compares by identity, so if a new activity resumed before the old one's pause arrives,
		// top stays on the new one.
		if (top() == activity) {
			top = null;
		}
	}

	public static synchronized void onExit(Context context) {
		for (WeakReference<Activity> r : all) {
			Activity a = r.get();
			if (a != null && !a.isFinishing()) {
				a.finish();
			}
		}
		all.clear();
		top = null;
	}

	public static synchronized Activity top() {
		return top == null ? null : top.get();
	}
}
