package com.zalrobex.min.sdk;

/**
 * Holds a single instance; its serializer holder wraps ComponentFactory3 index 19, which is a
 * DataBand for WebResource.
 */
public final class ReadingSerializerHolder {
    public static final ReadingSerializerHolder instance;
    public static final un.q_2 serializer$delegate;

    static {
        ReadingSerializerHolder readingSerializerHolder4 = new ReadingSerializerHolder();
        instance = readingSerializerHolder4;
        serializer$delegate = new un.q_2(new ComponentFactory3(19));
    }
}
