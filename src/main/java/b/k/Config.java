/*
 * Static settings the host writes and the ad code reads; until set they hold Java's zero, false or
 * null, so screenDirection 0 selects portrait images.
 */
package b.k;

/**
 * Settings the host writes through SDKAgent.
 */
public class Config {
	public static int nativeBackgroundColor;
	public static String facebookTestId;
	public static String admobTestId;
	public static int level;
	public static int screenDirection;
	public static boolean homeShowInterstitial;
	public static int umengAnalyticsType;
	public static boolean facebookAnalytics;
	public static String untiyZoneId;
	public static String mobvistaRewardId;
	public static boolean noActivity;
}
