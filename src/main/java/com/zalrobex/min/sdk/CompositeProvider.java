/*
 * Interface joining SdkComponent and ConnectionSession; it adds no members.
 */
package com.zalrobex.min.sdk;

public interface CompositeProvider extends SdkComponent, ConnectionSession {
}
