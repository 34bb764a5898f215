/*
 * Pairs a RequestType with any payload; the type must be non-null, but the payload may be null.
 */
package com.zalrobex.min.sdk;

public final class RequestHolder {

    public final RequestType source;
    public final Object payload;

    public RequestHolder(RequestType requestType, Object obj) {
        requestType.getClass();
        this.source = requestType;
        this.payload = obj;
    }

}
