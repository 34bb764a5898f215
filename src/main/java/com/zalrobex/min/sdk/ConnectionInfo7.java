/*
 * Describes a registered connection: operator codes and names, cell type, channel, area code,
 * radio technology and signal readings. Getters that return Integer, Boolean or objects may yield
 * null, while the int and boolean ones always return a value.
 */
package com.zalrobex.min.sdk;

public interface ConnectionInfo7 extends DeviceIdentity, ProfileInfo, SnapshotProvider {

    /**
     * Interface constant, so every implementer and caller sees the same CacheLookup.INSTANCE under
     * the name DEFAULT.
     */
    CacheLookup DEFAULT = CacheLookup.INSTANCE;

    boolean isRegistered();

    int getMcc();

    CellType getCellType();

    int getMnc();

    boolean isRoaming();

    int getChannel();

    String getOperatorName();

    String getOperatorShortName();

    int getAreaCode();

    String getCountryIso();

    RadioTechnology getRadioTechnology();

    Integer getRsrp();

    Integer getRsrq();

    String getNetworkOperator();

    Integer getSignalQuality();

    Integer getBandwidth();

    ServiceStateInfo getServiceState();

    Boolean getCarrierAggregation();

    NetworkSnapshot9 getDuplex();

    FrequencyRange getFrequencyRange();
}
