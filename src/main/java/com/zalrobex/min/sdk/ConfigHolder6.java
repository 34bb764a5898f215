package com.zalrobex.min.sdk;

/**
 * Single shared instance. The cache is built from factory index 10 when the class is initialized.
 */
public final class ConfigHolder6 {

    public static final ConfigHolder6 INSTANCE = new ConfigHolder6();

    public static final un.q_2 cache;

    static {
        unnamed.InstanceFactory factory = new unnamed.InstanceFactory(10);
        cache = new un.q_2(factory);
    }

}
