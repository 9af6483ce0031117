// Stand-in for the Google Mobile Ads SDK: only the members this SDK calls.
package com.google.android.gms.ads.formats;

/** Native app-install ad. */
public class NativeAppInstallAd {
	/** Receives a loaded ad. */
	public interface OnAppInstallAdLoadedListener {
		void onAppInstallAdLoaded(NativeAppInstallAd ad);
	}
}
