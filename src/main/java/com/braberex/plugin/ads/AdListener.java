/*
 * Every callback gets the AdBase concerned and does nothing unless overridden, so a subclass may
 * override any subset.
 */
package com.braberex.plugin.ads;

import com.braberex.plugin.data.AdBase;

/**
 * Told when an ad shows, closes or rewards; the host overrides what it needs.
 */
public abstract class AdListener {

	public void onAdShow(AdBase ad) {
	}

	public void onAdClosed(AdBase ad) {
	}

	public void onRewarded(AdBase ad) {
	}
}
