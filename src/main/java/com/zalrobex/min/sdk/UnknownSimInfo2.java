package com.zalrobex.min.sdk;

/**
 * Shared scan result with fixed values: empty strings, null frequency and security level, and an
 * Unknown network type.
 */
public final class UnknownSimInfo2 implements ScanResultInfo {
    public static final UnknownSimInfo2 instance;

    @Override
    // com.zalrobex.min.sdk.ScanResultInfo
    public int getChannel() {
        // Channel and signal level both return the COVERAGE_UNKNOWN code, not 0 or -1.
        return ReportContext.COVERAGE_UNKNOWN.getValue();
    }

    @Override
    // com.zalrobex.min.sdk.ScanResultInfo
    public Integer getSecurityLevel() {
        return null;
    }

    @Override
    // com.zalrobex.min.sdk.ScanResultInfo
    public boolean isActive() {
        // Always true for this instance.
        return true;
    }

    @Override
    // com.zalrobex.min.sdk.ScanResultInfo
    public int getSignalLevel2() {
        return ReportContext.COVERAGE_UNKNOWN.getValue();
    }

    @Override
    // com.zalrobex.min.sdk.ScanResultInfo
    public String getSsid() {
        return "";
    }

    @Override
    // com.zalrobex.min.sdk.ScanResultInfo
    public String getBssid() {
        return "";
    }

    @Override
    // com.zalrobex.min.sdk.ScanResultInfo
    public String getProtocol() {
        return "";
    }

    @Override
    // com.zalrobex.min.sdk.ScanResultInfo
    public String getCarrierName2() {
        return "";
    }

    @Override
    // com.zalrobex.min.sdk.ScanResultInfo
    public String getCountryCode() {
        return "";
    }

    @Override
    // com.zalrobex.min.sdk.ScanResultInfo
    public Integer getFrequency() {
        return null;
    }

    @Override
    // com.zalrobex.min.sdk.ScanResultInfo
    public ScanNetworkType getNetworkType() {
        return ScanNetworkType.Unknown;
    }

    @Override
    // com.zalrobex.min.sdk.ScanResultInfo
    public String getOperatorName() {
        return "";
    }

    static {
        UnknownSimInfo2 unknownSimInfo2 = new UnknownSimInfo2();
        instance = unknownSimInfo2;
    }
}
