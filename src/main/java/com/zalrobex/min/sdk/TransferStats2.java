/*
 * Reads four transfer counts and four averages from a JSON object, each null when its key is
 * missing, and groups them into two views, totals through LongValuesWrapper and averages through
 * CoordinatesAdapter. A view exists only when all four of its values are present; otherwise its
 * getter returns null.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class TransferStats2 implements SnapshotProvider {
    public final LongValuesWrapper totals;
    public final CoordinatesAdapter averages;
    public final Long rxSuccess;
    public final Long txSuccess;
    public final Long txBad;
    public final Long txRetries;
    public final Double rxSuccessfulAvg;
    public final Double txSuccessfulAvg;
    public final Double txLostAvg;
    public final Double txRetriedAvg;

    /**
     * All eight fields are assigned before either wrapper is built, so each wrapper receives this
     * with its values already set.
     */
    public TransferStats2(JsonObject json) {
        JsonElement rxSuccessElement = json.get("rxSuccess");
        // Only a missing key gives null; a key holding JSON null reaches getAsLong, which JsonNull
        // does not support, so construction throws.
        this.rxSuccess = rxSuccessElement != null ? Long.valueOf(rxSuccessElement.getAsLong()) : null;
        JsonElement txSuccessElement = json.get("txSuccess");
        this.txSuccess = txSuccessElement != null ? Long.valueOf(txSuccessElement.getAsLong()) : null;
        JsonElement txBadElement = json.get("txBad");
        this.txBad = txBadElement != null ? Long.valueOf(txBadElement.getAsLong()) : null;
        JsonElement txRetriesElement = json.get("txRetries");
        this.txRetries = txRetriesElement != null ? Long.valueOf(txRetriesElement.getAsLong()) : null;
        JsonElement rxSuccessfulAvgElement = json.get("rxSuccessfulAvg");
        this.rxSuccessfulAvg = rxSuccessfulAvgElement != null ? Double.valueOf(rxSuccessfulAvgElement.getAsDouble()) : null;
        JsonElement txSuccessfulAvgElement = json.get("txSuccessfulAvg");
        this.txSuccessfulAvg = txSuccessfulAvgElement != null ? Double.valueOf(txSuccessfulAvgElement.getAsDouble()) : null;
        JsonElement txLostAvgElement = json.get("txLostAvg");
        this.txLostAvg = txLostAvgElement != null ? Double.valueOf(txLostAvgElement.getAsDouble()) : null;
        JsonElement txRetriedAvgElement = json.get("txRetriedAvg");
        this.txRetriedAvg = txRetriedAvgElement != null ? Double.valueOf(txRetriedAvgElement.getAsDouble()) : null;
        // All or nothing: rxSuccess 10, txSuccess 8 and txBad 1 without txRetries leave totals
        // null although three counts were read.
        this.totals = (this.rxSuccess == null || this.txSuccess == null || this.txBad == null || this.txRetries == null) ? null : new LongValuesWrapper(this);
        // Same rule for averages: any one missing average leaves getMetrics returning null.
        this.averages = (this.rxSuccessfulAvg == null || this.txSuccessfulAvg == null || this.txLostAvg == null || this.txRetriedAvg == null) ? null : new CoordinatesAdapter(this);
    }

    @Override
    public TransferTotals getSnapshot() {
        return this.totals;
    }

    @Override
    public TransferAverages getMetrics() {
        return this.averages;
    }
}
