/*
 * Tells whether any slot of the current online config carries the given network name.
 */
package b.k;

/**
 * Which ad networks the config names.
 */
public class AdConfig {

	public static boolean isEnabled(String name) {
		for (AdSlot s : OnlineConfig.get().ads) {
			if (name.equals(s.name)) {
				return true;
			}
		}
		return false;
	}
}
