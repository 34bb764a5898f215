/*
 * ConnectionKeys constant whose string getters all return "light" except getSummary, which returns
 * "heavy"; describe hands this object to SdkUtils4.getValueForNetwork with the given connection
 * type and context.
 */
package com.zalrobex.min.sdk;

public final class TrafficLabel implements ConnectionKeys {
    public static final TrafficLabel instance = new TrafficLabel();

    @Override
    public final String getKey() {
        return "light";
    }

    @Override
    public final String getTag() {
        return "light";
    }

    @Override
    public final String getLabel() {
        return "light";
    }

    @Override
    public final String getSummary() {
        // This is the only getter whose value differs from the others.
        return "heavy";
    }

    @Override
    public final String getDetail() {
        return "light";
    }

    @Override
    public final String describe(ConnectionType networkType, ReportContext context) {
        return SdkUtils4.getValueForNetwork(this, networkType, context);
    }

    @Override
    public final String getDescriptionPlaceholder() {
        return "light";
    }
}
