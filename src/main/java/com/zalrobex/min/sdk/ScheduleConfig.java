/*
 * Declares read accessors for a named, prioritized schedule built from several ServiceConfig time
 * points, and exposes LazyHolder2.instance as a shared constant.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface ScheduleConfig {

    public static final LazyHolder2 instance = LazyHolder2.instance;

    int getPriority();

    ServiceConfig getStartTime();

    List getTags();

    long getDurationMillis();

    ServiceConfig getEndTime();

    ServiceConfig getFallbackTime();

    long getIntervalMillis();

    String getName();

    List getChannels();

    List getExclusions();

    ServiceConfig getDeadline();

}
