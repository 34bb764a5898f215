/*
 * Mutable holder whose settings field starts as the shared DelegatingSdkInfo instance.
 */
package com.zalrobex.min.sdk;

public final class SettingsHolder {
    public ForegroundStatus settings = DelegatingSdkInfo.INSTANCE;
}
