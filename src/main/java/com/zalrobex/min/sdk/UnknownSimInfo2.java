/*
 * Provides a shared ScanResultInfo for a scan entry with no known data. Strings are empty,
 * nullable numbers are null, the network type is ScanNetworkType.Unknown, and isActive is true.
 */
package com.zalrobex.min.sdk;

public final class UnknownSimInfo2 implements ScanResultInfo {
    public static final UnknownSimInfo2 instance;

    @Override
    // ScanResultInfo
    public int getChannel() {
        // Channel and signal level both take ReportContext.COVERAGE_UNKNOWN's code, so callers
        // comparing against that code can recognise the placeholder.
        return ReportContext.COVERAGE_UNKNOWN.getValue();
    }

    @Override
    // ScanResultInfo
    public Integer getSecurityLevel() {
        return null;
    }

    @Override
    // ScanResultInfo
    public boolean isActive() {
        return true;
    }

    @Override
    // ScanResultInfo
    public int getSignalLevel2() {
        return ReportContext.COVERAGE_UNKNOWN.getValue();
    }

    @Override
    // ScanResultInfo
    public String getSsid() {
        return "";
    }

    @Override
    // ScanResultInfo
    public String getBssid() {
        return "";
    }

    @Override
    // ScanResultInfo
    public String getProtocol() {
        return "";
    }

    @Override
    // ScanResultInfo
    public String getCarrierName2() {
        return "";
    }

    @Override
    // ScanResultInfo
    public String getCountryCode() {
        return "";
    }

    @Override
    // ScanResultInfo
    public Integer getFrequency() {
        return null;
    }

    @Override
    // ScanResultInfo
    public ScanNetworkType getNetworkType() {
        return ScanNetworkType.Unknown;
    }

    @Override
    // ScanResultInfo
    public String getOperatorName() {
        return "";
    }

    static {
        // Built during class initialization, before any caller can read instance.
        UnknownSimInfo2 unknownSimInfo2 = new UnknownSimInfo2();
        instance = unknownSimInfo2;
    }
}
