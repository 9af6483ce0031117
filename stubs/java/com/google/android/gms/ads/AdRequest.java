// Stand-in for the Google Mobile Ads SDK: only the members this SDK calls.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/** Ad request carrying test device ids. */
public class AdRequest {
	private final Set<String> testDevices;

	private AdRequest(Set<String> d) {
		testDevices = d;
	}

	/** Builds an {@link AdRequest}. */
	public static final class Builder {
		private final Set<String> devices = new HashSet<>();

		public Builder addTestDevice(String id) {
			devices.add(id);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(devices);
		}
	}
}
