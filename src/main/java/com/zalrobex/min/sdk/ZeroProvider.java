/*
 * Stateless singleton IntProvider whose code is always 0, shared through INSTANCE.
 */
package com.zalrobex.min.sdk;

public final class ZeroProvider implements IntProvider {

    public static final ZeroProvider INSTANCE = new ZeroProvider();

    @Override
    public final int getCode() { return 0; }

}
