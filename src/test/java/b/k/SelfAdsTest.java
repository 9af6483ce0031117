/*
 * Drives the self-ad features through SDKAgent against the stub server's ads. It checks what opens
 * through Robolectric's queue of started activities, dialog items and notifications. The task
 * tests also write and read the same braberex_tasks file that TaskActiveManager uses.
 */
package b.k;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import com.braberex.plugin.SDKAgent;
import com.braberex.plugin.data.SelfAdData;
import com.braberex.plugin.data.SelfImageInfo;
import com.braberex.plugin.data.TaskAdData;
import com.braberex.plugin.self.NativeAdData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Icon, offer wall, more apps, push, follow tasks, native data and task rewards.
 */
public class SelfAdsTest extends HostTest {
	private final List<String> events = new ArrayList<String>();

	private static String opened() {
		// Pops the next started activity, so each call sees a new one and returns its data URI.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
	}

	private static CharSequence[] items() {
		return shadowOf(dialog()).getItems();
	}

	@Test
	public void iconShowsClicksAndHides() throws Exception {
		Activity activity = start();
		assertTrue(SDKAgent.hasIcon());
		// The icon adds exactly one view to the content frame, and iconClick both calls the lambda
		// and opens the ad.
		SDKAgent.showIcon(activity, 64, 64, 5, 6, () -> events.add("icon"));
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());
		SDKAgent.iconClick();
		assertEquals("[icon]", events.toString());
		assertNotNull(opened());
		SDKAgent.hideIcon(activity);
		assertEquals(0, content.getChildCount());
	}

	@Test
	public void offerWallListsTasksWithCoins() throws Exception {
		Activity activity = start();
		assertTrue(SDKAgent.hasOffer() && SDKAgent.hasOffer(SDKAgent.TASK_INSTALL));
		// At rate 1.5, the follow ad, worth 5 coins in the click-task test, shows as +8: 5 × 1.5 =
		// 7.5, shown as 8.
		SDKAgent.setCoinCurrency(1.5f);
		SDKAgent.setCoinUnit("gems");
		SDKAgent.showOffer(activity, SDKAgent.TASK_FOLLOW);
		assertArrayEquals(new CharSequence[] {"Follow Us  +8 gems"}, items());
		SDKAgent.showOffer(activity);
		// Clicking the first offer opens the farm app's store page, and that install task is no
		// longer offered afterwards.
		shadowOf(dialog()).clickOnItem(0);
		assertEquals("market://details?id=com.example.farm", opened());
		assertFalse(SDKAgent.hasOffer(SDKAgent.TASK_INSTALL));
		SDKAgent.setOfferNotShowCoins();
		SDKAgent.showOffer(activity);
		assertArrayEquals(new CharSequence[] {"Follow Us"}, items());
		assertEquals(1.5f, SDKAgent.getCoinCurrency(), 0);
		// Restores the static rate for later tests.
		SDKAgent.setCoinCurrency(1);
	}

	@Test
	public void moreListsTheAdsThatAreNoTask() throws Exception {
		Activity activity = start();
		assertTrue(SDKAgent.hasMore());
		SDKAgent.showMore(activity);
		// Only the ad that is not a task is listed.
		assertArrayEquals(new CharSequence[] {"Hero Run"}, items());
	}

	@Test
	public void pushNotifiesUnlessDisabled() throws Exception {
		start();
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// With push disabled nothing is posted; once enabled, the notification title is the ad's
		// title.
		SDKAgent.setPushEnable(false);
		SDKAgent.showPush(app);
		assertEquals(0, shadowOf(nm).size());
		SDKAgent.setPushEnable(true);
		SDKAgent.showPush(app);
		assertEquals("Hero Run", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));
	}

	@Test
	public void followTaskByFeatureIsClickedOnce() throws Exception {
		start();
		assertTrue(SDKAgent.hasFollowTask());
		// The game feature has no follow task; clicking the social one opens its link and leaves
		// no follow task.
		assertFalse(SDKAgent.hasFollowTaskForFeature("game"));
		SDKAgent.clickFollowTaskForFeature("social", SDKAgent.TASK_FOLLOW);
		assertEquals("https://example.com/follow", opened());
		assertFalse(SDKAgent.hasFollowTask());
	}

	@Test
	public void nativeDataPicksByFeatureAndOpens() throws Exception {
		Activity activity = start();
		// An unknown feature gives null; asking for 5 game ads yields only the 2 distinct ones
		// available.
		assertNull(SDKAgent.getNativeAdData("none"));
		assertEquals("Follow Us", SDKAgent.getNativeAdData("social").ad.title);
		assertNotNull(SDKAgent.getNativeAdData());
		List<NativeAdData> game = SDKAgent.getSelfNativeAdData("game", 5);
		assertEquals(2, game.size());
		assertFalse(game.get(0).ad == game.get(1).ad);
		SDKAgent.getNativeAdData("social").onClick(activity);
		assertEquals("https://example.com/follow", opened());
	}

	@Test
	public void installTaskIsRewardedOnceInstalled() throws Exception {
		Activity activity = start();
		SDKAgent.setTaskActivedListener(coins -> events.add("reward " + coins));
		SDKAgent.clickFollowTaskForFeature("game", SDKAgent.TASK_INSTALL);
		// Before the package is installed, neither the explicit call nor onResume rewards
		// anything.
		SDKAgent.exeActiveTaskReward();
		SDKAgent.onResume(activity);
		assertEquals("[]", events.toString());
		PackageInfo farm = new PackageInfo();
		farm.packageName = "com.example.farm";
		shadowOf(activity.getPackageManager()).installPackage(farm);
		// After the install, onResume rewards through the listener set earlier. The task is then
		// removed, so the later explicit call gets nothing.
		SDKAgent.onResume(activity);
		SDKAgent.exeActiveTaskReward(coins -> events.add("again " + coins));
		assertEquals("[reward 10]", events.toString());
		SDKAgent.setTaskActivedListener(null);
	}

	@Test
	public void clickTaskIsRewardedAfterItsDurationAndExpiredTasksAreDropped() throws Exception {
		start();
		SelfAdData follow = SDKAgent.getNativeAdData("social").ad;
		long now = System.currentTimeMillis() / 1000;
		ArrayList<TaskAdData> saved = new ArrayList<TaskAdData>();
		// The ages are 5 s, 11 s and six hours plus one second. The first task waits, the second
		// passes the follow ad's duration and earns 5, and the third has no task time and is
		// dropped unrewarded.
		for (long age : new long[] {5, 11, 6 * 3600 + 1}) {
			TaskAdData task = new TaskAdData();
			task.type = "click";
			task.taskTime = now - age;
			task.adData = follow;
			saved.add(task);
		}
		assertFalse(saved.get(2).hasTaskTime());
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "braberex_tasks");
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(saved);
		}
		SDKAgent.exeActiveTaskReward(coins -> events.add("reward " + coins));
		// The second run finds only the 5 s task, still waiting, so "again" never appears.
		SDKAgent.exeActiveTaskReward(coins -> events.add("again " + coins));
		assertEquals("[reward 5]", events.toString());
	}

	@Test
	public void imageChoiceWaitsForDownloads() throws Exception {
		SelfAdData ad = new SelfAdData();
		SelfImageInfo portrait = new SelfImageInfo();
		portrait.imgtype = "p";
		portrait.imgurl = "img/portrait.png";
		ad.img = Collections.singletonList(portrait);
		ad.icon = "img/icon.png";
		// Until the background downloads finish, nothing counts as loaded and no image is chosen.
		assertFalse(ad.isLoad());
		assertNull(ad.getRandomImageByType("p"));
		drain();
		assertTrue(ad.isLoad());
		// With only a "p" image, that image serves the random and exit choices but neither
		// landscape nor native. The icon path is resolved against the server base.
		assertEquals(portrait, ad.getRandomImage());
		assertEquals(portrait, ad.getRandomImageByExit());
		assertNull(ad.getLandscapeImage());
		assertNull(ad.getRandomImageByNative());
		assertEquals("http://127.0.0.1:18080/img/icon.png", ad.getIconUrl());
	}
}
