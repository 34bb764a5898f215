/*
 * Read-only view of a named, versioned configuration with a URL, settings and an item list;
 * COMPANION exposes a shared companion instance.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface ConfigurationSource {

    ConfigurationSourceCompanion COMPANION = ConfigurationSourceCompanion.INSTANCE;

    ProbeRttSummary getSettings();

    List getItems();

    String getName();

    String getUrl();

    String getVersion();
}
