// Stand-in for the Appnext SDK: only the members this SDK calls.
package com.appnext.core.callbacks;

/** Called when an ad is loaded. */
public interface OnAdLoaded {
	void adLoaded(String s);
}
