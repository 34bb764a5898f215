/*
 * Presents a TransferStats2 as a GeoPoint by reading four averages from its fields on every call,
 * with no copy or conversion.
 */
package com.zalrobex.min.sdk;

public final class CoordinatesAdapter implements GeoPoint {

    public final TransferStats2 stats;

    public CoordinatesAdapter(TransferStats2 transferStats2) {
        this.stats = transferStats2;
    }

    @Override
    public final double getTxLostAvg() {
        return this.stats.txLostAvg;
    }

    @Override
    public final double getRxSuccessfulAvg() {
        return this.stats.rxSuccessfulAvg;
    }

    @Override
    public final double getTxSuccessfulAvg() {
        return this.stats.txSuccessfulAvg;
    }

    @Override
    public final double getTxRetriedAvg() {
        return this.stats.txRetriedAvg;
    }
}
