/*
 * A validated SIM list that also gives the data SIM, the default SIM and a per-slot lookup.
 */
package com.zalrobex.min.sdk;

public interface DeviceSimStatus extends ValidatedList {
    ConnectionProvider2 getDataSim();
    ConnectionProvider2 getDefaultSim();
    SdkEventListener getSimBySlot(int index);
}
