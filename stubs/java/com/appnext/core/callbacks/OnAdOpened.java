// Stand-in for the Appnext SDK: only the members this SDK calls.
package com.appnext.core.callbacks;

/** Called when an ad is opened. */
public interface OnAdOpened {
	void adOpened();
}
