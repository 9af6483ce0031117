// Stand-in for the Unity Ads SDK: only the members this SDK calls.
package com.unity3d.ads;

import android.app.Activity;

/** Shows placements once initialized with a game id. */
public class UnityAds {
	/** How a shown ad ended. */
	public enum FinishState { ERROR, SKIPPED, COMPLETED }

	private static IUnityAdsListener listener;
	private static boolean initialized;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener l) {
		listener = l;
		initialized = gameId != null && !gameId.isEmpty();
	}

	public static boolean isReady(String placementId) {
		// Any non-empty placement counts as ready, with no ad fetched.
		return initialized && placementId != null && !placementId.isEmpty();
	}

	public static void show(Activity activity, String placementId) {
		// Finishes at once without displaying any ad.
		if (listener != null) listener.onUnityAdsFinish(placementId, isReady(placementId) ? FinishState.COMPLETED : FinishState.ERROR);
	}
}
