/*
 * Fixed sampling settings for the linear acceleration sensor. The shared INSTANCE is the only
 * object created here, and every getter returns the same constant on each call, so callers can
 * reuse INSTANCE freely.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.collections.CollectionsKt;


public final class AccelerationSettings implements SampleSettings {
    public static final AccelerationSettings INSTANCE = new AccelerationSettings();

    @Override 
    public final int getCount() {
        return 200000;
    }

    @Override 
    public final double getRatio() {
        return 3.7d;
    }

    @Override 
    public final double getWeight() {
        return 0.7d;
    }

    @Override 
    public final double getScale() {
        return 0.3d;
    }

    @Override 
    public final List getItems() {
        // listOf with one element yields a one-item read-only list.
        return CollectionsKt.listOf(SensorType.LINEAR_ACCELERATION);
    }

    @Override 
    public final int getLimit() {
        return 60;
    }
}
