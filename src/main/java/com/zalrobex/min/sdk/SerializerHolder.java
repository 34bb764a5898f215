package com.zalrobex.min.sdk;

public final class SerializerHolder {

    /**
     * Static holder; both fields are created once, when the class loads.
     */
    public static final SerializerHolder instance = new SerializerHolder();

    public static final un.q_2 serializer = new un.q_2(
            SerializerHolder$serializer$1.INSTANCE
    );

}
