/*
 * Empty profile set: each named profile getter returns null, and the base reports DisabledStatus.
 * Use the shared INSTANCE rather than building new ones.
 */
package com.zalrobex.min.sdk;

public final class NullConnectionInfo implements ProfileSet {

    public static final NullConnectionInfo INSTANCE = new NullConnectionInfo();

    @Override
    public final NetworkProfile getProfileA() {
        return null;
    }

    @Override
    public final NetworkProfile getProfileB() {
        return null;
    }

    @Override
    public final NetworkProfile getProfileC() {
        return null;
    }

    @Override
    public final NetworkProfile getProfileE() {
        return null;
    }

    @Override
    public final NetworkProfile getProfileF() {
        return null;
    }

    @Override
    public final NetworkProfile getProfileFor(ConnectionType connectionType, NetworkContext networkContext) {
        // Passes this set, whose profiles are all null, to NetworkMetricsUtils.getProfileFor, so
        // the selection rule lives there rather than here.
        return NetworkMetricsUtils.getProfileFor(this, connectionType, networkContext);
    }

    @Override
    public final Readiness getBase() {
        return DisabledStatus.INSTANCE;
    }
}
