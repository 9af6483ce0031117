// Stand-in for the Unity Ads SDK: only the members this SDK calls.
package com.unity3d.ads;

/** Receives the end of a shown ad. */
public interface IUnityAdsListener {
	void onUnityAdsFinish(String placementId, UnityAds.FinishState result);
}
