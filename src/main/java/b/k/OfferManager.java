/*
 * Serves the online config's self ads outside the network flow: a clickable icon, offer and
 * more-apps dialogs, a push notification, and NativeAdData for the host's own layouts. Tasks are
 * self ads with tasktype cpi or follow. Clicking one marks it, hands it to TaskActiveManager and
 * opens its link, and onResume lets TaskActiveManager reward finished work. Lists are rebuilt from
 * OnlineConfig on every call, a weighted random pick decides which ad appears, and one icon view
 * is shared across activities.
 */
package b.k;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.braberex.plugin.SDKAgent;
import com.braberex.plugin.data.SelfAdData;
import com.braberex.plugin.data.SelfImageInfo;
import com.braberex.plugin.listener.TaskActiveListener;
import com.braberex.plugin.self.IconClickListener;
import com.braberex.plugin.self.NativeAdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Self ads as icon, offer wall, more-apps list, push, follow tasks and native data.
 */
public class OfferManager {
	/**
	 * The host's listener, passed to TaskActiveManager on every resume.
	 */
	public static TaskActiveListener taskActivedListener;
	/**
	 * push gates showPush, and showCoins adds coin amounts to the offer dialog.
	 */
	private static boolean push = true, showCoins = true;
	/**
	 * Multiplier from an ad's coins to the shown amount: 50 coins at 1.5 shows +75.
	 */
	private static float currency = 1;
	private static String unit = "coins";
	private static View iconView;

	public static void onCreate(Activity activity) {
	}

	/**
	 * Rewards the finished tasks.
	 */
	public static void onResume(Activity activity) {
		TaskActiveManager.execute(taskActivedListener);
	}

	public static void onPause(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
		hideIcon(activity);
	}

	/**
	 * Marks the ad clicked, records it when it is a task and opens its store or web link.
	 */
	public static void click(Context context, SelfAdData ad) {
		// Set before opening, so the ad leaves tasks() even when its link fails to open.
		ad.isClick = true;
		if (isTask(ad, SDKAgent.TASK_ALL)) {
			TaskActiveManager.add(ad);
		}
		Intent i = viewIntent(ad);
		if (i != null) {
			// viewIntent adds NEW_TASK, so a non-activity context can start it; a failure to start
			// is logged instead of thrown.
			try {
				context.startActivity(i);
			} catch (Exception e) {
				ErrorLog.log("open " + ad, e);
			}
		}
	}

	/**
	 * Queues the download of every self ad's icon and images.
	 */
	public static void preload() {
		for (SelfAdData ad : OnlineConfig.get().self) {
			if (!TextUtils.isEmpty(ad.icon)) {
				ImageCache.getInstance().download(ad.getIconUrl());
			}
			if (ad.img != null) {
				for (SelfImageInfo si : ad.img) {
					// Image paths are relative to the server base.
					ImageCache.getInstance().download(ServerUrl.resolve(ServerUrl.base, si.imgurl));
				}
			}
		}
	}

	/**
	 * Shows a self ad's icon w x h at x, y in the activity's content view.
	 */
	public static void showIcon(final Activity activity, int w, int h, int x, int y, final IconClickListener l) {
		// Only ads whose icon is already on disk can appear.
		final SelfAdData ad = pick(icons());
		if (ad == null) {
			return;
		}
		if (iconView != null) {
			// The old icon is removed from whichever activity holds it, so only one icon exists.
			hideIcon((Activity) iconView.getContext());
		}
		ImageView v = new ImageView(activity);
		v.setImageBitmap(ImageCache.getInstance().bitmap(ad.getIconUrl()));
		v.setOnClickListener(view -> {
			if (l != null) {
				l.onIconClick();
			}
			click(activity, ad);
		});
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(w, h, Gravity.TOP | Gravity.LEFT);
		p.leftMargin = x;
		p.topMargin = y;
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(v, p);
		iconView = v;
	}

	/**
	 * Removes the icon shown in the activity.
	 */
	public static void hideIcon(Activity activity) {
		// A call from another activity leaves the icon where it is.
		if (iconView != null && iconView.getContext() == activity) {
			if (iconView.getParent() != null) {
				((ViewGroup) iconView.getParent()).removeView(iconView);
			}
			iconView = null;
		}
	}

	public static boolean hasIcon() {
		return !icons().isEmpty();
	}

	/**
	 * Clicks the shown icon.
	 */
	public static void iconClick() {
		if (iconView != null) {
			// performClick runs the click listener set in showIcon, so both the host's callback
			// and the ad click happen.
			iconView.performClick();
		}
	}

	/**
	 * Lists all tasks in a dialog.
	 */
	public static void showOffer(Context context) {
		showOffer(context, SDKAgent.TASK_ALL);
	}

	/**
	 * Lists the tasks of a TASK_ type in a dialog; an item clicks its ad.
	 */
	public static void showOffer(Context context, int type) {
		dialog(context, "Offers", tasks(type), showCoins);
	}

	/**
	 * A task of that TASK_ type exists.
	 */
	public static boolean hasOffer(int type) {
		return !tasks(type).isEmpty();
	}

	public static boolean hasOffer() {
		return hasOffer(SDKAgent.TASK_ALL);
	}

	/**
	 * Lists the self ads that are no task in a dialog.
	 */
	public static void showMore(Activity activity) {
		dialog(activity, "More apps", more(), false);
	}

	public static boolean hasMore() {
		return !more().isEmpty();
	}

	/**
	 * While enabled, notifies of a self ad that is no task; a tap opens its link.
	 */
	public static void showPush(Context context) {
		// When push is disabled or no non-task ad exists, nothing is shown.
		SelfAdData ad = push ? pick(more()) : null;
		if (ad == null) {
			return;
		}
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder b;
		// From Android O, a notification must name a channel, so the channel is created first.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			nm.createNotificationChannel(new NotificationChannel("braberex", "braberex", NotificationManager.IMPORTANCE_DEFAULT));
			b = new Notification.Builder(context, "braberex");
		} else {
			b = new Notification.Builder(context);
		}
		b.setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(ad.title).setContentText(ad.sdesc);
		Intent i = viewIntent(ad);
		if (i != null) {
			// Request code 0 with FLAG_UPDATE_CURRENT makes every push reuse and update one
			// PendingIntent.
			b.setContentIntent(PendingIntent.getActivity(context, 0, i,
					PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
		}
		// With the fixed id 1, each new push replaces the previous one.
		nm.notify(1, b.build());
	}

	public static boolean hasFollowTask() {
		return hasOffer(SDKAgent.TASK_FOLLOW);
	}

	public static boolean hasFollowTaskForFeature(String feature) {
		return !withFeature(tasks(SDKAgent.TASK_FOLLOW), feature).isEmpty();
	}

	/**
	 * Clicks the first task of that TASK_ type with that feature.
	 */
	public static void clickFollowTaskForFeature(String feature, int type) {
		// Unlike hasFollowTaskForFeature, this uses the caller's type rather than TASK_FOLLOW.
		List<SelfAdData> l = withFeature(tasks(type), feature);
		if (!l.isEmpty()) {
			click(ApplicationInitializer.context, l.get(0));
		}
	}

	/**
	 * A self ad of that feature, null when none.
	 */
	public static NativeAdData getNativeAdData(String feature) {
		SelfAdData ad = pick(withFeature(OnlineConfig.get().self, feature));
		return ad == null ? null : new NativeAdData(ad);
	}

	/**
	 * Any self ad, null when none.
	 */
	public static NativeAdData getNativeAdData() {
		return getNativeAdData(null);
	}

	/**
	 * Up to size distinct self ads of that feature.
	 */
	public static List<NativeAdData> getSelfNativeAdData(String feature, int size) {
		List<SelfAdData> l = withFeature(OnlineConfig.get().self, feature);
		List<NativeAdData> r = new ArrayList<NativeAdData>();
		// Each pick is removed from the list, so results are distinct; asking for 5 when only 3
		// ads match returns 3.
		while (r.size() < size && !l.isEmpty()) {
			SelfAdData ad = pick(l);
			l.remove(ad);
			r.add(new NativeAdData(ad));
		}
		return r;
	}

	public static void setOfferNotShowCoins() {
		showCoins = false;
	}

	public static void setCoinCurrency(float c) {
		currency = c;
	}

	public static float getCoinCurrency() {
		return currency;
	}

	public static void setPushEnable(boolean enable) {
		push = enable;
	}

	public static void setCoinUnit(String u) {
		unit = u;
	}

	private static boolean isTask(SelfAdData ad, int type) {
		// A cpi ad counts for every type except TASK_FOLLOW, a follow ad for every type except
		// TASK_INSTALL, and any other tasktype for none.
		return "cpi".equals(ad.tasktype) && type != SDKAgent.TASK_FOLLOW
				|| "follow".equals(ad.tasktype) && type != SDKAgent.TASK_INSTALL;
	}

	/**
	 * Unclicked self ads with a tasktype of that type; cpi ones only while not installed.
	 */
	private static List<SelfAdData> tasks(int type) {
		List<SelfAdData> l = new ArrayList<SelfAdData>();
		for (SelfAdData ad : OnlineConfig.get().self) {
			// Clicked tasks drop out for the rest of the process, and cpi tasks also drop out once
			// their package is installed.
			if (isTask(ad, type) && !ad.isClick && !("cpi".equals(ad.tasktype) && installed(ad.pkgname))) {
				l.add(ad);
			}
		}
		return l;
	}

	private static List<SelfAdData> more() {
		List<SelfAdData> l = new ArrayList<SelfAdData>();
		for (SelfAdData ad : OnlineConfig.get().self) {
			// Ads with any tasktype, even an unknown one, are left out.
			if (TextUtils.isEmpty(ad.tasktype)) {
				l.add(ad);
			}
		}
		return l;
	}

	/**
	 * The self ads whose icon is held.
	 */
	static List<SelfAdData> icons() {
		List<SelfAdData> l = new ArrayList<SelfAdData>();
		for (SelfAdData ad : OnlineConfig.get().self) {
			// Ads without an icon name are skipped before any URL is built.
			if (!TextUtils.isEmpty(ad.icon) && ImageCache.getInstance().has(ad.getIconUrl())) {
				l.add(ad);
			}
		}
		return l;
	}

	/**
	 * The ads of that feature, all when it is null.
	 */
	private static List<SelfAdData> withFeature(List<SelfAdData> ads, String feature) {
		List<SelfAdData> l = new ArrayList<SelfAdData>();
		for (SelfAdData ad : ads) {
			if (feature == null || feature.equals(ad.feature)) {
				l.add(ad);
			}
		}
		return l;
	}

	static boolean installed(String pkg) {
		try {
			// The lookup throws when the package is absent, and that throw becomes false.
			ApplicationInitializer.context.getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Random by weight (null counts as 1), null for an empty list.
	 */
	private static SelfAdData pick(List<SelfAdData> ads) {
		int total = 0;
		for (SelfAdData ad : ads) {
			total += weight(ad);
		}
		// With weights 2, null and 0 the total is 3: r of 0 or 1 picks the first ad, r of 2 the
		// second, and the weight-0 ad is never picked.
		int r = total > 0 ? new Random().nextInt(total) : 0;
		for (SelfAdData ad : ads) {
			if ((r -= weight(ad)) < 0) {
				return ad;
			}
		}
		// Reached only for an empty list or when every weight is 0 (total 0, r 0); the result is
		// then null or the first ad.
		return ads.isEmpty() ? null : ads.get(0);
	}

	private static int weight(SelfAdData ad) {
		// Negative weights count as 0.
		return ad.weight == null ? 1 : Math.max(ad.weight, 0);
	}

	/**
	 * The view intent of the ad's store link, else its web link; null when it has none.
	 */
	private static Intent viewIntent(SelfAdData ad) {
		// The store URL wins when it is set; an empty one falls back to weburl.
		String u = ad.market != null && !TextUtils.isEmpty(ad.market.url) ? ad.market.url : ad.weburl;
		return TextUtils.isEmpty(u) ? null
				: new Intent(Intent.ACTION_VIEW, Uri.parse(u)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	private static void dialog(final Context context, String title, final List<SelfAdData> ads, boolean coins) {
		// An empty list shows no dialog at all.
		if (ads.isEmpty()) {
			return;
		}
		CharSequence[] items = new CharSequence[ads.size()];
		for (int i = 0; i < items.length; i++) {
			SelfAdData ad = ads.get(i);
			// Title Game, 40 coins, currency 0.5 and unit gems give "Game  +20 gems".
			items[i] = coins ? ad.title + "  +" + Math.round(ad.coins * currency) + " " + unit : ad.title;
		}
		// The item index maps back into the same list the labels were built from.
		new AlertDialog.Builder(context).setTitle(title).setItems(items, (d, which) -> click(context, ads.get(which))).show();
	}
}
