/*
 * Extends BaseProvider with an active flag, a snapshot and location settings.
 */
package com.zalrobex.min.sdk;

import snapshot.Snapshot;

public interface SettingsProvider extends BaseProvider {
    boolean isActive();
    Snapshot getSnapshot();
    LocationWrapper getSettings();
}
