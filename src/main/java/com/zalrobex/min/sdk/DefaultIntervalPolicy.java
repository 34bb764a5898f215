/*
 * Singleton UsageTimeSource with fixed start and end values of 10000 and 30000; its package name
 * is this instance serialized through the shared JSON converter.
 */
package com.zalrobex.min.sdk;

public final class DefaultIntervalPolicy implements UsageTimeSource {
    public static final DefaultIntervalPolicy INSTANCE = new DefaultIntervalPolicy();

    @Override
    public long getStartTime() {
        return 10000;
    }

    @Override
    public long getEndTime() {
        return 30000;
    }

    @Override
    public String getPackageName() {
        return ((JsonConverter) ProtocolSerializerHolder.serializer.getValue()).toJson(this);
    }
}
