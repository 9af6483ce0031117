/*
 * Application subclass that, after the AbstractApplication setup, starts AppLovin through
 * AppLovinHelper only when AdConfig reports the "applovin" entry enabled. The static init runs the
 * same two steps, in the same order, on any Application instance passed to it.
 */
package com.braberex.plugin;

import android.app.Application;

import b.k.AdConfig;
import b.k.AppLovinHelper;
import b.k.Logger;

import com.braberex.plugin.plugin.AbstractApplication;

public class BaseApplication extends AbstractApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		initAppLovin(this);
	}

	private static void initAppLovin(Application application) {
		if (AdConfig.isEnabled("applovin")) {
			Logger.logInfo("applovin init from application!!!");
			AppLovinHelper.init(application);
		}
	}
	
	public static void init(Application application) {
		AbstractApplication.init(application);
		initAppLovin(application);
	}
}
