/*
 * Empty interface re-exporting the ads-package ExitListener in the top-level plugin package.
 */
package com.braberex.plugin;

public interface ExitListener extends com.braberex.plugin.ads.listener.ExitListener {
}
