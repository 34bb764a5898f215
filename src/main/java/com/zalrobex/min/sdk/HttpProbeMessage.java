/*
 * Lazily formats one HTTP probe measurement as a log line. Variant 0 labels it PingHTTP and any
 * other variant LatencyHTTP, with the same fields in the same order.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;

public final class HttpProbeMessage implements Function0 {

    public final double latency;
    /**
     * Boxed, and unboxed with doubleValue() in invoke, so it must be non-null by the time the
     * message is built.
     */
    public final Double jitter;
    public final long packetSize;
    /**
     * successCount and totalCount are printed as a fraction; for example, 3 and 5 appear as 3/5.
     */
    public final int successCount;
    public final double progress;
    public final int totalCount;
    public final int variant;
    public HttpProbeMessage(long packetSize, double latency, Double jitter, int successCount, int totalCount, double progress, int variant) {
        this.variant = variant;
        this.packetSize = packetSize;
        this.latency = latency;
        this.jitter = jitter;
        this.successCount = successCount;
        this.totalCount = totalCount;
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb;
        switch (this.variant) {
            case 0:
                // StringUtils.buildPrefix receives the label, the text that follows the size, and
                // packetSize, and returns the builder the rest is appended to.
                sb = StringUtils.buildPrefix("PingHTTP -> packetSize:", "B, latency: ", this.packetSize);
                sb.append(this.latency);
                sb.append("ms, ");
                sb.append("jitter: " + this.jitter.doubleValue() + "ms, ");
                sb.append(", success: ");
                sb.append(this.successCount);
                sb.append('/');
                sb.append(this.totalCount);
                sb.append(", progress: ");
                sb.append(this.progress);
                break;
            default:
                sb = StringUtils.buildPrefix("LatencyHTTP -> packetSize:", "B, latency: ", this.packetSize);
                sb.append(this.latency);
                sb.append("ms, ");
                sb.append("jitter: " + this.jitter.doubleValue() + "ms, ");
                sb.append(", success: ");
                sb.append(this.successCount);
                sb.append('/');
                sb.append(this.totalCount);
                sb.append(", progress: ");
                sb.append(this.progress);
                break;
        }
        return sb.toString();
    }
}
