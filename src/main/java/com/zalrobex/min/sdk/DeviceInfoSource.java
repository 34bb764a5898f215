/*
 * Supplies manufacturer, model and version, a version per DeviceInfo, and LazyProvider4.INSTANCE
 * as default.
 */
package com.zalrobex.min.sdk;

public interface DeviceInfoSource {
    LazyProvider4 DEFAULT_INFO = LazyProvider4.INSTANCE;
    public String getVersionFor(DeviceInfo info);
    public String getManufacturer();
    public String getModel();
    public String getVersion();
}
