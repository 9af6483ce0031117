/*
 * Drives every ad the host shows. load() fetches the configured network ads into AdCache and
 * queues the self-ad images, and the show methods put self ads on the top activity that
 * ActivityTracker reports. Interstitials, gifts and the exit prompt are AlertDialogs holding a
 * SelfAdView; native and banner ads are views added to the activity's content frame. All state is
 * static and shared: one interstitial dialog, one update dialog, one banner and one native view at
 * a time, so each show first removes the one before it. The host forwards its lifecycle calls
 * here, and the AdListener hears shows, closes and rewards.
 */
package b.k;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.braberex.plugin.SDKAgent;
import com.braberex.plugin.ads.AdListener;
import com.braberex.plugin.ads.canvas.view.AdView;
import com.braberex.plugin.ads.data.CustomAdData;
import com.braberex.plugin.ads.listener.ExitListener;
import com.braberex.plugin.data.SelfAdData;
import com.braberex.plugin.data.SelfImageInfo;
import com.braberex.plugin.plugin.AdType;
import com.mobvista.msdk.out.MVRewardVideoHandler;
import com.mobvista.msdk.out.RewardVideoListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the network ads and shows the interstitial, gift, video, native, banner and exit ads.
 */
public class AdManager {
	private static AdListener listener;
	private static boolean versionCheck;
	private static boolean transparentNavBar;
	private static AlertDialog dialog;
	private static AlertDialog update;
	private static AdView banner;
	private static View nativeView;
	/**
	 * Number of gap-form interstitial requests per page name in this process; it is never reset,
	 * so startPos counts from the page's first call.
	 */
	private static final Map<String, Integer> counts = new HashMap<String, Integer>();
	/**
	 * Time of the last interstitial or gift dialog, zero until the first show, which makes the
	 * elapsed time very large for the first gap check.
	 */
	private static long lastShow;
	/**
	 * Written on the caller's thread and cleared on the main thread, hence volatile.
	 */
	private static volatile boolean delay;

	/**
	 * Rewards only a placement that was watched to the end; skipped or errored finishes give
	 * nothing.
	 */
	private static final IUnityAdsListener unityListener = (placementId, result) -> {
		if (result == UnityAds.FinishState.COMPLETED) {
			rewarded("unity");
		}
	};

	/**
	 * Only a complete view rewards; the reward name and amount from Mobvista are not used.
	 */
	private static final RewardVideoListener mobvistaListener = (isCompleteView, rewardName, rewardAmount) -> {
		if (isCompleteView) {
			rewarded("mobvista");
		}
	};

	/**
	 * Queues the load after the config fetch.
	 */
	public static void init() {
		Threads.background.execute(AdManager::load);
	}

	/**
	 * Loads each configured network ad that is not loaded yet, then the self ads' images.
	 */
	public static void load() {
		// Read once so every slot in this pass sees the same activity; unity and mobvista need one
		// and are skipped when nothing is on top, so a later load can retry them.
		Activity top = ActivityTracker.top();
		for (AdSlot s : OnlineConfig.get().ads) {
			// Nameless slots and networks already in AdCache are skipped, so the load that every
			// resume triggers starts each network only once until its ad is taken out.
			if (s.name == null || AdCache.get(s.name) != null) {
				continue;
			}
			try {
				// Facebook and AdMob load with the application context and put their ads into
				// AdCache themselves.
				if ("facebook".equals(s.name)) {
					FacebookNative.getInstance().load(ApplicationInitializer.context, s.id);
				} else if ("admob".equals(s.name)) {
					AdmobNative.getInstance().load(ApplicationInitializer.context, s.id);
				} else if ("unity".equals(s.name) && top != null) {
					UnityAds.initialize(top, s.id, unityListener);
					// The slot itself goes into AdCache under unity so later loads skip the
					// network; readiness is asked of UnityAds directly.
					AdCache.put(s.name, s);
				} else if ("mobvista".equals(s.name) && top != null) {
					MVRewardVideoHandler handler = new MVRewardVideoHandler(top, s.id);
					handler.setRewardVideoListener(mobvistaListener);
					handler.load();
					// Cached so hasVideo and showVideo can query and show this handler.
					AdCache.put(s.name, handler);
				}
			} catch (Throwable t) {
				ErrorLog.log("load " + s.name, t);
			}
		}
		// Runs on every load, but ImageCache skips images already on disk.
		OfferManager.preload();
	}

	/**
	 * Offers the update when the config names a newer version of the app.
	 */
	public static void onCreate(final Activity activity) {
		try {
			// Needs both the host's opt-in and a config version above this install's versionCode;
			// config 12 against installed 11 shows the dialog, while 11 against 11 does not.
			if (versionCheck && OnlineConfig.get().version > activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), 0).versionCode) {
				update = new AlertDialog.Builder(activity).setTitle("Update")
						.setMessage("A new version is available.")
						.setPositiveButton("Update", (d, w) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + activity.getPackageName()))
								.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
						.setNegativeButton("Later", null).show();
			}
		} catch (Exception e) {
			ErrorLog.log("version check", e);
		}
	}

	/**
	 * Once the activity is on top (ActivityTracker hears of the resume after this call), reloads
	 * missing ads and, at the start of a session, shows the home interstitial.
	 */
	public static void onResume(Activity activity) {
		// Evaluated now, at resume time, rather than when the posted task runs.
		final boolean home = Config.homeShowInterstitial && SessionTimer.getInstance().isNewSession();
		// Runs after the current main-thread message, by which time the tracker has recorded the
		// new top; init then moves the load onto the background thread.
		Threads.main.post(() -> {
			init();
			if (home) {
				showInterstitial("home", SDKAgent.SHOW_NONE);
			}
		});
	}

	public static void onPause(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
		// The interstitial dialog is dismissed whichever activity owns it, while the banner and
		// native view are removed only when they belong to this activity.
		hideInterstitial(activity);
		if (update != null) {
			update.dismiss();
			update = null;
		}
		if (banner != null && banner.getContext() == activity) {
			hideBanner(activity);
		}
		if (nativeView != null && nativeView.getContext() == activity) {
			hideNative(activity);
		}
	}

	private static AdSlot slot(String page) {
		AdSlot slot = AdSlotPicker.getInstance().pick(AdType.TYPE_INTERSTITIAL, page);
		// A slot is usable only when it names a network, the host's level is at least the config's
		// level, and an activity is on top to hold the dialog; level 3 against a config level of 5
		// gives null.
		return slot.name != null && Config.level >= OnlineConfig.get().level && ActivityTracker.top() != null ? slot : null;
	}

	/**
	 * The first self ad with a held image, on the page unless page is null.
	 */
	private static SelfAdData loaded(String page) {
		for (SelfAdData ad : OnlineConfig.get().self) {
			if ((page == null || page.equals(ad.page)) && ad.isLoad()) {
				return ad;
			}
		}
		return null;
	}

	private static void show(final AdSlot slot, SelfAdData ad, SelfImageInfo image) {
		Activity top = ActivityTracker.top();
		// Only one interstitial dialog exists; dismissing the shown one also fires its close
		// callback to the listener.
		hideInterstitial(top);
		// The dismiss listener reports a close whatever ends the dialog: the Close button, back,
		// or hideInterstitial.
		dialog = new AlertDialog.Builder(top).setView(new SelfAdView(top, ad, image)).setPositiveButton("Close", null)
				.setOnDismissListener(d -> {
					if (listener != null) {
						listener.onAdClosed(slot);
					}
				}).show();
		// Set after show() has created the dialog's window.
		if (transparentNavBar) {
			dialog.getWindow().setNavigationBarColor(Color.TRANSPARENT);
		}
		// Stamped on every show, gifts included, so gifts also count against the interstitial gap.
		lastShow = System.currentTimeMillis();
		if (listener != null) {
			listener.onAdShow(slot);
		}
	}

	public static void showInterstitial(String page, int type) {
		Logger.logInfo("interstitial type=" + type);
		AdSlot slot = slot(page);
		// Any loaded self ad serves here whatever the page; the page only chooses the slot passed
		// to the listener.
		SelfAdData ad = loaded(null);
		if (slot != null && ad != null) {
			// A screenDirection of 0 takes a random image of type p; any other value takes the
			// landscape image.
			show(slot, ad, Config.screenDirection == 0 ? ad.getRandomImageByType("p") : ad.getLandscapeImage());
		}
	}

	/**
	 * Counts the calls of the page; false while the count is at most startPos, or with isGap while
	 * the last interstitial is younger than the configured gap.
	 */
	private static boolean due(boolean isGap, int startPos, String page) {
		Integer n = counts.get(page);
		// Counts before testing: with startPos 2, the first and second calls return false and the
		// third may show.
		n = n == null ? 1 : n + 1;
		counts.put(page, n);
		// Gap example: refreshSeconds 30 and a show 20 000 ms ago gives 20000 < 30000, so nothing
		// shows; at 31 000 ms the ad is due.
		return n > startPos && !(isGap
				&& System.currentTimeMillis() - lastShow < OnlineConfig.get().refreshSeconds(AdType.TYPE_INTERSTITIAL) * 1000L);
	}

	public static void showInterstitial(boolean isGap, int startPos, String page, int type) {
		if (due(isGap, startPos, page)) {
			showInterstitial(page, type);
		}
	}

	/**
	 * As the gap form, but shows after delayMill; isDelay() is true until then.
	 */
	public static void showInterstitial(boolean isGap, int startPos, int delayMill, final String page) {
		if (due(isGap, startPos, page)) {
			// Set before posting so isDelay is true at once; the page count is already spent even
			// though the show comes later.
			delay = true;
			Threads.main.postDelayed(() -> {
				delay = false;
				// After the wait, the slot, top activity and loaded ad are checked again, so the
				// show can still be skipped.
				showInterstitial(page, SDKAgent.SHOW_NONE);
			}, delayMill);
		}
	}

	public static boolean isDelay() {
		return delay;
	}

	public static boolean hasInterstitial(String page) {
		return slot(page) != null && loaded(null) != null;
	}

	public static void hideInterstitial(Activity activity) {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	public static void setTransparentNavBar(boolean b) {
		transparentNavBar = b;
	}

	/**
	 * Shows the self ad of the page as an interstitial.
	 */
	public static void showInterstitialGift(String page) {
		SelfAdData ad = loaded(page);
		// The gift uses the page's slot even when that slot is nameless, so the listener can
		// receive a slot whose name is null.
		if (ad != null && ActivityTracker.top() != null) {
			show(AdSlotPicker.getInstance().pick(AdType.TYPE_INTERSTITIAL, page), ad, ad.getRandomImage());
		}
	}

	public static boolean hasInterstitialGift(String page) {
		return loaded(page) != null;
	}

	private static void rewarded(String name) {
		if (listener != null) {
			// A new video slot carries the network name to the listener.
			listener.onRewarded(new AdSlot(name, AdType.TYPE_VIDEO));
		}
	}

	public static boolean hasVideo() {
		Object handler = AdCache.get("mobvista");
		// Unity is asked by Config.untiyZoneId, not by the id in the config slot.
		return UnityAds.isReady(Config.untiyZoneId)
				|| handler instanceof MVRewardVideoHandler && ((MVRewardVideoHandler) handler).isReady();
	}

	/**
	 * Shows the first ready video; a completed view rewards through the listener.
	 */
	public static void showVideo() {
		Object handler = AdCache.get("mobvista");
		if (UnityAds.isReady(Config.untiyZoneId)) {
			UnityAds.show(ActivityTracker.top(), Config.untiyZoneId);
		} else if (handler instanceof MVRewardVideoHandler && ((MVRewardVideoHandler) handler).isReady()) {
			// Taken out of AdCache before showing so the next load() creates and loads a new
			// handler.
			AdCache.remove("mobvista");
			((MVRewardVideoHandler) handler).show(Config.mobvistaRewardId);
		}
	}

	/**
	 * 1 with a video, 2 with an offer task, else 0.
	 */
	public static int hasVideoOrTask() {
		// Video comes before offers: with no video and one open task the result is 2.
		return hasVideo() ? 1 : OfferManager.hasOffer() ? 2 : 0;
	}

	public static void showTask(Activity activity) {
		OfferManager.showOffer(activity, SDKAgent.TASK_ALL);
	}

	private static View nativeView(Context context) {
		SelfAdData ad = loaded(null);
		if (ad == null) {
			return null;
		}
		// Only one native view exists; the previous one is removed from its parent first, whatever
		// activity holds it.
		hideNative(null);
		nativeView = new SelfAdView(context, ad, ad.getRandomImageByNative());
		nativeView.setBackgroundColor(Config.nativeBackgroundColor);
		return nativeView;
	}

	/**
	 * Shows a self ad w x h at margins x, y in the activity's content view.
	 */
	public static void showNative(Activity activity, int width, int height, int x, int y) {
		View view = nativeView(activity);
		if (view != null) {
			// Top-left gravity makes the margins place the view at x, y inside the content frame.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.LEFT);
			params.leftMargin = x;
			params.topMargin = y;
			((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
		}
	}

	public static void showNative(ViewGroup group, int gravity) {
		View view = nativeView(group.getContext());
		if (view != null) {
			group.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
		}
	}

	public static void hideNative(Activity activity) {
		if (nativeView != null && nativeView.getParent() != null) {
			((ViewGroup) nativeView.getParent()).removeView(nativeView);
		}
		// Cleared even when it was not attached, so the next show starts fresh.
		nativeView = null;
	}

	public static boolean hasNative() {
		return loaded(null) != null;
	}

	public static boolean hasNative(int id) {
		return hasNative();
	}

	public static List<CustomAdData> getCustomAdData(int count) {
		return CustomAdData.getNativeData(null, count);
	}

	public static List<CustomAdData> getCustomAdData(String tag, int count) {
		return CustomAdData.getNativeData(tag, count);
	}

	/**
	 * Adds a banner of its own size to the activity's content view, replacing the last one.
	 */
	public static void showBanner(Activity activity, int gravity) {
		// Removes the current banner from whatever activity holds it, so only one banner exists.
		hideBanner(activity);
		banner = new AdView(activity);
		// Reuses the width and height from the AdView's own layout params and changes only the
		// gravity.
		ViewGroup.LayoutParams size = banner.getLayoutParams();
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner,
				new FrameLayout.LayoutParams(size.width, size.height, gravity));
	}

	public static void showBanner(Activity activity) {
		showBanner(activity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	}

	public static void hideBanner(Activity activity) {
		if (banner != null && banner.getParent() != null) {
			((ViewGroup) banner.getParent()).removeView(banner);
		}
		banner = null;
	}

	/**
	 * Asks before leaving, with a self ad when one is loaded: Exit calls onExit, Cancel or back onNo.
	 */
	public static void showExit(Activity activity, final ExitListener l) {
		SelfAdData ad = loaded(null);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Exit?")
				.setPositiveButton("Exit", (d, w) -> l.onExit())
				.setNegativeButton("Cancel", (d, w) -> l.onNo())
				.setOnCancelListener(d -> l.onNo());
		if (ad != null) {
			builder.setView(new SelfAdView(activity, ad, ad.getRandomImageByExit()));
		}
		builder.show();
	}

	public static void setAdListener(AdListener l) {
		listener = l;
	}

	public static void setVersionCheckEnable(boolean b) {
		versionCheck = b;
	}
}
