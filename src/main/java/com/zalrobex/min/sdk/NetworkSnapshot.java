/*
 * Read-only view of one network state sample, covering connectivity, cell, Wi-Fi, location,
 * battery, SIM and time state. Several getter names do not match their return types, for example
 * getPhoneType returns DataActivity, so go by the types.
 */
package com.zalrobex.min.sdk;

public interface NetworkSnapshot extends SdkStatusSource {
   ConnectivityState2 getDataState();

   CallState2 getCellNetwork();

   SdkConfig2 getSignalSnapshot();

   ConnectionInfo8 getNetworkInfo();

   OnOffState getServiceState();

   SnapshotBase getLocationState();

   boolean isRoaming();

   CallType getTrafficState();

   Boolean getWifiEnabled();

   ActivityType getRegistration();

   ConnectionKeyBase getCallState();

   ConnectionType getConnection();

   LocationSnapshot getHardware();

   ConnectionInfo7 getSimState();

   NetworkInfo2 getScanState();

   DeviceSettings getBatteryState();

   String getOperatorName();

   DataActivity getPhoneType();

   String getSubscriberId();

   boolean isConnected();

   NetworkStatus getTimeState();

   CellEventsSource getSensorState();
}
