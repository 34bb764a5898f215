/*
 * Accessors for a UPnP device's converter, parameters, description, UDN and service; INSTANCE
 * exposes ConverterHolder2.INSTANCE.
 */
package com.zalrobex.min.sdk;

public interface UpnpDevice {
    ConverterHolder2 INSTANCE = ConverterHolder2.INSTANCE;

    UpnpConverter getConverter();

    UpnpParams getParams();

    String getDescription();

    String getUdn();

    UpnpService getService();
}
