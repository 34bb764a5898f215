/*
 * Lazily builds a log message from two numbers, so the string is assembled only when invoke is
 * called.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;


public final class ThresholdLogMessage implements Function0 {
    public final double bytesThreshold;
    public final double currentBytesDifference;

    public ThresholdLogMessage(double bytesThreshold, double currentBytesDifference) {
        this.bytesThreshold = bytesThreshold;
        this.currentBytesDifference = currentBytesDifference;
    }

    @Override
    public final Object invoke() {
        // For 1000.0 and 250.5, the text is "BytesThreshold: 1000.0, currentBytesDifference:
        // 250.5", using Java's default double formatting.
        return "BytesThreshold: " + this.bytesThreshold + ", currentBytesDifference: " + this.currentBytesDifference;
    }
}
