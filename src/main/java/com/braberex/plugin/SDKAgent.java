/*
 * Static front door to the SDK. Most methods log the call and its arguments through Logger, then
 * forward to one b.k manager. Ad display and ad queries go to AdManager; icons, offers, native
 * data and coin settings go to OfferManager; remote parameters and geo go to ControlManager. Plain
 * settings are written straight into Config static fields. The lifecycle methods pass each
 * Activity callback to the managers in a fixed order, and SessionTimer gets a timestamp on resume,
 * pause, destroy and exit.
 */
package com.braberex.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import b.k.ActivityTracker;
import b.k.AdCache;
import b.k.AdManager;
import b.k.ApplicationInitializer;
import b.k.Config;
import b.k.ControlManager;
import b.k.Logger;
import b.k.OfferManager;
import b.k.SessionTimer;
import b.k.TaskActiveManager;

import com.braberex.plugin.ads.data.CustomAdData;
import com.braberex.plugin.plugin.AdType;
import com.braberex.plugin.self.NativeAdData;

import java.util.List;

public final class SDKAgent extends AdType {
	public static final int TASK_ALL = 0;
	public static final int TASK_INSTALL = 1;
	public static final int TASK_FOLLOW = 2;

	/**
	 * Codes for the type argument of showInterstitial. Each overload without a type argument
	 * passes SHOW_NONE (0), except the delayMill overload, which passes no type at all.
	 */
	public static final int SHOW_NONE = 0;
	public static final int SHOW_BEFORE = 1;
	public static final int SHOW_AFTER = 2;
	
	public static void init() {
		ControlManager.init();
		AdManager.init();
	}
	
	/**
	 * Passes the Activity's creation to four receivers in this order: ControlManager,
	 * OfferManager, AdManager, then ActivityTracker. Unlike onResume and onPause, it records no
	 * SessionTimer timestamp.
	 */
	public static void onCreate(Activity activity) {
		Logger.logCall("onCreate");
		ControlManager.onCreate(activity);
		OfferManager.onCreate(activity);
		AdManager.onCreate(activity);
		ActivityTracker.onCreate(activity);
	}
	
	public static void onResume(Activity activity) {
		Logger.logCall("onResume");
		// The current wall-clock time is stamped in SessionTimer before any manager runs. onPause,
		// onDestroy and exit stamp the same way, so the timer gets one timestamp for each of these
		// transitions.
		SessionTimer.getInstance().record(System.currentTimeMillis());
		ControlManager.onResume(activity);
		OfferManager.onResume(activity);
		AdManager.onResume(activity);
		ActivityTracker.onResume(activity);
	}
	
	public static void onPause(Activity activity) {
		Logger.logCall("onPause");
		SessionTimer.getInstance().record(System.currentTimeMillis());
		ControlManager.onPause(activity);
		OfferManager.onPause(activity);
		AdManager.onPause(activity);
		ActivityTracker.onPause(activity);
	}
	
	/**
	 * Only ControlManager, OfferManager and AdManager receive the destroy event, after the
	 * timestamp. ActivityTracker is not called here, unlike in onCreate, onResume and onPause.
	 */
	public static void onDestroy(Activity activity) {
		Logger.logCall("onDestroy");
		SessionTimer.getInstance().record(System.currentTimeMillis());
		ControlManager.onDestroy(activity);
		OfferManager.onDestroy(activity);
		AdManager.onDestroy(activity);
	}
	
	public static void showInterstitialGift(String page) {
		Logger.logCall("showInterstitialGift");
		Logger.logInfo("page=" + page);
		AdManager.showInterstitialGift(page);
	}

	public static boolean hasInterstitialGift(String page) {
		Logger.logCall("hasInterstitialGift");
		Logger.logInfo("page=" + page);
		return AdManager.hasInterstitialGift(page);
	}
	
	/**
	 * This calls showInterstitial(page, SHOW_NONE), which logs again, so a single call writes the
	 * showInterstitial line and the page line twice.
	 */
	public static void showInterstitial(String page) {
		Logger.logCall("showInterstitial");
		Logger.logInfo("page=" + page);
		showInterstitial(page, SHOW_NONE);
	}

    /**
     * page and the type code reach AdManager unchanged. No range check is made here, so any int,
     * not just SHOW_NONE to SHOW_AFTER, is passed on.
     */
    public static void showInterstitial(String page, int type) {
        Logger.logCall("showInterstitial");
        Logger.logInfo("page=" + page);
        Logger.logInfo("type=" + type);
        AdManager.showInterstitial(page, type);
    }

	/**
	 * This delegates to the four-argument overload with SHOW_NONE, so each of the three log lines
	 * is written twice per call.
	 */
	public static void showInterstitial(boolean isGap, int startPos, String page) {
		Logger.logCall("showInterstitial");
		Logger.logInfo("isGap=" + isGap);
		Logger.logInfo("startpos=" + startPos);
		Logger.logInfo("page=" + page);
		showInterstitial(isGap, startPos, page, SHOW_NONE);
	}

	public static void showInterstitial(boolean isGap, int startPos, String page, int type) {
		Logger.logCall("showInterstitial");
		Logger.logInfo("isGap=" + isGap);
		Logger.logInfo("startpos=" + startPos);
        Logger.logInfo("page=" + page);
		Logger.logInfo("type=" + type);
		AdManager.showInterstitial(isGap, startPos, page, type);
	}
	
	public static boolean hasInterstitial(String page) {
		Logger.logCall("hasInterstitial");
		Logger.logInfo("page=" + page);
		return AdManager.hasInterstitial(page);
	}

	public static void showVideo() {
		Logger.logCall("showVideo");
		AdManager.showVideo();
	}
	
	/**
	 * It logs the result before returning it. The other has methods in this class return the
	 * manager's answer without logging it.
	 */
	public static boolean hasVideo() {
		Logger.logCall("hasVideo");
		boolean hasVideo = AdManager.hasVideo();
		Logger.logInfo("hasVideo = " + hasVideo);
		return hasVideo;
	}
	
	/**
	 * width, height, x and y are each logged on their own line, then passed with the Activity to
	 * AdManager in that same order.
	 */
	public static void showNative(Activity activity, int width, int height, int x, int y) {
		Logger.logCall("showNative");
		Logger.logInfo("width=" + width);
		Logger.logInfo("height=" + height);
		Logger.logInfo("x=" + x);
		Logger.logInfo("y=" + y);
		AdManager.showNative(activity, width, height, x, y);
	}
	
	/**
	 * The gravity value is logged under the label "type=", not "gravity=".
	 */
	public static void showNative(ViewGroup group, int gravity) {
		Logger.logCall("showNative");
		Logger.logInfo("type=" + gravity);
		AdManager.showNative(group, gravity);
	}

    public static void hideNative(Activity activity) {
        Logger.logCall("hideNative");
        AdManager.hideNative(activity);
    }

    public static void hideInterstitial(Activity activity) {
        Logger.logCall("hideInterstitial");
        AdManager.hideInterstitial(activity);
    }

    /**
     * The id argument is logged under the label "type=".
     */
    public static boolean hasNative(int id) {
        Logger.logCall("hasNative");
        Logger.logInfo("type=" + id);
        return AdManager.hasNative(id);
    }
	
	public static boolean hasNative() {
		Logger.logCall("hasNative");
		return AdManager.hasNative();
	}
	
	public static void showBanner(Activity activity, int gravity) {
		Logger.logCall("showBanner");
		Logger.logInfo("gravity=" + gravity);
		AdManager.showBanner(activity, gravity);
	}

    /**
     * Without a gravity argument, placement is left to AdManager's one-argument showBanner.
     */
    public static void showBanner(Activity activity) {
        Logger.logCall("showBanner");
        AdManager.showBanner(activity);
    }

	public static void hideBanner(Activity activity) {
		Logger.logCall("hideBanner");
		AdManager.hideBanner(activity);
	}
	
	/**
	 * The parameter is the ads-package ExitListener, so an implementation of the top-level
	 * com.braberex.plugin.ExitListener can be passed here too.
	 */
	public static void showExit(Activity activity, com.braberex.plugin.ads.listener.ExitListener listener) {
		Logger.logCall("showExit");
		AdManager.showExit(activity, listener);
	}
	
	/**
	 * The icon, offer and "more" methods from here to hasMore go to OfferManager rather than
	 * AdManager.
	 */
	public static void hideIcon(Activity activity) {
		Logger.logCall("hideIcon");
		OfferManager.hideIcon(activity);
	}
	
	/**
	 * The listener is handed to OfferManager together with the geometry, and this class keeps no
	 * reference to it.
	 */
	public static void showIcon(Activity activity, int width, int height, int x, int y,
			com.braberex.plugin.self.IconClickListener listener) {
		Logger.logCall("showIcon");
		Logger.logInfo("width=" + width);
		Logger.logInfo("height=" + height);
		Logger.logInfo("x=" + x);
		Logger.logInfo("y=" + y);
		OfferManager.showIcon(activity, width, height, x, y, listener);
	}
	
	public static boolean hasIcon() {
		Logger.logCall("hasIcon");
		return OfferManager.hasIcon();
	}
	
	public static void iconClick() {
		Logger.logCall("iconClick");
		OfferManager.iconClick();
	}
	
	public static void showOffer(Context context) {
		Logger.logCall("showOffer");
		OfferManager.showOffer(context);
	}

	public static void showOffer(Context context, int type) {
		Logger.logCall("showOffer");
		OfferManager.showOffer(context, type);
	}

	public static boolean hasOffer(int type) {
		Logger.logCall("hasOffer");
		return OfferManager.hasOffer(type);
	}
	
	public static boolean hasOffer() {
		Logger.logCall("hasOffer");
		return OfferManager.hasOffer();
	}
	
	public static void showMore(Activity activity) {
		Logger.logCall("showMore");
		OfferManager.showMore(activity);
	}
	
	public static boolean hasMore() {
		Logger.logCall("hasMore");
		return OfferManager.hasMore();
	}
	
	/**
	 * From here to clickFollowTaskForFeature, the push and follow-task methods forward without
	 * writing any log line.
	 */
	public static void showPush(Context context) {
		OfferManager.showPush(context);
	}
	
	public static boolean hasFollowTask() {
		return OfferManager.hasFollowTask();
	}

    public static boolean hasFollowTaskForFeature(String feature) {
        return OfferManager.hasFollowTaskForFeature(feature);
    }
	
	public static void clickFollowTaskForFeature(String feature, int type) {
		OfferManager.clickFollowTaskForFeature(feature, type);
	}
	
	/**
	 * The feature string is logged under the label "page=".
	 */
	public static NativeAdData getNativeAdData(String feature) {
		Logger.logCall("getNativeAdData");
		Logger.logInfo("page=" + feature);
		return OfferManager.getNativeAdData(feature);
	}

    /**
     * The feature is logged as "entry=". size is the requested count and is passed to OfferManager
     * with no bound check here, so zero or a negative value also reaches it.
     */
    public static List<NativeAdData> getSelfNativeAdData(String feature, int size) {
        Logger.logCall("getSelfNativeAdData");
        Logger.logInfo("entry=" + feature);
        Logger.logInfo("size=" + size);
        return OfferManager.getSelfNativeAdData(feature, size);
    }

    public static NativeAdData getNativeAdData() {
		Logger.logCall("getNativeAdData");
		return OfferManager.getNativeAdData();
	}
	
	public static void setOfferNotShowCoins() {
		Logger.logCall("setOfferNotShowCoins");
		OfferManager.setOfferNotShowCoins();
	}
	
	/**
	 * The float rate goes to OfferManager, and getCoinCurrency asks OfferManager for the current
	 * value rather than caching it here.
	 */
	public static void setCoinCurrency(float currency) {
		Logger.logCall("setCoinCurrency");
		Logger.logInfo("exchange=" + currency);
		OfferManager.setCoinCurrency(currency);
	}
	
	public static float getCoinCurrency() {
		Logger.logCall("getCoinCurrency");
		return OfferManager.getCoinCurrency();
	}
	
	public static void setPushEnable(boolean enable) {
		Logger.logCall("setPushEnable");
		Logger.logInfo("enable=" + enable);
		OfferManager.setPushEnable(enable);
	}

	public static void setCoinUnit(String unit) {
		Logger.logCall("setCoinUnit");
		Logger.logInfo("currencyUnit=" + unit);
		OfferManager.setCoinUnit(unit);
	}
	
	public static boolean isDelay() {
		Logger.logCall("isDelay");
		return AdManager.isDelay();
	}
	
	/**
	 * The timestamp and ActivityTracker.onExit come before killProcess because killing its own
	 * process ends this code, and nothing after that call runs. No further Activity callbacks,
	 * such as onDestroy, reach the SDK after this.
	 */
	public static void exit(Context context) {
		Logger.logCall("exit");
		SessionTimer.getInstance().record(System.currentTimeMillis());
		ActivityTracker.onExit(context);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	/**
	 * The return value is an int rather than a boolean. Its possible values come from AdManager.
	 */
	public static int hasVideoOrTask() {
		return AdManager.hasVideoOrTask();
	}
	
	public static void showTask(Activity activity) {
		AdManager.showTask(activity);
	}
	
	/**
	 * The setters from here to setMobvistaRewardId write directly into static Config fields
	 * without validation. A value only affects code that reads Config after the write.
	 */
	public static void setNativeBackgroundColor(int color) {
		Config.nativeBackgroundColor = color;
	}
	
	public static void setFacebookTestId(String testId) {
		Config.facebookTestId = testId;
	}
	
	public static void setAdmobTestId(String testId) {
		Config.admobTestId = testId;
	}
	
	/**
	 * setLevel is the only one of these Config setters that logs its value.
	 */
	public static void setLevel(int level) {
		Logger.logInfo("current level = " + level);
		Config.level = level;
	}

	public static void setScreenDirection(int direction) {
		Config.screenDirection = direction;
	}
	
	public static void setHomeShowInterstitial(boolean show) {
		Config.homeShowInterstitial = show;
	}

	public static void setUmengAnalyticsType(int type) {
		Config.umengAnalyticsType = type;
	}

	public static void setFacebookAnalytics(boolean enable) {
		Config.facebookAnalytics = enable;
	}

	public static void setUntiyZoneId(String zoneId) {
		Config.untiyZoneId = zoneId;
	}
	
	public static void setMobvistaRewardId(String mobvistaRewardId) {
		Config.mobvistaRewardId = mobvistaRewardId;
	}
	
	/**
	 * This is the one method in this class that hands an AdListener to AdManager.
	 */
	public static void setAdListener(com.braberex.plugin.ads.AdListener listener) {
		AdManager.setAdListener(listener);
	}

	/**
	 * getCheckCtrl, getCheckResult and updateGeo call ControlManager without logging, unlike the
	 * getter methods below them.
	 */
	public static boolean getCheckCtrl() {
		return ControlManager.checkCtrl();
	}

	public static boolean getCheckCtrl(String packageName) {
		return ControlManager.checkCtrl(packageName);
	}

	public static boolean getCheckResult() {
		return ControlManager.checkResult();
	}

	public static void updateGeo() {
		ControlManager.updateGeo();
	}

	public static String getOnlineParam(String key) {
		Logger.logCall("getOnlineParam");
		Logger.logInfo("key=" + key);
		return ControlManager.getOnlineParam(key);
	}

	public static String getGeo() {
		Logger.logCall("getGeo");
		return ControlManager.getGeo();
	}

	public static String getAreaCode() {
		Logger.logCall("getAreaCode");
		return ControlManager.getAreaCode();
	}
	
	public static void setDebug(boolean b) {
		Logger.logCall("setDebug");
		Logger.logInfo("isDebug=" + b);
		ControlManager.setDebug(b);
	}

    /**
     * The listener goes straight to TaskActiveManager. The no-argument overload below passes null
     * in its place.
     */
    public static void exeActiveTaskReward(com.braberex.plugin.listener.TaskActiveListener listener) {
        TaskActiveManager.execute(listener);
    }

    public static void exeActiveTaskReward() {
        TaskActiveManager.execute(null);
    }

    /**
     * This assigns OfferManager's public static field directly, replacing any listener set before.
     */
    public static void setTaskActivedListener(com.braberex.plugin.listener.TaskActiveListener listener) {
        OfferManager.taskActivedListener = listener;
    }

    public static void setTransparentNavBar(boolean b) {
        AdManager.setTransparentNavBar(b);
    }

    /**
     * The overloads from here to showVideo(Activity, AdListener) take an Activity, and some also
     * take an AdListener, but they forward only the page, type or position arguments to the
     * overloads above.
     */
    public static void showInterstitialGift(Activity activity, String page) {
        SDKAgent.showInterstitialGift(page);
    }

    public static void showInterstitialGift(Activity activity, String page, com.braberex.plugin.ads.AdListener listener) {
        SDKAgent.showInterstitialGift(page);
    }

    public static void showInterstitial(Activity activity, String page) {
        SDKAgent.showInterstitial(page, SHOW_NONE);
    }

    public static void showInterstitial(Activity activity, String page, com.braberex.plugin.ads.AdListener listener, int type) {
        SDKAgent.showInterstitial(page, type);
    }

    public static void showInterstitial(Activity activity, boolean isGap, int startPos, String page,
            com.braberex.plugin.ads.AdListener listener) {
        SDKAgent.showInterstitial(isGap, startPos, page);
    }

    /**
     * This is the only interstitial overload with a delay. It calls AdManager's four-argument form
     * directly and passes no SHOW_ type.
     */
    public static void showInterstitial(boolean isGap, int startPos, int delayMill, String page) {
        Logger.logCall("showInterstitial");
        Logger.logInfo("isGap=" + isGap);
        Logger.logInfo("startpos=" + startPos);
        Logger.logInfo("delayMill=" + delayMill);
        Logger.logInfo("page=" + page);
        AdManager.showInterstitial(isGap, startPos, delayMill, page);
    }

    public static void showVideo(Activity activity, com.braberex.plugin.ads.AdListener listener) {
        SDKAgent.showVideo();
    }

    public static void setNoActivity(boolean b) {
        Config.noActivity = b;
    }

    /**
     * Clears AdCache. No other method in this class touches AdCache.
     */
    public static void resetAd() {
        AdCache.clear();
    }

    public static List<CustomAdData> getCustomAdData(int type) {
        return AdManager.getCustomAdData(type);
    }

    public static List<CustomAdData> getCustomAdData(String tag, int type) {
        return AdManager.getCustomAdData(tag, type);
    }

    public static void setVersionCheckEnable(boolean b) {
        AdManager.setVersionCheckEnable(b);
    }

    /**
     * Hands the Application to ApplicationInitializer. It is the only method in this class that
     * takes an Application.
     */
    public static void applicationOnCreate(Application application) {
        ApplicationInitializer.onCreate(application);
    }
}
