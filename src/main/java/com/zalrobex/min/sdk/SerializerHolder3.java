package com.zalrobex.min.sdk;

/**
 * Holds a single instance plus a serializer holder built from ComponentFactory index 12.
 */
public final class SerializerHolder3 {
    public static final SerializerHolder3 instance;
    public static final un.q_2 serializer$delegate;

    static {
        SerializerHolder3 serializerHolder3 = new SerializerHolder3();
        instance = serializerHolder3;
        serializer$delegate = new un.q_2(new ComponentFactory(12));
    }
}
