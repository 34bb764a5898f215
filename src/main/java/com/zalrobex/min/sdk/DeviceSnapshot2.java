package com.zalrobex.min.sdk;

import java.util.List;

/**
 * Device-wide snapshot combining network, cell list, sensor, Wi-Fi scans, screen state, apps and
 * location. Its category comes from Sourced.
 */
public interface DeviceSnapshot2 extends Sourced {
    NetworkInfo4 getNetwork();

    List getCells();

    RingerMode getSensorInfo();

    List getWifiScans();

    ConnectionSnapshot3 getScreenStateInfo();

    List getApps();

    NetworkSnapshot8 getLocation();
}
