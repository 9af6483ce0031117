/*
 * init must run before density or bannerHeight are read, or both stay 0; with density 2.0,
 * bannerHeight becomes 100. Widths and heights come from the system resources, not from a context.
 */
package com.braberex.plugin.plugin;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen density and sizes in pixels, read from the display metrics.
 */
public class AdSize {
	public static float density;
	public static int bannerHeight;

	public static void init(Context context) {
		density = context.getResources().getDisplayMetrics().density;
		bannerHeight = (int) (50 * density);
	}

	public static int getWidthPixels() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int getHeightPixels() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}
}
