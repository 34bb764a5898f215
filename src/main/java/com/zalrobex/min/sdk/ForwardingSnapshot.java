/*
 * Takes the ProviderInfo2 from a StreamPlaybackController's provider once, at construction, and
 * forwards every read to it except getOffset, which always returns 0. Later changes to the
 * controller's provider are not seen.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public final class ForwardingSnapshot implements ProviderInfo2 {

    public final ProviderInfo2 delegate;

    public ForwardingSnapshot(StreamPlaybackController streamPlaybackController) {
        // Throws ClassCastException if the provider yields another type, and NullPointerException
        // if the controller or its provider field is null. A null result from get is stored and
        // fails on the first forwarded read.
        this.delegate = (ProviderInfo2) streamPlaybackController.provider.get();
    }

    @Override
    public final int getCode() {
        return this.delegate.getCode();
    }

    @Override
    public final ProviderKind getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final List getEntries() {
        return this.delegate.getEntries();
    }

    @Override
    public final double getScore() {
        return this.delegate.getScore();
    }

    @Override
    public final String getLabel() {
        return this.delegate.getLabel();
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final int getCount() {
        return this.delegate.getCount();
    }

    @Override
    public final String getDescription() {
        return this.delegate.getDescription();
    }

    @Override
    public final boolean isSupported() {
        return this.delegate.isSupported();
    }

}
