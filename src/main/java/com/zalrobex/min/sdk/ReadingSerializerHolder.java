/*
 * Singleton holder whose lazy value is the DataBand for WebResource. ComponentFactory3 index 19
 * builds it on the first getValue, and it is reused afterwards.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class ReadingSerializerHolder {
    public static final ReadingSerializerHolder instance;
    public static final Lazy serializer$delegate;

    static {
        ReadingSerializerHolder readingSerializerHolder4 = new ReadingSerializerHolder();
        instance = readingSerializerHolder4;
        serializer$delegate = kotlin.LazyKt.lazy(new ComponentFactory3(19));
    }
}
