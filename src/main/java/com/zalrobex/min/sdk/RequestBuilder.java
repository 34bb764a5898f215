/*
 * Request that can take a callback, returned for chaining, and then be executed.
 */
package com.zalrobex.min.sdk;

public interface RequestBuilder {
    void execute();

    RequestBuilder withCallback(RequestCallback requestCallback);
}
