/*
 * Pairs a ConfigProvider2 target with an int index in one immutable holder.
 */
package com.zalrobex.min.sdk;

public final class TaskSchedule {
    public final ConfigProvider2 target;
    public final int index;

    public TaskSchedule(ConfigProvider2 task, int i) {
        this.target = task;
        this.index = i;
    }
}
