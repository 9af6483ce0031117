/*
 * Starts the AppLovin SDK with the host's Application.
 */
package b.k;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;

/**
 * Starts AppLovin from the Application.
 */
public class AppLovinHelper {

	public static void init(Application application) {
		AppLovinSdk.initializeSdk(application);
	}
}
