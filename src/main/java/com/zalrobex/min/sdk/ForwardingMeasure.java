/*
 * Wraps one CellInfo3 so that it can also be handed to code expecting a SessionEvents. Each getter
 * calls the matching getter on the wrapped object and returns that result unchanged. The wrapper
 * keeps no state beyond that one reference.
 */
package com.zalrobex.min.sdk;

/** Forwards every reading to the wrapped {@link CellInfo3}. */
public final class ForwardingMeasure implements SessionEvents, CellInfo3 {
    /**
     * Public and final, so it is fixed by the constructor and callers can read back the wrapped
     * object.
     */
    public final CellInfo3 delegate;

    /**
     * The argument is not checked, so a null delegate makes any getter throw NullPointerException
     * on its first call.
     */
    public ForwardingMeasure(CellInfo3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public float getSignalLevel() {
        // The value is read from the delegate at call time, so repeated calls reflect any change
        // in the wrapped object.
        return this.delegate.getSignalLevel();
    }

    @Override
    public SamplingConfig getNetworkType() {
        return this.delegate.getNetworkType();
    }

    @Override
    public float getSignalQuality() {
        return this.delegate.getSignalQuality();
    }

    @Override
    public DataUnit getCellIdentity() {
        return this.delegate.getCellIdentity();
    }

    @Override
    public long getTimestamp() {
        return this.delegate.getTimestamp();
    }

    @Override
    public boolean isRegistered() {
        return this.delegate.isRegistered();
    }

    @Override
    public double getLatitude() {
        return this.delegate.getLatitude();
    }

    @Override
    public long getCellId() {
        return this.delegate.getCellId();
    }

    @Override
    public String getOperatorName() {
        return this.delegate.getOperatorName();
    }

    @Override
    public int getMcc() {
        return this.delegate.getMcc();
    }

    @Override
    public int getMnc() {
        return this.delegate.getMnc();
    }

    @Override
    public long getLac() {
        return this.delegate.getLac();
    }

    @Override
    public int getPsc() {
        return this.delegate.getPsc();
    }

    @Override
    public int getBand() {
        return this.delegate.getBand();
    }

    @Override
    public int getArfcn() {
        return this.delegate.getArfcn();
    }

    @Override
    public int getRsrp() {
        return this.delegate.getRsrp();
    }

    @Override
    public int getRsrq() {
        return this.delegate.getRsrq();
    }

    @Override
    public int getRssi() {
        return this.delegate.getRssi();
    }
}
