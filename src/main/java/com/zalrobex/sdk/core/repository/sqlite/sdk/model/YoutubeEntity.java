/*
 * Maps one row of the youtube table to a YoutubeSource, storing a video id, parameters, result and
 * player error alongside the opinion score, host test id and origin columns. populate casts its
 * argument to TaskRequest and copies each part; a missing opinion, result or player error becomes
 * a null column. On read, a null params column falls back to DisplayConfig.INSTANCE, while result
 * and playerError return null when the column is null. getPlayerError maps the stored int back to
 * a PlayerErrorCode, and any code without a match becomes Unknown.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.model;

import com.zalrobex.min.sdk.DisplayConfig;
import com.zalrobex.min.sdk.JsonConverter;
import com.zalrobex.min.sdk.LazyHolder4;
import com.zalrobex.min.sdk.MeasurementParams;
import com.zalrobex.min.sdk.NetworkIdentity2;
import com.zalrobex.min.sdk.NetworkMetricsUtils;
import com.zalrobex.min.sdk.PlayerErrorCode;
import com.zalrobex.min.sdk.ResultCodeLookup;
import com.zalrobex.min.sdk.ScoreParser;
import com.zalrobex.min.sdk.SdkStatusSource;
import com.zalrobex.min.sdk.SingletonHolder2;
import com.zalrobex.min.sdk.SyncTrigger;
import com.zalrobex.min.sdk.TaskRequest;
import com.zalrobex.min.sdk.YoutubeResult;
import com.zalrobex.min.sdk.YoutubeSource;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import entity.BaseEntity;

@DatabaseTable(tableName = "youtube")
public final class YoutubeEntity extends BaseEntity implements YoutubeSource {

    /**
     * Empty string rather than null, so getVideoId on a fresh entity returns a non-null value.
     */
    @DatabaseField(columnName = "videoId")
    private String videoId = "";

    @DatabaseField(columnName = "params")
    private String params;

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
     * A boxed Integer lets the column be null, which getPlayerError returns as null rather than as
     * Unknown.
     */
    @DatabaseField(columnName = "player_error")
    private Integer playerError;

    @Override
    public NetworkIdentity2 getOpinionScore() {
        return ScoreParser.parseScore(opinionScore);
    }

    @Override
    public MeasurementParams getParams() {
        // A null column or a null parse result gives DisplayConfig.INSTANCE, so getParams never
        // returns null.
        if (params == null) {
            return DisplayConfig.INSTANCE;
        }

        Object obj = ((JsonConverter) LazyHolder4.lazyConverter.getValue()).fromJson(params);

        return obj == null ? DisplayConfig.INSTANCE : (MeasurementParams) obj;
    }

    @Override
    public YoutubeResult getResult() {
        // No default here: a missing result column returns null, matching populate, which stores
        // null when the source has no result.
        if (result == null) {
            return null;
        }

        Object obj = ((JsonConverter) SingletonHolder2.lazyValue.getValue()).fromJson(result);

        return obj == null ? null : (YoutubeResult) obj;
    }

    @Override
    public String getHostTestId() {
        return hostTestId;
    }

    @Override
    public void populate(SdkStatusSource sdkStatus) {

        // Any SdkStatusSource that is not a TaskRequest throws ClassCastException here, before any
        // field is written.
        TaskRequest serializer = (TaskRequest) sdkStatus;

        origin = serializer.getOrigin().getCode();
        hostTestId = serializer.getHostTestId();
        NetworkIdentity2 opinion = serializer.getOpinionScore();
        opinionScore = opinion == null ? null : opinion.getLabel();
        videoId = serializer.getVideoId();

        // getParams is not null-checked, so a source with no params throws NullPointerException
        // after the earlier fields are set.
        params = serializer.getParams().getLabel();

        YoutubeResult youtubeResult = serializer.getResult();

        result = youtubeResult == null ? null : youtubeResult.getDescription();

        PlayerErrorCode callback = serializer.getPlayerError();

        // Only the numeric code is kept; getPlayerError matches it against PlayerErrorCode values
        // on read.
        playerError = callback == null ? null : callback.getCode();
    }

    @Override
    public PlayerErrorCode getPlayerError() {
        if (playerError == null) {
            return null;
        }

        // Linear search over every constant; the null case has already returned, so unboxing
        // playerError for the comparison cannot throw.
        for (PlayerErrorCode playerErrorCode : PlayerErrorCode.values()) {
            if (playerErrorCode.getCode() == playerError) {
                return playerErrorCode;
            }
        }

        // A stored code that matches no constant, for example one no longer defined, maps to
        // Unknown instead of null.
        return PlayerErrorCode.Unknown;
    }

    @Override
    public SyncTrigger getOrigin() {
        return ResultCodeLookup.fromCode(origin);
    }

    @Override
    public String getVideoId() {
        return videoId;
    }

    @Override
    public long getTotalBytes() {
        // The count is computed by NetworkMetricsUtils from this entity as a whole.
        return NetworkMetricsUtils.getTotalTraffic(this);
    }
}
