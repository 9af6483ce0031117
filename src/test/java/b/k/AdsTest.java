/*
 * Each test starts the SDK against the stub server through HostTest.start and drives one group of
 * SDKAgent calls. It checks the result through the latest showing dialog, the children of the
 * activity's content frame, or the ordered events list. SDKAgent settings are static, so a test
 * that changes one the shared reset does not cover puts it back before ending.
 */
package b.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.braberex.plugin.SDKAgent;
import com.braberex.plugin.ads.AdListener;
import com.braberex.plugin.ads.canvas.view.AdView;
import com.braberex.plugin.ads.data.CustomAdData;
import com.braberex.plugin.ads.listener.ExitListener;
import com.braberex.plugin.data.AdBase;
import com.braberex.plugin.plugin.AdSize;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Interstitial, gift, video, native, banner and exit ads through SDKAgent.
 */
public class AdsTest extends HostTest {
	private final List<String> events = new ArrayList<String>();
	/**
	 * Records the kind of callback plus the ad's name, so one string checks both which ads acted
	 * and in what order.
	 */
	private final AdListener listener = new AdListener() {
		@Override
		public void onAdShow(AdBase ad) {
			events.add("show " + ad.name);
		}

		@Override
		public void onAdClosed(AdBase ad) {
			events.add("closed " + ad.name);
		}

		@Override
		public void onRewarded(AdBase ad) {
			events.add("rewarded " + ad.name);
		}
	};

	private static View content(Activity activity, int index) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Returns null past the last child, so an absent view can be asserted instead of throwing.
		return index < content.getChildCount() ? content.getChildAt(index) : null;
	}

	@Test
	public void interstitialNeedsLevelAndTellsListener() throws Exception {
		Activity activity = start();
		SDKAgent.setAdListener(listener);
		// At level 0 no interstitial is reported, and showing one without an activity opens
		// nothing; level 1 enables the slot.
		SDKAgent.setLevel(0);
		assertFalse(SDKAgent.hasInterstitial("main"));
		SDKAgent.showInterstitial("main");
		assertNull(dialog());
		SDKAgent.setLevel(1);
		// Set before showing, so the dialog's window gets a transparent navigation bar.
		SDKAgent.setTransparentNavBar(true);
		assertTrue(SDKAgent.hasInterstitial("main"));
		SDKAgent.showInterstitial(activity, "main");
		AlertDialog shown = dialog();
		assertEquals(Color.TRANSPARENT, shown.getWindow().getNavigationBarColor());
		SDKAgent.hideInterstitial(activity);
		// Lets queued close work finish before the dialog and the closed event are checked.
		drain();
		assertFalse(shown.isShowing());
		assertEquals("[show self, closed self]", events.toString());
	}

	@Test
	public void interstitialCountsStartPosGapAndDelay() throws Exception {
		Activity activity = start();
		SDKAgent.setLevel(1);
		// With these arguments the first call shows nothing and the second one does.
		SDKAgent.showInterstitial(false, 1, "count");
		assertNull(dialog());
		SDKAgent.showInterstitial(false, 1, "count");
		assertNotNull(dialog());
		SDKAgent.hideInterstitial(activity);
		SDKAgent.showInterstitial(true, 0, "count");
		assertNull(dialog()); // younger than the 60 s gap
		// With a 1000 ms delay, isDelay stays true and no dialog appears until the main looper is
		// advanced by that much.
		SDKAgent.showInterstitial(false, 0, 1000, "delay");
		assertTrue(SDKAgent.isDelay());
		assertNull(dialog());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertFalse(SDKAgent.isDelay());
		assertNotNull(dialog());
	}

	@Test
	public void giftShowsTheAdOfItsPage() throws Exception {
		Activity activity = start();
		// Only the "gift" page has a gift ad in the stub config.
		assertFalse(SDKAgent.hasInterstitialGift("other"));
		assertTrue(SDKAgent.hasInterstitialGift("gift"));
		SDKAgent.showInterstitialGift("other");
		assertNull(dialog());
		SDKAgent.showInterstitialGift(activity, "gift", null);
		assertNotNull(dialog());
	}

	@Test
	public void videoRewardsThroughMobvistaThenUnity() throws Exception {
		Activity activity = start();
		SDKAgent.setAdListener(listener);
		// Without a Unity zone, only the video from setMobvistaRewardId is available.
		// hasVideoOrTask gives 1 while a video is ready and 2 once it has been used.
		SDKAgent.setUntiyZoneId(null);
		SDKAgent.setMobvistaRewardId("coins");
		assertTrue(SDKAgent.hasVideo());
		assertEquals(1, SDKAgent.hasVideoOrTask());
		SDKAgent.showVideo();
		assertFalse(SDKAgent.hasVideo());
		assertEquals(2, SDKAgent.hasVideoOrTask());
		SDKAgent.setUntiyZoneId("rewardedVideo");
		assertTrue(SDKAgent.hasVideo());
		SDKAgent.showVideo(activity, null);
		assertEquals("[rewarded mobvista, rewarded unity]", events.toString());
		SDKAgent.showTask(activity);
		assertNotNull(dialog());
		// Cleared by hand, since HostTest.reset does not touch this static setting.
		SDKAgent.setUntiyZoneId(null);
	}

	@Test
	public void nativeViewShowsReplacesAndHides() throws Exception {
		Activity activity = start();
		assertTrue(SDKAgent.hasNative() && SDKAgent.hasNative(1));
		SDKAgent.setNativeBackgroundColor(Color.RED);
		// Width 300 and y 20 land in the layout params of the first content child, and the chosen
		// background colour is applied.
		SDKAgent.showNative(activity, 300, 200, 10, 20);
		View view = content(activity, 0);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
		assertEquals(300, params.width);
		assertEquals(20, params.topMargin);
		assertEquals(Color.RED, ((ColorDrawable) view.getBackground()).getColor());
		FrameLayout group = new FrameLayout(activity);
		// Showing in another group moves the same view: it leaves the content frame and takes the
		// given gravity.
		SDKAgent.showNative(group, Gravity.CENTER);
		assertNull(view.getParent());
		assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) group.getChildAt(0).getLayoutParams()).gravity);
		SDKAgent.hideNative(activity);
		assertEquals(0, group.getChildCount());
	}

	@Test
	public void customAdDataTakesFacebookThenAdmob() throws Exception {
		// Set before start so that the loads start triggers use these ids. Asking for 3 yields one
		// ad of each kind, 2 in all.
		SDKAgent.setFacebookTestId("fb-test");
		SDKAgent.setAdmobTestId("admob-test");
		start();
		List<CustomAdData> ads = SDKAgent.getCustomAdData(3);
		assertEquals(2, ads.size());
		assertNotNull(ads.get(0).nativeAd);
		assertNotNull(ads.get(1).installAd);
		assertTrue(SDKAgent.getCustomAdData("admob", 1).isEmpty());
	}

	@Test
	public void resetAdDropsLoadedAdsUntilTheNextLoad() throws Exception {
		Activity activity = start();
		SDKAgent.setMobvistaRewardId("coins");
		assertTrue(SDKAgent.hasVideo());
		// resetAd empties the loaded ads; the next onResume reloads them, and drain waits for
		// that.
		SDKAgent.resetAd();
		assertFalse(SDKAgent.hasVideo());
		SDKAgent.onResume(activity);
		drain();
		assertTrue(SDKAgent.hasVideo());
	}

	@Test
	public void bannerFillsWithSelfAdAndHides() throws Exception {
		Activity activity = start();
		SDKAgent.showBanner(activity);
		AdView banner = (AdView) content(activity, 0);
		// The width is 320 density-independent pixels converted with AdSize.density.
		assertEquals((int) (320 * AdSize.density), banner.getLayoutParams().width);
		// The fill needs the background load and the image downloads, so the test polls up to 50
		// times 100 ms, about 5 s, draining each round.
		for (int i = 0; i < 50 && banner.getBanner() == null; i++) {
			Thread.sleep(100);
			drain();
		}
		assertNotNull(banner.getBanner());
		assertSame(banner.getBanner(), banner.getChildAt(0));
		SDKAgent.hideBanner(activity);
		assertNull(banner.getParent());
	}

	@Test
	public void bannerWidthFollowsScreenDirectionAndScalesToFit() throws Exception {
		Activity activity = start();
		// With OnlineConfig's l at 1 and screen direction 1, the expected width is the screen
		// height in pixels; both values go back to 0 afterwards.
		OnlineConfig.get().l = 1;
		SDKAgent.setScreenDirection(1);
		assertEquals(AdSize.getHeightPixels(), new AdView(activity).getLayoutParams().width);
		OnlineConfig.get().l = 0;
		SDKAgent.setScreenDirection(0);
		AdView view = new AdView(activity);
		int width = view.getLayoutParams().width;
		int height = view.getLayoutParams().height;
		// A target twice as wide and four times as tall expects scale 2 and a translationX of half
		// the width, within 1 px.
		view.scaleToFit(width * 2, height * 4);
		assertEquals(2f, view.getScaleX(), 0.001f);
		assertEquals(width / 2f, view.getTranslationX(), 1f);
	}

	@Test
	public void exitDialogReportsExitAndNo() throws Exception {
		Activity activity = start();
		ExitListener exit = new ExitListener() {
			@Override
			public void onExit() {
				events.add("exit");
			}

			@Override
			public void onNo() {
				events.add("no");
			}
		};
		SDKAgent.showExit(activity, exit);
		// Positive reports onExit, negative reports onNo, and back also reports onNo; each press
		// needs a fresh showExit.
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		SDKAgent.showExit(activity, exit);
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		SDKAgent.showExit(activity, exit);
		dialog().onBackPressed();
		// Runs anything the back press queued on the main thread before the events are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[exit, no, no]", events.toString());
	}
}
