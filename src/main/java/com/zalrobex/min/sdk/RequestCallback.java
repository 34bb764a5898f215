/*
 * Outcome callback: onSuccess carries a result object, onError a numeric code and a message.
 */
package com.zalrobex.min.sdk;

public interface RequestCallback
{

    public abstract void onError(int code, String message);

    public abstract void onSuccess(Object result);
}
