/*
 * ORMLite entity for the sdk_sim table holding one SIM snapshot: account and subscription ids,
 * numeric codes, country, carrier and display names, two coverage codes and a creation time.
 * copyFrom fills every stored column from any SdkEventListener, and the getters read the same
 * columns back, so copying one entity into another reproduces its values. Coverage is kept as
 * integer codes and turned back into ReportContext values through CoverageMapper on read;
 * updateCoverage overwrites only those two codes.
 */
package com.zalrobex.sdk.core.repository.sqlite.user.model;

import coverage.CoverageStatus;

import app.datetime.ZonedMoment;

import com.zalrobex.min.sdk.CoverageMapper;
import com.zalrobex.min.sdk.NetworkEventRepository;
import com.zalrobex.min.sdk.NetworkMetricsUtils;
import com.zalrobex.min.sdk.ReportContext;
import com.zalrobex.min.sdk.SdkEventListener;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import kotlin.jvm.functions.Function1;


@DatabaseTable(tableName = "sdk_sim")
public final class SdkSimEntity implements SdkEventListener, Function1 {
    @DatabaseField(columnName = "cell_coverage")
    private int cellCoverage;
    @DatabaseField(allowGeneratedIdInsert = true, columnName = "_id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "mcc")
    private int mcc;
    @DatabaseField(columnName = "mnc")
    private int mnc;
    @DatabaseField(columnName = "network_coverage")
    private int networkCoverage;
    @DatabaseField(columnName = "user_account")
    private String userId = "";
    @DatabaseField(columnName = "sub_id")
    private String subId = "";
    /**
     * Holds -1 until copyFrom sets it; getLac returns this value.
     */
    @DatabaseField(columnName = "subscription_id")
    private int subscriptionId = -1;
    @DatabaseField(columnName = "creation_timestamp")
    private long creationTimestamp;
    @DatabaseField(columnName = "country_iso")
    private String countryIso = "";
    @DatabaseField(columnName = "carrier_name")
    private String carrierName = "";
    @DatabaseField(columnName = "display_name")
    private String displayName = "";

    /**
     * Both coverage codes start as the code of COVERAGE_UNKNOWN, so a fresh entity holds the
     * unknown-coverage code rather than the int default.
     */
    public SdkSimEntity() {
        ReportContext reportContext = ReportContext.COVERAGE_UNKNOWN;
        this.networkCoverage = reportContext.getCode();
        this.cellCoverage = reportContext.getCode();
    }

    // Copies the given SIM data into this entity and returns it.
    @Override
    public Object invoke(Object obj) {
        copyFrom((SdkEventListener) obj);
        return this;
    }

    @Override
    public boolean isValid() {
        return NetworkMetricsUtils.hasNonEmptyIds(this);
    }

    /**
     * Reads the cell_coverage column; copyFrom writes primaryProvider into that column, and
     * secondaryProvider pairs with network_coverage the same way.
     */
    @Override
    public ReportContext primaryProvider() {
        return CoverageMapper.fromCode(this.cellCoverage);
    }

    @Override
    public ReportContext secondaryProvider() {
        return CoverageMapper.fromCode(this.networkCoverage);
    }

    @Override
    public ZonedMoment getTimestamp() {
        return new ZonedMoment(Long.valueOf(this.creationTimestamp), null, 2);
    }

    /**
     * The operator string is built by NetworkMetricsUtils from this entity rather than stored in a
     * column.
     */
    @Override
    public String getSimOperator() {
        return NetworkMetricsUtils.valueToString(this);
    }

    @Override
    public String getClientId() {
        return this.subId;
    }

    @Override
    public String getApiKey() {
        return this.userId;
    }

    @Override
    public String getOperatorName() {
        return this.carrierName;
    }

    @Override
    public String getNetworkName() {
        return this.displayName;
    }

    @Override
    public int getSignalLevel() {
        return this.mnc;
    }

    @Override
    public int getLac() {
        return this.subscriptionId;
    }

    @Override
    public String getCountryIso() {
        return this.countryIso;
    }

    @Override
    public int getCellId() {
        return this.mcc;
    }

    /**
     * Only the two coverage codes change; the network part of the status is cast to
     * NetworkEventRepository, so a status whose network is of another type makes this call throw
     * ClassCastException.
     */
    public final void updateCoverage(CoverageStatus coverage) {
        this.networkCoverage = ((NetworkEventRepository) coverage.network).getNetworkCoverage().getCode();
        this.cellCoverage = coverage.getCellCoverage().getCode();
    }

    /**
     * Overwrites every stored column except the row id, using the same pairing the getters read:
     * getSignalLevel with mnc, getLac with subscription_id, getCellId with mcc, getClientId with
     * sub_id and getApiKey with user_account.
     */
    public final void copyFrom(SdkEventListener unwrapped) {
        this.userId = unwrapped.getApiKey();
        this.subId = unwrapped.getClientId();
        this.creationTimestamp = unwrapped.getTimestamp().millis;
        this.subscriptionId = unwrapped.getLac();
        this.countryIso = unwrapped.getCountryIso();
        this.mcc = unwrapped.getCellId();
        this.mnc = unwrapped.getSignalLevel();
        this.carrierName = unwrapped.getOperatorName();
        this.displayName = unwrapped.getNetworkName();
        this.networkCoverage = unwrapped.secondaryProvider().getCode();
        this.cellCoverage = unwrapped.primaryProvider().getCode();
    }
}
