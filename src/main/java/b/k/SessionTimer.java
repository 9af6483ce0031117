/*
 * One shared timer; isNewSession reports only the outcome of the latest record call.
 */
package b.k;

/**
 * Tells a new session: more than 30 seconds since the last recorded timestamp.
 */
public class SessionTimer {
	private static final SessionTimer instance = new SessionTimer();
	private long last;
	private boolean newSession;

	public static SessionTimer getInstance() {
		return instance;
	}

	/**
	 * Times are in milliseconds: last 10000 and now 45000 give 35000 > 30000, a new session. Since
	 * last starts at 0, any real clock time counts as new.
	 */
	public synchronized void record(long now) {
		newSession = now - last > 30000;
		last = now;
	}

	public synchronized boolean isNewSession() {
		return newSession;
	}
}
