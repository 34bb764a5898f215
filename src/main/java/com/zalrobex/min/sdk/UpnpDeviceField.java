/*
 * Names the fields of a UPnP device description and ties each one to its element name as spelled
 * in XML.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum UpnpDeviceField {
    /**
     * The XML spelling differs from the constant name in case and in URL (ManufacturerUrl maps to
     * manufacturerURL), so matching must use getXmlName, not name().
     */
    FriendlyName("friendlyName"),
    Manufacturer("manufacturer"),
    ManufacturerUrl("manufacturerURL"),
    ModelDescription("modelDescription"),
    ModelName("modelName"),
    ModelUrl("modelURL"),
    ModelNumber("modelNumber"),
    SerialNumber("serialNumber"),
    UDN("UDN");

    private static final EnumEntries lookup;
    public static final UpnpDeviceFieldHelper helper;
    private final String xmlName;

    static {
        lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
        helper = new UpnpDeviceFieldHelper();
    }

    UpnpDeviceField(String xmlName) {
        this.xmlName = xmlName;
    }

    public final String getXmlName() {
        return this.xmlName;
    }
}
