/*
 * Wraps one SelfAdData; onClick sends it to OfferManager.click with the caller's context, the same
 * path SelfAdView's click takes.
 */
package com.braberex.plugin.self;

import android.content.Context;

import b.k.OfferManager;

import com.braberex.plugin.data.SelfAdData;

/**
 * A self ad handed to the host to draw itself; onClick opens it.
 */
public class NativeAdData {
	public final SelfAdData ad;

	public NativeAdData(SelfAdData ad) {
		this.ad = ad;
	}

	public void onClick(Context context) {
		OfferManager.click(context, ad);
	}
}
