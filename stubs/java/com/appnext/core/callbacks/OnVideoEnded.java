// Stand-in for the Appnext SDK: only the members this SDK calls.
package com.appnext.core.callbacks;

/** Called when a video ends. */
public interface OnVideoEnded {
	void videoEnded();
}
