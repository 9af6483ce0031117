package b.k;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;

/**
 * Facebook native ads, held in AdCache under "facebook".
 */
public class he {
	private static final he i = new he();

	public static he a() {
		return i;
	}

	public void f(Context context, String id) {
		if (!TextUtils.isEmpty(Config.facebookTestId)) {
			AdSettings.addTestDevice(Config.facebookTestId);
		}
		NativeAd ad = new NativeAd(context, id);
		ad.loadAd();
		AdCache.put("facebook", ad);
	}

	public boolean b() {
		Object ad = AdCache.get("facebook");
		return ad instanceof NativeAd && ((NativeAd) ad).isAdLoaded();
	}

	public NativeAd c() {
		return (NativeAd) AdCache.remove("facebook");
	}
}
