package com.zalrobex.min.sdk;

/**
 * Singleton whose only state is a value built from SerializerProvider variant 12.
 */
public final class ClientHolder {
    public static final ClientHolder INSTANCE = new ClientHolder();
    public static final un.q_2 lazyValue;

    static {
        lazyValue = new un.q_2(new SerializerProvider(12));
    }
}
