/*
 * Covers what happens before and around the first activity: the app-start setup from the test
 * manifest, the online config fetch and its failure, the lifecycle calls and exit. Any static flag
 * a test turns on is turned off again at its end.
 */
package b.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.applovin.sdk.AppLovinSdk;
import com.braberex.plugin.BaseApplication;
import com.braberex.plugin.SDKAgent;
import com.braberex.plugin.plugin.AdSize;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * App start, the online config, the activity lifecycle and exit.
 */
public class StartTest extends HostTest {

	@Test
	public void appStartReadsHostAndStartsAppLovinFromSavedConfig() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Set during application start, before any test code runs.
		assertEquals("http://127.0.0.1:18080/", ServerUrl.base);
		assertEquals(50 * AdSize.density, AdSize.bannerHeight, 1);
		assertFalse(AppLovinSdk.isInitialized(app));
		try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "braberex_config.json"))) {
			out.write("{\"ads\":[{\"name\":\"applovin\",\"type\":\"interstitial\"}]}".getBytes("UTF-8"));
		}
		// Forces the next get to read the file just written, which holds one applovin interstitial
		// slot.
		OnlineConfig.current = null;
		SDKAgent.applicationOnCreate(app);
		// applicationOnCreate alone does not start AppLovin; BaseApplication.init does.
		assertFalse(AppLovinSdk.isInitialized(app));
		BaseApplication.init(app);
		assertTrue(AppLovinSdk.isInitialized(app));
	}

	@Test
	public void onlineConfigAnswersAfterInit() throws Exception {
		SDKAgent.setDebug(true);
		assertTrue(Logger.debug);
		SDKAgent.init();
		drain();
		assertTrue(SDKAgent.getCheckResult());
		// The control list matches this app but not another package name.
		assertTrue(SDKAgent.getCheckCtrl());
		assertFalse(SDKAgent.getCheckCtrl("com.other"));
		assertEquals("hello", SDKAgent.getOnlineParam("greeting"));
		assertNull(SDKAgent.getOnlineParam("missing"));
		assertEquals("US", SDKAgent.getGeo());
		assertFalse(SDKAgent.getAreaCode().isEmpty());
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "braberex_config.json").exists());
	}

	@Test
	public void failedFetchLeavesResultFalseAndResumeRetries() throws Exception {
		String host = ServerUrl.base;
		// Port 1 refuses the connection, so the fetch fails and no geo is known.
		ServerUrl.base = "http://127.0.0.1:1/";
		SDKAgent.init();
		drain();
		assertFalse(SDKAgent.getCheckResult());
		assertNull(SDKAgent.getGeo());
		ServerUrl.base = host;
		// start calls onResume, which retries the fetch with the real base.
		start();
		assertTrue(SDKAgent.getCheckResult());
		// Without a config, updateGeo fetches again, and drain waits for it.
		OnlineConfig.current = null;
		SDKAgent.updateGeo();
		drain();
		assertEquals("US", SDKAgent.getGeo());
	}

	@Test
	public void lifecycleTracksTopOffersUpdateAndShowsHomeInterstitial() throws Exception {
		SDKAgent.setVersionCheckEnable(true);
		SDKAgent.setHomeShowInterstitial(true);
		SDKAgent.setLevel(1);
		// The last timestamp becomes 0, so the record made during start is far more than 30000 ms
		// later and counts as a new session.
		SessionTimer.getInstance().record(0);
		Activity activity = start();
		assertSame(activity, ActivityTracker.top());
		assertNotNull(AdCache.get("mobvista"));
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		assertEquals(2, shown.size()); // the update offer, then the home interstitial
		SDKAgent.onPause(activity);
		assertNull(ActivityTracker.top());
		SDKAgent.onDestroy(activity);
		// onDestroy closes both dialogs.
		assertFalse(shown.get(0).isShowing() || shown.get(1).isShowing());
		SDKAgent.setHomeShowInterstitial(false);
		SDKAgent.setVersionCheckEnable(false);
	}

	@Test
	public void exitFinishesActivitiesAndEndsProcess() throws Exception {
		Activity activity = start();
		SDKAgent.exit(activity);
		assertTrue(activity.isFinishing());
		// Robolectric's ShadowProcess records the kill instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
