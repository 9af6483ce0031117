/*
 * Empty interface re-exporting the listener-package TaskActiveListener in the top-level plugin
 * package.
 */
package com.braberex.plugin;

public interface TaskActiveListener extends com.braberex.plugin.listener.TaskActiveListener {
}
