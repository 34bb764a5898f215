/*
 * Combines five separate sources into one object that implements five interfaces, answering each
 * getter by delegating to the source that holds that value. Nothing is cached here, so each call
 * returns whatever the underlying object returns at that moment. The SDK version code and name are
 * constants rather than delegated values.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public final class CompositeSdkInfo implements CellInfo2, ConnectionInfo6, ScanResultInfo, ConnectionInfo, ConfigDescriptor {
    /**
     * Answers getSlot, getSlotCount, getConfigName, getFeatures and isDefault.
     */
    public final ConfigDescriptor config;
    /**
     * Answers the operator, SIM, carrier, subscriber, device id, registration, signal level and
     * cell id getters.
     */
    public final ConnectionInfo connectionInfo;
    /**
     * Read mostly through its public fields (optIn, priorityLevel, processImportance, workMode,
     * debug, enabled, clientName, creation); only getClientId goes through a method.
     */
    public final SdkState connectivity;
    public final ConnectionSession session;
    /**
     * Answers the scan getters such as SSID, BSSID, RSSI, frequency, channel width, capabilities,
     * security type and venue data.
     */
    public final ScanResultInfo scanInfo;
    /**
     * Answers brand, model, manufacturer, OS version and API level, device name, fingerprint and
     * the boot, install and update timestamps.
     */
    public final CellInfo2 cellInfo;

    /**
     * The DeviceSnapshot is kept as the ConnectionInfo source and the AppInfoSnapshot as the
     * ConfigDescriptor source. The parameter order differs from the field order, so callers must
     * match arguments by type.
     */
    public CompositeSdkInfo(ConnectionSession connectionSession, CellInfo2 cellInfo, SdkState connectivity, ScanResultInfo scanResultInfo, DeviceSnapshot deviceSnapshot, AppInfoSnapshot appInfoSnapshot) {
        this.cellInfo = cellInfo;
        this.connectivity = connectivity;
        this.scanInfo = scanResultInfo;
        this.connectionInfo = deviceSnapshot;
        this.config = appInfoSnapshot;
        this.session = connectionSession;
    }

    @Override
    public final String getBrand() {
        return this.cellInfo.getBrand();
    }

    @Override
    public final int getSignalLevel2() {
        return this.scanInfo.getSignalLevel2();
    }

    @Override
    public final String getClientId() {
        return this.connectivity.getClientId();
    }

    @Override
    public final String getMnc() {
        return this.connectionInfo.getMnc();
    }

    @Override
    public final String getModel() {
        return this.cellInfo.getModel();
    }

    @Override
    public final int getSlot() {
        return this.config.getSlot();
    }

    @Override
    public final String getManufacturer() {
        return this.cellInfo.getManufacturer();
    }

    @Override
    public final String getOsVersion() {
        return this.cellInfo.getOsVersion();
    }

    @Override
    public final int getOsApiLevel() {
        return this.cellInfo.getOsApiLevel();
    }

    @Override
    public final Long getBootTimestamp() {
        return this.cellInfo.getBootTimestamp();
    }

    @Override
    public final boolean isOptIn() {
        return this.connectivity.optIn;
    }

    @Override
    public final PriorityLevel getPriorityLevel() {
        return this.connectivity.priorityLevel;
    }

    @Override
    public final Boolean isRegistered() {
        return this.connectionInfo.isRegistered();
    }

    @Override
    public final int getSdkVersionCode() {
        // Fixed value not taken from any source; it is the same code that SdkStatus reports.
        return 431;
    }

    @Override
    public final ProcessImportance2 getProcessImportance() {
        return this.connectivity.processImportance;
    }

    @Override
    public final String getOperatorNameLongValue() {
        return this.connectionInfo.getOperatorNameLongValue();
    }

    @Override
    public final int getWorkMode() {
        return this.connectivity.workMode;
    }

    @Override
    public final String getDeviceName() {
        return this.cellInfo.getDeviceName();
    }

    @Override
    public final boolean isDebug() {
        return this.connectivity.debug;
    }

    @Override
    public final String getSdkVersionName() {
        return "5.0.9";
    }

    @Override
    public final boolean isPasspoint() {
        return this.scanInfo.isPasspoint();
    }

    @Override
    public final boolean isEnabled() {
        return this.connectivity.enabled;
    }

    @Override
    public final int getRssi() {
        return this.scanInfo.getRssi();
    }

    @Override
    public final String getSimOperator() {
        return this.connectionInfo.getSimOperator();
    }

    @Override
    public final String getCarrierId() {
        return this.connectionInfo.getCarrierId();
    }

    @Override
    public final String getCarrierName() {
        return this.connectionInfo.getCarrierName();
    }

    @Override
    public final String getSsid() {
        return this.scanInfo.getSsid();
    }

    @Override
    public final String getBssid() {
        return this.scanInfo.getBssid();
    }

    @Override
    public final String getDeviceId() {
        return this.connectionInfo.getDeviceId();
    }

    @Override
    public final String getNetworkOperator() {
        return this.connectionInfo.getNetworkOperator();
    }

    @Override
    public final int getSignalLevel() {
        return this.connectionInfo.getSignalLevel();
    }

    @Override
    public final Integer getFrequency() {
        return this.scanInfo.getFrequency();
    }

    @Override
    public final String getCapabilities() {
        return this.scanInfo.getCapabilities();
    }

    @Override
    public final String getOperatorFriendlyName() {
        return this.scanInfo.getOperatorFriendlyName();
    }

    @Override
    public final int getSlotCount() {
        return this.config.getSlotCount();
    }

    @Override
    public final NetworkModeType getNetworkMode() {
        return this.scanInfo.getNetworkMode();
    }

    @Override
    public final String getVenueName() {
        return this.scanInfo.getVenueName();
    }

    @Override
    public final String getSecurityType() {
        return this.scanInfo.getSecurityType();
    }

    @Override
    public final String getSubscriberId() {
        return this.connectionInfo.getSubscriberId();
    }

    @Override
    public final String getOperatorAlpha() {
        return this.connectionInfo.getOperatorAlpha();
    }

    @Override
    public final String getFingerprint() {
        return this.cellInfo.getFingerprint();
    }

    @Override
    public final String getConfigName() {
        return this.config.getConfigName();
    }

    @Override
    public final long getCreationMillis() {
        // Unwraps the creation moment through its millis field instead of returning the moment
        // itself.
        return this.connectivity.creation.millis;
    }

    @Override
    public final Long getInstallTimestamp() {
        return this.cellInfo.getInstallTimestamp();
    }

    @Override
    public final Integer getChannelWidth() {
        return this.scanInfo.getChannelWidth();
    }

    @Override
    public final String getClientName() {
        return this.connectivity.clientName;
    }

    @Override
    public final List getFeatures() {
        return this.config.getFeatures();
    }

    @Override
    public final Boolean isDefault() {
        return this.config.isDefault();
    }

    @Override
    public final Long getUpdateTimestamp() {
        return this.cellInfo.getUpdateTimestamp();
    }

    @Override
    public final String getCellIdValue() {
        return this.connectionInfo.getCellIdValue();
    }
}
