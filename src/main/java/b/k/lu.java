package b.k;

import android.util.Log;

/**
 * Error log.
 */
public class lu {
	public static void a(String msg, Throwable t) {
		Log.e("braberex", msg, t);
	}

	public static void a(Throwable t) {
		Log.e("braberex", "error", t);
	}
}
