package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

/**
 * Radio values come from the delegate and credentials from appInfo. Status and mode codes are
 * mapped through the supplied functions.
 */
public final class CellDecorator implements ConnectionProvider2, RadioCapabilities, SdkEventListener {

    public final RadioCapabilities delegate;
    public final AuthCredentials appInfo;
    public final a0.u_2 nameLookup;
    public final a0.u_2 stateLookup;
    public final CallbackDispatcher coverageMapper;

    @Override
    public String getApiKey() {
        return this.appInfo.apiKey;
    }

    @Override
    public int getNetworkModeCode() {
        return this.delegate.getNetworkModeCode();
    }

    @Override
    public RadioInfo getRadioInfo() {
        return this.delegate.getRadioInfo();
    }

    @Override
    public NetworkModeType getNetworkMode() {
        // The mode code is boxed for the mapper, which must return a NetworkModeType or the cast
        // fails.
        Integer modeCode = this.delegate.getNetworkModeCode();
        return (NetworkModeType)this.coverageMapper.invoke(modeCode);
    }

    @Override
    public String getCountryIso() {
        return this.delegate.getCountryIso();
    }

    @Override
    public int getPrimaryCode() {
        return this.delegate.getPrimaryCode();
    }

    @Override
    public String getClientId() {
        return this.appInfo.clientId;
    }

    @Override
    public boolean isValid() {
        // Validity depends only on the ids from appInfo, not on the radio data.
        return NetworkMetricsUtils.hasNonEmptyIds(this);
    }

    @Override
    public ReportContext getPrimaryCoverage() {
        // Coverage is not derived here. Both primary and secondary always report COVERAGE_UNKNOWN.
        return ReportContext.COVERAGE_UNKNOWN;
    }

    @Override
    public ReportContext getSecondaryCoverage() {
        return ReportContext.COVERAGE_UNKNOWN;
    }

    @Override
    public ZonedMoment getCredentialStore() {
        return this.appInfo.creationDate;
    }

    @Override
    public int getSecondaryCode() {
        return this.delegate.getSecondaryCode();
    }

    @Override
    public String getPrimaryName() {
        return this.delegate.getPrimaryName();
    }

    @Override
    public String getSecondaryName() {
        return this.delegate.getSecondaryName();
    }

    @Override
    public String getTertiaryName() {
        return this.delegate.getTertiaryName();
    }

    @Override
    public boolean isNameMatched() {
        Integer statusCode = this.delegate.getStatusCode();
        // The lookup must return a Boolean. A null result throws NullPointerException on unboxing.
        return (Boolean)this.nameLookup.invoke(statusCode);
    }

    @Override
    public boolean isStateMatched() {
        Integer statusCode = this.delegate.getStatusCode();
        return (Boolean)this.stateLookup.invoke(statusCode);
    }

    @Override
    public boolean hasStatus() {
        // Only positive codes count as a status. Zero and negative codes do not.
        return this.delegate.getStatusCode() > 0;
    }

    @Override
    public int getStatusCode() {
        return this.delegate.getStatusCode();
    }

    @Override
    public Boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    public CellDecorator(RadioCapabilities delegate, AuthCredentials appInfo, a0.u_2 nameLookup, a0.u_2 stateLookup, CallbackDispatcher coverageMapper) {
        this.delegate = delegate;
        this.appInfo = appInfo;
        this.nameLookup = nameLookup;
        this.stateLookup = stateLookup;
        this.coverageMapper = coverageMapper;
    }
}
