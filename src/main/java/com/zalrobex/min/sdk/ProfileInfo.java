/*
 * Read-only profile record with an active flag, a key, a label and a region.
 */
package com.zalrobex.min.sdk;

public interface ProfileInfo {
    boolean isActive3();

    String getKey();

    String getLabel();

    String getRegion();
}
