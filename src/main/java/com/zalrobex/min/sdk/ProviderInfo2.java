/*
 * Extends two interfaces with a label, a tag and a shared DEFAULT instance.
 */
package com.zalrobex.min.sdk;

public interface ProviderInfo2 extends NetworkSnapshot3, WifiScanStats {
    public static final ClientHolder DEFAULT = ClientHolder.INSTANCE;

    String getLabel();

    @Override
    String getTag();
}
