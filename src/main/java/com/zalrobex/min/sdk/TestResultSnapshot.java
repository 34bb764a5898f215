package com.zalrobex.min.sdk;

/**
 * Fixed copy of a ConnectionMetrics. Every count and time is read once in the constructor and then
 * returned unchanged by the getter with the same name, so later changes to the source do not show.
 * getConnection is the one exception: it still asks the source on each call.
 */
public final class TestResultSnapshot implements ConnectionMetrics {
    /**
     * Kept only so that getConnection can delegate to it.
     */
    public final ConnectionMetrics source;
    public final int sampleCount;
    public final long startTime;
    public final long endTime;
    public final long lastLatency;
    public final int failureCount;
    public final long average;
    public final int testCount;
    public final int successCount;
    public final int errorCount;
    public final long maxValue;
    public final long minValue;
    public final int status;
    public final long firstLatency;

    public final long duration;

    /**
     * Each field is filled from the source getter whose name its own getter shares. For example,
     * startTime comes from getCountB and is returned by getCountB.
     */
    public TestResultSnapshot(ConnectionMetrics source) {
        this.source = source;
        sampleCount = source.getCountA();
        status = source.getCountG();
        failureCount = source.getCountC();
        testCount = source.getCountD();
        startTime = source.getCountB();
        endTime = source.getTimeA();
        average = source.getTimeD();
        firstLatency = source.getTimeB();
        duration = source.getDuration();
        lastLatency = source.getTimeC();
        successCount = source.getCountE();
        minValue = source.getTimeF();
        maxValue = source.getTimeE();
        errorCount = source.getCountF();
    }

    @Override
    public int getCountA() {
        return sampleCount;
    }

    @Override
    public long getCountB() {
        return startTime;
    }



    @Override
    public long getTimeA() {
        return endTime;
    }

    @Override
    public long getTimeB() {
        return firstLatency;
    }

    @Override
    public long getTimeC() {
        return lastLatency;
    }

    @Override
    public int getCountC() {
        return failureCount;
    }

    @Override
    public long getTimeD() {
        return average;
    }

    @Override
    public int getCountD() {
        return testCount;
    }

    @Override
    public int getCountE() {
        return successCount;
    }

    @Override
    public int getCountF() {
        return errorCount;
    }

    @Override
    public long getTimeE() {
        return maxValue;
    }

    @Override
    public long getTimeF() {
        return minValue;
    }

    @Override
    public int getCountG() {
        return status;
    }



    @Override
    public ConnectionType getConnection() {
        return source.getConnection();
    }

    @Override
    public long getDuration() {
        return duration;
    }

    /**
     * Valid only when getCountA is greater than getCountC. For example, 6 and 5 give 1, which is
     * valid, while 5 and 5 give 0, which is not.
     */
    @Override
    public boolean isValid() {
        return getCountA() - getCountC() > 0;
    }
}
