/*
 * Base for the Robolectric tests. It provides one stub HTTP server per JVM, a start routine that
 * runs the SDK as a host would, and helpers that wait for queued work. Its @After method clears
 * the static state the tests share.
 */
package b.k;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.braberex.plugin.SDKAgent;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;

import stubs.AdServer;

/**
 * Runs the SDK as the host app of src/test/AndroidManifest.xml does, against stubs.AdServer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
	private static HttpServer server;

	@BeforeClass
	public static void serve() throws IOException {
		// The field is static, so the server starts once per JVM on port 18080 and later test
		// classes reuse it.
		if (server == null) {
			server = AdServer.start(18080, "stubs/server");
		}
	}

	/**
	 * Inits the SDK, waits for the config and images, then opens an activity that forwards its
	 * lifecycle as a host's does.
	 */
	protected static Activity start() throws Exception {
		SDKAgent.init();
		// Waits for the config fetch and the main-thread work it posts before any activity exists.
		drain();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SDKAgent.onCreate(activity);
		SDKAgent.onResume(activity);
		drain();
		return activity;
	}

	/** Lets the background thread and the main looper finish what they were given. */
	protected static void drain() throws Exception {
		// Three rounds are needed because background work may post to the main thread, which may
		// in turn submit more background work. With a single thread, get() returns only after all
		// earlier tasks.
		for (int i = 0; i < 3; i++) {
			Threads.background.submit(() -> { }).get();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	protected static AlertDialog dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// A dismissed dialog reads as null.
		return d != null && d.isShowing() ? d : null;
	}

	@After
	public void reset() {
		// Clearing current makes the next get read the saved file again or refetch.
		OnlineConfig.current = null;
		ControlManager.result = false;
		AdCache.clear();
		SDKAgent.setAdListener(null);
		SDKAgent.hideInterstitial(null);
	}
}
