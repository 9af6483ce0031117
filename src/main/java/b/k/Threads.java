/*
 * The single background thread runs submitted tasks one at a time and in order, so waiting on a
 * newly submitted empty task waits for all earlier ones.
 */
package b.k;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The main thread's handler and the one background thread for network work.
 */
public class Threads {
	public static final Handler main = new Handler(Looper.getMainLooper());
	public static final ExecutorService background = Executors.newSingleThreadExecutor();
}
