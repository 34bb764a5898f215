/*
 * ItemProvider that also reports whether it is enabled.
 */
package com.zalrobex.min.sdk;

public interface SlotRepository extends ItemProvider {
    boolean isEnabled();
}
