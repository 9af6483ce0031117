// Stand-in for the Google Mobile Ads SDK: only the members this SDK calls.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

/** Loads one native ad synchronously into the configured listener. */
public class AdLoader {
	private final Builder b;

	private AdLoader(Builder b) {
		this.b = b;
	}

	public void loadAd(AdRequest request) {
		// Ignores the request and returns silently on an empty unit id, whereas the real loader
		// fetches asynchronously.
		if (b.unit == null || b.unit.isEmpty()) return;
		// Only one format is delivered, install ahead of content.
		if (b.install != null) b.install.onAppInstallAdLoaded(new NativeAppInstallAd());
		else if (b.content != null) b.content.onContentAdLoaded(new NativeContentAd());
	}

	/** Configures an {@link AdLoader}. */
	public static class Builder {
		private final String unit;
		private NativeAppInstallAd.OnAppInstallAdLoadedListener install;
		private NativeContentAd.OnContentAdLoadedListener content;

		public Builder(Context ctx, String adUnitId) {
			unit = adUnitId;
		}

		public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener l) {
			install = l;
			return this;
		}

		public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener l) {
			content = l;
			return this;
		}

		public AdLoader build() {
			return new AdLoader(this);
		}
	}
}
