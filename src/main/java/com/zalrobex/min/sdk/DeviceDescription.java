/*
 * Presents a DeviceRecord as a DeviceInfo. Each descriptive text getter looks up one
 * UpnpDeviceField key in the record's field map and turns a missing entry into an empty string, so
 * callers never get null text. Icons, device type and services are returned straight from the
 * record, and the device is always reported as not embedded.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public final class DeviceDescription implements DeviceInfo {
    public final DeviceRecord record;

    public DeviceDescription(DeviceRecord record) {
        this.record = record;
    }

    @Override
    public boolean isEmbedded() {
        return false;
    }

    @Override
    public String getModelDescription() {
        // The map value is cast to String, so a non-string entry under this key throws
        // ClassCastException; a missing key yields "" instead of null.
        String str = (String) this.record.fields.get(UpnpDeviceField.ModelDescription);
        return str == null ? "" : str;
    }

    @Override
    public String getManufacturer() {
        String str = (String) this.record.fields.get(UpnpDeviceField.Manufacturer);
        return str == null ? "" : str;
    }

    @Override
    public String getManufacturerUrl() {
        String str = (String) this.record.fields.get(UpnpDeviceField.ManufacturerUrl);
        return str == null ? "" : str;
    }

    @Override
    public String getModelName() {
        String str = (String) this.record.fields.get(UpnpDeviceField.ModelName);
        return str == null ? "" : str;
    }

    @Override
    public String getModelNumber() {
        String str = (String) this.record.fields.get(UpnpDeviceField.ModelNumber);
        return str == null ? "" : str;
    }

    @Override
    public String getFriendlyName() {
        String str = (String) this.record.fields.get(UpnpDeviceField.FriendlyName);
        return str == null ? "" : str;
    }

    @Override
    public String getModelUrl() {
        String str = (String) this.record.fields.get(UpnpDeviceField.ModelUrl);
        return str == null ? "" : str;
    }

    @Override
    public IdentifiedSnapshot getIconList() {
        return this.record.icons;
    }

    @Override
    public UpnpDeviceType getSpecVersion() {
        // The spec version getter hands back the record's deviceType field.
        return this.record.deviceType;
    }

    @Override
    public List getServiceList() {
        return this.record.services;
    }

    @Override
    public String toString() {
        // Reading the record's class throws NullPointerException when record is null; otherwise
        // the returned text is always empty.
        this.record.getClass();
        return "";
    }
}
