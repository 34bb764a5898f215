/*
 * Interface constant that exposes SerializerHolder3.instance as DEFAULT.
 */
package com.zalrobex.min.sdk;

public interface Defaults {

    SerializerHolder3 DEFAULT = SerializerHolder3.instance;

}
