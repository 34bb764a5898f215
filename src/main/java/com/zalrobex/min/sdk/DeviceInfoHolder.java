package com.zalrobex.min.sdk;

public final class DeviceInfoHolder {


    public static final DeviceInfoHolder INSTANCE = new DeviceInfoHolder();

    /**
     * The value comes from SerializerProvider kind 9 and is held in a static field.
     */
    public static final un.q_2 lazyValue = new un.q_2(new SerializerProvider(9));

}
