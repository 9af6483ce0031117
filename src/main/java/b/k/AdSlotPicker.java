/*
 * Chooses the config slot for an ad type and page, preferring one whose network ad already sits in
 * AdCache.
 */
package b.k;

/**
 * Picks the config slot of an ad type.
 */
public class AdSlotPicker {
	private static final AdSlotPicker instance = new AdSlotPicker();

	public static AdSlotPicker getInstance() {
		return instance;
	}

	/**
	 * Among the slots of the type on the page (any page when page is null), the first whose ad is
	 * loaded, else the first; none gives a slot without a name.
	 */
	public AdSlot pick(String type, String page) {
		AdSlot first = null;
		for (AdSlot s : OnlineConfig.get().ads) {
			// A slot with no page matches every page.
			if (type.equals(s.type) && (page == null || s.page == null || page.equals(s.page))) {
				if (AdCache.get(s.name) != null) {
					return s;
				}
				if (first == null) {
					first = s;
				}
			}
		}
		// Returns a nameless slot instead of null, so callers can test slot.name without a null
		// check.
		return first != null ? first : new AdSlot(null, type);
	}
}
