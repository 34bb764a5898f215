package com.zalrobex.min.sdk;

public final class ServiceLocator3 {

    public static final un.q_2 lazySerializer = new un.q_2(new SerializerProvider(21));

    public static final ServiceLocator3 INSTANCE = new ServiceLocator3();

    /**
     * Returns the converter held in lazySerializer, built by SerializerProvider kind 21.
     */
    public static JsonConverter getSerializer() {
        return (JsonConverter) lazySerializer.getValue();
    }

}
