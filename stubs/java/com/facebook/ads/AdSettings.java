// Stand-in for the Facebook Audience Network SDK: only the members this SDK calls.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

/** Global ad settings. */
public class AdSettings {
	private static final Set<String> TEST_DEVICES = new HashSet<>();

	public static void addTestDevice(String hash) {
		TEST_DEVICES.add(hash);
	}
}
