/*
 * onCreate runs the platform setup first, then init. init is static, so an Application with
 * another base class can call it itself.
 */
package com.braberex.plugin.plugin;

import android.app.Application;

import b.k.ApplicationInitializer;

/**
 * Application base that sets the SDK up when the app starts.
 */
public class AbstractApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		init(this);
	}

	public static void init(Application application) {
		ApplicationInitializer.onCreate(application);
	}
}
