/*
 * Joins three source interfaces into one type and adds a WebResource settings accessor.
 */
package com.zalrobex.min.sdk;

public interface LocationSource2 extends Sourced, NetworkIdentitySource, ConnectionProvider3 {

    public WebResource getSettings();

}
