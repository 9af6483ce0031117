/*
 * Fetches config.json from the server base on the background thread, parses it into OnlineConfig,
 * saves the raw text in the files dir and marks success. onResume retries until one fetch has
 * worked in this process. The check and getter methods answer from whatever OnlineConfig holds at
 * the time.
 */
package b.k;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Scanner;

/**
 * Fetches the online config and answers from it.
 */
public class ControlManager {
	/**
	 * Volatile because the background fetch writes it and the main thread reads it; the code only
	 * ever sets it to true.
	 */
	static volatile boolean result;

	/**
	 * Queues the fetch of config.json; the text is saved in the files dir and made current.
	 */
	public static void init() {
		Threads.background.execute(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(ServerUrl.resolve(ServerUrl.base, "config.json")).openConnection();
					String json;
					try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
						// The \A delimiter makes next() return the whole stream as one token.
						json = s.useDelimiter("\\A").next();
					}
					// If parsing throws, nothing is saved and result stays false.
					OnlineConfig.parse(json);
					try (FileOutputStream out = new FileOutputStream(
							new File(ApplicationInitializer.context.getFilesDir(), OnlineConfig.FILE))) {
						out.write(json.getBytes("UTF-8"));
					}
					result = true;
				} catch (Exception e) {
					ErrorLog.log("config fetch", e);
				}
			}
		});
	}

	public static void onCreate(Activity activity) {
	}

	/**
	 * Retries a fetch that has not succeeded in this run.
	 */
	public static void onResume(Activity activity) {
		// Each resume queues a new fetch until one succeeds, so resumes close together can queue
		// several.
		if (!checkResult()) {
			init();
		}
	}

	public static void onPause(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static boolean checkCtrl(String pkg) {
		return OnlineConfig.get().ctrl.contains(pkg);
	}

	public static boolean checkCtrl() {
		return checkCtrl(ApplicationInitializer.context.getPackageName());
	}

	public static boolean checkResult() {
		return result;
	}

	public static void updateGeo() {
		// The geo value comes with the config, so updating it means a new fetch.
		init();
	}

	public static String getOnlineParam(String key) {
		return OnlineConfig.get().params.get(key);
	}

	public static String getGeo() {
		return OnlineConfig.get().geo;
	}

	/**
	 * The SIM's country, else the locale's, upper case.
	 */
	public static String getAreaCode() {
		TelephonyManager tm = (TelephonyManager) ApplicationInitializer.context.getSystemService(Context.TELEPHONY_SERVICE);
		String iso = tm == null ? null : tm.getSimCountryIso();
		// A SIM country of us gives US; with no SIM or an empty ISO code, the locale's country is
		// used, and that may be empty.
		return TextUtils.isEmpty(iso) ? Locale.getDefault().getCountry().toUpperCase(Locale.US) : iso.toUpperCase(Locale.US);
	}

	public static void setDebug(boolean b) {
		Logger.debug = b;
	}
}
