/*
 * One abstract method, so callers may pass a lambda, as SelfAdsTest does.
 */
package com.braberex.plugin.self;

/**
 * Told when the floating icon is clicked.
 */
public interface IconClickListener {

	void onIconClick();
}
