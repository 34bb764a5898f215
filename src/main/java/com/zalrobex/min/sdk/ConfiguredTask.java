/*
 * ScopedCallback bound to an event key and a callback, adding no behaviour of its own.
 */
package com.zalrobex.min.sdk;

import callbacks.Callback;

public final class ConfiguredTask extends ScopedCallback {
   public ConfiguredTask(EventKey key, Callback callback) {
      super(key, callback);
   }
}
