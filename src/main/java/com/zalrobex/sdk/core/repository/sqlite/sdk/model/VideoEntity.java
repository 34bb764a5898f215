/*
 * Maps one row of the video table to a Measurable, keeping one string for the video settings
 * alongside the opinion score, host test id and origin columns. populate casts its argument to
 * SdkEventSource3 and copies those four values. getVideo parses the video column with the
 * converter in SerializerHolder5 and returns EmptyCellData4.instance when the column or the parse
 * result is null. getTotalBytes reports the parsed video's window length.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.model;

import com.zalrobex.min.sdk.EmptyCellData4;
import com.zalrobex.min.sdk.JsonConverter;
import com.zalrobex.min.sdk.Measurable;
import com.zalrobex.min.sdk.NetworkIdentity2;
import com.zalrobex.min.sdk.ResultCodeLookup;
import com.zalrobex.min.sdk.ScoreParser;
import com.zalrobex.min.sdk.SdkEventSource3;
import com.zalrobex.min.sdk.SdkSettings3;
import com.zalrobex.min.sdk.SdkStatusSource;
import com.zalrobex.min.sdk.SerializerHolder5;
import com.zalrobex.min.sdk.SyncTrigger;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import entity.BaseEntity;

@DatabaseTable(tableName = "video")
public final class VideoEntity extends BaseEntity implements Measurable {

    @DatabaseField(columnName = "video")
    private String video;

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
        // Any SdkStatusSource that is not an SdkEventSource3 throws ClassCastException here,
        // before any field is written.
        SdkEventSource3 serializer = (SdkEventSource3) sdkStatus;

        hostTestId = serializer.getHostTestId();
        kpiOrigin = serializer.getOrigin().getCode();
        NetworkIdentity2 opinion = serializer.getOpinionScore();
        opinionScore = opinion == null ? null : opinion.getLabel();
        SdkSettings3 information = serializer.getVideo();
        // getVideo is not null-checked, so a source with no video throws NullPointerException
        // after the first three fields are already set.
        video = information.getName();

    }

    @Override
    public SyncTrigger getOrigin() {
        return ResultCodeLookup.fromCode(kpiOrigin);
    }

    @Override
    public SdkSettings3 getVideo() {
        // A null column or a null parse result gives EmptyCellData4.instance, so getVideo never
        // returns null.
        if (video == null) {
            return EmptyCellData4.instance;
        }

        Object obj = ((JsonConverter) SerializerHolder5.serializer.getValue()).fromJson(video);

        return obj == null ? EmptyCellData4.instance : (SdkSettings3) obj;
    }

    @Override
    public long getTotalBytes() {
        // getVideo parses the column again on every call; with no stored video, the value comes
        // from EmptyCellData4.instance.
        return getVideo().getWindowMillis();
    }
}
