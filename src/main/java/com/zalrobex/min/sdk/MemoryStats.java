/*
 * Adapts an ActivityManager.MemoryInfo to SnapshotSource. Available memory is reported as start
 * bytes, total memory as end bytes, the low-memory threshold as elapsed millis and the low-memory
 * flag as readiness. The wrapped object is read on every call, so its values change only if that
 * MemoryInfo is refilled.
 */
package com.zalrobex.min.sdk;

import android.app.ActivityManager;

public final class MemoryStats implements SnapshotSource {
    public final ActivityManager.MemoryInfo memInfo;

    public MemoryStats(ActivityManager.MemoryInfo memoryInfo) {
        this.memInfo = memoryInfo;
    }

    @Override
    public final long getStartBytes() {
        return this.memInfo.availMem;
    }

    @Override
    public final long getEndBytes() {
        return this.memInfo.totalMem;
    }

    @Override
    public final long getElapsedMillis() {
        return this.memInfo.threshold;
    }

    @Override
    public final boolean isReady() {
        return this.memInfo.lowMemory;
    }

    @Override
    public final String toString() {
        ActivityManager.MemoryInfo memoryInfo = this.memInfo;
        StringBuilder sb = new StringBuilder("Memory:\n - Total: ");
        long unit = 1024;
        // Divides by 1024 twice with integer division, giving whole mebibytes rounded down; for
        // example, 3,221,225,472 bytes prints 3072 and 1,572,863 bytes prints 1.
        sb.append((memoryInfo.totalMem / unit) / unit);
        sb.append("Mb");
        sb.append("\n - Available: ");
        sb.append((memoryInfo.availMem / unit) / unit);
        sb.append("Mb");
        sb.append("\n - Threshold: ");
        sb.append((memoryInfo.threshold / unit) / unit);
        sb.append("Mb");
        sb.append("\n - isLow: ");
        sb.append(memoryInfo.lowMemory);
        return sb.toString();
    }
}
