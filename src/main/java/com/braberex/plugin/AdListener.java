/*
 * Empty abstract subclass that exposes the ads-package AdListener under the top-level plugin
 * package.
 */
package com.braberex.plugin;

public abstract class AdListener extends com.braberex.plugin.ads.AdListener {
}
