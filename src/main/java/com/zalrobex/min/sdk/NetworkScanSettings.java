/*
 * Declares read-only scan settings covering bands, exclusions, targets, timing and flags. The
 * holder field is implicitly static and final, so all implementers share GsonHolder5.INSTANCE.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import app.datetime.ZonedMoment;

public interface NetworkScanSettings {

    GsonHolder5 holder = GsonHolder5.INSTANCE;

    List getBands();

    List getExcluded();

    int getPriority();

    ZonedMoment getStartTime();

    List getTargets();

    int getTimeoutSeconds();

    boolean isActive();

    boolean isRepeating();

    boolean isWifiOnly();
}
