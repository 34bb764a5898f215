/*
 * Contract for objects reporting a size, exposing SerializerHolder2.INSTANCE as Companion.
 */
package com.zalrobex.min.sdk;

public interface Sized {
    SerializerHolder2 Companion = SerializerHolder2.INSTANCE;

    int size();
}
