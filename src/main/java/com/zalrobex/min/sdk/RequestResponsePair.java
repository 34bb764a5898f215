/*
 * Immutable pairing of a BooleanProbe request with a Controller response, both fixed at
 * construction.
 */
package com.zalrobex.min.sdk;

public final class RequestResponsePair {

    public final BooleanProbe request;
    public final Controller response;

    public RequestResponsePair(BooleanProbe request, Controller response) {
        this.request = request;
        this.response = response;
    }
}
