package com.zalrobex.min.sdk;

public interface TransferStats extends JsonSerializable {
    /**
     * Shared companion instance, the same object for every implementation.
     */
    public static final LazyHolder5 Companion = LazyHolder5.INSTANCE;

    long getTotalBytes();

    int getPacketCount();

    long getDuration();

    int getErrorCount();

    long getStartTime();

    long getEndTime();

    int getRetryCount();
}
