/*
 * Gson model of a weekly game standing, mapping rank_week to rank and score_week to scope.
 */
package com.tallaren.superapp.restful;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GameRankModel implements Serializable {
    @SerializedName("rank_week")
    private long rank;
    /**
     * Holds the weekly score despite the name scope; its getter and setter keep that name.
     */
    @SerializedName("score_week")
    private long scope;

    public final long getRank() {
        return this.rank;
    }

    public final void setRank(long value) {
        this.rank = value;
    }

    public final long getScope() {
        return this.scope;
    }

    public final void setScope(long value) {
        this.scope = value;
    }
}
