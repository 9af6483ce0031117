/*
 * TaskActiveManager passes coins already multiplied by the coin currency and rounded.
 */
package com.braberex.plugin.listener;

/**
 * Told of the coins a finished task earns.
 */
public interface TaskActiveListener {

	void onReward(int coins);
}
