package com.zalrobex.min.sdk;

/**
 * Transfer counters and averages read from JSON; every field is optional and stays null when its
 * key is absent.
 */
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

    public TransferStats2(com.google.gson.k_2 json) {
        com.google.gson.h_2 rxSuccessElement = json.x("rxSuccess");
        this.rxSuccess = rxSuccessElement != null ? Long.valueOf(rxSuccessElement.i()) : null;
        com.google.gson.h_2 txSuccessElement = json.x("txSuccess");
        this.txSuccess = txSuccessElement != null ? Long.valueOf(txSuccessElement.i()) : null;
        com.google.gson.h_2 txBadElement = json.x("txBad");
        this.txBad = txBadElement != null ? Long.valueOf(txBadElement.i()) : null;
        com.google.gson.h_2 txRetriesElement = json.x("txRetries");
        this.txRetries = txRetriesElement != null ? Long.valueOf(txRetriesElement.i()) : null;
        com.google.gson.h_2 rxSuccessfulAvgElement = json.x("rxSuccessfulAvg");
        this.rxSuccessfulAvg = rxSuccessfulAvgElement != null ? Double.valueOf(rxSuccessfulAvgElement.c()) : null;
        com.google.gson.h_2 txSuccessfulAvgElement = json.x("txSuccessfulAvg");
        this.txSuccessfulAvg = txSuccessfulAvgElement != null ? Double.valueOf(txSuccessfulAvgElement.c()) : null;
        com.google.gson.h_2 txLostAvgElement = json.x("txLostAvg");
        this.txLostAvg = txLostAvgElement != null ? Double.valueOf(txLostAvgElement.c()) : null;
        com.google.gson.h_2 txRetriedAvgElement = json.x("txRetriedAvg");
        this.txRetriedAvg = txRetriedAvgElement != null ? Double.valueOf(txRetriedAvgElement.c()) : null;
        // Totals exist only when all four counters are present; one missing key makes getSnapshot
        // return null. The wrapper receives this, so it is built after the fields are assigned.
        this.totals = (this.rxSuccess == null || this.txSuccess == null || this.txBad == null || this.txRetries == null) ? null : new LongValuesWrapper(this);
        // Averages likewise need all four average keys; otherwise getMetrics returns null.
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
