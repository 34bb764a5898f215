/*
 * Request carrying an id, measurement parameters, a result and a PlayerErrorCode, on top of three
 * inherited interfaces.
 */
package com.zalrobex.min.sdk;

public interface TaskRequest
    extends Sourced, NetworkIdentitySource, ConnectionProvider3
{

    public abstract MeasurementParams getParams();

    public abstract MeasurementResult getResult();

    public abstract PlayerErrorCode getCallback();

    public abstract String getRequestId();
}
