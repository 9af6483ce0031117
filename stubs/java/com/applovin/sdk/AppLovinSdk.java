// Stand-in for the AppLovin SDK: only the members this SDK calls.
package com.applovin.sdk;

import android.content.Context;

/** Tracks which application the SDK was initialized for. */
public class AppLovinSdk {
	private static Context initialized;

	public static void initializeSdk(Context context) {
		// Counts as initialized at once, unlike AppLovin's asynchronous setup.
		initialized = context.getApplicationContext();
	}

	public static boolean isInitialized(Context context) {
		return initialized != null && initialized == context.getApplicationContext();
	}
}
