/*
 * Maps one row of the latency_http table to a CompositeProvider, storing nested objects as strings
 * and rebuilding them on read. populate casts its SdkStatusSource to SdkComponent and copies out
 * the info title, the params string and the test point source. The getters reverse this: info is
 * resolved through KeyedRegistry, params and testPoint are parsed by the converters held in
 * CellMetricsHolder and ProviderHolder, and origin goes through ResultCodeLookup. A null params or
 * testPoint column, or a null parse result, gives a shared default instance; a null info column
 * gives null.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.model;

import com.zalrobex.min.sdk.CdnSpeedTestConfig;
import com.zalrobex.min.sdk.CellMetrics;
import com.zalrobex.min.sdk.CellMetricsDefaults;
import com.zalrobex.min.sdk.CellMetricsHolder;
import com.zalrobex.min.sdk.CompositeProvider;
import com.zalrobex.min.sdk.ContextInfo;
import com.zalrobex.min.sdk.JsonConverter;
import com.zalrobex.min.sdk.KeyedRegistry;
import com.zalrobex.min.sdk.NetworkIdentity;
import com.zalrobex.min.sdk.NetworkIdentity2;
import com.zalrobex.min.sdk.ProviderHolder;
import com.zalrobex.min.sdk.ResultCodeLookup;
import com.zalrobex.min.sdk.ScoreParser;
import com.zalrobex.min.sdk.SdkComponent;
import com.zalrobex.min.sdk.SdkStatusSource;
import com.zalrobex.min.sdk.SyncTrigger;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import entity.BaseEntity;

@DatabaseTable(tableName = "latency_http")
public final class LatencyHttpEntity extends BaseEntity implements CompositeProvider {

    @DatabaseField(columnName = "info")
    private String info;

    @DatabaseField(columnName = "params")
    private String params;

    @DatabaseField(columnName = "opinion_score")
    private String opinionScore;

    @DatabaseField(columnName = "hostTestId")
    private String hostTestId = "";

    @DatabaseField(columnName = "origin")
    private int origin = SyncTrigger.Unknown.getCode();

    @DatabaseField(columnName = "test_point")
    private String testPoint;

    @Override
    public ContextInfo getInfo() {
        // A missing info column yields null here, whereas getParams and getTestPoint fall back to
        // defaults.
        if (info == null) {
            return null;
        }

        return KeyedRegistry.findByKey(info);
    }

    @Override
    public CellMetrics getParams() {
        if (params == null) {
            return CellMetricsDefaults.INSTANCE;
        }

        Object obj = ((JsonConverter) CellMetricsHolder.lazyConverter.getValue()).fromJson(params);

        // The null check comes before the cast, so a null parse result gives
        // CellMetricsDefaults.INSTANCE and callers never get null.
        return obj == null ? CellMetricsDefaults.INSTANCE : (CellMetrics) obj;
    }

    @Override
    public NetworkIdentity2 getOpinionScore() {
        return ScoreParser.parseScore(opinionScore);
    }

    @Override
    public String getHostTestId() {
        return hostTestId;
    }

    @Override
    public void populate(SdkStatusSource sdkStatus) {
        // Any SdkStatusSource that is not an SdkComponent throws ClassCastException here, before
        // any field is written.
        SdkComponent sdkConfigurationSnapshot = (SdkComponent) sdkStatus;
        ContextInfo info1 = sdkConfigurationSnapshot.getInfo();
        // Only the title is kept, and getInfo later uses that same string as its KeyedRegistry
        // key.
        info = info1 == null ? null : info1.getTitle();
        // getParams later passes this stored string to the converter's fromJson.
        params = sdkConfigurationSnapshot.getParams().getCarrierName();
        testPoint = sdkConfigurationSnapshot.getTestPoint().getSource();

    }

    @Override
    public SyncTrigger getOrigin() {
        return ResultCodeLookup.fromCode(origin);
    }

    @Override
    public NetworkIdentity getTestPoint() {
        if (testPoint == null) {
            return CdnSpeedTestConfig.INSTANCE;
        }

        Object obj = ((JsonConverter) ProviderHolder.lazyConverter.getValue()).fromJson(testPoint);

        return obj == null ? CdnSpeedTestConfig.INSTANCE : (NetworkIdentity) obj;
    }

    @Override
    public long getTotalBytes() {
        CellMetrics params1 = getParams();
        // With no stored params, both factors come from CellMetricsDefaults.INSTANCE; otherwise
        // from the parsed object, e.g. 3 and 40 give 120.
        return params1.getCellId() * params1.getLacValue();
    }
}
