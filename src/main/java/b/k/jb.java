package b.k;

/**
 * Picks the config slot of an ad type.
 */
public class jb {
	private static final jb i = new jb();

	public static jb a() {
		return i;
	}

	/**
	 * Among the slots of the type on the page (any page when page is null), the first whose ad is
	 * loaded, else the first; none gives a slot without a name.
	 */
	public iz a(String type, String page) {
		iz first = null;
		for (iz s : OnlineConfig.get().ads) {
			if (type.equals(s.type) && (page == null || s.page == null || page.equals(s.page))) {
				if (AdCache.get(s.name) != null) {
					return s;
				}
				if (first == null) {
					first = s;
				}
			}
		}
		return first != null ? first : new iz(null, type);
	}
}
