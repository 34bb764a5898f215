package com.zalrobex.min.sdk;

public final class ForwardingSource implements ErrorSource {

    public final ErrorSource delegate;

    @Override
    public NetworkErrorType getErrorType() {
        return delegate.getErrorType();
    }

    /**
     * The detail is never forwarded from the delegate. It is always null.
     */
    @Override
    public String getDetail() {
        return null;
    }

    @Override
    public String getDescription() {
        return delegate.getDescription();
    }

    public ForwardingSource(ErrorSource delegate) {
        this.delegate = delegate;
    }
}
