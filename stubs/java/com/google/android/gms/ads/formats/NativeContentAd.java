// Stand-in for the Google Mobile Ads SDK: only the members this SDK calls.
package com.google.android.gms.ads.formats;

/** Native content ad. */
public class NativeContentAd {
	/** Receives a loaded ad. */
	public interface OnContentAdLoadedListener {
		void onContentAdLoaded(NativeContentAd ad);
	}
}
