/*
 * Splits an operator code into mcc (first three digits) and mnc (the rest), and delegates the
 * other ScanResultInfo getters to the wrapped NetworkInfo3. getFrequency returns mcc and
 * getSecurityLevel returns mnc. The two int getters read codes from the listener, which must be a
 * ProviderPair when non-null.
 */
package com.zalrobex.min.sdk;

public final class MccMncPair implements ScanResultInfo {

    public final Integer mcc;
    public final SdkEventListener listener;
    public final NetworkInfo3 networkInfo;
    public final Integer mnc;

    public MccMncPair(final SdkEventListener listener,
                      final NetworkInfo3 networkInfo) {
        this.listener = listener;
        this.networkInfo = networkInfo;
        String countryCode = networkInfo.getCountryCode();
        String networkOperator = networkInfo.getProtocol();
        Integer firstInt;
        String head;
        // Uses getCountryCode() when it is longer than three characters, otherwise getProtocol().
        // For example, "310260" gives mcc 310, and "00101" gives 1, because parseInt drops leading
        // zeros. A non-digit prefix throws NumberFormatException.
        if (countryCode.length() > 3) {
            head = countryCode.substring(0, 3);
            firstInt = Integer.parseInt(head);
        } else if (networkOperator.length() > 3) {
            head = networkOperator.substring(0, 3);
            firstInt = Integer.parseInt(head);
         }
         else {
            // Both sources are three characters or shorter, so mcc is null. The same test below
            // then leaves mnc null as well.
            firstInt = null;
        }
        this.mcc =firstInt;
        String tail;
        Integer secondInt = null;

        // Uses the same source test as mcc, so both parts always come from one string. For
        // example, "310260" gives mnc 260, and "23415" gives 15.
        if (countryCode.length() > 3) {
            tail = countryCode.substring(3);

            secondInt = Integer.parseInt(tail);
        } else {
            if (networkOperator.length() > 3) {
                String substring = networkOperator.substring(3);

                secondInt = Integer.parseInt(substring);
            }
        }

        this.mnc = secondInt;
    }

    @Override
    public final int getSignalLevel2() {
        int coverage = ReportContext.COVERAGE_UNKNOWN.getCode();

        // The cast throws ClassCastException if the listener is not a ProviderPair. A null
        // listener or a null primaryProvider() yields the COVERAGE_UNKNOWN code.
        ProviderPair nrProviderObj = (ProviderPair) this.listener;

        if (nrProviderObj != null) {

            ReportContext rp = nrProviderObj.primaryProvider();
            if (rp != null) {

                coverage = rp.getCode();
            }
        }

        return coverage;
    }

    @Override
    public final String getSsid() {
        return this.networkInfo.getSsid();
    }

    @Override
    public final String getCountryCode() {
        return this.networkInfo.getCountryCode();
    }

    /**
     * Returns the parsed mcc, not a value from the wrapped network info.
     */
    @Override
    public final Integer getFrequency() {
        return this.mcc;
    }

    @Override
    public final String getBssid() {
        return this.networkInfo.getBssid();
    }

    @Override
    public final String getOperatorName() {
        return this.networkInfo.getOperatorName();
    }

    /**
     * Returns the parsed mnc.
     */
    @Override
    public final Integer getSecurityLevel() {
        return this.mnc;
    }

    @Override
    public final String getProtocol() {
        return this.networkInfo.getProtocol();
    }

    /**
     * Always false, whatever the wrapped network info reports.
     */
    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final String getCarrierName2() {
        return this.networkInfo.getCarrierName2();
    }

    @Override
    public final NetworkModeType getNetworkType() {
        return this.networkInfo.getNetworkType();
    }

    @Override
    public final int getChannel() {
        ReportContext rp;
        int channel = ReportContext.COVERAGE_UNKNOWN.getCode();

        ProviderPair nrProviderPaior;
        // Same fallback as getSignalLevel2, but reads secondaryProvider().
        nrProviderPaior = (ProviderPair) this.listener;
        if (nrProviderPaior != null) {

            rp = nrProviderPaior.secondaryProvider();
            if (rp != null){
                channel = rp.getCode();
            }
        }
        return channel;
    }
}
