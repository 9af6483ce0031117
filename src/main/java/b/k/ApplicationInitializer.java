/*
 * Records the application context that the rest of the code reads, takes the server base from the
 * braberex_host manifest meta-data, and sets up AdSize. It must run before any other class here
 * uses context.
 */
package b.k;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.braberex.plugin.plugin.AdSize;

/**
 * App start: the context, the server URL from the manifest and the screen sizes.
 */
public class ApplicationInitializer {
	public static Context context;

	public static void onCreate(Application application) {
		context = application;
		try {
			Bundle meta = application.getPackageManager().getApplicationInfo(application.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			if (meta != null) {
				// With no meta-data, ServerUrl.base keeps its value; a missing key sets it to
				// null.
				ServerUrl.base = meta.getString("braberex_host");
			}
		} catch (Exception e) {
			ErrorLog.log("meta-data", e);
		}
		AdSize.init(application);
	}
}
