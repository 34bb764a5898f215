/*
 * Read-only view of a connection: its cells, a label, a signal level, five UsageTimeSource slots
 * and active, connected and roaming flags, with DEFAULT bound to the shared MobilityLazyHolder
 * instance.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface ConnectionState4 {
    public static final MobilityLazyHolder DEFAULT = MobilityLazyHolder.INSTANCE;

    List getCells();

    String getLabel();

    UsageTimeSource getPrimaryInfo();

    UsageTimeSource getQuaternaryInfo();

    UsageTimeSource getQuinaryInfo();

    UsageTimeSource getSecondaryInfo();

    int getSignalLevel();

    UsageTimeSource getTertiaryInfo();

    boolean isActive();

    boolean isConnected();

    boolean isRoaming();
}
