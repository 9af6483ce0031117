/*
 * Sends errors with their stack traces to logcat under the braberex tag.
 */
package b.k;

import android.util.Log;

/**
 * Error log.
 */
public class ErrorLog {
	public static void log(String msg, Throwable t) {
		Log.e("braberex", msg, t);
	}

	public static void log(Throwable t) {
		Log.e("braberex", "error", t);
	}
}
