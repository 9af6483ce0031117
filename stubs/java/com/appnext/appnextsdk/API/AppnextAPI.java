// Stand-in for the Appnext SDK: only the members this SDK calls.
package com.appnext.appnextsdk.API;

import java.util.ArrayList;

/** Native ads API. */
public class AppnextAPI {
	/** Receives loaded ads or an error. */
	public interface AppnextAdListener {
		void onAdsLoaded(ArrayList<AppnextAd> ads);

		void onError(String error);
	}
}
