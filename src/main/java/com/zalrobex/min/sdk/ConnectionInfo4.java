/*
 * Immutable record of a SIM or network subscription: the provider type and the raw string
 * identifiers are kept as given. The four parsed getters hand this object to SdkUtils to obtain
 * Integer results; nothing is cached here, so each call goes back to SdkUtils.
 */
package com.zalrobex.min.sdk;

public final class ConnectionInfo4 implements ConnectionInfo3 {
    public final SubscriptionType provider;
    public final String mcc;
    public final String mnc;
    public final String countryCode;
    public final String simName;
    public final String operatorCode;
    public final String subscriberId;

    // The second argument is accepted but not stored.
    public ConnectionInfo4(SubscriptionType type, String str, String subscriberId, String operatorCode, String simName, String countryCode, String mnc, String mcc) {
        this.provider = type;
        this.subscriberId = subscriberId;
        this.operatorCode = operatorCode;
        this.simName = simName;
        this.countryCode = countryCode;
        this.mnc = mnc;
        this.mcc = mcc;
    }

    @Override
    public final Integer getParsedSimMcc() {
        return SdkUtils.parseSimMcc(this);
    }

    @Override
    public final Integer getParsedSimMnc() {
        return SdkUtils.parseSimMnc(this);
    }

    @Override
    public final Integer getParsedMcc() {
        return SdkUtils.parseMcc(this);
    }

    @Override
    public final Integer getParsedMnc() {
        return SdkUtils.parseMnc(this);
    }

    @Override
    public final String getCountryCode() {
        return this.countryCode;
    }

    @Override
    public final String getMcc() {
        return this.mcc;
    }

    @Override
    public final String getSubscriberId() {
        return this.subscriberId;
    }

    @Override
    public final String getMnc() {
        return this.mnc;
    }

    @Override
    public final String getSimName() {
        return this.simName;
    }

    @Override
    public final String getOperatorCode() {
        return this.operatorCode;
    }

    @Override
    public final SubscriptionType getProvider() {
        return this.provider;
    }
}
