/*
 * Exposes a boxed timestamp, label and duration, so each value may be null.
 */
package com.zalrobex.min.sdk;

public interface IdentifiedSnapshot {
    Long getTimestamp();
    String getLabel();
    Long getDuration();
}
