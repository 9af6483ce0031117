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
public class bv {
	private static final bv i = new bv();

	public static bv a() {
		return i;
	}

	public void f(Context context, String id) {
		AdRequest.Builder request = new AdRequest.Builder();
		if (!TextUtils.isEmpty(Config.admobTestId)) {
			request.addTestDevice(Config.admobTestId);
		}
		new AdLoader.Builder(context, id)
				.forAppInstallAd(ad -> AdCache.put("admob", ad))
				.forContentAd(ad -> AdCache.put("admob", ad))
				.build().loadAd(request.build());
	}

	public boolean b() {
		return AdCache.get("admob") != null;
	}

	public boolean c() {
		return AdCache.get("admob") instanceof NativeAppInstallAd;
	}

	public NativeAppInstallAd d() {
		return (NativeAppInstallAd) AdCache.remove("admob");
	}

	public NativeContentAd e() {
		return (NativeContentAd) AdCache.remove("admob");
	}
}
