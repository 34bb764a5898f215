/*
 * Maps one row of the web table to a DataSourceContract, storing the web resource as one string
 * alongside the opinion score, host test id and origin columns. populate casts its argument to
 * LocationSource2 and copies those four values, using describe() for the resource. getWeb parses
 * the column with the converter in ReadingSerializerHolder and falls back to
 * EmptyCellInfo2.INSTANCE when the column or the parse result is null. getTotalBytes reads the
 * parsed resource's throughput and returns 0 when there is none.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.model;

import com.zalrobex.min.sdk.DataSourceContract;
import com.zalrobex.min.sdk.EmptyCellInfo2;
import com.zalrobex.min.sdk.JsonConverter;
import com.zalrobex.min.sdk.LocationSource2;
import com.zalrobex.min.sdk.MeasurementSession;
import com.zalrobex.min.sdk.NetworkIdentity2;
import com.zalrobex.min.sdk.ReadingSerializerHolder;
import com.zalrobex.min.sdk.ResultCodeLookup;
import com.zalrobex.min.sdk.ScoreParser;
import com.zalrobex.min.sdk.SdkStatusSource;
import com.zalrobex.min.sdk.SyncTrigger;
import com.zalrobex.min.sdk.WebResource;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import entity.BaseEntity;

@DatabaseTable(tableName = "web")
public final class WebEntity extends BaseEntity implements DataSourceContract {

    @DatabaseField(columnName = "web")
    private String web;

    @DatabaseField(columnName = "opinion_score")
    private String opinionScore;

    @DatabaseField(columnName = "hostTestId")
    private String hostTestId = "";

    /**
     * Named kpiOrigin, yet it maps to the origin column and holds a SyncTrigger code that starts
     * at Unknown's.
     */
    @DatabaseField(columnName = "origin")
    private int kpiOrigin = SyncTrigger.Unknown.getCode();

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
        // Any SdkStatusSource that is not a LocationSource2 throws ClassCastException here, before
        // any field is written.
        LocationSource2 serializer = (LocationSource2) sdkStatus;

        hostTestId = serializer.getHostTestId();
        kpiOrigin = serializer.getOrigin().getCode();
        NetworkIdentity2 opinion = serializer.getOpinionScore();
        opinionScore = opinion == null ? null : opinion.getLabel();
        // getWeb is not null-checked, so a source with no web resource throws NullPointerException
        // after the earlier fields are set.
        web = serializer.getWeb().describe();

    }

    @Override
    public SyncTrigger getOrigin() {
        return ResultCodeLookup.fromCode(kpiOrigin);
    }

    @Override
    public WebResource getWeb() {
        // A null column or a null parse result gives EmptyCellInfo2.INSTANCE, so getWeb never
        // returns null.
        if (web == null) {
            return EmptyCellInfo2.INSTANCE;
        }

        Object obj = ((JsonConverter) ReadingSerializerHolder.serializer.getValue()).fromJson(web);

        return obj == null ? EmptyCellInfo2.INSTANCE : (WebResource) obj;
    }

    @Override
    public long getTotalBytes() {
        MeasurementSession throughput = getWeb().getThroughput();
        // A null throughput gives 0; otherwise the session's getStartTimeMillis value is returned
        // as the count, e.g. a session reporting 1500 gives 1500.
        return throughput != null ? throughput.getStartTimeMillis() : 0;
    }
}
