/*
 * Holds at most one loaded ad per network name, with every access synchronized; a put replaces the
 * earlier ad, and remove hands the ad to the caller so it is used once.
 */
package b.k;

import java.util.HashMap;
import java.util.Map;

/**
 * Loaded network ads by network name.
 */
public class AdCache {
	private static final Map<String, Object> ads = new HashMap<String, Object>();

	public static synchronized Object get(String name) {
		return ads.get(name);
	}

	public static synchronized void put(String name, Object ad) {
		ads.put(name, ad);
	}

	public static synchronized Object remove(String name) {
		return ads.remove(name);
	}

	public static synchronized void clear() {
		ads.clear();
	}
}
