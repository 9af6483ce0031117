// Stand-in for the Facebook Audience Network SDK: only the members this SDK calls.
package com.facebook.ads;

import android.content.Context;

/** Native ad that loads when its placement id is not empty. */
public class NativeAd {
	private final String id;
	private boolean loaded;

	public NativeAd(Context ctx, String placementId) {
		id = placementId;
	}

	public void loadAd() {
		// Loads at once with no request, unlike Audience Network's asynchronous load.
		loaded = id != null && !id.isEmpty();
	}

	public boolean isAdLoaded() {
		return loaded;
	}
}
