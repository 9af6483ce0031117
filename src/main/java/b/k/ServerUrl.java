/*
 * Joins by plain concatenation, so base must end with a slash and paths must not start with one.
 */
package b.k;

/**
 * The server's base URL and the URLs under it.
 */
public class ServerUrl {
	public static String base;

	public static String resolve(String base, String path) {
		return base + path;
	}
}
