package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import java.util.List;

/**
 * A session record that is itself a SessionContext, while getStartContext returns a separate
 * context. Signal statistics are doubles and times are longs.
 */
public interface ConnectionSnapshot extends SessionContext {
    ScheduleConfig getScheduleConfig();

    boolean isOutgoing();

    NetworkIdentity2 getNetworkIdentity();

    SessionContext getStartContext();

    int getHandoverCount();

    long getStartMillis();

    double getAverageDbm();

    long getEndMillis();

    long getDurationMillis();

    int getSampleCount();

    double getMinDbm();

    boolean isCompleted();

    List getSamples();

    long getRingingMillis();

    long getOffhookMillis();

    long getIdleMillis();

    CallType2 getType();

    long getConnectedMillis();

    double getMaxDbm();

    long getHoldMillis();

    double getAverageRsrq();

    double getMinRsrq();

    double getMaxRsrq();

    ZonedMoment getDate();
}
