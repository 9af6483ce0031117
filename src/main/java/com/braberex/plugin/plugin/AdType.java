/*
 * Compared by equality against config slot types and refresh keys, so they must match the JSON
 * exactly.
 */
package com.braberex.plugin.plugin;

/**
 * Ad type names: the type of a config slot and the keys of the refresh map.
 */
public class AdType {
	public static final String TYPE_BANNER = "banner";
	public static final String TYPE_INTERSTITIAL = "interstitial";
	public static final String TYPE_NATIVE = "native";
	public static final String TYPE_VIDEO = "video";
}
