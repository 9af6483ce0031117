/*
 * Empty interface re-exporting the self-package IconClickListener in the top-level plugin package.
 */
package com.braberex.plugin;

public interface IconClickListener extends com.braberex.plugin.self.IconClickListener {
}
