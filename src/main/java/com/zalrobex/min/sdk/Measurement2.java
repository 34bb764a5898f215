/*
 * Read-only contract for one timed measurement with accuracy, value and name.
 */
package com.zalrobex.min.sdk;

public interface Measurement2 {
    public long getTimestamp();
    public long getDuration();
    public double getAccuracy();
    public double getValue();
    public String getName();
}
