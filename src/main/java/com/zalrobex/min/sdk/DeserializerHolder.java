package com.zalrobex.min.sdk;

/**
 * Holds a single instance plus a serializer holder built from ComponentFactory2 index 3.
 */
public final class DeserializerHolder {

    public static final DeserializerHolder instance;
    public static final un.q_2 serializer$delegate;

    static {
        DeserializerHolder deserializerHolder = new DeserializerHolder();
        instance = deserializerHolder;
        serializer$delegate = new un.q_2(new ComponentFactory2(3));
    }
}
