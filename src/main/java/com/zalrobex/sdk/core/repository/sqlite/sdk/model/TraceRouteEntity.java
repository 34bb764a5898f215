/*
 * Maps one row of the traceroute table to a CompositeSettings, storing a trace's params, result,
 * error and analysis as strings, with ints for origin and IP version. populate casts its argument
 * to TraceRouteSource and copies every part; an absent opinion, result, error or analysis becomes
 * a null column. On read, a null params column falls back to DefaultSamplingConfig.INSTANCE, while
 * analysis, result and error return null when their column is null. Each string column is parsed
 * by a converter from its own holder class, and getTotalBytes delegates to
 * NetworkMetricsUtils.getExpectedCount.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.model;

import com.zalrobex.min.sdk.CellSignal2;
import com.zalrobex.min.sdk.CompositeSettings;
import com.zalrobex.min.sdk.ConfigHolder;
import com.zalrobex.min.sdk.ConfigurationSource;
import com.zalrobex.min.sdk.DefaultLazyHolder;
import com.zalrobex.min.sdk.DefaultSamplingConfig;
import com.zalrobex.min.sdk.IpVersion;
import com.zalrobex.min.sdk.IpVersionLookup;
import com.zalrobex.min.sdk.JsonConverter;
import com.zalrobex.min.sdk.NetworkIdentity2;
import com.zalrobex.min.sdk.NetworkMetricsUtils;
import com.zalrobex.min.sdk.ProviderInfo;
import com.zalrobex.min.sdk.ResultCodeLookup;
import com.zalrobex.min.sdk.SampleStatistics;
import com.zalrobex.min.sdk.ScoreParser;
import com.zalrobex.min.sdk.SdkStatusSource;
import com.zalrobex.min.sdk.SettingsHolder2;
import com.zalrobex.min.sdk.SharedGsonHolder;
import com.zalrobex.min.sdk.SyncTrigger;
import com.zalrobex.min.sdk.TraceRouteSource;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import entity.BaseEntity;

@DatabaseTable(tableName = "traceroute")
public final class TraceRouteEntity extends BaseEntity implements CompositeSettings {

    @DatabaseField(columnName = "analysis")
    private String analysis;

    @DatabaseField(columnName = "params")
    private String params;

    @DatabaseField(columnName = "error")
    private String error;

    @DatabaseField(columnName = "opinion_score")
    private String opinionScore;

    @DatabaseField(columnName = "hostTestId")
    private String hostTestId = "";

    /**
     * Holds the int code of a SyncTrigger, starting at Unknown's code; getOrigin maps it back
     * through ResultCodeLookup.
     */
    @DatabaseField(columnName = "origin")
    private int origin = SyncTrigger.Unknown.getCode();

    @DatabaseField(columnName = "result")
    private String result;

    /**
     * Holds the IpVersion code, starting at IpV4's code; getIpVersion maps it back through
     * IpVersionLookup.
     */
    @DatabaseField(columnName = "ip_version")
    private int ipVersion = IpVersion.IpV4.getCode();

    /**
     * Empty string rather than null, so getDestination on a fresh entity returns a non-null value.
     */
    @DatabaseField(columnName = "destination")
    private String destination = "";

    @Override
    public final SampleStatistics getAnalysis() {
        String str = this.analysis;
        // A null column returns null, and casting a null parse result also yields null, so there
        // is no default object here.
        if (str != null) {
            Object obj = ((JsonConverter) SharedGsonHolder.lazyGson.getValue()).fromJson(str);
            return (SampleStatistics) obj;
        }
        return null;
    }


    @Override
    public NetworkIdentity2 getOpinionScore() {
        return ScoreParser.parseScore(opinionScore);
    }

    @Override
    public IpVersion getIpVersion() {
        return IpVersionLookup.findByCode(ipVersion);
    }

    @Override
    public CellSignal2 getParams() {
        // A null column or a null parse result gives DefaultSamplingConfig.INSTANCE, so getParams
        // never returns null.
        if (params == null) {
            return DefaultSamplingConfig.INSTANCE;
        }

        Object obj = ((JsonConverter) SettingsHolder2.SETTINGS.getValue()).fromJson(params);

        return obj == null ? DefaultSamplingConfig.INSTANCE : (CellSignal2) obj;
    }

    @Override
    public ConfigurationSource getResult() {
        // No default here: a missing result column returns null, matching populate, which stores
        // null when the source has no result.
        if (result == null) {
            return null;
        }

        Object obj = ((JsonConverter) ConfigHolder.lazyDefaults.getValue()).fromJson(result);

        return obj == null ? null : (ConfigurationSource) obj;
    }

    @Override
    public String getHostTestId() {
        return hostTestId;
    }

    @Override
    public void populate(SdkStatusSource sdkStatus) {
        // Any SdkStatusSource that is not a TraceRouteSource throws ClassCastException here,
        // before any field is written.
        TraceRouteSource serializer = (TraceRouteSource) sdkStatus;

        hostTestId = serializer.getHostTestId();
        origin = serializer.getOrigin().getCode();
        NetworkIdentity2 opinion = serializer.getOpinionScore();
        opinionScore = opinion == null ? null : opinion.getLabel();
        // getOrigin, getIpVersion and getParams are dereferenced without null checks, so a null
        // from any of them throws NullPointerException after the earlier fields are already set.
        ipVersion = serializer.getIpVersion().getCode();
        destination = serializer.getDestination();

        params = serializer.getParams().getOperatorName();

        ConfigurationSource testResult = serializer.getResult();
        // The URL string stored here is what getResult later passes to the ConfigHolder converter.
        result = testResult == null ? null : testResult.getUrl();

        ProviderInfo testError = serializer.getError();

        error = testError == null ? null : testError.getDescription();

        SampleStatistics analysisResult = serializer.getAnalysis();

        // The label stored here is what getAnalysis later passes to the SharedGsonHolder
        // converter.
        analysis = analysisResult == null ? null : analysisResult.getLabel();
    }

    @Override
    public ProviderInfo getError() {
        // A null error column means the trace recorded no error, and the method returns null.
        if (error == null) {
            return null;
        }

        ProviderInfo deserialized = (ProviderInfo) ((JsonConverter) DefaultLazyHolder.lazyConverter.getValue())
                .fromJson(error);

        return deserialized == null ? null : deserialized;
    }

    @Override
    public SyncTrigger getOrigin() {
        return ResultCodeLookup.fromCode(origin);
    }

    @Override
    public String getDestination() {
        return destination;
    }

    @Override
    public long getTotalBytes() {
        // The count is computed by NetworkMetricsUtils from this entity as a whole.
        return NetworkMetricsUtils.getExpectedCount(this);
    }
}
