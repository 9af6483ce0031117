/*
 * Requests one AdMob native ad through AdLoader and keeps whichever format arrives in AdCache
 * under admob. Callers check the format with isInstallAd and then take the ad with the matching
 * take method. Taking the ad empties the cache so the next load can refill it.
 */
package b.k;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

/**
 * AdMob native ads, install or content, held in AdCache under "admob".
 */
public class AdmobNative {
	private static final AdmobNative instance = new AdmobNative();

	public static AdmobNative getInstance() {
		return instance;
	}

	public void load(Context context, String id) {
		AdRequest.Builder request = new AdRequest.Builder();
		if (!TextUtils.isEmpty(Config.admobTestId)) {
			request.addTestDevice(Config.admobTestId);
		}
		new AdLoader.Builder(context, id)
				.forAppInstallAd(ad -> AdCache.put("admob", ad))
				.forContentAd(ad -> AdCache.put("admob", ad))
				.build().loadAd(request.build());
	}

	public boolean hasAd() {
		return AdCache.get("admob") != null;
	}

	public boolean isInstallAd() {
		return AdCache.get("admob") instanceof NativeAppInstallAd;
	}

	public NativeAppInstallAd takeInstallAd() {
		// Removes as it returns: the ad is handed over once, and the next load() refills the key.
		return (NativeAppInstallAd) AdCache.remove("admob");
	}

	public NativeContentAd takeContentAd() {
		// The cast requires a content ad in the cache, so isInstallAd is checked first.
		return (NativeContentAd) AdCache.remove("admob");
	}
}
