/*
 * Supplies a shared ConnectionInfo7 for a cell whose details are unknown. Most queries return
 * fixed placeholders: empty strings, null boxed values, fixed integers and unknown-style enum
 * constants. A few methods pass this object to helpers in TelephonyUtils, SdkUtils4 and
 * SdkHelpers, so their answers depend on how those helpers read the placeholders. getOperatorName
 * is the only query that serializes the object.
 */
package com.zalrobex.min.sdk;

public final class UnknownCellInfo4 implements ConnectionInfo7 {
    public static final UnknownCellInfo4 instance;

    @Override
    public String getDescription() {
        // Returns an empty string rather than null, so callers can use it without a null check.
        // getOperatorCode and getCarrierId return null instead.
        return "";
    }

    @Override
    public String getSimName() {
        return "";
    }

    @Override
    public boolean hasDescription() {
        return TelephonyUtils.hasDescription(this);
    }

    @Override
    public String getTypeName() {
        return "Unknown";
    }

    @Override
    public String getSimCountryIso() {
        return "";
    }

    @Override
    public String getNetworkCountryIso() {
        return "";
    }

    @Override
    public boolean isEmbedded() {
        return false;
    }

    @Override
    public boolean isUnknownMac() {
        return SdkUtils4.isUnknownMac(this);
    }

    @Override
    public boolean isConnected3() {
        return true;
    }

    @Override
    public int getSignalDbm() {
        // This fixed value differs from the -1 returned by getSignal and getCellIdValue.
        return -127;
    }

    @Override
    public CellType getCellType() {
        return SdkHelpers.getCellType(this);
    }

    @Override
    public int getSignal() {
        return -1;
    }

    @Override
    public boolean isRoaming2() {
        return false;
    }

    @Override
    public int getCellIdValue() {
        return -1;
    }

    @Override
    public String getOperatorName() {
        ConnectionInfo7.COMPANION.getClass();
        // Resolving the Lazy builds the DataBand on first use. The method returns whatever
        // toJsonString produces for this placeholder object.
        return ((DataBand) ConnectionInfoSerializerHolder.serializer$delegate.getValue()).toJsonString(this);
    }

    @Override
    public String getOperatorCode() {
        return null;
    }

    @Override
    public int getNetworkType2() {
        return SdkHelpers.getNetworkType(this);
    }

    @Override
    public String getSimOperator() {
        return "";
    }

    @Override
    public NetworkGenerationInfo getGeneration() {
        return EmptyNetworkInfo.INSTANCE;
    }

    @Override
    public Integer getBandwidth() {
        return null;
    }

    @Override
    public Integer getSignalQuality() {
        return null;
    }

    @Override
    public String getPlmn() {
        return "";
    }

    @Override
    public Integer getRsrp() {
        return null;
    }

    @Override
    public RegistrationInfo getRegistrationInfo() {
        return null;
    }

    @Override
    public Integer getRsrq() {
        return null;
    }

    @Override
    public String getCarrierId() {
        return null;
    }

    @Override
    public ServiceStatus getServiceState() {
        return ServiceStatus.WS_UNKNOWN;
    }

    @Override
    public Boolean isDataEnabled() {
        return null;
    }

    @Override
    public CellIdentityInfo getCellIdentity() {
        return null;
    }

    @Override
    public DuplexMode getDuplex() {
        return null;
    }

    @Override
    public CarrierType getCarrier() {
        return CarrierType.UNKNOWN;
    }

    static {
        // Created once at class initialization, and this instance is the one shared object callers
        // use.
        UnknownCellInfo4 unknownCellInfo4 = new UnknownCellInfo4();
        instance = unknownCellInfo4;
    }
}
