/*
 * Starts a Facebook native ad load and puts the ad in AdCache at once. hasAd is true only after
 * the ad reports that it has loaded. takeAd removes the ad so the next load starts a new one.
 */
package b.k;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;

/**
 * Facebook native ads, held in AdCache under "facebook".
 */
public class FacebookNative {
	private static final FacebookNative instance = new FacebookNative();

	public static FacebookNative getInstance() {
		return instance;
	}

	public void load(Context context, String id) {
		if (!TextUtils.isEmpty(Config.facebookTestId)) {
			AdSettings.addTestDevice(Config.facebookTestId);
		}
		NativeAd ad = new NativeAd(context, id);
		ad.loadAd();
		// Cached before loading finishes, which makes AdManager.load skip facebook from then on.
		AdCache.put("facebook", ad);
	}

	public boolean hasAd() {
		Object ad = AdCache.get("facebook");
		return ad instanceof NativeAd && ((NativeAd) ad).isAdLoaded();
	}

	public NativeAd takeAd() {
		return (NativeAd) AdCache.remove("facebook");
	}
}
