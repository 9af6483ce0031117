/*
 * Writes debug messages to logcat only while debug is true; ControlManager.setDebug sets that
 * flag.
 */
package b.k;

import android.util.Log;

/**
 * Debug log of the calls the host makes.
 */
public class Logger {
	private static final String TAG = "braberex";
	public static boolean debug;

	public static void logCall(String name) {
		if (debug) {
			Log.d(TAG, "call " + name);
		}
	}

	public static void logInfo(String info) {
		if (debug) {
			Log.d(TAG, info);
		}
	}
}
