/*
 * Two no-argument callbacks, onExit and onNo, for the two outcomes.
 */
package com.braberex.plugin.ads.listener;

public interface ExitListener {

    void onExit();

    void onNo();
}
