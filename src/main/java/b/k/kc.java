package b.k;

/**
 * The server's base URL and the URLs under it.
 */
public class kc {
	public static String x;

	public static String a(String base, String path) {
		return base + path;
	}
}
